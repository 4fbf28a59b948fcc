/*
 * Renders a FontDefinition as text by appending decoded labels with its name and type, then the
 * file name, extension and a source marker for each file definition. It also provides the two-key
 * XOR routine decodeText.
 */
package com.spire.pdf.packages;

/**
 * Utility class for building font description strings.
 */
public class FontDescriptions {
   /**
    * Builds a font description string from a FontDefinition
    */
   public static String buildFontDescription(FontDefinition fontDef) {
      StringBuilder sb = new StringBuilder();
      TextFormatting.appendFormat(sb, LabelText.decode( "")//$NON-NLS-1$
            , fontDef.getFontName());
      TextFormatting.appendFormat(sb, TextFactory.decodeLabel( "")//$NON-NLS-1$
            , fontDef.getFontType());
      // A null or empty file array takes the else branch, which appends one fixed label in place
      // of the per-file section.
      if (fontDef.getFileDefinitions() != null && fontDef.getFileDefinitions().length > 0) {
         TextFormatting.appendFormat(sb, LabelText.decode( ""));//$NON-NLS-1$
         for (FontFileSource fd : fontDef.getFileDefinitions()) {
            TextFormatting.appendFormat(sb, TextFactory.decodeLabel( "")//$NON-NLS-1$
                  , fd.getFileName());
            TextFormatting.appendFormat(sb, LabelText.decode( "")//$NON-NLS-1$
                  , fd.getFileExtension());
            TextFormatting.appendFormat(sb, TextFactory.decodeLabel( "")//$NON-NLS-1$
                  , fd.getStreamSource() instanceof FileSource ? "" : LabelText.decode( ""));
         }
      } else {
         TextFormatting.appendFormat(sb, TextFactory.decodeLabel( ""));//$NON-NLS-1$
      }
      return sb.toString();
   }

   // Walks the string from its end, XOR-ing characters alternately with two keys.
   public static String decodeText(String v) {
      // secondKey is (3^5)<<3 = 48 and firstKey is (4<<4)^7 = 71, because shift binds tighter than
      // XOR. XOR is its own inverse, so applying decodeText twice returns the input.
      int secondKey = (3 ^ 5) << 3;
      int firstKey = 4 << 4 ^ (2 ^ 5);
   
      int l = v.length();
      char[] value = new char[l];
   
      int i = l - 1;
   
      // The last character always takes firstKey. For length 3, index 2 takes firstKey, index 1
      // secondKey and index 0 firstKey. An empty string yields an empty result.
      while (i >= 0) {
         int pos = i--;
         value[pos] = (char)(v.charAt(pos) ^ firstKey);
         if (i < 0) break;
         pos = i--;
         value[pos] = (char)(v.charAt(pos) ^ secondKey);
      }
   
      return new String(value);
   }
}
