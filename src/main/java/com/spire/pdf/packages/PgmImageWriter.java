/*
 * Writes one image component as an 8-bit binary PGM file. The constructor checks the component,
 * clears the target path, opens the file, takes the width (offsetX) and height (offsetY) from the
 * image and writes the header. advance walks the component in strips of up to 64 rows and passes
 * each strip to processTile. processTile fetches the samples, maps them into 0 to 255 and writes
 * each row at its own file position. flush pads and closes the file, and nothing else is usable
 * afterwards because the stream is set to null.
 */
package com.spire.pdf.packages;

public class PgmImageWriter extends TileProcessor {
   /**
    * Length of the header. Pixel writes leave it unchanged, and processTile and flush both treat
    * it as the point where pixel data begins.
    */
   private int bytesWritten;
   private FileStream2 output;
   /**
    * Level offset 2^(bits-1) added to each sample, for example 128 for an 8-bit component.
    */
   private int maxSample;
   private DefaultColorOutput codeBlock = new DefaultColorOutput();
   private byte[] rowBuffer;
   private int dataOffset;
   private int componentIndex;

   // binary PGM header: "P5\n<width> <height>\n255\n"
   private void writeHeader() throws Exception {
      this.output.writeByte((byte)80);
      this.output.writeByte((byte)53);
      this.output.writeByte((byte)10);
      // Counts header bytes as they are written; if the width and height render as three
      // characters each, the total is 3 + 3 + 1 + 3 + 5 = 15.
      this.bytesWritten = 3;
      String text = Base64Codec.integerToString(this.offsetX);
      byte[] bytes = UsAsciiEncoding.getInstance().encode(text);

      for(int i = 0; i < bytes.length; ++i) {
         this.output.writeByte(bytes[i]);
         ++this.bytesWritten;
      }

      this.output.writeByte((byte)32);
      ++this.bytesWritten;
      text = Base64Codec.integerToString(this.offsetY);
      bytes = UsAsciiEncoding.getInstance().encode(text);

      for(int i = 0; i < bytes.length; ++i) {
         this.output.writeByte(bytes[i]);
         ++this.bytesWritten;
      }

      this.output.writeByte((byte)10);
      this.output.writeByte((byte)50);
      this.output.writeByte((byte)53);
      this.output.writeByte((byte)53);
      this.output.writeByte((byte)10);
      this.bytesWritten += 5;
   }

   @Override
   public void flush() {
      // Expected size is the header plus one byte per pixel, for example 15 + 640 * 480 = 307215.
      // Any shortfall, such as rows no tile reached, is filled with zero bytes at the end, and a
      // larger file is left as is.
      if (this.output.getLength() != (long)(this.offsetX * this.offsetY + this.bytesWritten)) {
         this.output.seek(this.output.getLength(), 0);
         int padding = this.offsetX * this.offsetY + this.bytesWritten - (int)this.output.getLength();

         while(padding > 0) {
            this.output.writeByte((byte)0);
            --padding;
         }
      }

      this.output.close();
      this.sourceImage = null;
      this.output = null;
      this.codeBlock = null;
   }

   public PgmImageWriter(String filename, PointMapping imgMap, int component) throws Exception {
      this(new FileHandle(filename), imgMap, component);
   }

   @Override
   public void advance() {
      int tile = this.sourceImage.getState();
      int width = this.sourceImage.xorWords(tile, this.componentIndex);
      int height = this.sourceImage.combine(tile, this.componentIndex);

      int y;
      // A height of 150 gives strips starting at rows 0, 64 and 128, with the last one 22 rows
      // tall.
      for(y = 0; y < height; y += 64) {
         this.processTile(0, y, width, height - y < 64 ? height - y : 64);
      }

   }

   public PgmImageWriter(FileHandle file, PointMapping imgMap, int component) throws Exception {
      if (component < 0 || component >= imgMap.getIvLength()) {
         throw new ArgumentException2(StringUtils2.decode(""));
      }

      if (imgMap.getIndex(component) > 8) {
         DiagnosticLog.getLogger().writeIndented(AutonumberingTypes.xorDecode("") + component + StringUtils2.decode("") + imgMap.getIndex(component) + AutonumberingTypes.xorDecode("") + StringUtils2.decode(""), 8, 8);
      }

      // Anything already at the path, file or directory, is deleted; the exception is thrown only
      // if the first check found something and the second did not delete it.
      boolean existed = false;
      if (FileHelper.isExistingFile(file.getPath())) {
         existed = true;
      } else if (FileUtils.isDirectory2(file.getPath())) {
         existed = true;
      }

      boolean deleted = false;
      if (FileHelper.isExistingFile(file.getPath())) {
         FileHelper.deleteFile(file.getPath());
         deleted = true;
      } else if (FileUtils.isDirectory2(file.getPath())) {
         FileUtils.deleteFile(file.getPath());
         deleted = true;
      }

      if (existed && !deleted) {
         throw new FileOperationException(AutonumberingTypes.xorDecode(""));
      }

      this.output = FileStreamFactory.open(file, StringUtils2.decode(""));
      this.sourceImage = imgMap;
      this.componentIndex = component;
      this.offsetX = imgMap.getBufferSize();
      this.offsetY = imgMap.getCounter();
      this.dataOffset = imgMap.mapIndex(component);
      // Shift binds looser than subtraction, so this is 1 << (getIndex - 1), with getIndex used as
      // the component's bit count.
      this.maxSample = 1 << imgMap.getIndex(component) - 1;
      this.writeHeader();
   }

