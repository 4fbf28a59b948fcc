/*
 * Parses a token into a ColorSetting by delegating to ColorParser.tryParse, which both parseToken
 * and matchesAny use.
 */
package com.spire.pdf.packages;

public class TokenResultParser extends TokenParserBase<ColorSetting> {
   @Override
   public ColorSetting parseToken(Token token) {
      // A one-element array serves as the out slot that tryParse fills.
      ColorSetting[] result = new ColorSetting[]{null};
      boolean failed = !this.tryParse(token, result);
      ColorSetting value = result[0];
      // A failed parse shows only as a printed stack trace; the caller still gets whatever
      // tryParse left in the slot.
      if (failed) {
         try {
            throw new ParseException2(token);
         } catch (ParseException2 e) {
            e.printStackTrace();
         }
      }
      return value;
   }

   public boolean tryParse(Token token, ColorSetting[] result) {
      return ColorParser.tryParse(token, result);
   }

   @Override
   public boolean matchesAny(Token token, ColorSetting[] result) {
      return this.tryParse(token, result);
   }
}
