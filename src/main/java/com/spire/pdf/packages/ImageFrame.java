/*
 * Models one image block of a GIF data stream: its position, size, a packed flags byte, an
 * optional local palette and a bit depth, and writes them as a separator byte, a header, colour
 * entries and LZW-coded palette indices. The flags byte packs a local-palette bit (128), a
 * palette-size exponent in the low bits and two option bits (32 and 64); buildFlags and setFlags
 * keep it consistent with the palette. Per-frame smoothing and an alpha index live in an
 * ImageHeaderChunk placed directly before the frame in its owning CompositeImage, and are created
 * on demand. Encoding runs accept, then writeHeader, then writeData, and the nested ChunkWriter
 * pulls pixels region by region, maps colours to indices and feeds the encoder. A separate group
 * of AWT fields (image, frames, scales, properties, metadata) serves the cloning and accessor
 * methods and takes no part in encoding.
 */
package com.spire.pdf.packages;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import javax.imageio.metadata.IIOMetadata;

public final class ImageFrame extends BitmapRenderer implements Chunk, DeepCloneable {
   /**
    * writeHeader emits this byte first; 44 is the image-separator byte that opens an image block
    * in a GIF stream.
    */
   public static final int IMAGE_SEPARATOR = 44;
   /**
    * Frame position, written as the first two 16-bit header fields; the setters store any int
    * without range checks.
    */
   private int offsetX;
   private int offsetY;
   private int columns;
   /**
    * Despite its name this holds the frame height in pixels: getHeight returns it, and ChunkWriter
    * multiplies it by columns to get the pixel count.
    */
   private int rowStride;
   /**
    * Packed header flags: bit 128 marks a local palette, bits 32 and 64 are the inverted and
    * interpolated options, and the low bits hold the palette-size exponent.
    */
   private byte flags;
   /**
    * Bit depth kept between 2 and 8; it is written as the first data byte and seeds the LZW
    * encoder.
    */
   private byte bitDepth2;
   public static final int DEFAULT_LIMIT = 10;

   public ImageFrame(FrameSink sink, int offsetX, int offsetY, int columns, int rowStride, Palette colorSpace, boolean inverted, boolean interpolated, byte bitDepth) {
      super(colorSpace);
      // Width and height pass through VariantConverter.toInt before they are stored; an
      // out-of-range bit depth is clamped by initFields instead of rejected.
      this.initFields(colorSpace, offsetX, offsetY, VariantConverter.toInt(columns, 8), VariantConverter.toInt(rowStride, 8), inverted, interpolated, bitDepth);
      // A FrameSink set here is what ChunkWriter.hasFrameSink checks, so pixels are later pulled
      // through the sink's writeLayout instead of readInto.
      if (sink != null) {
         setSink(sink);
         sink.addFrame(this);
      }

   }

   public ImageFrame(int offsetX, int offsetY, int columns, int rowStride, Palette colorSpace, boolean inverted, boolean interpolated, byte bitDepth) {
      this(null, offsetX, offsetY, columns, rowStride, colorSpace, inverted, interpolated, bitDepth);
   }

   public ImageFrame(int offsetX, int offsetY, int columns, int rowStride) {
      this(null, offsetX, offsetY, columns, rowStride, null, false, false, (byte)8);
   }

   public ImageFrame(int columns, int rowStride) {
      this(0, 0, columns, rowStride);
   }

   public ImageFrame(BitmapSurface image, int offsetX, int offsetY, boolean inverted, boolean interpolated, byte bitDepth) {
      // Rejects null before any wrapper is created, so there is nothing to dispose on this path.
      if (image == null) {
         throw new NullArgumentException("");
      } else {
         this.initFromImage(new BitmapSource(image), offsetX, offsetY, inverted, interpolated, bitDepth);
      }
   }

   public ImageFrame(BitmapSurface image, int offsetX, int offsetY) {
      this(image, offsetX, offsetY, false, false, (byte)8);
   }

   public ImageFrame(BitmapSurface image) {
      this(image, 0, 0, false, false, (byte)8);
   }

