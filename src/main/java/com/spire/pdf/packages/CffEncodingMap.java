package com.spire.pdf.packages;

/**
 * A CFF font's encoding as read from its Encoding data (CFF spec, section 12): for each of the
 * 256 character codes, the string id (SID) of its glyph name and the glyph index it selects;
 * 0 in both where the code is not encoded.
 */
public class CffEncodingMap
{
  /**
   * Both start with 256 entries, one per character code; codes never set stay 0.
   */
  public int[] charCodes = new int[256];
  public int[] glyphIds = new int[256];
}
