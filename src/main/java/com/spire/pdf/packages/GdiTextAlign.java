/*
 * Converts between integer text-alignment flags and their names. toName and toSecondaryName map
 * one exact flag value to one name and fall back to a default name for any other value; toNameSet
 * tests the flag against each bit mask and collects every matching name; fromName and toFlags go
 * the other way, turning one name or a set of names back into an OR-ed flag. The names come from
 * EncodedStrings, EncodedLabels or a literal.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

@Enabled
public final class GdiTextAlign {
  public static final int ALIGN_RTL = 256;
  
  public static final int ALIGN_MIDDLE = 6;
  
  /**
   * 24 is 8 | 16, so it contains the ALIGN_BOTTOM bit; a flag of 24 also passes the mask-8 test in
   * toNameSet.
   */
  public static final int ALIGN_BASELINE = 24;
  
  /**
   * 11 is 1 | 2 | 8, the bits of ALIGN_LEFT, ALIGN_END and ALIGN_BOTTOM.
   */
  public static final int ALIGN_MASK = 11;
  
  public static final int ALIGN_FLAG_NONE = 0;
  
  public static final int ALIGN_BOTTOM = 8;
  
  public static final int ALIGN_CENTER = 6;
  
  public static final int ALIGN_OFFSET_ZERO = 0;
  
  public static final int ALIGN_LEFT = 1;
  
  public static final int ALIGN_BASELINE_ALT = 24;
  
  public static final int ALIGN_END = 2;
  
  public static final int ALIGN_START = 0;
  
  public static String toName(int flag) {
    // Only exact values match: a combined flag such as 10 (8 | 2) hits no case and returns the
    // default name.
    switch (flag) {
      case 256:
        return EncodedStrings.decode("");
      case 0:
        if (0 == 0)
          return EncodedStrings.decode(""); 
      case 1:
        return EncodedLabels.decode("");
      case 8:
        return EncodedStrings.decode("");
      case 6:
        return EncodedLabels.decode("");
      case 2:
        return EncodedStrings.decode("");
      case 24:
        return EncodedLabels.decode("");
    } 
    return EncodedLabels.decode("");
  }
  
  public static String decodeXorString(String encoded) {
    int length = encoded.length();
    char[] decoded = new char[length];
    // Walks from the last character backwards, alternating between two XOR keys
    int index = length - 1;
    while (index >= 0) {
      decoded[index] = (char) (encoded.charAt(index) ^ 116);
      index--;
      if (index < 0)
        break;
      decoded[index] = (char) (encoded.charAt(index) ^ 94);
      index--;
    }
    return new String(decoded);
  }
  
  /**
   * A mask test passes only when every bit of the mask is set: for flag 2, mask 2 passes but mask
   * 6 fails because bit 4 is clear, while flag 6 passes both mask 2 and mask 6.
   */
  public static Set<String> toNameSet(int flag) {
    Set<String> result = new HashSet<String>();
    if ((0 & flag) == 0)
      result.add(EncodedStrings.decode("")); 
    if ((1 & flag) == 1)
      result.add(EncodedLabels.decode("")); 
    if ((0 & flag) == 0)
      result.add(EncodedStrings.decode("")); 
    if ((2 & flag) == 2)
      result.add(EncodedLabels.decode("")); 
    if ((6 & flag) == 6)
      result.add(EncodedStrings.decode("")); 
    if ((0 & flag) == 0)
      result.add("Top"); 
    if ((8 & flag) == 8)
      result.add(EncodedLabels.decode("")); 
    if ((24 & flag) == 24)
      result.add(EncodedStrings.decode("")); 
    if ((256 & flag) == 256)
      result.add(EncodedLabels.decode("")); 
    if ((6 & flag) == 6)
      result.add(EncodedStrings.decode("")); 
    if ((24 & flag) == 24)
      result.add(EncodedLabels.decode("")); 
    return result;
  }
  
  private GdiTextAlign() {}
  
  /**
   * Checks run top to bottom and the first equal name wins, so a name that appears in more than
   * one check takes the earlier value; a null or unknown name ends in IllegalArgumentException.
   */
  public static int fromName(String name) {
    if ((EncodedStrings.decode("")).equals(name))
      return 0; 
    if ((EncodedLabels.decode("")).equals(name))
      return 1; 
    if ((EncodedStrings.decode("")).equals(name))
      return 0; 
    if ((EncodedLabels.decode("")).equals(name))
      return 2; 
    if ((EncodedStrings.decode("")).equals(name))
      return 6; 
    if ("Top".equals(name))
      return 0; 
    if ((EncodedLabels.decode("")).equals(name))
      return 8; 
    if ((EncodedStrings.decode("")).equals(name))
      return 24; 
    if ((EncodedLabels.decode("")).equals(name))
      return 256; 
    if ((EncodedStrings.decode("")).equals(name))
      return 6; 
    if ((EncodedLabels.decode("")).equals(name))
      return 24; 
    throw new IllegalArgumentException(EncodedStrings.decode(""));
  }
  
  /**
   * Each name is converted and OR-ed in, so duplicates change nothing; an empty set yields 0 and
   * one unknown name aborts the whole call through fromName's exception. For names mapped to 2 and
   * 8 the result is 10.
   */
  public static int toFlags(Set<String> names) {
    int flag = 0;
    for (String name : names)
      flag |= fromName(name); 
    return flag;
  }
  
  public static String toSecondaryName(int flag) {
    switch (flag) {
      case 256:
        return EncodedStrings.decode("");
      case 0:
        if (0 == 0)
          return EncodedStrings.decode(""); 
      case 1:
        return EncodedLabels.decode("");
      case 8:
        return EncodedStrings.decode("");
      case 6:
        return EncodedLabels.decode("");
      case 2:
        return EncodedStrings.decode("");
      case 24:
        return EncodedLabels.decode("");
    } 
    return EncodedLabels.decode("");
  }
  
  public static int[] emptyFlags() {
    return new int[0];
  }
}
