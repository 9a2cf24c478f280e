/*
 * Four resource id constants in ascending order, kept as reassignable public static int fields.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class ResIdsF {
	public static int idF1 = 0x7f130289;
	public static int idF2 = 0x7f1302a9;
	public static int idF3 = 0x7f1303ab;
	public static int idF4 = 0x7f130408;
}
