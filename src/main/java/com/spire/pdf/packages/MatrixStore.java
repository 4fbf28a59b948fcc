/*
 * Holds a width-by-height grid of 32-bit pixel values in row-major order, in one of three
 * backings: an int array, a byte array with four bytes per pixel, or an OffsetStream from
 * NativeMemory. The first constructor picks the backing through allocate, which sets only one of
 * them, while the second adopts a caller's int array. Both install a sink whose readInto copies a
 * rectangle out of whichever backing is set, optionally maps it through the palette, and passes it
 * to a LayoutOptions target. writeRow stores a rectangle back with the same layout, testing
 * intData first, then byteData, then the stream. The remaining setters, copyFrom and flush throw
 * NotSupportedException2.
 */
package com.spire.pdf.packages;


public final class MatrixStore extends BitmapSurface {
   private final int width;
   private final int height;
   /**
    * Pixel backing when allocate succeeds on its first try, or the array given to the second
    * constructor; pixel (x, y) sits at index y * width + x.
    */
   private int[] intData;
   /**
    * Backing with four bytes per pixel, encoded and decoded by BinaryCodec2; pixel (x, y) starts
    * at byte (y * width + x) * 4.
    */
   private byte[] byteData;
   private static final int INT_SIZE = 4;
   /**
    * Shared by all instances and read only inside allocate: 0 lets allocate use the int array, and
    * 1 lets it use the byte array.
    */
   private static int storageMode = 0;
   /**
    * Native backing, set only through attachNative; read and written with absolute seeks at the
    * same byte offsets that byteData uses.
    */
   private OffsetStream stream;

