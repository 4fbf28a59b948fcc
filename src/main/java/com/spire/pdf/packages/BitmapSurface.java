package com.spire.pdf.packages;

/**
 * Abstract image surface that reads and writes its samples tile by tile
 * through a sink.
 */
public abstract class BitmapSurface extends ChildLink implements SampleSink {

    public BitmapSurface() {
    }

    public BitmapSurface(Palette palette) {
        super(palette);
    }

    /** Width of the surface, in pixels. */
    public abstract int getWidth();

    /** Height of the surface, in pixels. */
    public abstract int getHeight();

    /** The largest tile area accepted while rendering (BitmapRenderer's limit, shared by every surface). */
    public int getLimit() {
        return BitmapRenderer.getPixelLimit();
    }

    /** Columns of the surface: its width (a GIF frame keeps its own). */
    public int getColumns() {
        return getWidth();
    }

    /** Rows of the surface: its height (a GIF frame keeps its own). */
    public int getRowStride() {
        return getHeight();
    }

    public ColorBlockTransform getFormat() {
        return format;
    }

    public void setFormat(ColorBlockTransform value) {
        format = value;
    }

    /** The depth createInfo gives the sample info (its font size slot). */
    public int getDepth() {
        return depth;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int value) {
        bitDepth = value;
    }

    public ByteTransform getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(ByteTransform value) {
        colorSpace = value;
    }

    @Deprecated
    public ImageEncodingSettings getLegacyBuffer() {
        return legacyBuffer;
    }

    @Deprecated
    public void setLegacyBuffer(ImageEncodingSettings value) {
        legacyBuffer = value;
    }

    @Override
    public TextState createInfo() {
        TextState info = sink.createInfo();

        info.setFont(colorSpace);
        info.setCharSpacing(bitDepth);
        info.setFontSize(depth);
        info.setFillColor(format);

        return info;
    }

    public SampleSink getSink() {
        return sink;
    }

    public void setSink(SampleSink value) {
        if (value == null) {
            throw new NullArgumentException("");
        }
        if (value != sink) {
            Disposable d = VariantConverter.castTo(sink, Disposable.class);
            if (d != null) {
                d.dispose();
            }
            sink = value;
        }
    }

    @Override
    public boolean isReady() {
        ensureOpen();
        return sink.isReady();
    }

    @Override
    public void writeSamples(Rect block, TextState info, CipherHandler callback)
    {
        ensureOpen();
        
        encodeRegion(block.Clone(), true, info, callback);
    }

    @Override
    public void readInto(Rect block, LayoutOptions callback)
    {
        ensureOpen();

        readThrough(block.Clone(), true, callback);
    }

    @Override
    public void dispose4() {
        Disposable disposable = VariantConverter.castTo(sink, Disposable.class);
        if (disposable != null) {
            disposable.dispose();
        }
        sink = null;

        super.dispose4();
    }