   /**
    * Copies palette and dimensions from the wrapped image, then makes the wrapper the sink; if any
    * step throws a RuntimeException, the wrapper is disposed and the exception rethrown, so the
    * failed frame keeps no open wrapper.
    */
   private void initFromImage(BitmapSource imageSink, int offsetX, int offsetY, boolean inverted, boolean interpolated, byte bitDepth) {
      try {
         this.initFields(imageSink.getImage().getPalette(), offsetX, offsetY, imageSink.getImage().getColumns(), imageSink.getImage().getRowStride(), inverted, interpolated, bitDepth);
         this.setPalette(imageSink.getImage().getPalette());
         this.setSink(imageSink);
      } catch (RuntimeException e) {
         imageSink.dispose();
         throw e;
      }

   }

   private void initFields(Palette colorSpace, int offsetX, int offsetY, int columns, int rowStride, boolean inverted, boolean interpolated, byte bitDepth) {
      this.flags = buildFlags(colorSpace, inverted, interpolated);
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      // Clamps instead of throwing: a depth of 1 is stored as 2 and a depth of 12 as 8, while 2
      // through 8 are kept unchanged.
      if (VariantConverter.toInt(bitDepth, 6) > 8) {
         this.bitDepth2 = 8;
      } else if (VariantConverter.toInt(bitDepth, 6) < 2) {
         this.bitDepth2 = 2;
      } else {
         this.bitDepth2 = bitDepth;
      }

      this.columns = columns;
      this.rowStride = rowStride;
   }

   /**
    * Builds the header flags byte from scratch; with a null palette only the two option bits can
    * be set.
    */
   public static byte buildFlags(Palette colorSpace, boolean inverted, boolean interpolated) {
      byte flags = 0;
      if (colorSpace != null) {
         // A one-entry palette is rejected, since the smallest size the exponent field can express
         // is 2.
         if (colorSpace.getSize() == 1) {
            throw new ArgumentOutOfRangeException2(GraphicsState3.unscrambleString(""), ByteSource.unscramble(""));
         }

         // the palette size must be a power of two; j counts its exponent minus one
         byte j = 0;
         int paletteSize = colorSpace.getSize();

         // Halves the size until it reaches 2 and counts the steps; any odd value met on the way
         // throws. For 256 the values are 128, 64, 32, 16, 8, 4, 2, so j ends at 7 and 1 << (7 +
         // 1) gives 256 back. For 6, the value becomes 3, which is odd and throws.
         for(int i = paletteSize; i > 2; ++j) {
            if ((i & 1) == 1) {
               throw new ArgumentOutOfRangeException2(GraphicsState3.unscrambleString(""), ByteSource.unscramble(""));
            }

            i >>= 1;
         }

         // Sets the local-palette bit (128) together with the exponent in the low bits.
         flags = (byte)(VariantConverter.toInt((byte)(VariantConverter.toInt(flags, 6) | VariantConverter.toInt(j, 6)), 6) | 128);
      }

      if (inverted) {
         flags = (byte)(VariantConverter.toInt(flags, 6) | 32);
      }

      if (interpolated) {
         flags = (byte)(VariantConverter.toInt(flags, 6) | 64);
      }

      return flags;
   }

   public int getOffsetX() {
      this.ensureOpen();
      return this.offsetX;
   }

   public void setOffsetX(int newOffset) {
      this.ensureOpen();
      this.offsetX = newOffset;
   }

   public int getOffsetY() {
      this.ensureOpen();
      return this.offsetY;
   }

   public void setOffsetY(int newOffset) {
      this.ensureOpen();
      this.offsetY = newOffset;
   }

   /** The frame's width: its columns. */
   @Override
   public int getWidth() {
      return this.columns;
   }

   /** The frame's height: its rows. */
   @Override
   public int getHeight() {
      return this.rowStride;
   }

   @Override
   public int getColumns() {
      return this.columns;
   }

   @Override
   public int getRowStride() {
      return this.rowStride;
   }

   @Override
   public void setDimensions(int columns, int rowStride) {
      this.columns = columns;
      this.rowStride = rowStride;
   }

   public byte getFlags() {
      this.ensureOpen();
      return this.flags;
   }

