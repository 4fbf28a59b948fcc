package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record of function 0x001E (SaveDC): it pushes a copy of the playback state, which a
 * RestoreDC record brings back. It has no body.
 */
public final class ResetStateOperator extends AbstractDecoder {
   @Override
   public int getLength() {
      return 30;
   }

   @Override
   public void transferTo(EncoderStream canvas, EncodingContext rawImage, int imageCount) throws ParseException4 {
      canvas.saveState();
      super.transferTo(canvas, rawImage, imageCount);
   }

   @Override
   public int getCapacity() {
      return 0;
   }

   @Override
   public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
   }

   @Override
   public int readBytes(byte[] buffer, int offset) {
      return offset;
   }
}
