package com.spire.pdf.packages;

public final class ResetStateOperator extends OperatorBase {
   @Override
   public int getOperatorCode() {
      return 30;
   }

   @Override
   public void apply(EncoderStream canvas, EncodingContext rawImage, int imageCount) throws ParseException4 {
      canvas.resetState();
      super.apply(canvas, rawImage, imageCount);
   }
}
