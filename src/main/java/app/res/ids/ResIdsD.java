/*
 * Three resource id constants, stored as reassignable public static int fields.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class ResIdsD {
	public static int idD1 = 0x7f0d001c;
	public static int idD2 = 0x7f0d0055;
	public static int idD3 = 0x7f0d01a0;
}
