/*
 * Two resource id constants, held as reassignable public static int fields.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class ResIdsB {
	public static int idB1 = 0x7f0704ff;
	public static int idB2 = 0x7f070500;
}
