/*
 * A single resource id constant, held in a reassignable public static field.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class ResIdsE {
	public static int idE1 = 0x7f0f0002;
}
