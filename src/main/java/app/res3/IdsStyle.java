package app.res3;

/**
 * Two non-final public static ints, ascending and exactly fifty apart.
 */
public final class IdsStyle {
    public static int ID_1 = 2132017449;
    public static int ID_2 = 2132017499;
}
