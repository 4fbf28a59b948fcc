/*
 * Converts column-order codes to and from decoded names. ORDER_2 is defined but getAllOrders does
 * not list it.
 */
package com.spire.pdf.packages;

public final class TextColumnOrder
{
  public static final int ORDER_1 = 1;
  public static final int ORDER_2 = 2;
  public static final int ORDER_0 = 0;

  /**
   * Matches the input against two decoded names. Anything else, null included, throws
   * IllegalArgumentException.
   */
  public static int parseOrder(String paramString)
  {
    if (ArgumentMessages6.getText("").equals(paramString))
      return 0;
    if (MessageStrings.decode("").equals(paramString))
      return 1;
    throw new IllegalArgumentException(ArgumentMessages6.getText(""));
  }

  public static String toOrderName(int paramInt)
  {
    // Codes other than 0 and 1 take the default branch and return a name rather than throwing.
    switch (paramInt)
    {
    default:
      return MessageStrings.decode("");
    case 0:
      return MessageStrings.decode("");
    case 1:
      return ArgumentMessages6.getText("");
    }
  }

  public static int[] getAllOrders()
  {
    return new int[] { 0, 1 };
  }

  public static String toLegacyOrderName(int paramInt)
  {
    // Uses the same scheme with its own name sources. Unknown codes again return the default name.
    switch (paramInt)
    {
    default:
      return ArgumentMessages6.getText("");
    case 0:
      return ArgumentMessages6.getText("");
    case 1:
      return MessageStrings.decode("");
    }
  }

  private TextColumnOrder()
  {
  }

  // XORs the characters from the end backwards with two alternating keys
  public static String decodeString(String paramString)
  {
    // Fills the output from the last character back. In a two-character input, index 1 uses the
    // key applied first and index 0 uses the other key.
    char[] arrayOfChar = new char[paramString.length()];
    int i = 2 << 3 ^ 0x2;
    int i2 = (0x2 ^ 0x5) << 4 ^ 0x5;
    int i3 = 5 << 4 ^ (0x3 ^ 0x5) << 1;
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
