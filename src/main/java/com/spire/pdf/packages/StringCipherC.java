/*
 * Keeps public counters and references. unscramble returns a string of the same length, with each
 * character xored with one of two constants.
 */
package com.spire.pdf.packages;

public final class StringCipherC
{
  public boolean flagA;
  public int countA;
  public int countB;
  public Offset nodeA;
  public int countC;
  public int countD;
  public int count;
  public Offset nodeB;
  public ConfigEntry handlerA;
  public int countE;

  public static String unscramble(String paramString)
  {
    int i = 34;
    int j = paramString.length();
    char[] arrayOfChar = new char[j];
    int k = 116;
    int l;
    int n;
    // walks from the end, alternating the two xor keys
    for (int m = l = j - 1; m >= 0; m = l)
    {
      // For length 3, indices 2 and 0 are xored with 0x48 and index 1 with k. The last index
      // always takes 0x48, and an empty string skips the loop and comes back empty.
      n = l--;
      arrayOfChar[n] =
        (char)(paramString.charAt(n) ^ 0x48);
      if (l < 0)
        break;
      n = l--;
      arrayOfChar[n] =
        (char)(paramString.charAt(n) ^ k);
    }
    paramString = new String(arrayOfChar);
    return paramString;
  }
}
