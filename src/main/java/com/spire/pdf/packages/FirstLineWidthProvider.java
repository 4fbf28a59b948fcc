package com.spire.pdf.packages;

/**
 * Supplies line widths for paragraph layout: the first call to nextWidth returns the first-line
 * width, and every later call returns the width left after both side indents.
 */
public class FirstLineWidthProvider implements WidthProvider {
   private boolean firstLine;
   private double firstWidth;
   private double restWidth;

   @Override
   public double nextWidth() {
      // The flag is cleared on first use, so only one call ever gets the first-line width.
      if (this.firstLine) {
         this.firstLine = false;
         return this.getFirstWidth();
      } else {
         return this.getRestWidth();
      }
   }

   public double getRestWidth() {
      return this.restWidth;
   }

   public double getFirstWidth() {
      return this.firstWidth;
   }

   public FirstLineWidthProvider(ParagraphStyle2 paragraphProperties, double width) {
      this.firstLine = true;
      this.restWidth = width - paragraphProperties.getLeftIndent() - paragraphProperties.getRightIndent();
      // Example: width 500, left indent 20 and right indent 10 give rest 470. A first-line indent
      // of 30 gives 440, while a negative indent adds the left indent back, giving 490.
      if (paragraphProperties.getFirstLineIndent() >= 0.0) {
         this.firstWidth = this.restWidth - paragraphProperties.getFirstLineIndent();
      } else {
         this.firstWidth = this.restWidth + paragraphProperties.getLeftIndent();
      }

   }
}
