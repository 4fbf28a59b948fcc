/*
 * Holds default line, fill and effect settings; each one-argument constructor sets one and leaves
 * the other two null.
 */
package com.spire.pdf.packages;

public class StyleDefaults
{
  public StyleDefaults(FillStyle fillDefaults)
  {
    this(null, fillDefaults, null);
  }

  public StyleDefaults(ShapeMarker lineDefaults)
  {
    this(lineDefaults, null, null);
  }

  public StyleDefaults(EffectSettings effectDefaults) {
    this(null, null, effectDefaults);
  }

  public StyleDefaults(ShapeMarker lineDefaults, FillStyle fillDefaults, EffectSettings effectDefaults)
  {
    this.lineDefaults = lineDefaults;
    this.fillDefaults = fillDefaults;
    this.effectDefaults = effectDefaults;
  }

  public ShapeMarker getLineDefaults() {
    return this.lineDefaults;
  }

  public FillStyle getFillDefaults() {
    return this.fillDefaults;
  }

  public EffectSettings getEffectDefaults() {
    return this.effectDefaults;
  }

  private ShapeMarker lineDefaults = null;
  private FillStyle fillDefaults = null;
  private EffectSettings effectDefaults = null;

  public static String xorDecode(String enc)
  {
    int len = enc.length();
    char[] data = new char[len];
    int idx = len - 1;
    // Walks from the last char back to the first, XORing alternately with key2b and key1b, key2b
    // first.
    int key1b = (3 ^ 5) << 4 ^ 3 << 1;
    int key2b = 3 ^ 4 << 3;
    while (idx >= 0) {
      data[idx] = ((char)(enc.charAt(idx--) ^ key2b));
      if (idx < 0) break;
      data[idx] = ((char)(enc.charAt(idx--) ^ key1b)); }

    return new String(data);
  }
}
