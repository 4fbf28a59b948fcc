/*
 * An operator with length 30 and no payload: writes are ignored, and reads consume nothing and
 * return the offset unchanged.
 */
package com.spire.pdf.packages;

public final class ResetStateOperator extends AbstractDecoder {
   @Override
   public int getLength() {
      return 30;
   }

   @Override
   public int getCapacity() {
      return 0;
   }

   @Override
   public void writeBytes(byte[] data, int offset, int count) {
   }

   @Override
   public int readBytes(byte[] data, int offset) {
      return offset;
   }

   @Override
   public void transferTo(EncoderStream canvas, EncodingContext rawImage, int imageCount) throws ParseException4 {
      // The canvas state is saved before the base transfer runs.
      canvas.saveState();
      super.transferTo(canvas, rawImage, imageCount);
   }
}
