package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

/**
 * Decodes strings by XOR-ing their characters, from the last one backwards,
 * with two alternating keys.
 */
public class StringUnscrambler3 extends IllegalStateException
{
  /**
   * Decodes an encoded string.
   *
   * @param input The encoded string
   * @return The decoded string
   */
  public static String unscramble(String input)
  {
    int baseKey = (2 ^ 5) << 4 ^ 1 << 1;
    int length = input.length();
    char[] chars = new char[length];
    int secondKey = (2 ^ 5) << 4 ^ 1 << 1;
    int index;
    int position = index = length - 1;
    int firstKey = (3 ^ 5) << 4 ^ 5 << 1;
    for (; position >= 0; position = index)
    {
      int current = index;
      char charAt = input.charAt(current);
      index--;
      chars[current] = (char) (charAt ^ firstKey);
      if (index < 0)
        break;
      int next = index;
      index--;
      chars[next] = (char) (input.charAt(next) ^ secondKey);
    }
    return new String(chars);
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
