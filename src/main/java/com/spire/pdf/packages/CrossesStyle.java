/*
 * Converts style codes to and from names. parseStyle turns a decoded name into a code, the two
 * name methods turn codes back into names, and decodeString recovers text by XOR.
 */
package com.spire.pdf.packages;

public final class CrossesStyle
{
  public static final int STYLE_0 = 0;
  public static final int STYLE_1 = 1;
  public static final int STYLE_2 = 2;
  public static final int STYLE_3 = 3;

  /**
   * Compares the input with the decoded names in order and returns the first match. Any other
   * input throws IllegalArgumentException, and so does null, because equals(null) is false.
   */
  public static int parseStyle(String paramString)
  {
    if (SprmFlags.decodeText("").equals(paramString))
      return 0;
    if (StateStrings.decodeString("").equals(paramString))
      return 1;
    if (SprmFlags.decodeText("").equals(paramString))
      return 2;
    throw new IllegalArgumentException(StateStrings.decodeString(""));
  }

  /**
   * Lists only codes 0 to 2, so STYLE_3 is left out.
   */
  public static int[] getAllStyles()
  {
    return new int[] { 0, 1, 2 };
  }

  public static String toStyleName(int paramInt)
  {
    // An unknown code, such as 3 or -1, takes the default branch and returns a name rather than
    // throwing.
    switch (paramInt)
    {
    default:
      return StateStrings.decodeString("");
    case 0:
      return SprmFlags.decodeText("");
    case 1:
      return StateStrings.decodeString("");
    case 2:
      return SprmFlags.decodeText("");
    }
  }

  public static String toLegacyStyleName(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return StateStrings.decodeString("");
    case 0:
      return SprmFlags.decodeText("");
    case 1:
      return StateStrings.decodeString("");
    case 2:
      return SprmFlags.decodeText("");
    }
  }

  private CrossesStyle()
  {
  }

  // XORs the characters from the end backwards with two alternating keys
  public static String decodeString(String paramString)
  {
    // The output has the same length as the input. For a three-character input, indices 2 and 0
    // use the key applied first and index 1 uses the other key. An empty input gives an empty
    // string.
    char[] arrayOfChar = new char[paramString.length()];
    int i = 5 << 4 ^ 0x5;
    int i2 = 5 << 4 ^ 0x3;
    int i3 = 5 << 4 ^ 0x1 << 1;
    int i1 = arrayOfChar.length - 1;
    while (i1 >= 0)
    {
      arrayOfChar[i1] = (char)(paramString.charAt(i1--) ^ i3);
      if (i1 < 0)
        break;
      arrayOfChar[i1] = (char)(paramString.charAt(i1--) ^ i2);
    }
    return new String(arrayOfChar);
  }
}
