/*
 * Holds thirty-seven public static int fields and no methods. None is final, so the values are not
 * compile-time constants: javac reads them from this class at runtime rather than copying them
 * into callers, and any code may reassign them, which changes what every later read sees.
 */
package app.res3;

public final class IdsCommon {
    /**
     * ID_1 through ID_32 rise in steps of one, from 2131361840 to 2131361871.
     */
    public static int ID_1 = 2131361840;
    public static int ID_2 = 2131361841;
    public static int ID_3 = 2131361842;
    public static int ID_4 = 2131361843;
    public static int ID_5 = 2131361844;
    public static int ID_6 = 2131361845;
    public static int ID_7 = 2131361846;
    public static int ID_8 = 2131361847;
    public static int ID_9 = 2131361848;
    public static int ID_10 = 2131361849;
    public static int ID_11 = 2131361850;
    public static int ID_12 = 2131361851;
    public static int ID_13 = 2131361852;
    public static int ID_14 = 2131361853;
    public static int ID_15 = 2131361854;
    public static int ID_16 = 2131361855;
    public static int ID_17 = 2131361856;
    public static int ID_18 = 2131361857;
    public static int ID_19 = 2131361858;
    public static int ID_20 = 2131361859;
    public static int ID_21 = 2131361860;
    public static int ID_22 = 2131361861;
    public static int ID_23 = 2131361862;
    public static int ID_24 = 2131361863;
    public static int ID_25 = 2131361864;
    public static int ID_26 = 2131361865;
    public static int ID_27 = 2131361866;
    public static int ID_28 = 2131361867;
    public static int ID_29 = 2131361868;
    public static int ID_30 = 2131361869;
    public static int ID_31 = 2131361870;
    public static int ID_32 = 2131361871;
    /**
     * From ID_33 the run breaks: 2131361909 is 38 above ID_32, and the last four values climb
     * unevenly up to ID_37.
     */
    public static int ID_33 = 2131361909;
    public static int ID_34 = 2131362042;
    public static int ID_35 = 2131362243;
    public static int ID_36 = 2131362285;
    public static int ID_37 = 2131363504;
}
