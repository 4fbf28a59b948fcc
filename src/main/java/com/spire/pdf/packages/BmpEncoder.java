/*
 * Encodes a raster image into a BMP file on a StreamBase. Callers call setImageInfo, then
 * allocate, then writeRow once per image row from top to bottom, then finish. Each writeRow
 * converts the row into the byte order the file needs and stores it in pixelPlanes, indexed first
 * by byte position within the padded row and then by row number. finish writes the 14-byte file
 * header, an info header and, for gray or indexed images, a 256-entry palette, then emits the
 * stored rows from bottom to top and flushes.
 */
package com.spire.pdf.packages;

public class BmpEncoder implements RasterSink {
   /**
    * Row number the next writeRow stores into; allocate resets it to 0 and each row advances it,
    * so at most getHeight() rows fit.
    */
   private int rowIndex;
   private ImageInfo imageInfo;
   /**
    * Laid out as [byte offset within padded row][row]; allocate sizes it to rowStride by height.
    */
   private byte[][] pixelPlanes;
   /**
    * When true, writeRgbaRow turns a partly transparent pixel into a fully transparent one with
    * alpha subtracted from its color, if any color channel reaches alpha; the flag is read on
    * every RGBA row.
    */
   public boolean alphaEnabled;
   /**
    * Bytes per stored row: width times bytes per pixel, rounded up to a multiple of 4.
    */
   private int rowStride;
   private StreamBase outputStream;

   /**
    * Fills the fields shared by the 40- and 108-byte headers: size at 0, width at 4, height at 8,
    * plane count 1 at 12, bit depth at 14, resolutions at 24 and 28, and color count at 32.
    * Resolutions are written, scaled by 100, only for METER units; otherwise those fields stay
    * zero. A positive height goes with writePixels emitting rows bottom-up.
    */
   private void writeInfoHeader(int bitsPerPixel, int colorMapEntries, byte[] header) {
      putInt16(header, 0, header.length);
      putInt32(header, 4, this.imageInfo.getWidth());
      putInt32(header, 8, this.imageInfo.getHeight());
      putInt16(header, 12, 1);
      putInt16(header, 14, bitsPerPixel);
      if (this.imageInfo.getResolutionUnit() == ResolutionUnit.METER) {
         putInt32(header, 24, this.imageInfo.getHorizontalResolution() * 100);
         putInt32(header, 28, this.imageInfo.getVerticalResolution() * 100);
      }

      putInt16(header, 32, colorMapEntries);
   }

   @Override
   public void writeRow(byte[] row) {
      // Gray and indexed rows take one byte per pixel; of the rest, RGBA goes to writeRgbaRow and
      // every other color space takes the 3-byte path.
      if (this.imageInfo.getColorSpace() != ColorSpace3.GRAY && !this.imageInfo.isIndexed()) {
         if (this.imageInfo.getColorSpace() == ColorSpace3.RGBA) {
            this.writeRgbaRow(row);
         } else {
            this.writeBgrRow(row);
         }
      } else {
         this.writeGrayRow(row);
      }

      ++this.rowIndex;
   }

   /**
    * Used for gray, indexed and RGBA images. The color count at offset 32 is always 0 here, and
    * bytes past the shared fields stay zero except for the value 2 at offset 56.
    */
   private byte[] createV4Header(int bitsPerPixel) {
      byte[] header = new byte[108];
      this.writeInfoHeader(bitsPerPixel, 0, header);
      putInt32(header, 56, 2);
      return header;
   }