   public void setFlags(byte flags) {
      this.ensureOpen();
      // Checks run only when the new byte differs, so setting the current flags again always
      // succeeds, even if the palette has since changed.
      if (VariantConverter.toInt(this.flags, 6) != VariantConverter.toInt(flags, 6)) {
         if ((VariantConverter.toInt(flags, 6) & 128) > 0 && this.getPalette() == null) {
            throw new ArgumentOutOfRangeException2("", GraphicsState3.unscrambleString(""));
         }

         if ((VariantConverter.toInt(flags, 6) & 128) == 0 && this.getPalette() != null) {
            throw new ArgumentOutOfRangeException2("", ByteSource.unscramble(""));
         }

         // The low three bits must describe the palette size: with 16 entries they must be 3,
         // since 1 << (3 + 1) is 16.
         if (this.getPalette() != null && this.getPalette().getSize() != 1 << (VariantConverter.toInt(flags, 6) & 7) + 1) {
            throw new ArgumentOutOfRangeException2("", GraphicsState3.unscrambleString(""));
         }

         this.flags = flags;
      }

   }

   public boolean isInverted() {
      this.ensureOpen();
      return (VariantConverter.toInt(this.flags, 6) & 32) != 0;
   }

   public void setInverted(boolean inverted) {
      this.ensureOpen();
      // The mask -33 clears bit 32 and leaves every other flag bit as it was.
      this.flags = inverted ? (byte)(VariantConverter.toInt(this.flags, 6) | 32) : (byte)(VariantConverter.toInt(this.flags, 6) & -33);
   }

   public boolean isInterpolated() {
      this.ensureOpen();
      return (VariantConverter.toInt(this.flags, 6) & 64) != 0;
   }

   public void setIndexed(boolean indexed) {
      this.ensureOpen();
      // Toggles bit 64, the same bit that isInterpolated reads and that accept passes on to choose
      // how pixels are split.
      this.flags = indexed ? (byte)(VariantConverter.toInt(this.flags, 6) | 64) : (byte)(VariantConverter.toInt(this.flags, 6) & -65);
   }

   @Override
   public int getBytesPerPixel() {
      this.ensureOpen();
      // Returns the stored bit depth (2 to 8), not a count of bytes.
      return VariantConverter.toInt(this.bitDepth2, 6);
   }

   public byte getBitDepthByte() {
      this.ensureOpen();
      return this.bitDepth2;
   }

   public void setBitDepth(byte bitDepth) {
      this.ensureOpen();
      // Unlike the constructors, which clamp, this setter throws on a depth above 8 or below 2.
      if (VariantConverter.toInt(bitDepth, 6) > 8) {
         throw new ArgumentOutOfRangeException2("", GraphicsState3.unscrambleString(""));
      } else if (VariantConverter.toInt(bitDepth, 6) < 2) {
         throw new ArgumentOutOfRangeException2("", ByteSource.unscramble(""));
      } else {
         this.bitDepth2 = bitDepth;
      }
   }

   /**
    * Prefers the composite's own palette, falls back to the parent's, and throws
    * MissingPaletteException when both are null, so the result is never null.
    */
   public static Palette chooseColorSpace(Palette compositeColorSpace, Palette parentColorSpace) {
      Palette colorSpace = null;
      if (compositeColorSpace != null) {
         colorSpace = compositeColorSpace;
      } else if (parentColorSpace != null) {
         colorSpace = parentColorSpace;
      }

      if (colorSpace == null) {
         throw new MissingPaletteException(GraphicsState3.unscrambleString(""));
      } else {
         return colorSpace;
      }
   }

   /**
    * Effective palette for encoding: the frame's own, otherwise the owner's.
    */
   private Palette getColorSpace2() {
      Palette parentColorSpace = null;
      if (this.getOwner() != null) {
         parentColorSpace = this.getOwner().getPalette();
      }

      return chooseColorSpace(this.getPalette(), parentColorSpace);
   }

   @Override
   public void setPalette(Palette newColorSpace, Palette parentColorSpace) {
      // Keeps the two option bits and rebuilds the palette bits from the parentColorSpace argument
      // before the base class stores the palettes.
      boolean inverted = (VariantConverter.toInt(this.flags, 6) & 32) > 0;
      boolean interpolated = (VariantConverter.toInt(this.flags, 6) & 64) > 0;
      this.flags = buildFlags(parentColorSpace, inverted, interpolated);
      super.setPalette(newColorSpace, parentColorSpace);
   }