    private int depth;
    private int selectedColor;
    private int bitDepth;
    private ByteTransform colorSpace;
    private ColorBlockTransform format;
    private ImageEncodingSettings legacyBuffer;
    // Default sink: renders blocks directly from this surface.
    private SampleSink sink = new SampleSink() {
        @Override
        public void writeSamples(Rect block, TextState info, CipherHandler callback) {
            renderTo(block.Clone(), callback, info);
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public TextState createInfo() {
            TextState info = new TextState();
            info.setBrush(DataType.ofQuadAlt());
            info.setRenderMode(BitmapSurface.this.getWidth() * 4);
            return info;
        }

        @Override
        public void readInto(Rect block, LayoutOptions callback) {
            readAsync(block.Clone(), callback);
        }
    };

    /**
     * Loads all the samples into memory, so that reading them needs no source; a surface that
     * keeps its samples itself has nothing to load.
     */
    public void loadAll() {
    }

    /** Whether the samples are held in memory; a surface that keeps them itself always holds them. */
    public boolean isBitmapRegistered() {
        return true;
    }

    /**
     * Writes the surface to the stream as a JPEG with default coding parameters (the Exif thumbnail,
     * whose directory gives compression 6, JPEG, and the offset and length of these bytes).
     */
    public void setStream(StreamBase stream) {
        PageRenderer.render(this, stream, null, null, new CodingParams());
    }

    /** Loads the image's data into memory: {@link #loadAll()}; a composite loads its parts. */
    public void flush() {
        loadAll();
    }

    /** Reads the image's data into memory ({@link #flush()}), so that its stream may be closed. */
    @Override
    public void load(OffsetStream stream) {
        flush();
    }

    /** Whether the image's data is held in memory: {@link #isBitmapRegistered()}. */
    public boolean isValid() {
        return isBitmapRegistered();
    }

    /** The background colour (ARGB), 0 when the image has none. */
    public int getSelectedColor() {
        return selectedColor;
    }

    /** Sets the background colour (ARGB). */
    public void setPaletteIndex(int value) {
        selectedColor = value;
    }

    public boolean hasSelectedColor() {
        return selectedColor != 0;
    }

    /** The whole image: from (0, 0), the image's width and height. */
    public Rect getBounds() {
        return new Rect(0, 0, getWidth(), getHeight());
    }

    /** The part of the area that lies within the image. */
    public Rect fitBounds(Rect area) {
        Rect result = area.Clone();
        result.intersect(getBounds());
        return result;
    }

    public int getMargin() {
        return 0;
    }

    public int getStride() {
        return 0;
    }

    public int[] newFilledArray(Rect area) {
        int fillValue = 0;

        if (getPalette() != null) {
            fillValue = getPalette().getColor(0);
        }

        int[] values;
        
        try {
            long length = VariantConverter.toLongChecked(area.getWidth(), 9) * area.getHeight();
            values = new int[(int)length];
            for (int i = 0; i < values.length; i++) {
                values[i] = fillValue;
            }
        } catch (MathOverflowException e) {
            throw new ProgramMemoryError();
        }

        return values;
    }

    public byte[] allocateBuffer(Rect area, TextState info) {
        if (info == null) {
            throw new NullArgumentException(Messages.get(""));
        }

        long length;
        if (area.getX() == 0 && area.getWidth() == getWidth()) {
            length = info.getRenderMode();
        } else {
            length = (area.getWidth() * info.getBrush().getBitWidth() + 7) / 8;
            length -= area.getX() * info.getBrush().getBitWidth() / 8;
        }

        length = length * area.getHeight();
        try {
            return new byte[(int)length];
        } catch (MathOverflowException e) {
            throw new ProgramMemoryError();
        }
    }

    public abstract void writeRow(Rect area, int[] values);

    private int[] readThrough(Rect area, boolean draft, LayoutOptions callback) {
        int[] values = null;

        ensureOpen();

        fitBounds(area.Clone()).CloneTo(area);
        if (legacyBuffer != null) {
            callback = ImageFilter.createDefault(legacyBuffer.getValue(),
                                        legacyBuffer.getBitDepth(),
                                        legacyBuffer.getHandler(),
                                        getWidth(),
                                        getHeight(),
                                        area.Clone(),
                                        callback);

            getBounds().CloneTo(area);
        }

        values = finishRead(area.Clone(), values, draft, callback);

        return values;
    }

    private int[] finishRead(Rect area, int[] values, boolean draft, LayoutOptions callback) {
        readFromSink(area.Clone(), callback);
        return null;
    }

    public void writeRowSamples(int y, int[] values) {
        ensureOpen();

        storeRows(new Rect(0, y, getWidth(), 1), values, true);
    }

    public int[] readRow(int y) {
        int[] values = null;

        ensureOpen();

        Rect area = new Rect(0, y, getWidth(), 1);
        PixelCollector collector = new PixelCollector(area.Clone());

        readThrough(area.Clone(), true, collector);
        values = collector.getSamples();

        return values;
    }

    @Deprecated
    public void setPixelDepth(int b) {
        depth = b;
    }

    @Deprecated
    public int getDefaultPixelDepth() {
        return depth;
    }

    public void setAngle(double angle) {
        // No angle to apply in this implementation.
    }

    public void setRatio(double ratio) {
        // No sample ratio to apply in this implementation.
    }

    public void setSmooth(boolean smooth) {
        // No smoothing control is needed here.
    }

    public void setPriority(int priority) {
        // No priority to adjust in this implementation.
    }

    public void setOffset(double x, double y) {
        // No offset to apply in this implementation.
    }

    public void setTolerance(float tolerance, boolean exactMatch,
            int matchColor) {
        throw new NotSupportedException2();
    }

    /** Redraws the surface at the given resolutions; a surface that cannot redraw itself does not support it. */
    public void paintTo(int hDpi, int vDpi, int renderFlags) {
        throw new NotSupportedException2();
    }

    /** Rotates and/or flips the surface by an orientation code; a surface that cannot redraw itself does not support it. */
    public void applyOrientation(int orientation) {
        throw new NotSupportedException2();
    }

    /** Writes the image, in its own format, to the stream; a surface without a format of its own does not support it. */
    public void writeTo(SeekableStream stream) {
        throw new NotSupportedException2();
    }

    public void setClip(Rect clipRect) {
        throw new NotSupportedException2();
    }

    public void setClipInsets(int left, int right, int top, int bottom) {
        setClip(new Rect(left, top, getWidth() - left - right,
                getHeight() - top - bottom));
    }

    @Override
    public void writeOut(Palette palette, boolean keepPixels) {
        if (keepPixels) {
            Rect rect = getBounds().Clone();
            int[] savedSamples = readAllSamples(rect.Clone());

            setPalette(palette);
            storeSamples(rect.Clone(), savedSamples);
        } else {
            setPalette(palette);
        }
    }

    public void setScale(float scale) {
        setTolerance(scale, true, 0);
    }

    public void clearState() {
        throw new NotSupportedException2();
    }

    public void reset() {
        throw new NotSupportedException2();
    }

    public void readWith(Rect area, final PixelTransformer processor) {
        ensureOpen();

        readThrough(area.Clone(), true, new LayoutOptions() {
            @Override
            public void accept(Rect block, int[] values, BlockOptions options,
                    BlockOptions clipping) {
                processor.transformPixels(block.Clone(), values, options.Clone(), clipping.Clone());
            }
        });
    }

    public void writeBlocks(Rect area, CmykColor[] colors) {
        int[] rgb = ColorConverter3.cmykArrayToRgbDirect(colors);
        storeSamples(area.Clone(), rgb);
    }

    public CmykColor[] readBlocks(Rect area) {
        ensureOpen();

        PixelCollector collector = new PixelCollector(area.Clone());
        readThrough(area.Clone(), true, collector);

        int[] rgb = collector.getSamples();
        CmykColor[] colors = null;
        if (rgb != null) {
            colors = ColorConverter3.rgbArrayToCmykWithBlack(rgb);
        }

        return colors;
    }

    public void renderTo(final Rect region, final CipherHandler callback,
            final TextState info) {
        Decompressor completion = new Decompressor() {

            @Override
            public void accept(Rect area) {
                byte[] buffer = allocateBuffer(area.Clone(), info);
                callback.decrypt(area.Clone(), buffer, area.getRegion().Clone(),
                        new BlockOptions(area.getWidth(), area.getHeight()));
            }

        };

        TileSplitter.process(region.Clone(), completion);
    }

    /**
     * Reads the samples of the requested region and returns them as a flat
     * array.
     */
    public int[] readAllSamples(Rect area) {
        ensureOpen();

        PixelCollector collector = new PixelCollector(area.Clone());
        readThrough(area.Clone(), true, collector);

        return collector.getSamples();
    }

    public int[] readSamples(Rect area) {
        return readAllSamples(area.Clone());
    }

    /**
     * Returns one value from the requested pixel location.
     */
    public int readSample(int x, int y) {
        ensureOpen();

        Rect area = new Rect(x, y, 1, 1);
        PixelCollector collector = new PixelCollector(area.Clone());

        readThrough(area.Clone(), true, collector);

        if (collector.getSamples() == null || collector.getSamples().length == 0) {
            throw new ProcessException(MessageDecoder.decode(""));
        }

        return collector.getSamples()[0];
    }

    /**
     * Writes a single pixel value.
     */
    public void setPixelValue(int x, int y, int value) {
        ensureOpen();

        storeRows(new Rect(x, y, 1, 1), new int[] { value }, true);
    }

    /**
     * Writes the given values into the requested region.
     */
    public void storeSamples(Rect area, int[] values) {
        ensureOpen();

        storeRows(area.Clone(), values, true);
    }

    public void setSamples(Rect area, int[] values) {
        storeSamples(area.Clone(), values);
    }

    public void setByteValue(byte b) {
        throw new NotSupportedException2();
    }

    public int getPixel(int x, int y) {
        return readSample(x, y);
    }

    public void putBytes(byte[] buffer, int bufferOffset, Rect area,
            TextState info) {
        throw new NotSupportedException2();
    }

    @Override
    public void setPixel(int x, int y, int v) {
        throw new NotSupportedException2();
    }

    public void fillPixel(int x, int y, int v) {
        setPixelValue(x, y, v);
    }

    public DataType getDefaultPalette() {
        return DataType.ofBit();
    }

    public void setColorMatrix(float cyan, float magenta, float yellow) {
        throw new NotSupportedException2();
    }

    public double getDpi() {
        return 96.0;
    }

    public double getResolution() {
        return 96.0;
    }

    public void setMode(int mode) {
        throw new NotSupportedException2();
    }

    public boolean isInterlaced() {
        return false;
    }

    // Whether the surface carries a background colour (getStride2); none by default.
    public boolean isColor() {
        return false;
    }

    public void setSmooth2(boolean smooth) {
        // No background-colour flag to keep in this implementation.
    }

    // The background colour, as 0xAARRGGBB.
    public int getStride2() {
        return 0;
    }

    public void setDepth(int depth) {
        // No background colour to keep in this implementation.
    }

    // Bits per pixel.
    public int getBytesPerPixel() {
        return getBitDepth();
    }

    public void setOpacity(float v) {
        throw new NotSupportedException2();
    }

    public void setSpacing(float v) {
        throw new NotSupportedException2();
    }

    private byte[] encodeRegion(Rect region, boolean draft,
            TextState info, CipherHandler callback) {
        ensureOpen();

        fitBounds(region.Clone()).CloneTo(region);
        byte[] count = new byte[8];
        writeRowBuffer(region.Clone(), count, draft, info, callback);
        return count;
    }

    private byte[] writeRowBuffer(Rect region, byte[] count,
            boolean draft, TextState info, CipherHandler callback) {
        sink.writeSamples(region.Clone(), info, callback);
        return null;
    }

    private void storeRows(Rect region, int[] values, boolean draft) {
        ensureOpen();

        childOf(region.Clone(), values, getWidth(), getHeight()).CloneTo(region);
        writeRow(region.Clone(), values);
    }

    public void readAsync(Rect region, final LayoutOptions callback) {
        Decompressor completion = new Decompressor() {
            @Override
            public void accept(Rect area) {
                int[] values = newFilledArray(area.Clone());
                callback.accept(area.Clone(), values, area.getRegion().Clone(),
                        new BlockOptions(area.getWidth(), area.getHeight()));
            }
        };

        TileSplitter.process(region.Clone(), completion);
    }

    public void readFromSink(Rect region, LayoutOptions callback) {
        SinkTaskDispatcher completion = new SinkTaskDispatcher(sink, callback);
        TileSplitter.process(region.Clone(), completion);
    }
}