   @Override
   public void finish() {
      // Header and pixel failures are each printed and swallowed, so pixel bytes are still
      // attempted after a header failure, the stream is flushed either way and finish returns
      // normally.
      try {
         this.writeHeaders();
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         this.writePixels();
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.outputStream.flush();
   }

   private void writeHeaders() throws Exception {
      byte bitsPerPixel;
      int colorTableSize;
      byte[] infoHeader;
      // Gray and indexed images are written with a 256-entry palette
      if (this.imageInfo.getColorSpace() != ColorSpace3.GRAY && !this.imageInfo.isIndexed()) {
         // RGB uses 24 bits and the 40-byte header, and RGBA uses 32 bits. Any other space that is
         // neither gray nor indexed throws IllegalStateException before anything is written.
         if (this.imageInfo.getColorSpace() == ColorSpace3.RGB) {
            bitsPerPixel = 24;
         } else {
            if (this.imageInfo.getColorSpace() != ColorSpace3.RGBA) {
               throw new IllegalStateException();
            }

            bitsPerPixel = 32;
         }

         colorTableSize = 0;
      } else {
         bitsPerPixel = 8;
         colorTableSize = 256;
      }

      if (this.imageInfo.getColorSpace() == ColorSpace3.RGB) {
         infoHeader = this.createInfoHeader(bitsPerPixel, colorTableSize);
      } else {
         infoHeader = this.createV4Header(bitsPerPixel);
      }

      // Example: a gray image gives 14 + 108 + 256*4 = 1146, and RGB gives 14 + 40 = 54. With RGB
      // at width 10 the stride is 32, so a height of 5 makes the file 54 + 160 = 214 bytes.
      int pixelOffset = 14 + infoHeader.length + colorTableSize * 4;
      int fileSize = pixelOffset + this.rowStride * this.imageInfo.getHeight();
      byte[] fileHeader = createFileHeader(pixelOffset, fileSize);
      this.outputStream.writeBytes(fileHeader, 0, fileHeader.length);
      this.outputStream.writeBytes(infoHeader, 0, infoHeader.length);
      if (colorTableSize > 0) {
         // Entries are 4 bytes each, matching the colorTableSize * 4 reserved in pixelOffset.
         this.writeColorTable(colorTableSize, 4);
      }

   }

   private byte[] createInfoHeader(int bitsPerPixel, int colorMapEntries) {
      byte[] header = new byte[40];
      this.writeInfoHeader(bitsPerPixel, colorMapEntries, header);
      return header;
   }

   private void writeGrayRow(byte[] row) {
      // Copies width bytes unchanged into planes 0 to width-1 for the current row.
      for(int x = 0; x < this.imageInfo.getWidth(); ++x) {
         this.pixelPlanes[x][this.rowIndex] = row[x];
      }

   }

   public BmpEncoder(StreamBase outputStream) {
      this.outputStream = outputStream;
   }

   // BMP rows are stored bottom-up
   private void writePixels() throws Exception {
      for(int y = this.imageInfo.getHeight() - 1; y >= 0; --y) {
         // Each row emits all rowStride bytes, including the zero padding planes, so every row
         // written is a multiple of 4 bytes long.
         for(int x = 0; x < this.rowStride; ++x) {
            this.outputStream.writeByte(this.pixelPlanes[x][y]);
         }
      }

   }

   /**
    * Fourteen bytes, little-endian: two signature bytes, the file size at 2 and the pixel data
    * offset at 10; bytes 6 to 9 stay zero.
    */
   private static byte[] createFileHeader(int pixelOffset, int fileSize) {
      byte[] header = new byte[14];
      header[0] = 66;
      header[1] = 77;
      putInt32(header, 2, fileSize);
      putInt32(header, 10, pixelOffset);
      return header;
   }

   /**
    * Writes tableSize entries of entrySize bytes. A three-channel palette is written with channel
    * 2 first, then 1, then 0; any other channel count repeats channel 0 three times; with no
    * palette a 256-step ramp from 0 to 255 is used. Remaining entries up to tableSize are zero, so
    * a 16-color palette gets 240 zero entries, 1024 bytes in all with entrySize 4.
    */
   private void writeColorTable(int tableSize, int entrySize) throws Exception {
      byte[][] palette = this.imageInfo.getPalette();
      int paletteSize = this.imageInfo.getColorCount();
      int written = 0;
      int i;
      if (palette != null) {
         if (this.imageInfo.getChannels() == 3) {
            for(i = 0; i < paletteSize; ++i) {
               this.outputStream.writeByte(palette[2][i]);
               this.outputStream.writeByte(palette[1][i]);
               this.outputStream.writeByte(palette[0][i]);
               if (entrySize == 4) {
                  this.outputStream.writeByte((byte)0);
               }

               ++written;
            }
         } else {
            for(i = 0; i < paletteSize; ++i) {
               this.outputStream.writeByte(palette[0][i]);
               this.outputStream.writeByte(palette[0][i]);
               this.outputStream.writeByte(palette[0][i]);
               if (entrySize == 4) {
                  this.outputStream.writeByte((byte)0);
               }

               ++written;
            }
         }
      } else {
         for(i = 0; i < 256; ++i) {
            this.outputStream.writeByte((byte)i);
            this.outputStream.writeByte((byte)i);
            this.outputStream.writeByte((byte)i);
            if (entrySize == 4) {
               this.outputStream.writeByte((byte)0);
            }

            ++written;
         }
      }

      // A palette larger than tableSize throws only after its entries are already written.
      if (written > tableSize) {
         throw new IllegalStateException(EotToTtfConverter.unscrambleString(""));
      } else {
         for(i = written; i < tableSize; ++i) {
            this.outputStream.writeByte((byte)0);
            this.outputStream.writeByte((byte)0);
            this.outputStream.writeByte((byte)0);
            if (entrySize == 4) {
               this.outputStream.writeByte((byte)0);
            }
         }

      }
   }

   @Override
   public void setImageInfo(ImageInfo imageInfo) {
      // Every other method reads imageInfo, so this must come before allocate.
      if (imageInfo == null) {
         throw new NullPointerException(SourceItem.getMessage(""));
      } else {
         this.imageInfo = imageInfo;
      }
   }

   private static void putInt32(byte[] array, int offset, int value) {
      // Little-endian: 1146 is written as 122, 4, 0, 0.
      array[offset] = (byte)(value & 255);
      array[offset + 1] = (byte)(value >> 8 & 255);
      array[offset + 2] = (byte)(value >> 16 & 255);
      array[offset + 3] = (byte)(value >> 24 & 255);
   }

   private void writeBgrRow(byte[] row) {
      for(int x = 0; x < this.imageInfo.getWidth(); ++x) {
         // Reverses each 3-byte pixel, so input 10, 20, 30 is stored as 30, 20, 10.
         int offset = x * 3;
         int first = row[offset];
         int second = row[offset + 1];
         int third = row[offset + 2];
         this.pixelPlanes[offset][this.rowIndex] = (byte)third;
         this.pixelPlanes[offset + 1][this.rowIndex] = (byte)second;
         this.pixelPlanes[offset + 2][this.rowIndex] = (byte)first;
      }

   }

   @Override
   public void allocate() {
      // Example: width 10 at 3 bytes per pixel gives 30, raised to 32; a zero width leaves 0.
      this.rowStride = this.imageInfo.getWidth() * this.imageInfo.getBytesPerPixel();

      while(this.rowStride % 4 != 0) {
         ++this.rowStride;
      }

      // Planes are newly allocated, so padding bytes beyond the pixel data start and stay zero.
      this.pixelPlanes = new byte[this.rowStride][];

      for(int i = 0; i < this.rowStride; ++i) {
         this.pixelPlanes[i] = new byte[this.imageInfo.getHeight()];
      }

      this.rowIndex = 0;
   }

   @Override
   public StreamBase getOutputStream() {
      return this.outputStream;
   }

   private static void putInt16(byte[] array, int offset, int value) {
      // Writes the low 16 bits, low byte first.
      array[offset] = (byte)(value & 255);
      array[offset + 1] = (byte)(value >> 8 & 255);
   }

   private void writeRgbaRow(byte[] row) {
      for(int x = 0; x < this.imageInfo.getWidth(); ++x) {
         int offset = x * 4;
         // With alpha enabled, partly transparent pixels whose color reaches alpha get alpha subtracted and become fully transparent
         if (((row[offset + 2] & 255) >= (row[offset + 3] & 255) || (row[offset + 1] & 255) >= (row[offset + 3] & 255) || (row[offset + 0] & 255) >= (row[offset + 3] & 255)) && row[offset + 3] != 0 && (row[offset + 3] & 255) != 255 && this.alphaEnabled) {
            // Example: R 200, G 50, B 100, A 128: red reaches alpha, so blue and green become 0,
            // red becomes 72 and alpha becomes 0. Fully opaque and fully transparent pixels skip
            // this and are only reordered to B, G, R, A.
            this.pixelPlanes[offset][this.rowIndex] = (byte)((row[offset + 2] & 255) > (row[offset + 3] & 255) ? (row[offset + 2] & 255) - (row[offset + 3] & 255) : 0);
            this.pixelPlanes[offset + 1][this.rowIndex] = (byte)((row[offset + 1] & 255) > (row[offset + 3] & 255) ? (row[offset + 1] & 255) - (row[offset + 3] & 255) : 0);
            this.pixelPlanes[offset + 2][this.rowIndex] = (byte)((row[offset + 0] & 255) > (row[offset + 3] & 255) ? (row[offset + 0] & 255) - (row[offset + 3] & 255) : 0);
            this.pixelPlanes[offset + 3][this.rowIndex] = 0;
         } else {
            this.pixelPlanes[offset][this.rowIndex] = row[offset + 2];
            this.pixelPlanes[offset + 1][this.rowIndex] = row[offset + 1];
            this.pixelPlanes[offset + 2][this.rowIndex] = row[offset + 0];
            this.pixelPlanes[offset + 3][this.rowIndex] = row[offset + 3];
         }
      }

   }
}