   // the chunk directly before this frame in the parent's children, if any
   public ImageHeaderChunk getSoftMask() {
      // Finds this frame among the owner's children by identity; the result is null when the owner
      // is not a CompositeImage, when the frame is the first child or is not found, or when the
      // preceding child is another kind of Result.
      ImageHeaderChunk softMask = null;
      if (VariantConverter.isInstanceOf(this.getOwner(), CompositeImage.class)) {
         Result[] children = VariantConverter.castTo(this.getOwner(), CompositeImage.class).getChildren();

         for(int i = 0; i < children.length; ++i) {
            if (children[i] == this) {
               Result previous;
               if (i > 0 && VariantConverter.isInstanceOf(previous = children[i - 1], ImageHeaderChunk.class)) {
                  softMask = (ImageHeaderChunk)previous;
               }

               return softMask;
            }
         }

         return softMask;
      }

      return softMask;
   }

   @Override
   public void setSmooth(boolean smooth) {
      int i;
      // Reuses an existing mask chunk; otherwise one is created below, which requires a
      // CompositeImage owner.
      if (this.getSoftMask() != null) {
         this.getSoftMask().setSmooth(smooth);
      } else if (!VariantConverter.isInstanceOf(this.getOwner(), CompositeImage.class)) {
         throw new ImageException(ByteSource.unscramble(""));
      } else {
         Result[] captions = VariantConverter.castTo(this.getOwner(), CompositeImage.class).getChildren();

         for(i = 0; i < captions.length; ++i) {
            if (captions[i] == this) {
               CompositeImage cap = VariantConverter.castTo(this.getOwner(), CompositeImage.class);
               ImageHeaderChunk softMask = new ImageHeaderChunk();
               softMask.setSmooth(smooth);
               // Inserting at this frame's index puts the new chunk directly before the frame,
               // exactly where getSoftMask looks on later calls.
               cap.insertChild(i, softMask);
            }
         }

      }
   }

   @Override
   public void setPriority(int alpha) {
      ImageHeaderChunk softMask = this.getSoftMask();
      // The palette lookup comes first, so MissingPaletteException is thrown before any chunk is
      // created when neither frame nor owner has a palette.
      Palette colorSpace = this.getColorSpace2();
      int i;
      if (softMask == null) {
         if (!VariantConverter.isInstanceOf(this.getOwner(), CompositeImage.class)) {
            throw new ImageException(ByteSource.unscramble(""));
         }

         Result[] captions = VariantConverter.castTo(this.getOwner(), CompositeImage.class).getChildren();

         for(i = 0; i < captions.length; ++i) {
            if (captions[i] == this) {
               CompositeImage cap = VariantConverter.castTo(this.getOwner(), CompositeImage.class);
               ImageHeaderChunk newMask = new ImageHeaderChunk();
               // The stored alpha is the palette index that getIndex gives for the argument,
               // checked to fit in a byte; a new chunk also has smoothing turned on.
               newMask.setAlpha(VariantConverter.toByteChecked(colorSpace.getIndex(alpha), 9));
               newMask.setSmooth(true);
               cap.insertChild(i, newMask);
               return;
            }
         }
      }

      if (colorSpace != null) {
         softMask.setAlpha(VariantConverter.toByteChecked(colorSpace.getIndex(alpha), 9));
      }

   }

   @Override
   public int getStride() {
      ImageHeaderChunk softMask = this.getSoftMask();
      if (softMask == null) {
         return 0;
      } else {
         Palette colorSpace;
         // Maps the mask's stored index back to a palette colour; an index beyond the palette
         // gives 0, so index 5 with a 4-entry palette returns 0.
         return (colorSpace = this.getColorSpace2()) == null || VariantConverter.toInt(softMask.getIndex(), 6) >= colorSpace.getSize() ? 0 : colorSpace.getColor(VariantConverter.toInt(softMask.getIndex(), 6));
      }
   }

   @Override
   public boolean isInterlaced() {
      ImageHeaderChunk softMask = this.getSoftMask();
      // Without a mask chunk this reports false.
      return softMask == null ? false : softMask.isEnabled();
   }

   // The frame is the image block of its GIF data stream; writing it out is accept.
   @Override
   public void writeTo(StreamBase stream) {
      accept(stream);
   }

