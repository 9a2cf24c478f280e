/*
 * Holds a single resource ID in a mutable static field.
 */
package app.res;

public final class ResIdsSecondary {
  /** Resource ID. */
  public static int RES_ID_SECONDARY = 0x7f13035f;
}
