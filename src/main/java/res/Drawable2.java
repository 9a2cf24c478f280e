/*
 * Holds 45 public static int fields, drawableRes01 to drawableRes45, with values that rise with
 * the suffix. As the fields are not final, each read fetches the current value, and a write
 * anywhere changes what every later reader sees.
 */
package res;

public final class Drawable2 {
	/**
	 * Most steps between neighbors are 1, yet some skip values: drawableRes01 is 2131230843 and
	 * drawableRes02 is 2131230845.
	 */
	public static int drawableRes01 = 2131230843;
	public static int drawableRes02 = 2131230845;
	public static int drawableRes03 = 2131230846;
	public static int drawableRes04 = 2131230847;
	public static int drawableRes05 = 2131230850;
	public static int drawableRes06 = 2131230851;
	public static int drawableRes07 = 2131230852;
	public static int drawableRes08 = 2131230853;
	public static int drawableRes09 = 2131230858;
	public static int drawableRes10 = 2131230859;
	public static int drawableRes11 = 2131230860;
	public static int drawableRes12 = 2131230862;
	public static int drawableRes13 = 2131230863;
	public static int drawableRes14 = 2131230864;
	public static int drawableRes15 = 2131230867;
	public static int drawableRes16 = 2131230869;
	public static int drawableRes17 = 2131230870;
	public static int drawableRes18 = 2131230872;
	public static int drawableRes19 = 2131230873;
	public static int drawableRes20 = 2131230874;
	public static int drawableRes21 = 2131230880;
	/**
	 * The widest gap lies here, from 2131230880 in drawableRes21 to 2131230891, a step of 11.
	 */
	public static int drawableRes22 = 2131230891;
	public static int drawableRes23 = 2131230892;
	public static int drawableRes24 = 2131230893;
	public static int drawableRes25 = 2131230894;
	public static int drawableRes26 = 2131230895;
	/**
	 * drawableRes27 through drawableRes36 run without gaps from 2131230901 to 2131230910, and
	 * drawableRes37 through drawableRes45 from 2131230912 to 2131230920.
	 */
	public static int drawableRes27 = 2131230901;
	public static int drawableRes28 = 2131230902;
	public static int drawableRes29 = 2131230903;
	public static int drawableRes30 = 2131230904;
	public static int drawableRes31 = 2131230905;
	public static int drawableRes32 = 2131230906;
	public static int drawableRes33 = 2131230907;
	public static int drawableRes34 = 2131230908;
	public static int drawableRes35 = 2131230909;
	public static int drawableRes36 = 2131230910;
	public static int drawableRes37 = 2131230912;
	public static int drawableRes38 = 2131230913;
	public static int drawableRes39 = 2131230914;
	public static int drawableRes40 = 2131230915;
	public static int drawableRes41 = 2131230916;
	public static int drawableRes42 = 2131230917;
	public static int drawableRes43 = 2131230918;
	public static int drawableRes44 = 2131230919;
	public static int drawableRes45 = 2131230920;
}