   @Override
   public void accept(StreamBase sink) {
      this.ensureOpen();
      // The sink is wrapped once; the handler is disposed in the finally block if any step throws,
      // and after the block otherwise, so each path disposes it once.
      StreamHandler outStream = new StreamHandler(sink);
      boolean failed = false;

      try {
         failed = true;
         writeHeader(outStream, new Rect(VariantConverter.toInt(this.offsetX, 8), VariantConverter.toInt(this.offsetY, 8), this.columns, this.rowStride), this.flags);
         Palette colorSpace;
         // Colour entries follow the header only for a frame with its own palette, matching the
         // local-palette bit that buildFlags sets from that palette.
         if ((colorSpace = this.getPalette()) != null) {
            ByteUtils2.writeColors(outStream, colorSpace);
         }

         // Pixel indices use the effective palette, so a frame without its own palette is encoded
         // against its owner's.
         writeData(this, outStream, this.getColorSpace2(), this.bitDepth2, this.isInterpolated());
         failed = false;
      } finally {
         if (failed) {
            outStream.dispose();
         }
      }

      outStream.dispose();
   }

   public static void writeHeader(StreamHandler outStream, Rect area, byte flags) {
      // Separator byte, then x, y, width and height as unsigned 16-bit values, then the flags
      // byte.
      outStream.writeByte((byte)44);
      outStream.write(ByteArrayDecoder.toBytes(VariantConverter.toUnsignedShortAsInt(area.getX(), 9)));
      outStream.write(ByteArrayDecoder.toBytes(VariantConverter.toUnsignedShortAsInt(area.getY(), 9)));
      outStream.write(ByteArrayDecoder.toBytes(VariantConverter.toUnsignedShortAsInt(area.getWidth(), 9)));
      outStream.write(ByteArrayDecoder.toBytes(VariantConverter.toUnsignedShortAsInt(area.getHeight(), 9)));
      outStream.writeByte(flags);
   }

   public static void writeData(BitmapSurface image, StreamHandler outStream, Palette palette, byte bitDepth, boolean maxLzwEntries) {
      if (null == palette) {
         throw new NullArgumentException(GraphicsState3.unscrambleString(""));
      } else {
         // The bit-depth byte comes before the coded data and equals the initial code size given
         // to the encoder.
         outStream.writeByte(bitDepth);
         encodeStream(image, outStream, palette, bitDepth, maxLzwEntries);
      }
   }

   private static void encodeStream(BitmapSurface image, StreamHandler outStream, Palette palette, byte bitDepth, boolean maxLzwEntries) {
      ChunkWriter writer = new ChunkWriter(image, outStream, palette, VariantConverter.toInt(bitDepth, 6), image.getWidth(), image.getHeight());
      boolean failed = false;

      try {
         failed = true;
         // The flag only chooses how the bounds are split into regions for the writer:
         // splitChecked, which also gets width and height, or process.
         if (maxLzwEntries) {
            TileSplitter.splitChecked(image.getBounds().Clone(), image.getWidth(), image.getHeight(), writer);
         } else {
            TileSplitter.process(image.getBounds().Clone(), writer);
         }

         failed = false;
      } finally {
         if (failed) {
            writer.dispose();
         }
      }

      // Success path; on failure the finally block above has already disposed the writer.
      writer.dispose();
   }

   /**
    * Receives pixel regions, turns them into palette indices and feeds them to the LZW encoder,
    * which writes through a second handler over the same stream.
    */
   private static class ChunkWriter extends ChunkWriterBase implements Decompressor, LayoutOptions, BufferedSink, CipherHandler {
      private final BitmapSurface target;
      private final StreamHandler output;
      private final Palette colorSpace;
      private final PaletteColorMapper colorMap;
      private final BlockEncoderLzw encoder;
      private final int blockSize;
      /**
       * Pixels still expected; when it reaches 0 the last partial block is flushed and the encoder
       * is finished with setBlockSize.
       */
      private int remaining;
      /**
       * Holds mapped indices for the whole frame; allocated only when pixels come through
       * readInto, and left null on the sink path.
       */
      private byte[] buffer = null;
      private int bufferPos;

      /**
       * Capacity hints are ignored; the buffer size is fixed in the constructor.
       */
      @Override
      public void setCapacity(int cacheSize) {
      }

