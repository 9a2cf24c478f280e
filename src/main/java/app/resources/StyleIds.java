package app.resources;

/**
 * Style ids; each name's hex suffix equals its value, e.g. 0x7f1402c5.
 */
public final class StyleIds {
  // aapt resource value: 2132017861
  public static int style_7f1402c5=2132017861;
  // aapt resource value: 2132018369
  public static int style_7f1404c1=2132018369;
  // aapt resource value: 2132018370
  public static int style_7f1404c2=2132018370;
  // aapt resource value: 2132018371
  public static int style_7f1404c3=2132018371;
}
