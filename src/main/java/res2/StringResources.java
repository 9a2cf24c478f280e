/*
 * Holds eight string ids as reassignable public static ints; string1 through string8 run
 * consecutively, each exactly one above the last.
 */
package res2;

public final class StringResources  {

    public static int string1 = 2131952487;

    public static int string2 = 2131952488;

    public static int string3 = 2131952489;

    public static int string4 = 2131952490;

    public static int string5 = 2131952491;

    public static int string6 = 2131952492;

    public static int string7 = 2131952493;

    public static int string8 = 2131952494;
}
