/*
 * Three resource id constants, kept as reassignable public static int fields.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class ResIdsA {
	public static int idA1 = 0x7f06003d;
	public static int idA2 = 0x7f06005f;
	public static int idA3 = 0x7f060060;
}