   @Override
   public void initialize() {
      this.rowBuffer = null;
   }

   @Override
   public void processTile(int ulx, int uly, int w, int h) {
      int shiftBits = this.dataOffset;
      this.codeBlock.x = ulx;
      this.codeBlock.y = uly;
      this.codeBlock.width = w;
      this.codeBlock.height = h;
      int xOffset = this.sourceImage.mixWord(this.componentIndex) - (int)MathExtensions.ceil((double)this.sourceImage.getOffset() / (double)this.sourceImage.readWord(this.componentIndex));
      int yOffset = this.sourceImage.lookupSbox(this.componentIndex) - (int)MathExtensions.ceil((double)this.sourceImage.getStatus() / (double)this.sourceImage.substitute(this.componentIndex));
      // A cached array smaller than w * h samples is dropped so that it is not reused for this
      // block.
      if (this.codeBlock.getData() != null && this.codeBlock.getData().length < w * h) {
         this.codeBlock.setData(null);
      }

      // applyTo is repeated while the returned block has extra set; only the last block returned
      // is written.
      do {
         this.codeBlock = (DefaultColorOutput)this.sourceImage.applyTo(this.codeBlock, this.componentIndex);
      } while(this.codeBlock.extra);

      // For a 12-bit component, maxValue is 4095 and downShift is 4. A sample of -2048 becomes 0,
      // a sample of 2047 becomes 4095 >> 4 = 255, and anything below -2048 clamps to 0.
      int maxValue = (1 << this.sourceImage.getIndex(this.componentIndex)) - 1;
      int downShift = this.sourceImage.getIndex(this.componentIndex) - 8;
      if (downShift < 0) {
         downShift = 0;
      }

      if (this.rowBuffer == null || this.rowBuffer.length < w) {
         this.rowBuffer = new byte[w];
      }

      int col;
      for(int row = 0; row < h; ++row) {
         // Each row lands at header + width * file row + file column, for example 15 + 640 * 66 =
         // 42255 for file row 66 at column 0.
         this.output.seek(this.bytesWritten + this.offsetX * (uly + yOffset + row) + ulx + xOffset, 0);
         int clamped;
         int shift;
         int index;
         int value;
         if (shiftBits == 0) {
            // Starts at the row's last sample and fills rowBuffer from right to left, with col and
            // index stepping back together.
            index = this.codeBlock.offset + row * this.codeBlock.stride + w - 1;

            for(col = w - 1; col >= 0; --index) {
               value = this.codeBlock.getData()[index] + this.maxSample;
               if (value < 0) {
                  clamped = 0;
                  shift = downShift;
               } else if (value > maxValue) {
                  clamped = maxValue;
                  shift = downShift;
               } else {
                  clamped = value;
                  shift = downShift;
               }

               this.rowBuffer[col--] = (byte)(clamped >> shift);
            }
         } else {
            index = this.codeBlock.offset + row * this.codeBlock.stride + w - 1;

            for(col = w - 1; col >= 0; --index) {
               value = (this.codeBlock.getData()[index] >> shiftBits) + this.maxSample;
               if (value < 0) {
                  clamped = 0;
                  shift = downShift;
               } else if (value > maxValue) {
                  clamped = maxValue;
                  shift = downShift;
               } else {
                  clamped = value;
                  shift = downShift;
               }

               this.rowBuffer[col--] = (byte)(clamped >> shift);
            }
         }

         this.output.writeBytes(this.rowBuffer, 0, w);
      }

   }

   @Override
   public String toString() {
      return new StringBuilder().insert(0, AutonumberingTypes.xorDecode("")).append(this.offsetX).append("").append(this.offsetY).append(StringUtils2.decode("")).append(this.componentIndex).append(AutonumberingTypes.xorDecode("")).append(this.output.toString()).toString();
   }

}