   /**
    * Allocates storage before the sink is installed, since every read branches on which backing
    * allocate left non-null.
    */
   public MatrixStore(int width, int height) {
      this.width = width;
      this.height = height;
      this.allocate();
      SampleSink sink;
      sink = new SampleSink() {
         @Override
         public boolean isReady() {
            return false;
         }

         @Override
         public TextState createInfo() {
            throw new NotSupportedException2();
         }

         @Override
         public void writeSamples(Rect region, TextState state, CipherHandler handler) {
            throw new NotSupportedException2();
         }

         @Override
         public void readInto(Rect region, LayoutOptions target) {
            // A positive limit from PixelFilter caps the pixels one read may request, e.g. a 100
            // by 50 region asks for 5000; a limit of zero or less disables the check.
            int count = region.getWidth() * region.getHeight();
            if (PixelFilter.getLimit() > 0 && count > PixelFilter.getLimit()) {
               throw new ProgramMemoryError();
            } else {
               int x = region.getX();
               int blockWidth = region.getWidth();
               int blockY = region.getY();
               // Used only as an argument to BlockOptions along with the block width.
               int depth = region.getBottom();
               int blockHeight = region.getHeight();
               int rowLength = region.getWidth();
               int[] pixels = new int[count];
               int total;
               int offset;
               // A region spanning whole rows is one contiguous run in every backing, so it is
               // copied in a single pass rather than row by row.
               if (x == 0 && blockWidth == MatrixStore.this.width) {
                  if (MatrixStore.this.intData != null) {
                     total = blockWidth * blockHeight;
                     // Because blockWidth equals width here, blockY * blockWidth is the row-major
                     // start; e.g. width 10 and y 3 start at element 30.
                     int start = blockY * blockWidth;
                     System.arraycopy(MatrixStore.this.intData, start, pixels, 0, total);
                  } else if (MatrixStore.this.byteData != null) {
                     total = blockWidth * blockHeight;
                     // The same start scaled to bytes: width 10 and y 3 give byte 120.
                     offset = blockY * blockWidth * 4;
                     int index = 0;

                     while(index < total) {
                        pixels[index++] = BinaryCodec2.readInt(MatrixStore.this.byteData, offset);
                        offset += 4;
                     }
                  } else {
                     total = blockWidth * blockHeight;
                     // The buffer is sized for the whole block, but only a multiple of four of its
                     // length is used, so no pixel is split across chunks; a usable size of zero
                     // aborts the read.
                     byte[] buffer = ArrayHelper2.allocateByteArray(total * 4);
                     int bufferSize = buffer.length / 4 * 4;
                     if (bufferSize == 0) {
                        throw new ProgramMemoryError(LeftPad.decodeMessage(""));
                     }

                     offset = blockY * blockWidth * 4;
                     int index = 0;

                     // read the stored block from the stream in buffer-sized chunks
                     for(int remaining = total * 4; remaining > 0; remaining -= bufferSize) {
                        int chunk = Math.min(remaining, bufferSize);
                        MatrixStore.this.getStream().seek((long)offset, (short)0);
                        if (MatrixStore.this.getStream().read(buffer, 0, chunk) != chunk) {
                           throw new ProcessingError(PrintAttributePoller.xorDecode(""));
                        }

                        // Setting bufferSize to the chunk just read makes the decode loop and the
                        // remaining decrement both use the real byte count; e.g. 40 bytes with a
                        // 16-byte buffer are read as 16, 16, then 8.
                        bufferSize = chunk;
                        offset += chunk;

                        for(int pos = 0; pos < bufferSize; pos += 4) {
                           pixels[index++] = BinaryCodec2.readInt(buffer, pos);
                        }
                     }
                  }
               } else {
                  if (MatrixStore.this.intData != null) {
                     // Start of the sub-rectangle's first row; each later row is one full width
                     // further on, e.g. width 10, x 2, y 3 give 32, then 42.
                     offset = blockY * MatrixStore.this.width + x;

                     for(int row = 0; row < blockHeight; ++row) {
                        System.arraycopy(MatrixStore.this.intData, offset, pixels, row * rowLength, rowLength);
                        offset += MatrixStore.this.width;
                     }
                  } else if (MatrixStore.this.byteData != null) {
                     int index = 0;

                     for(int row = 0; row < blockHeight; ++row) {
                        // Each row's byte start is recomputed from the row index, e.g. width 10, x
                        // 2, y 3 begin at byte 128.
                        int rowOffset = ((blockY + row) * MatrixStore.this.width + x) * 4;

                        for(int column = 0; column < rowLength; ++column) {
                           pixels[index++] = BinaryCodec2.readInt(MatrixStore.this.byteData, rowOffset);
                           rowOffset += 4;
                        }
                     }
                  } else {
                     int pixelsPerRow = rowLength;
                     int rowBytes = rowLength * 4;
                     // One row is enough, since the rows of a sub-rectangle are not adjacent in
                     // the stream.
                     byte[] buffer = ArrayHelper2.allocateByteArray(rowBytes);
                     int initialBufferSize = buffer.length / 4 * 4;
                     if (initialBufferSize == 0) {
                        throw new ProgramMemoryError(LeftPad.decodeMessage(""));
                     }

                     int index = 0;

                     for(int row = 0; row < blockHeight; ++row) {
                        // bufferSize is restored for each row because the previous row's last
                        // chunk may have shrunk it.
                        int bufferSize = initialBufferSize;
                        int rowOffset = ((blockY + row) * MatrixStore.this.width + x) * 4;

                        for(int remaining = rowBytes; remaining > 0; remaining -= bufferSize) {
                           int chunk = Math.min(remaining, bufferSize);
                           MatrixStore.this.getStream().seek((long)rowOffset, (short)0);
                           if (MatrixStore.this.getStream().read(buffer, 0, chunk) != chunk) {
                              throw new ProcessingError(PrintAttributePoller.xorDecode(""));
                           }

                           bufferSize = chunk;
                           rowOffset += chunk;

                           for(int pos = 0; pos < bufferSize; pos += 4) {
                              pixels[index++] = BinaryCodec2.readInt(buffer, pos);
                           }
                        }
                     }
                  }
               }

               // Runs only when the surface has a palette, after all pixels are gathered and
               // before the target sees them, so the backing itself is not changed.
               if (MatrixStore.this.getPalette() != null) {
                  this.applyTransform(pixels);
               }

               // The target gets the cloned region and sub-region plus the pixel array allocated
               // for this call.
               target.accept(region.Clone(), pixels, region.getRegion().Clone(), new BlockOptions(blockWidth, depth));
            }
         }

         // Replaces each pixel in place with the palette color at the index PaletteColorMapper
         // returns for it.
         private void applyTransform(int[] pixels) {
            Palette palette = MatrixStore.this.getPalette();
            PaletteColorMapper mapper = new PaletteColorMapper(palette);

            for(int i = 0; i < pixels.length; ++i) {
               pixels[i] = palette.getColor(mapper.mapColor(pixels[i]));
            }

         }
      };
      this.setSink(sink);
   }