      private boolean hasFrameSink() {
         return VariantConverter.isInstanceOf(this.target, ImageFrame.class) && VariantConverter.isInstanceOf(VariantConverter.castTo(this.target, ImageFrame.class).getSink(), FrameSink.class);
      }

      public ChunkWriter(BitmapSurface image, StreamHandler outStream, Palette colorSpace, int initialBitDepth, int columns, int rowStride) {
         this.target = image;
         this.colorSpace = colorSpace;
         this.colorMap = new PaletteColorMapper(colorSpace);
         this.output = new StreamHandler(outStream.getStream());
         this.output.rewind();
         // The encoder gets this writer and the initial code size, and is started before any
         // pixels arrive.
         this.encoder = new BlockEncoderLzw(this, initialBitDepth);
         this.encoder.begin();
         this.blockSize = rowStride;
         // Pixel count of the frame: a 10 by 4 frame expects 40 pixels.
         this.remaining = columns * rowStride;
         if (!this.hasFrameSink()) {
            this.buffer = ArrayHelper2.allocateByteArray(this.remaining);
         }

      }

      @Override
      public void accept(Rect area) {
         // Frames backed by a FrameSink get pixels through writeLayout; any other surface is read
         // with readInto, both reporting back to this writer.
         if (this.hasFrameSink()) {
            ((FrameSink)((ImageFrame)this.target).getSink()).writeLayout(area.Clone(), this);
         } else {
            this.target.readInto(area.Clone(), this);
         }

      }

      @Override
      public void accept(Rect region, int[] data, BlockOptions xRegion, BlockOptions yRegion) {
         int sourcePos = 0;
         // Copies as many pixels as fit in the buffer's free space, mapping each colour to its
         // palette index.
         int count = MathExtensions.min(this.buffer.length - this.bufferPos, data.length);

         do {
            int index;
            for(index = 0; index < count; ++index) {
               this.buffer[this.bufferPos++] = VariantConverter.toByteChecked(this.colorMap.mapColor(data[sourcePos++]), 9);
            }

            // A full buffer is sent to the encoder as one block and reused from the start.
            if (this.buffer.length - this.bufferPos == 0) {
               this.encoder.writeBlock(this.buffer, this.bufferPos);
               this.bufferPos = 0;
            }
         } while ((count = MathExtensions.min(this.buffer.length - this.bufferPos, data.length - sourcePos)) > 0);

         this.remaining -= data.length;
         // For a 10 by 4 frame delivered 8 pixels at a time, remaining goes 32, 24, 16, 8, 0; the
         // fifth call fills the buffer, sends it at the full check, then writes the empty tail
         // here.
         if (this.remaining == 0) {
            this.encoder.writeBlock(this.buffer, this.bufferPos);
            this.encoder.setBlockSize(this.blockSize);
         }

      }

      @Override
      public void encrypt(Rect region, byte[] data, BlockOptions xRegion, BlockOptions yRegion, CodecContext sampleModel) {
         throw new NotSupportedException2();
      }

      @Override
      public void decrypt(Rect region, byte[] samples, BlockOptions xRegion, BlockOptions yRegion) {
         // These samples are already bytes, so they go straight to the encoder without the buffer.
         this.encoder.writeBlock(samples, samples.length);
         this.remaining -= samples.length;
         if (this.remaining == 0) {
            this.encoder.setBlockSize(this.blockSize);
         }

      }

      /**
       * Writes encoded bytes straight to the frame's stream through this writer's own handler.
       */
      @Override
      public void emit(byte[] array, int length) {
         this.output.write(array, 0, length);
      }

      @Override
      public void flush() {
      }

      @Override
      public void dispose4() {
         // Releases the output handler before base-class cleanup.
         this.output.dispose();
         super.dispose4();
      }
   }

    /// <summary>
    /// image represents the frame image itself.
    /// </summary>
    private Image image;

    /**
     * Extra frame images; deep cloning copies each of them pixel by pixel.
     */
    private Image[] frames;

    private TypeCode frameAttributes;

	private float xScale;

	private float yScale;

  private CompressionType2 context;

    /**
     * Also passed, as a clone, to every BufferedImage made by cloneFrame.
     */
    public Hashtable properties = new Hashtable();

    private IIOMetadata metadata;

    private int frameIndex = 0;

