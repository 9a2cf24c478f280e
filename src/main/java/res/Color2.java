/*
 * Holds eight mutable static int fields in rising order; colorRes02 is 2131099654 and colorRes03
 * jumps to 2131099667.
 */
package res;

public final class Color2 {
	public static int colorRes01 = 2131099653;
	public static int colorRes02 = 2131099654;
	public static int colorRes03 = 2131099667;
	public static int colorRes04 = 2131099668;
	public static int colorRes05 = 2131099669;
	public static int colorRes06 = 2131099670;
	public static int colorRes07 = 2131099671;
	public static int colorRes08 = 2131099672;
}