   /**
    * This method and the ones below it, through flush, throw NotSupportedException2 for every
    * call.
    */
   @Override
   public final void setClip(Rect region) {
      throw new NotSupportedException2();
   }

   public boolean isReadOnly() {
      throw new NotSupportedException2();
   }

   public void copyFrom(Matrix matrix) {
      throw new NotSupportedException2();
   }

   @Override
   public void flush() {
      throw new NotSupportedException2();
   }

   /**
    * Adopts the given array as the int backing without calling allocate, so byteData and stream
    * stay unset; the array must hold width * height values row by row.
    */
   public MatrixStore(int width, int height, int[] intData) {
      this.width = width;
      this.height = height;
      this.intData = intData;
      SampleSink sink;
      // Same sink as the first constructor: writes are unsupported, and readInto copies a region
      // from whichever backing is set.
      sink = new SampleSink() {
         @Override
         public boolean isReady() {
            return false;
         }

         @Override
         public TextState createInfo() {
            throw new NotSupportedException2();
         }

         @Override
         public void writeSamples(Rect region, TextState state, CipherHandler handler) {
            throw new NotSupportedException2();
         }

         @Override
         public void readInto(Rect region, LayoutOptions target) {
            // Same positive-limit rule as the first constructor's sink, checked before any pixel
            // array is allocated.
            int count = region.getWidth() * region.getHeight();
            if (PixelFilter.getLimit() > 0 && count > PixelFilter.getLimit()) {
               throw new ProgramMemoryError();
            } else {
               int x = region.getX();
               int blockWidth = region.getWidth();
               int blockY = region.getY();
               int depth = region.getBottom();
               int blockHeight = region.getHeight();
               int rowLength = region.getWidth();
               int[] pixels = new int[count];
               int total;
               int offset;
               if (x == 0 && blockWidth == MatrixStore.this.width) {
                  if (MatrixStore.this.intData != null) {
                     total = blockWidth * blockHeight;
                     int start = blockY * blockWidth;
                     System.arraycopy(MatrixStore.this.intData, start, pixels, 0, total);
                  } else if (MatrixStore.this.byteData != null) {
                     total = blockWidth * blockHeight;
                     offset = blockY * blockWidth * 4;
                     int index = 0;

                     while(index < total) {
                        pixels[index++] = BinaryCodec2.readInt(MatrixStore.this.byteData, offset);
                        offset += 4;
                     }
                  } else {
                     total = blockWidth * blockHeight;
                     byte[] buffer = ArrayHelper2.allocateByteArray(total * 4);
                     int bufferSize = buffer.length / 4 * 4;
                     if (bufferSize == 0) {
                        throw new ProgramMemoryError(LeftPad.decodeMessage(""));
                     }

                     offset = blockY * blockWidth * 4;
                     int index = 0;

                     // read the stored block from the stream in buffer-sized chunks
                     for(int remaining = total * 4; remaining > 0; remaining -= bufferSize) {
                        int chunk = Math.min(remaining, bufferSize);
                        MatrixStore.this.getStream().seek((long)offset, (short)0);
                        if (MatrixStore.this.getStream().read(buffer, 0, chunk) != chunk) {
                           throw new ProcessingError(PrintAttributePoller.xorDecode(""));
                        }

                        bufferSize = chunk;
                        offset += chunk;

                        for(int pos = 0; pos < bufferSize; pos += 4) {
                           pixels[index++] = BinaryCodec2.readInt(buffer, pos);
                        }
                     }
                  }
               } else {
                  if (MatrixStore.this.intData != null) {
                     offset = blockY * MatrixStore.this.width + x;

                     for(int row = 0; row < blockHeight; ++row) {
                        System.arraycopy(MatrixStore.this.intData, offset, pixels, row * rowLength, rowLength);
                        offset += MatrixStore.this.width;
                     }
                  } else if (MatrixStore.this.byteData != null) {
                     int index = 0;

                     for(int row = 0; row < blockHeight; ++row) {
                        int rowOffset = ((blockY + row) * MatrixStore.this.width + x) * 4;

                        for(int column = 0; column < rowLength; ++column) {
                           pixels[index++] = BinaryCodec2.readInt(MatrixStore.this.byteData, rowOffset);
                           rowOffset += 4;
                        }
                     }
                  } else {
                     int pixelsPerRow = rowLength;
                     int rowBytes = rowLength * 4;
                     byte[] buffer = ArrayHelper2.allocateByteArray(rowBytes);
                     int initialBufferSize = buffer.length / 4 * 4;
                     if (initialBufferSize == 0) {
                        throw new ProgramMemoryError(LeftPad.decodeMessage(""));
                     }

                     int index = 0;

                     for(int row = 0; row < blockHeight; ++row) {
                        int bufferSize = initialBufferSize;
                        int rowOffset = ((blockY + row) * MatrixStore.this.width + x) * 4;

                        for(int remaining = rowBytes; remaining > 0; remaining -= bufferSize) {
                           int chunk = Math.min(remaining, bufferSize);
                           MatrixStore.this.getStream().seek((long)rowOffset, (short)0);
                           if (MatrixStore.this.getStream().read(buffer, 0, chunk) != chunk) {
                              throw new ProcessingError(PrintAttributePoller.xorDecode(""));
                           }

                           bufferSize = chunk;
                           rowOffset += chunk;

                           for(int pos = 0; pos < bufferSize; pos += 4) {
                              pixels[index++] = BinaryCodec2.readInt(buffer, pos);
                           }
                        }
                     }
                  }
               }

               // The palette mapping works on the copied pixels, so the adopted array is not
               // changed by a read.
               if (MatrixStore.this.getPalette() != null) {
                  this.applyTransform(pixels);
               }

               target.accept(region.Clone(), pixels, region.getRegion().Clone(), new BlockOptions(blockWidth, depth));
            }
         }

         private void applyTransform(int[] pixels) {
            Palette palette = MatrixStore.this.getPalette();
            PaletteColorMapper mapper = new PaletteColorMapper(palette);

            for(int i = 0; i < pixels.length; ++i) {
               pixels[i] = palette.getColor(mapper.mapColor(pixels[i]));
            }

         }
      };
      this.setSink(sink);
   }