    public IIOMetadata getMetadata() {
        return metadata;
    }

    public float getXScale() {
        return xScale;
    }

    public void setImage(Image value) {
        setImageInternal(value);
    }

    public void setMetadata(IIOMetadata value) {
        this.metadata = value;
    }

    /**
     * Returns the previous value for the name, or null; Hashtable throws NullPointerException for
     * a null name or value.
     */
    public java.lang.Object putProperty(String name, Object val) {
        return properties.put(name, val);
    }

    public CompressionType2 getContext() {
        return context;
    }

    public Hashtable getProperties() {
        return properties;

    }

    @Override
    public Object deepClone() {
        return cloneFrame(true);
    }

    public void setContext(CompressionType2 value) {
        context = value;
    }

    /**
     * A shallow clone shares the image and frames array with this frame. A deep clone requires the
     * current image and every frame to be BufferedImage, because the casts would otherwise throw
     * ClassCastException.
     */
    public ImageFrame cloneFrame(boolean asDeepClone) {
        java.awt.Image image = this.getImage();
        java.awt.Image[] frames = this.frames;
        if (asDeepClone){
            // copyData(null) gives a new raster with the same pixels, so drawing on the copy
            // leaves this frame's image untouched.
            image = new java.awt.image.BufferedImage(((java.awt.image.BufferedImage) this.currentImage()).getColorModel(), ((java.awt.image.BufferedImage) this.currentImage()).copyData(null), ((java.awt.image.BufferedImage) this.currentImage()).isAlphaPremultiplied(), (Hashtable) properties.clone());
            if (this.getFrames() != null)
            {
                frames = new java.awt.Image[this.getFrames().length];
                for (int i = 0; i < this.getFrames().length; i++)
                {
                    frames[i] = new java.awt.image.BufferedImage(((java.awt.image.BufferedImage) this.getFrames()[i]).getColorModel(), ((java.awt.image.BufferedImage) this.getFrames()[i]).copyData(null), ((java.awt.image.BufferedImage) this.getFrames()[i]).isAlphaPremultiplied(), (Hashtable) properties.clone());
                }
            }
        }
        // Only image, frames, attributes, scales and context carry over; the new frame starts with
        // an empty properties table and no metadata or transform.
        return new ImageFrame(image, frames, this.getFrameAttributes(), this.getXScale(), this.getYScale(), this.getContext());
    }

    /// <summary>
    /// Initializes a new instance of ImageFrame with default value.
    /// </summary>
	public ImageFrame() {
	}

   	private void setImageInternal(java.awt.Image value){
		this.image = value;
	}

    public Image[] getFrames() {
          return frames;
    }

     public float getYScale() {
          return yScale;
    }

    /**
     * Returns null when no property of that name has been stored.
     */
    public java.lang.Object getProperty(String name)
    {
        return properties.get(name);
    }

     public TypeCode getFrameAttributes() {
          return frameAttributes;
     }

     public Image getImage() {
        return this.currentImage();
    }

     public void setXScale(float value) {
        xScale = value;
    }

    /** Fills the frame image with the given colour, as a new bitmap made for a graphics surface starts with its background. */
    public void setBackground(java.awt.Color value) {
        // Images that are not BufferedImage, and a null colour, are ignored without error.
        if (this.image instanceof java.awt.image.BufferedImage && value != null) {
            java.awt.Graphics2D g = ((java.awt.image.BufferedImage) this.image).createGraphics();
            g.setBackground(value);
            g.clearRect(0, 0, this.image.getWidth(null), this.image.getHeight(null));
            g.dispose();
        }
    }

    private AffineMatrix2 transform;

    public void setTransform(AffineMatrix2 value) {
        this.transform = value;
    }

    public void setYScale(float value) {
        yScale = value;
    }

	/**
	 * Stores the references as given; the image and frames array are not copied.
	 */
	public ImageFrame(Image image, Image[] frames, TypeCode attributes, float xScale, float yScale, CompressionType2 context) 
	{
		this.image = image;
		this.frames = frames;
		this.frameAttributes = attributes;
		this.xScale = xScale;
		this.yScale = yScale;
		this.context = context;
	}  

    /**
     * Single read point for the image field, used by getImage and cloneFrame.
     */
    private Image currentImage()
    {
        return this.image;
    }
}
