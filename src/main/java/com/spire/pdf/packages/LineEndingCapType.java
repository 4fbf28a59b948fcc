/*
 * Converts line-end cap codes to and from names. parseCapType turns a decoded name into a code,
 * the two name methods turn codes back into names, and decodeString recovers text by XOR.
 */
package com.spire.pdf.packages;

public final class LineEndingCapType
{
  public static final int CAP_1 = 1;
  public static final int CAP_2 = 2;
  public static final int CAP_3 = 3;
  public static final int CAP_0 = 0;

  /**
   * Returns the code of the first decoded name equal to the input. Any other input, null included,
   * throws IllegalArgumentException.
   */
  public static int parseCapType(String paramString)
  {
    if (LongRange.decodeString("").equals(paramString))
      return 0;
    if (CapStrings.getText("").equals(paramString))
      return 1;
    if (LongRange.decodeString("").equals(paramString))
      return 2;
    throw new IllegalArgumentException(CapStrings.getText(""));
  }

  /**
   * Lists only codes 0 to 2, so CAP_3 is left out.
   */
  public static int[] getAllCapTypes()
  {
    return new int[] { 0, 1, 2 };
  }

  public static String toCapTypeName(int paramInt)
  {
    // An unknown code, such as 3, falls to the default branch and returns a name rather than
    // throwing.
    switch (paramInt)
    {
    default:
      return CapStrings.getText("");
    case 0:
      return LongRange.decodeString("");
    case 1:
      return CapStrings.getText("");
    case 2:
      return LongRange.decodeString("");
    }
  }

  public static String toLegacyCapTypeName(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return CapStrings.getText("");
    case 0:
      return LongRange.decodeString("");
    case 1:
      return CapStrings.getText("");
    case 2:
      return LongRange.decodeString("");
    }
  }

  private LineEndingCapType()
  {
  }

  // XORs the characters from the end backwards with two alternating keys
  public static String decodeString(String paramString)
  {
    // Works from the last index back. In a four-character input, indices 3 and 1 use the key
    // applied first and indices 2 and 0 use the other key.
    char[] arrayOfChar = new char[paramString.length()];
    int i = (0x2 ^ 0x5) << 3;
    int i2 = (0x3 ^ 0x5) << 4 ^ 0x1;
    int i3 = (0x3 ^ 0x5) << 4 ^ (0x2 << 2 ^ 0x3);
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