   @Override
   public void writeRow(Rect region, int[] pixels) {
      // The region is replaced by what ChildLink.childOf derives from it, the pixels and the store
      // size, so the coordinates read below come from that derived rectangle.
      ChildLink.childOf(region.Clone(), pixels, this.width, this.height).CloneTo(region);
      int x = region.getX();
      int blockWidth = region.getWidth();
      int blockY = region.getY();
      int rowLength = region.getWidth();
      int blockHeight = region.getHeight();
      // Full-width regions are one contiguous run; pixels holds rowLength values per row in the
      // same row-major order as the backing.
      if (x == 0 && blockWidth == this.width) {
         int total;
         if (this.intData != null) {
            total = blockWidth * blockHeight;
            int start = blockY * blockWidth;
            System.arraycopy(pixels, 0, this.intData, start, total);
         } else if (this.byteData != null) {
            total = blockWidth * blockHeight;
            int offset = blockY * blockWidth * 4;
            int index = 0;

            while(index < total) {
               BinaryCodec2.writeInt(pixels[index++], this.byteData, offset);
               offset += 4;
            }
         } else {
            total = blockWidth * blockHeight;
            int remaining = total * 4;
            byte[] buffer = ArrayHelper2.allocateByteArray(remaining);
            // Rounded down to whole pixels so each chunk encodes only complete values; zero usable
            // bytes aborts before anything is written.
            int bufferSize = buffer.length / 4 * 4;
            if (bufferSize == 0) {
               throw new ProgramMemoryError(MessageDecoder.decode(""));
            }

            int offset = blockY * blockWidth * 4;
            int index = 0;

            // encode the pixels into the buffer, then write each chunk to the stream
            while(remaining > 0) {
               // Each chunk is encoded into the buffer first and then written at the seek
               // position, so the stream gets the same byte layout that readInto decodes.
               int chunk = Math.min(bufferSize, remaining);

               for(int pos = 0; pos < chunk; pos += 4) {
                  BinaryCodec2.writeInt(pixels[index++], buffer, pos);
               }

               this.getStream().seek((long)offset, (short)0);
               this.getStream().write(buffer, 0, chunk);
               offset += chunk;
               remaining -= chunk;
            }
         }
      } else if (this.intData != null) {
         // The destination advances one full width per row while the source advances rowLength;
         // e.g. width 10, x 2, y 3, region width 4: source 0 goes to 32, and source 4 goes to 42.
         int offset = blockY * this.width + x;
         int sourceRow = 0;

         for(int row = 0; row < blockHeight; offset += this.width) {
            System.arraycopy(pixels, sourceRow * rowLength, this.intData, offset, rowLength);
            ++sourceRow;
            ++row;
         }
      } else if (this.byteData != null) {
         int index = 0;
         int row = 0;

         while(true) {
            if (row >= blockHeight) {
               return;
            }

            // Byte start of this row; index keeps counting across rows because pixels are packed
            // with no row padding.
            int rowOffset = ((blockY + row) * this.width + x) * 4;

            for(int column = 0; column < rowLength; ++column) {
               BinaryCodec2.writeInt(pixels[index++], this.byteData, rowOffset);
               rowOffset += 4;
            }

            ++row;
         }
      } else {
         int pixelsPerRow = rowLength;
         // A one-row buffer, reused for every row since the rows of a sub-rectangle are not
         // contiguous in the stream.
         int rowBytes = rowLength * 4;
         byte[] buffer = ArrayHelper2.allocateByteArray(rowBytes);
         int bufferSize = buffer.length / 4 * 4;
         if (bufferSize == 0) {
            throw new ProgramMemoryError(TextDecoder.decode(""));
         }

         int index = 0;

         for(int row = 0; row < blockHeight; ++row) {
            // remaining resets for each row, and bufferSize never shrinks here because each chunk
            // is recomputed from remaining.
            int remaining = rowBytes;
            int rowOffset = ((blockY + row) * this.width + x) * 4;

            while(remaining > 0) {
               int chunk = Math.min(remaining, bufferSize);

               for(int pos = 0; pos < chunk; pos += 4) {
                  BinaryCodec2.writeInt(pixels[index++], buffer, pos);
               }

               this.getStream().seek((long)rowOffset, (short)0);
               this.getStream().write(buffer, 0, chunk);
               rowOffset += chunk;
               remaining -= chunk;
            }
         }

      }
   }

