/*
 * Converts the stretch mode codes 1 to 4 to name and label texts and back, and also offers
 * decodeText, a reversible character mask. For an unknown code the to-methods return a default
 * text, while fromStretchModeName throws.
 */
package com.spire.pdf.packages;

@ClassMarker
public final class StretchBltModes
{
  // Decodes text by XOR-ing characters with two alternating masks, starting from the last one
  public static String decodeText(String encoded)
  {
    int len = encoded.length();
    char[] masked = new char[len];
    int maskLo = 0x51;
    int maskHi = 0x77;
    // The last character gets maskHi and the one before it maskLo. For length 3, indices 2, 1 and
    // 0 take maskHi, maskLo and maskHi, so the first character's mask depends on whether the
    // length is odd.
    int i = len;
    while (--i >= 0)
    {
      masked[i] = (char)(encoded.charAt(i) ^ maskHi);
      // Ends an odd-length string after its first character, which keeps the maskHi result.
      if (--i < 0) break;
      masked[i] = (char)(encoded.charAt(i) ^ maskLo);
    }
    // XOR with the same mask undoes itself, so passing the output back in returns the original
    // text.
    return new String(masked);
  }

  private StretchBltModes()
  {
  }

  public static int[] stretchModeValues()
  {
    return new int[] { 1, 2, 3, 4 };
  }

  public static String toStretchModeName(int aSBM)
  {
    String value;
    switch (aSBM)
    {
      case 2:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 4:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 1:
      {
        value = Strings.decodeText("");
        break;
      }
      case 3:
      {
        value = Strings.decodeText("");
        break;
      }
      default:
      {
        value = Strings.decodeText("");
        break;
      }
    }
    return value;
  }

  public static String toStretchModeLabel(int aSBM)
  {
    String value;
    switch (aSBM)
    {
      case 1:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 2:
      {
        value = Strings.decodeText("");
        break;
      }
      case 3:
      {
        value = StringPool.decodeText("");
        break;
      }
      case 4:
      {
        value = Strings.decodeText("");
        break;
      }
      default:
      {
        value = StringPool.decodeText("");
        break;
      }
    }
    return value;
  }

  /**
   * The decoded constant is the receiver of equals, so a null argument matches none of the four
   * and throws IllegalArgumentException.
   */
  public static int fromStretchModeName(String aSBM)
  {
    int value;
    if (StringPool.decodeText("").equals(aSBM))
    {
      value = 1;
    }
    else if (Strings.decodeText("").equals(aSBM))
    {
      value = 2;
    }
    else if (StringPool.decodeText("").equals(aSBM))
    {
      value = 3;
    }
    else if (Strings.decodeText("").equals(aSBM))
    {
      value = 4;
    }
    else
    {
      throw new IllegalArgumentException(StringPool.decodeText(""));
    }
    return value;
  }

  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;
  public static final int MODE_4 = 4;
  /**
   * MODE_4_ALT has the same value as MODE_4, so both map to the same texts.
   */
  public static final int MODE_4_ALT = 4;
}
