/*
 * Holds a single layout id as a reassignable public static int.
 */
package res2;

public final class LayoutResources  {

    public static int layoutId = 2131558821;
}
