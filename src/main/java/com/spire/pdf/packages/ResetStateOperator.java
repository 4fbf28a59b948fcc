package com.spire.pdf.packages;

public final class ResetStateOperator extends NullFilter {
   @Override
   public int getLength() {
      return 30;
   }

   @Override
   public void transferTo(EncoderStream canvas, EncodingContext rawImage, int imageCount) throws ParseException4 {
      // META_SAVEDC: pushes the drawing state
      canvas.saveState();
      super.transferTo(canvas, rawImage, imageCount);
   }
}
