/*
 * Holds 18 mutable public static int fields in rising order, layoutRes01 to layoutRes18.
 */
package res;

public final class Layout {
	public static int layoutRes01 = 2131558400;
	public static int layoutRes02 = 2131558402;
	public static int layoutRes03 = 2131558403;
	public static int layoutRes04 = 2131558405;
	public static int layoutRes05 = 2131558411;
	public static int layoutRes06 = 2131558412;
	public static int layoutRes07 = 2131558413;
	public static int layoutRes08 = 2131558414;
	public static int layoutRes09 = 2131558415;
	public static int layoutRes10 = 2131558416;
	public static int layoutRes11 = 2131558417;
	public static int layoutRes12 = 2131558418;
	public static int layoutRes13 = 2131558419;
	public static int layoutRes14 = 2131558421;
	public static int layoutRes15 = 2131558422;
	public static int layoutRes16 = 2131558423;
	public static int layoutRes17 = 2131558427;
	/**
	 * The last value stands apart: layoutRes18 is 2131558823, 396 above layoutRes17 at 2131558427,
	 * while earlier steps are at most 6.
	 */
	public static int layoutRes18 = 2131558823;
}
