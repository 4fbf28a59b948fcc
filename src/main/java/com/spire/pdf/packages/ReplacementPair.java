/*
 * Holds one mutable pattern and replacement string pair; createPairs builds a list of them from a
 * flat argument list.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ReplacementPair {
  public String pattern;
  public String replacement;

  public ReplacementPair(String pattern, String replacement) {
    this.pattern = pattern;
    this.replacement = replacement;
  }
  public String getPattern() {
    return pattern;
  }
  public String getReplacement() {
    return replacement;
  }

  // Builds pairs from alternating pattern and replacement arguments.
  public static List<ReplacementPair> createPairs(String... aPairs)
  {
    List<ReplacementPair> result = new ArrayList<ReplacementPair>();
    String pattern = "";
    String replacement = "";
    for (int i = 0; i < aPairs.length;)
    {
      pattern = aPairs[i++];
      replacement = aPairs[i++];
      ReplacementPair pair = new ReplacementPair(pattern, replacement);
      result.add(pair);
    }
    return result;
  }

}