   public void setPrecision(int precision) {
      throw new NotSupportedException2();
   }

   @Override
   public void setClipInsets(int left, int top, int right, int bottom) {
      throw new NotSupportedException2();
   }

   @Override
   public void setScale(float scale) {
      throw new NotSupportedException2();
   }

   public void setBlock(int x, int y, Palette palette) {
      throw new NotSupportedException2();
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   /**
    * Affects only stores allocated later, because allocate reads the mode once and existing stores
    * keep their backing.
    */
   public static void setStorageMode(int mode) {
      storageMode = mode;
   }

   public static int getStorageMode() {
      return storageMode;
   }

   /**
    * Returns 32 for every store, whatever its backing.
    */
   @Override
   public int getBytesPerPixel() {
      return 32;
   }

   /** The native memory that holds the pixels when neither array could be had. */
   private OffsetStream getStream() {
      return this.stream;
   }

   /**
    * Sets the native backing; in this class it is called only from allocate.
    */
   private void attachNative(OffsetStream nativeBuffer) {
      this.stream = nativeBuffer;
   }

   // Tries an int array, then a byte array, and falls back to native memory.
   private void allocate() {
      // Pixel count, multiplied by four wherever bytes are needed.
      int size = this.width * this.height;
      // When NativeMemory reports mode 1, both arrays are skipped and native memory of four bytes
      // per pixel is taken directly.
      if (NativeMemory.getMode() == 1) {
         OffsetStream nativeBuffer = NativeMemory.allocate(size * 4);
         this.attachNative(nativeBuffer);
      } else {
         try {
            // Only mode 0 reaches the int array allocation; other modes raise ProgramMemoryError
            // here, and the catch below handles only OutOfMemoryError.
            if (storageMode != 0) {
               throw new ProgramMemoryError();
            }

            this.intData = new int[size];
         } catch (OutOfMemoryError e) {
            // fall through to the next storage kind
         }

         if (this.intData == null) {
            // Converts the pixel count to bytes for both the byte array and the native fallback.
            size *= 4;

            try {
               // The byte array is tried only when storageMode is 1; other modes raise
               // ProgramMemoryError here.
               if (storageMode != 1) {
                  throw new ProgramMemoryError();
               }

               this.byteData = new byte[size];
            } catch (OutOfMemoryError e) {
               // fall through to native memory
            }

            // Native memory is the last resort and is sized in bytes, e.g. a 100 by 50 store takes
            // 20000 bytes.
            if (this.byteData == null) {
               OffsetStream nativeBuffer = NativeMemory.allocate(size);
               this.attachNative(nativeBuffer);
            }
         }
      }

   }
}
