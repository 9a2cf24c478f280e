/*
 * Holds fifteen non-final public static int fields whose values ascend. Only ID_1 to ID_2 and
 * ID_11 to ID_12 differ by one, and the other gaps vary. Any code may reassign them at runtime.
 */
package app.res3;

public final class IdsLayout {
    public static int ID_1 = 2131951792;
    public static int ID_2 = 2131951793;
    public static int ID_3 = 2131951866;
    public static int ID_4 = 2131951898;
    public static int ID_5 = 2131952062;
    public static int ID_6 = 2131952064;
    public static int ID_7 = 2131952258;
    public static int ID_8 = 2131952273;
    public static int ID_9 = 2131952281;
    public static int ID_10 = 2131952292;
    public static int ID_11 = 2131952382;
    public static int ID_12 = 2131952383;
    public static int ID_13 = 2131952452;
    public static int ID_14 = 2131952507;
    public static int ID_15 = 2131952509;
}
