/*
 * Holds 42 public static int fields, attrRes01 to attrRes42, whose values rise with the numeric
 * suffix. None of the fields is final, so they are not compile-time constants: callers read the
 * current value at run time instead of having it copied into their own code, and any code can
 * reassign them.
 */
package res;

public final class Attr {
	/**
	 * Values are not consecutive, for example 2130968581 then 2130968582 then 2130968584, so a
	 * field cannot be derived from attrRes01 plus its index.
	 */
	public static int attrRes01 = 2130968581;
	public static int attrRes02 = 2130968582;
	public static int attrRes03 = 2130968584;
	public static int attrRes04 = 2130968586;
	public static int attrRes05 = 2130968587;
	public static int attrRes06 = 2130968588;
	public static int attrRes07 = 2130968589;
	public static int attrRes08 = 2130968591;
	public static int attrRes09 = 2130968603;
	public static int attrRes10 = 2130968607;
	public static int attrRes11 = 2130968610;
	public static int attrRes12 = 2130968611;
	public static int attrRes13 = 2130968624;
	public static int attrRes14 = 2130968625;
	public static int attrRes15 = 2130968626;
	public static int attrRes16 = 2130968647;
	public static int attrRes17 = 2130968787;
	public static int attrRes18 = 2130968817;
	public static int attrRes19 = 2130968828;
	public static int attrRes20 = 2130968900;
	public static int attrRes21 = 2130968902;
	public static int attrRes22 = 2130968904;
	public static int attrRes23 = 2130968905;
	public static int attrRes24 = 2130968906;
	public static int attrRes25 = 2130968932;
	public static int attrRes26 = 2130968956;
	public static int attrRes27 = 2130969057;
	public static int attrRes28 = 2130969080;
	public static int attrRes29 = 2130969084;
	public static int attrRes30 = 2130969090;
	public static int attrRes31 = 2130969300;
	public static int attrRes32 = 2130969505;
	public static int attrRes33 = 2130969506;
	public static int attrRes34 = 2130969711;
	public static int attrRes35 = 2130969762;
	public static int attrRes36 = 2130969764;
	public static int attrRes37 = 2130969849;
	public static int attrRes38 = 2130969916;
	/**
	 * Gaps between neighbors can be large: attrRes38 is 2130969916 and attrRes39 is 2130970038,
	 * 122 apart.
	 */
	public static int attrRes39 = 2130970038;
	public static int attrRes40 = 2130970237;
	public static int attrRes41 = 2130970337;
	public static int attrRes42 = 2130970338;
}
