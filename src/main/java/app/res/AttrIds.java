/*
 * Maps index constants to positions in two styleable attribute ID arrays. ATTR_0 to ATTR_36 are
 * plain indexes 0 to 36 into STYLEABLE_ATTRS_PRIMARY, which holds 37 entries. ATTR_UNSET and
 * ATTR_1_ALT reuse the values 0 and 1 as indexes into the two-entry STYLEABLE_ATTRS_SECONDARY.
 */
package app.res;

public final class AttrIds {
  public static int ATTR_0 = 0;
  public static int ATTR_1 = 1;
  /**
   * A separate field copied from ATTR_1 when the class initializes, so it holds 1 and later
   * assignments to ATTR_1 do not change it.
   */
  public static int ATTR_1_ALT = ATTR_1;
  public static int ATTR_2 = 2;
  public static int ATTR_3 = 3;
  public static int ATTR_4 = 4;
  public static int ATTR_5 = 5;
  public static int ATTR_6 = 6;
  public static int ATTR_7 = 7;
  public static int ATTR_8 = 8;
  public static int ATTR_9 = 9;
  public static int ATTR_10 = 10;
  public static int ATTR_11 = 11;
  public static int ATTR_12 = 12;
  public static int ATTR_13 = 13;
  public static int ATTR_14 = 14;
  public static int ATTR_15 = 15;
  public static int ATTR_16 = 16;
  public static int ATTR_17 = 17;
  public static int ATTR_18 = 18;
  public static int ATTR_19 = 19;
  public static int ATTR_20 = 20;
  public static int ATTR_21 = 21;
  public static int ATTR_22 = 22;
  public static int ATTR_23 = 23;
  public static int ATTR_24 = 24;
  public static int ATTR_25 = 25;
  public static int ATTR_26 = 26;
  public static int ATTR_27 = 27;
  public static int ATTR_28 = 28;
  public static int ATTR_29 = 29;
  public static int ATTR_30 = 30;
  public static int ATTR_31 = 31;
  public static int ATTR_32 = 32;
  public static int ATTR_33 = 33;
  public static int ATTR_34 = 34;
  public static int ATTR_35 = 35;
  public static int ATTR_36 = 36;

  /**
   * Copied from ATTR_0 at initialization, giving 0, the first slot of the secondary array.
   */
  public static int ATTR_UNSET = ATTR_0;

  /** Styleable attribute IDs indexed by ATTR_0 to ATTR_36. */
  public static int[] STYLEABLE_ATTRS_PRIMARY = {
    16842986,
    16842987,
    2130969925,
    2130969928,
    2130969929,
    2130969930,
    2130969937,
    2130969938,
    2130969939,
    2130969940,
    2130969941,
    2130969942,
    2130969943,
    2130969946,
    2130969947,
    2130969948,
    2130969949,
    2130969950,
    2130969951,
    2130969953,
    2130969954,
    2130969955,
    2130969956,
    2130969959,
    2130969960,
    2130969963,
    2130969964,
    2130969965,
    2130969966,
    2130969967,
    2130969968,
    2130969969,
    2130969970,
    2130969971,
    2130969972,
    2130969975,
    2130969976
  };

  /** Styleable attribute IDs indexed by ATTR_UNSET and ATTR_1_ALT. */
  public static int[] STYLEABLE_ATTRS_SECONDARY = {2130969475, 2130969476};
}
