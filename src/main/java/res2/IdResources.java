/*
 * Holds four id constants as public static ints that remain reassignable.
 */
package res2;

public final class IdResources {

    public static int id1 = 2131362991;
    public static int id2 = 2131362993;
    public static int id3 = 2131362994;
    public static int id4 = 2131362995;
}
