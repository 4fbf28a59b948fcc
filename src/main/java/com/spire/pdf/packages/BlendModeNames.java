/*
 * Maps five integer mode codes (0 to 4) to and from string names through static lookups. toName
 * and toDisplayName share the same switch shape, while fromName tests candidate names in a fixed
 * order and throws when none matches.
 */
package com.spire.pdf.packages;

public final class BlendModeNames
{
  public static final int MODE_0 = 0;
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;
  public static final int MODE_4 = 4;
  public static final int MODE_5 = 5;

  private BlendModeNames()
  {
  }

  /**
   * Builds a new array on each call, so a caller may change it without affecting later results.
   */
  public static int[] getValues()
  {
    return new int[] { 0, 1, 2, 3, 4 };
  }

  public static String toName(int dmlEffectBlendMode)
  {
    // Any code outside 0 to 4, including MODE_5, takes the default branch instead of failing.
    switch (dmlEffectBlendMode)
    {
    default:
      return StringPoolA.decode("");
    case 0:
      return StringPoolA.decode("");
    case 2:
      return StringPoolA.decode("");
    case 1:
      return StringPoolB.decode("");
    case 3:
      return StringPoolB.decode("");
    case 4:
      return "";
    }
  }

  /**
   * The first equal name wins, so if two decoded names coincide the smaller code is returned; a
   * null argument equals none of them and reaches the exception.
   */
  public static int fromName(String dmlEffectBlendModeName)
  {
    if (StringPoolB.decode("").equals(dmlEffectBlendModeName))
      return 0;
    if (StringPoolA.decode("").equals(dmlEffectBlendModeName))
      return 1;
    if (StringPoolB.decode("").equals(dmlEffectBlendModeName))
      return 2;
    if (StringPoolA.decode("").equals(dmlEffectBlendModeName))
      return 3;
    if ("".equals(dmlEffectBlendModeName))
      return 4;
    throw new IllegalArgumentException(StringPoolB.decode(""));
  }

  public static String toDisplayName(int dmlEffectBlendMode)
  {
    switch (dmlEffectBlendMode)
    {
    default:
      return StringPoolA.decode("");
    case 0:
      return StringPoolA.decode("");
    case 2:
      return StringPoolA.decode("");
    case 1:
      return StringPoolB.decode("");
    case 3:
      return StringPoolB.decode("");
    case 4:
      return "";
    }
  }
}
