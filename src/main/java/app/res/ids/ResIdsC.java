/*
 * Nineteen resource id constants, held as reassignable public static int fields and listed in
 * ascending value order.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class ResIdsC {
	/**
	 * The values are not contiguous: idC2 to idC6 run consecutively, then idC7 skips one value, so
	 * no id can be worked out from a neighbour.
	 */
	public static int idC1 = 0x7f0a005e;
	public static int idC2 = 0x7f0a01d6;
	public static int idC3 = 0x7f0a01d7;
	public static int idC4 = 0x7f0a01d8;
	public static int idC5 = 0x7f0a01d9;
	public static int idC6 = 0x7f0a01da;
	public static int idC7 = 0x7f0a01dc;
	public static int idC8 = 0x7f0a01dd;
	public static int idC9 = 0x7f0a01de;
	public static int idC10 = 0x7f0a01df;
	public static int idC11 = 0x7f0a0402;
	public static int idC12 = 0x7f0a040e;
	public static int idC13 = 0x7f0a0418;
	public static int idC14 = 0x7f0a044c;
	public static int idC15 = 0x7f0a048a;
	public static int idC16 = 0x7f0a0510;
	public static int idC17 = 0x7f0a065c;
	public static int idC18 = 0x7f0a065d;
	public static int idC19 = 0x7f0a065f;
}
