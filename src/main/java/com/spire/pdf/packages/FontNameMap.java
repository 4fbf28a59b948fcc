/*
 * Resolves a font full name to a FontEntry. It searches per-instance entries built from a
 * dictionary first, then a shared table of 52 entries that is filled once when the class loads.
 * The constructor turns each key/value pair into an entry, passing the value first and the key
 * second. Because findFont scans the instance entries before the shared table, an instance entry
 * shadows a shared one with the same full name, and null is returned when neither array matches.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

public class FontNameMap {
  /**
   * Holds one entry per dictionary pair, in the dictionary's iteration order. The array is filled
   * once at construction, so later changes to the dictionary are not seen here.
   */
  private FontEntry[] printerFonts;
  
  /**
   * Shared by every instance and written only by the static initializer. All 52 slots are filled
   * there, so findFont never meets a null slot in this array.
   */
  private static FontEntry[] standardFonts = new FontEntry[52];
  
  /**
   * Does a linear scan using StringComparer.areEqual on each entry's getFullName. The first match
   * wins, so if several dictionary entries share a name, the one iterated earliest is returned.
   */
  public FontEntry findFont(String fullName) {
    for (FontEntry fontEntry1 : this.printerFonts) {
      if (StringComparer.areEqual(fontEntry1.getFullName(), fullName))
        return fontEntry1; 
    } 
    for (FontEntry fontEntry : standardFonts) {
      if (StringComparer.areEqual(fontEntry.getFullName(), fullName))
        return fontEntry; 
    } 
    // Reached only when neither array matches; callers get null rather than an exception.
    return null;
  }
  
  /**
   * The dictionary must be non-null because its size is read first. Each pair's value and key are
   * cast to String, so a non-String entry throws ClassCastException.
   */
  public FontNameMap(Dictionary printerFontTable) {
    this.printerFonts = new FontEntry[printerFontTable.size()];
    // i tracks the next free slot. Because the array is sized from size(), the loop fills it
    // exactly when iteration yields size() pairs.
    int i = 0;
    for (Dictionary.Enumerator enumerator = printerFontTable.iterator(); enumerator.hasNext();) {
      KeyValuePair entry = enumerator.next();
      // Every dictionary-built entry gets true as its third argument, the same flag that all the
      // shared entries use.
      this.printerFonts[i++] = new FontEntry((String)entry.getValue(), (String)entry.getKey(), true);
    } 
  }
  
  static {
    // Runs once at class load; if any decode call throws, class initialization fails and the class
    // cannot be used. The 52 assignments below match the array length, so adding an entry also
    // needs the array size raised, or the next i++ write throws ArrayIndexOutOfBoundsException.
    int i = 0;
    // Each entry pairs two decoded strings. In some rows the TextDecoder and PasswordKeySpec
    // arguments swap places, and a few rows pass a literal as the second argument instead.
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), "", true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), TextDecoder.decodeString(""), true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), "", true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), "", true);
    standardFonts[i++] = new FontEntry(PasswordKeySpec.decode(""), "", true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
    standardFonts[i++] = new FontEntry(TextDecoder.decodeString(""), PasswordKeySpec.decode(""), true);
  }
}
