/*
 * Holds 33 mutable public static int fields, idRes01 to idRes33, whose values rise with the suffix
 * and are not compile-time constants.
 */
package res;

public final class Id {
	/**
	 * The first three values are consecutive, 2131361876 to 2131361878, but later steps vary
	 * widely.
	 */
	public static int idRes01 = 2131361876;
	public static int idRes02 = 2131361877;
	public static int idRes03 = 2131361878;
	public static int idRes04 = 2131361881;
	public static int idRes05 = 2131361882;
	public static int idRes06 = 2131361884;
	public static int idRes07 = 2131361889;
	public static int idRes08 = 2131361891;
	public static int idRes09 = 2131361892;
	public static int idRes10 = 2131361903;
	public static int idRes11 = 2131361984;
	public static int idRes12 = 2131362050;
	public static int idRes13 = 2131362051;
	public static int idRes14 = 2131362064;
	public static int idRes15 = 2131362065;
	public static int idRes16 = 2131362077;
	public static int idRes17 = 2131362120;
	public static int idRes18 = 2131362234;
	/**
	 * idRes19 is 2131362690, 456 above idRes18 at 2131362234, the largest step in the table.
	 */
	public static int idRes19 = 2131362690;
	public static int idRes20 = 2131362797;
	public static int idRes21 = 2131362938;
	/**
	 * idRes21 to idRes23 are consecutive, 2131362938 to 2131362940.
	 */
	public static int idRes22 = 2131362939;
	public static int idRes23 = 2131362940;
	public static int idRes24 = 2131362963;
	public static int idRes25 = 2131362979;
	public static int idRes26 = 2131362983;
	public static int idRes27 = 2131363017;
	public static int idRes28 = 2131363048;
	public static int idRes29 = 2131363049;
	public static int idRes30 = 2131363081;
	public static int idRes31 = 2131363082;
	public static int idRes32 = 2131363085;
	public static int idRes33 = 2131363091;
}
