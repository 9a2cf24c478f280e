/*
 * Holds Android resource ids as public static int fields that other code reads by name. The fields
 * are not final, so they are not compile-time constants: callers load the current value on every
 * access, and any code can reassign one at runtime, after which every later reader sees the new
 * value.
 */
package app.res2;

/**
 * The class is final and has no methods; it serves only as a namespace for the fields.
 */
public final class ResourceIds {
    /**
     * The values ascend from field to field, but nothing in this class depends on that order or on
     * the numbering of the names.
     */
    public static int resourceId01 = 2131165361;
    public static int resourceId02 = 2131165362;
    public static int resourceId03 = 2131165384;
    public static int resourceId04 = 2131165385;
    public static int resourceId05 = 2131165393;
    public static int resourceId06 = 2131165395;
    public static int resourceId07 = 2131165396;
    public static int resourceId08 = 2131165406;
    public static int resourceId09 = 2131165428;
    public static int resourceId10 = 2131165432;
    public static int resourceId11 = 2131165433;
    public static int resourceId12 = 2131165451;
    public static int resourceId13 = 2131165457;
    public static int resourceId14 = 2131165474;
    public static int resourceId15 = 2131165475;
    public static int resourceId16 = 2131165488;
    public static int resourceId17 = 2131165494;
    public static int resourceId18 = 2131165518;
    public static int resourceId19 = 2131165527;
    public static int resourceId20 = 2131165530;
    public static int resourceId21 = 2131165541;
    public static int resourceId22 = 2131165546;
    public static int resourceId23 = 2131165563;
    public static int resourceId24 = 2131165580;
    public static int resourceId25 = 2131165587;
    public static int resourceId26 = 2131165591;
    public static int resourceId27 = 2131165595;
    public static int resourceId28 = 2131165598;
    public static int resourceId29 = 2131165603;
    public static int resourceId30 = 2131165608;
    public static int resourceId31 = 2131165617;
    public static int resourceId32 = 2131165626;
    public static int resourceId33 = 2131165642;
    public static int resourceId34 = 2131165653;
    public static int resourceId35 = 2131165656;
    public static int resourceId36 = 2131165660;
    public static int resourceId37 = 2131165661;
    public static int resourceId38 = 2131165662;
    public static int resourceId39 = 2131165673;
    public static int resourceId40 = 2131165676;
    public static int resourceId41 = 2131165688;
    public static int resourceId42 = 2131165701;
    public static int resourceId43 = 2131165713;
    public static int resourceId44 = 2131166459;
}
