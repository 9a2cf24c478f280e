/*
 * Holds a single resource ID in a mutable static field.
 */
package app.res;

public final class ResIdsPrimary {
  /** Resource ID. */
  public static int RES_ID_PRIMARY = 0x7f0a04b4;
}
