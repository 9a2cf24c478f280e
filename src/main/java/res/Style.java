/*
 * Holds six mutable public static int fields, styleRes01 to styleRes06, in rising order.
 */
package res;

public final class Style {
	public static int styleRes01 = 2132017158;
	public static int styleRes02 = 2132017373;
	public static int styleRes03 = 2132017661;
	public static int styleRes04 = 2132017755;
	public static int styleRes05 = 2132017767;
	public static int styleRes06 = 2132017768;
}
