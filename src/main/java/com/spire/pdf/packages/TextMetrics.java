/*
 * Gives text format, length, font list, line height and spacing values for a style. Each getter
 * creates a new ValueHolder3 and calls getOrDefault with a token type and a default built by the
 * matching settings class. It then unwraps the result through chained getValue calls, ending in a
 * float or a value wrapped by TextFormat.of or PdfValue6.of.
 */
package com.spire.pdf.packages;

public class TextMetrics extends ValueHolder3 {
   public TextFormat getTextFormat() {
      return TextFormat.of(new ValueHolder3().getOrDefault(TokenType2.TEXT_FORMAT, TextSettings.createDefault()).getValue().getValue().getValue());
   }

   public LengthValue getFontStyle() {
      return new ValueHolder3().getOrDefault(TokenType2.LENGTH, LengthSettings.createDefault()).getValue().getValue();
   }

   public PdfValue6 getFontFace() {
      return PdfValue6.of(new ValueHolder3().getOrDefault(TokenType2.LIST, ListOperand.createDefault()).getValue().getValue().getValue());
   }

   public float getLineHeight() {
      return new ValueHolder3().getOrDefault(TokenType2.LINE_HEIGHT, FontSettings.createDefault()).getValue().getValue().getFloatValue();
   }

   public TextMetrics(ComputedStyle model) {
      super(model);
   }

   public float getAscent() {
      return new ValueHolder3().getOrDefault(TokenType2.SPACING, SpacingSettings.createDefault()).getValue().getValue().getFloatValue();
   }
}
