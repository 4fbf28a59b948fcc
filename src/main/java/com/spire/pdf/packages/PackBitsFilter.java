/*
 * Compresses image rows with PackBits, setting up its pipeline on the first encodeRow call. That
 * call builds a row encoder, a PackBitsEncoder writing to the call's target, and a ChunkedByteSink
 * that flushes once per strip of getRowsPerStrip rows. Every call then passes its values to the
 * row encoder with that sink.
 */
package com.spire.pdf.packages;

public class PackBitsFilter extends ImageEncoders {
   private SampleRowEncoder decoder;
   private ChunkedByteSink sink;

   public PackBitsFilter(TiffImageDirectory header, int bitsPerSample, int samplesPerPixel) {
      super(header, bitsPerSample, samplesPerPixel);
   }

   @Override
   public void encodeRow(int[] values, Rect colorSpace, OutputBuffer target) {
      if (this.decoder == null) {
         int rows = this.getRowsPerStrip();
         this.decoder = ImageEncoders.createEncoder(this.getDirectory(), this.getImageWidth(), this.getImageHeight(), rows);
         // The encoder receives bits per pixel and the image width, whose product is the number of
         // bits in one row. Its buffer is allocated by reset before the sink wraps it.
         PackBitsEncoder encoder = new PackBitsEncoder(target, rows, this.getDirectory().getTotalBitsPerPixel(), this.getImageWidth());
         encoder.reset();
         this.sink = new ChunkedByteSink(encoder, this.getImageHeight(), rows);
      }

      this.decoder.encode(values, this.sink);
   }
}
