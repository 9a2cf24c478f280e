/*
 * Holds attribute position constants and two arrays of attribute ids; each attrIndexN equals N,
 * numbering positions 0 to 21.
 */
package res2;

public final class AttrResources  {

    public static int attrIndex0 = 0;
    public static int attrIndex1 = 1;
    public static int attrIndex2 = 2;
    public static int attrIndex3 = 3;
    public static int attrIndex4 = 4;
    public static int attrIndex5 = 5;
    public static int attrIndex6 = 6;
    public static int attrIndex7 = 7;
    public static int attrIndex8 = 8;
    public static int attrIndex9 = 9;
    public static int attrIndex10 = 10;
    public static int attrIndex11 = 11;

    public static int attrIndex12 = 12;
    public static int attrIndex13 = 13;
    public static int attrIndex14 = 14;
    public static int attrIndex15 = 15;
    public static int attrIndex16 = 16;
    public static int attrIndex17 = 17;
    public static int attrIndex18 = 18;
    public static int attrIndex19 = 19;
    public static int attrIndex20 = 20;
    public static int attrIndex21 = 21;
    
    /**
     * Has 18 entries, so only attrIndex0 through attrIndex17 fall inside it; larger indices throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] attrIds1 = new int[]{
        2130969925, 2130969927, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935,
        2130969936, 2130969958, 2130969975, 2130969979, 2130969980, 2130969981, 2130969982,
        2130969983, 2130969984, 2130969985, 2130969988
    };

    /**
     * Has 22 entries, matching indices 0 to 21. Its first eight match attrIds1, but from position
     * 8 on it includes extra ids, so one index can name different ids in the two arrays.
     */
    public static int[] attrIds2 = new int[]{
        2130969925, 2130969927, 2130969931, 2130969932, 2130969933, 2130969934, 
        2130969935, 2130969936, 2130969945, 2130969958, 2130969975, 2130969979, 
        2130969980, 2130969981, 2130969983, 2130969984, 2130969985, 2130969986, 
        2130969987, 2130969988, 2130969989, 2130969990
    };
}
