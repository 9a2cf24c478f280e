/*
 * Holds 13 mutable public static int fields, stringRes01 to stringRes13.
 */
package res;

public final class StringRes {
	public static int stringRes01 = 2131951666;
	/**
	 * From here to stringRes13 the values run without gaps, 2131951671 to 2131951682, after a step
	 * of 5 from stringRes01.
	 */
	public static int stringRes02 = 2131951671;
	public static int stringRes03 = 2131951672;
	public static int stringRes04 = 2131951673;
	public static int stringRes05 = 2131951674;
	public static int stringRes06 = 2131951675;
	public static int stringRes07 = 2131951676;
	public static int stringRes08 = 2131951677;
	public static int stringRes09 = 2131951678;
	public static int stringRes10 = 2131951679;
	public static int stringRes11 = 2131951680;
	public static int stringRes12 = 2131951681;
	public static int stringRes13 = 2131951682;
}
