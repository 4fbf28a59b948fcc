/*
 * An operator of length 513 that carries a color; on transfer it sets that color as the target's
 * fill color before the base transfer runs.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public final class SetFillColorOperator extends ColorEntry {
   @Override
   public int getLength() {
      return 513;
   }

   public SetFillColorOperator() {
   }

   @Override
   public void transferTo(EncoderStream target, EncodingContext input, int inputOffset) throws ParseException4 {
      target.setFillColor(this.color);
      super.transferTo(target, input, inputOffset);
   }

   public SetFillColorOperator(Color color) {
      super(color);
   }
}
