/*
 * Holds 13 mutable public static int fields in rising order.
 */
package res;

public final class Dimen {
	public static int dimenRes01 = 2131165193;
	public static int dimenRes02 = 2131165194;
	public static int dimenRes03 = 2131165206;
	public static int dimenRes04 = 2131165207;
	public static int dimenRes05 = 2131165238;
	public static int dimenRes06 = 2131165239;
	public static int dimenRes07 = 2131165243;
	public static int dimenRes08 = 2131165244;
	public static int dimenRes09 = 2131165245;
	/**
	 * Values jump here from 2131165245 in dimenRes09 to 2131166468, so neighboring names need not
	 * hold neighboring values.
	 */
	public static int dimenRes10 = 2131166468;
	public static int dimenRes11 = 2131166469;
	public static int dimenRes12 = 2131166471;
	public static int dimenRes13 = 2131166472;
}
