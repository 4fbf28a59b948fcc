/*
 * Serialises bitmaps as a PNG-style chunk stream and holds the PngImageHeader that describes an
 * image. writeImage builds a header from save options and surface flags. It then writes, in order,
 * the signature, the header chunk, an optional palette, physical-size, transparency and background
 * chunks, the image data, and a final chunk. writeImageData feeds rows to a ScanlineWriter over a
 * CipherDispatcher by one of two paths: a direct sample copy, or a per-colour-type pixel
 * converter. Instance members read and write fields of the shared info header, and setInfo also
 * passes the header's palette to the base class.
 */
package com.spire.pdf.packages;

public class PdfImage3 extends BitmapRenderer {
    private PngImageHeader info;

    public static void writeImage(StreamBase stream, BitmapSurface surface,
                                  ImageSaveOptions options) {
        // prepare() runs before the header is built from the options, so the header sees the
        // prepared values.
        options.prepare();
        final PngImageHeader header;
        (header = new PngImageHeader(options)).setHasAlpha(surface.isInterlaced());
        if (header.getHasAlpha()) {
            header.setWidth(0);
        }
        // The surface's isColor() result becomes the header's interlaced flag, which decides later
        // whether a background chunk is written. The background colour is taken from the surface's
        // getStride2().
        header.setInterlaced(surface.isColor());
        if (header.getInterlaced()) {
            header.setSampleOffset(surface.getStride2());
        }
        // Width and height are stored as unsigned longs in the stream-position and data-length
        // fields, and getWidth and getHeight convert them back.
        header.setStreamPosition(
                VariantConverter
                        .toUnsignedLong(
                                surface.getWidth(),
                                9));
        header.setDataLength(
                VariantConverter.toUnsignedLong(
                        surface.getHeight(),
                        9));
        final BinaryStream rawWriter = new BinaryStream(stream);
        final byte[] signature = AttributeRecord27.getHeaderBytes();
        // The signature bytes must come before every chunk.
        rawWriter.write(signature, 0, signature.length);
        new StreamHeader(header).writeTo(rawWriter);
        // Colour type 3 needs a palette chunk directly after the header, and writeColorTable
        // throws if the header has no palette.
        if (header.getColorType() == 3) {
            writeColorTable(rawWriter, header);
        }
        // This chunk is written only when the flag is set. Decode scale gives X and gamma gives Y,
        // with unit 1. For example, 72 becomes 72 * 39.3701 ≈ 2834.6 before the int conversion.
        if (header.getPaletteDataPresent()) {
            // 39.3701 converts a per-inch value to a per-metre value
            final PhysChunk2 pHYsChunk;
            (pHYsChunk = new PhysChunk2())
                    .setPixelsPerUnitX(VariantConverter
                            .toInt(header.getDecodeScale() * 39.3701,
                                    14));
            pHYsChunk.setPixelsPerUnitY(
                    VariantConverter
                            .toInt(
                                    header.getGamma() * 39.3701,
                                    14));
            pHYsChunk.setUnit(1);
            pHYsChunk.writeTo(rawWriter);
        }
        // A transparency chunk is written only for colour types 0, 2 and 3 with has-alpha set, so
        // types 4 and 6 never get one.
        if (header.getHasAlpha()
                && (header.getColorType() == 0 || header
                .getColorType() == 2 || header
                .getColorType() == 3)) {
            final PayloadHolder transparencyChunk = new PayloadHolder();
            final int transparentColor = header
                    .getWidth();
            // The colour is split into its bits 16-23, 8-15 and 0-7, so 0x102030 gives 0x10, 0x20
            // and 0x30.
            final byte b = VariantConverter.toByte(transparentColor >> 16 & 255, 9);
            final byte b2 = VariantConverter.toByte(transparentColor >> 8 & 255, 9);
            final byte b3 = VariantConverter.toByte(transparentColor & 255, 9);
            // Type 0 stores one two-byte sample: a zero high byte and the mean of the three bytes
            // as the low byte. For 0x102030 that is (16+32+48)/3 = 32.
            if (header.getColorType() == 0) {
                final byte[] payload;
                (payload = new byte[2])[0] = 0;
                payload[1] = VariantConverter.toByte((VariantConverter
                        .toInt(b, 6) + VariantConverter
                            .toInt(b2, 6) + VariantConverter
                                .toInt(b3, 6)) / 3, 9);
                transparencyChunk.setPayload(payload);
            }
            // Type 2 stores three two-byte samples, each with a zero high byte and one colour byte
            // as the low byte.
            if (header.getColorType() == 2) {
                final byte[] payload2;
                (payload2 = new byte[6])[1] = b;
                payload2[3] = b2;
                payload2[5] = b3;
                transparencyChunk.setPayload(payload2);
            }
            // Type 3 writes a single byte taken from the width field when no palette exists.
            // Otherwise it writes one byte per palette entry.
            if (header.getColorType() == 3) {
                if (header.getPaletteData() == null) {
                    final byte[] payload3;
                    (payload3 = new byte[1])[0] = (byte) header
                            .getWidth();
                    transparencyChunk.setPayload(payload3);
                }
                else {
                    final PaletteEntry[] entries;
                    final byte[] payload4 = new byte[(entries = header
                            .getPaletteData()
                            .getEntries()).length];
                    // alpha component of each palette entry
                    for (int n = 0, i = 0; i < entries.length; ++i) {
                        payload4[n++] = (byte) (entries[i].getCode() >> 24 & 255);
                    }
                    transparencyChunk.setPayload(payload4);
                }
            }
            transparencyChunk.writeTo(rawWriter);
        }
        // The background chunk is written only with the interlaced flag set, and its colour comes
        // from the sample offset. Colour types other than 0, 2, 3, 4 and 6 throw.
        if (header.getInterlaced()) {
            BackgroundChunk backgroundChunk = null;
            switch (header.getColorType()) {
                case 0:
                case 4: {
                    // Types 0 and 4 reduce the colour to the mean of its three bytes, stored as an
                    // unsigned 16-bit value. For example, 0x102030 gives 32.
                    final ByteRecordHeader initialRow = new ByteRecordHeader();
                    final int sampleOffset = header.getSampleOffset();
                    initialRow
                            .setSequenceNumber(
                                    VariantConverter
                                            .toUnsignedShortAsInt(
                                                    ((sampleOffset >> 16 & 255) +
                                                            (sampleOffset >> 8 & 255) +
                                                            (sampleOffset & 255))
                                                                    /
                                                            3,
                                                    9));
                    backgroundChunk = initialRow;
                    break;
                }
                case 2:
                case 6: {
                    // Types 2 and 6 pass the whole colour value through unchanged.
                    final TripleByteRecord initialRow2;
                    (initialRow2 = new TripleByteRecord())
                            .setValue(header
                                    .getSampleOffset());
                    backgroundChunk = initialRow2;
                    break;
                }
                case 3: {
                    // Type 3 needs a palette to map the colour to an index, and without one the
                    // save fails before any background bytes are written.
                    final IntValueRecord2 initialRow3 = new IntValueRecord2();
                    final Palette palette;
                    if ((palette = header.getPaletteData()) == null) {
                        throw new ProcessException(StringConstants.EMPTY_STRING,
                                new InvalidArgumentException(Unscrambler.decode("")));
                    }
                    initialRow3
                            .setValue(
                                    palette
                                            .getIndex(
                                                    header
                                                            .getSampleOffset()));
                    backgroundChunk = initialRow3;
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException2();
                }
            }
            backgroundChunk.writeTo(rawWriter);
        }
        // Image data follows all the ancillary chunks, and the final chunk is written last.
        writeImageData(rawWriter, surface, header);
        final MagicHeader iendChunk;
        (iendChunk = new MagicHeader())
                .writeTo(rawWriter);
    }

    private static void writeImageData(final BinaryStream rawWriter, final BitmapSurface surface, final PngImageHeader header) {
        // One dispatcher receives the rows from whichever path runs and is reset once they have
        // all been written.
        final CipherDispatcher dispatcher = new CipherDispatcher(rawWriter, header);
        // The direct path is taken only when the surface is ready and has no legacy buffer. It
        // copies samples straight from the surface in the header's layout.
        if (surface
                .isReady() && surface.getLegacyBuffer() == null) {
            final TextState textState = new TextState();
            // The sample layout is chosen by colour type, matching getDefaultPalette. Type 3 also
            // attaches the header's palette.
            switch (header.getColorType()) {
                case 3: {
                    textState.setBrush(
                            DataType.ofByteSigned());
                    textState.setPage(header.getPaletteData());
                    break;
                }
                case 2: {
                    textState.setBrush(
                            DataType.ofThreeBytesAlt());
                    break;
                }
                case 0: {
                    textState.setBrush(
                            DataType.ofByte());
                    break;
                }
                case 6: {
                    textState.setBrush(
                            DataType.ofQuadAlt());
                    break;
                }
                case 4: {
                    textState.setBrush(
                            DataType.ofDoubleByte());
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException2();
                }
            }
            textState.setFillColor(
                    surface.createInfo().getFillColor());
            textState.setFontSize(
                    surface.createInfo().getFontSize());
            textState.setCharSpacing(
                    surface.createInfo().getCharSpacing());
            // The row byte count is width times bits per sample divided by 8, using integer
            // division. For example, 100 pixels at 24 bits give 300 bytes, while 10 pixels at 1
            // bit give 1, because the remainder is dropped.
            textState.setRenderMode(surface.getWidth() * textState.getBrush().getBitWidth() / 8);
            final ScanlineWriter writer = new ScanlineWriter(header, dispatcher);
            surface.writeSamples(surface.getBounds().Clone(), textState, writer);
        }
        else {
            // The fallback path reads pixels through a converter that repacks them for the
            // header's colour type. Unknown types throw before any pixel is read.
            final ScanlineWriter writer = new ScanlineWriter(header, dispatcher);
            PixelConverter converter = null;
            switch (header.getColorType()) {
                case 0: {
                    converter = new GrayPixelConverter(writer);
                    break;
                }
                case 2: {
                    converter = new RgbPixelConverter(writer);
                    break;
                }
                case 3: {
                    converter = new IndexedPixelConverter(writer, header.getPaletteData());
                    break;
                }
                case 4: {
                    converter = new GrayAlphaPixelConverter(writer);
                    break;
                }
                case 6: {
                    converter = new RgbaPixelConverter(writer);
                    break;
                }
                default: {
                    throw new ArgumentOutOfRangeException2();
                }
            }
            surface.readInto(surface.getBounds().Clone(), converter);
        }
        dispatcher.reset();
    }

    /**
     * The header is taken from a PngImageSource sink. Any other sink, including null, gets a fresh
     * header built from the given size and colour type, which checks both dimensions.
     */
    private void assign(final SampleSink source, final int width,
                        final int height, final int colorType) {
        this.setSink(source);
        if (source != null && VariantConverter.isInstanceOf(source, PngImageSource.class)) {
            this.setInfo(
                    ((PngImageSource) source).getHeader());
        }
        else {
            this.initBitmap(width, height, colorType);
        }
    }

    /**
     * Uses colour type 2 by default.
     */
    public PdfImage3(final int width, final int height) {
        this(width, height, 2);
    }

    public PdfImage3(final int width, final int height,
                     final int colorType) {
        this.initBitmap(width, height, colorType);
    }

    /**
     * Builds the header from save options and stores the size in it without checking it. initInfo
     * then applies the same header again through setInfo.
     */
    public PdfImage3(final ImageSaveOptions options, final int width,
                     final int height) {
        this.setInfo(new PngImageHeader(options));
        this.getInfo().setStreamPosition(
                VariantConverter
                        .toUnsignedLong(width, 9));
        this.getInfo().setDataLength(
                VariantConverter.toUnsignedLong(height, 9));
        this.initInfo(this.getInfo());
    }

    /**
     * Uses the given header as it is, with no size check.
     */
    public PdfImage3(final PngImageHeader header, final SampleSink source) {
        this.setSink(source);
        this.initInfo(header);
    }

    @Override
    public void setDimensions(final int width, final int height) {
        // Height goes to the data-length field and width to the stream-position field, which are
        // the fields getHeight and getWidth read.
        this.getInfo().setDataLength(VariantConverter.toUnsignedLong(height, 9));
        this.getInfo().setStreamPosition(VariantConverter.toUnsignedLong(width, 9));
    }

    /**
     * Maps colour type to sample layout the same way writeImageData does, and unknown types throw.
     */
    @Override
    public DataType getDefaultPalette() {
        switch (this.getInfo().getColorType()) {
            case 3: {
                return DataType.ofByteSigned();
            }
            case 2: {
                return DataType.ofThreeBytesAlt();
            }
            case 0: {
                return DataType.ofByte();
            }
            case 6: {
                return DataType.ofQuadAlt();
            }
            case 4: {
                return DataType.ofDoubleByte();
            }
            default: {
                throw new ArgumentOutOfRangeException2();
            }
        }
    }

    /**
     * getStride and setPriority both use the header's width field.
     */
    @Override
    public int getStride() {
        return info.getWidth();
    }

    @Override
    public void setPriority(int priority) {
        info.setWidth(priority);
    }

    /**
     * getStride2 and setDepth share the sample offset, which writeImage reads from the surface as
     * the background colour.
     */
    @Override
    public int getStride2() {
        return info.getSampleOffset();
    }

    @Override
    public int getHeight() {
        return VariantConverter.toInt(getInfo().getDataLength(), 10);
    }

    @Override
    public void writeTo(final SeekableStream stream) {
        // Only the colour type, the resolution pair and the one-bit flag go into the new options.
        // A bit depth of exactly 1 sets the flag, and any other depth clears it.
        final ImageSaveOptions options;
        (options = new ImageSaveOptions())
                .setColorType(this.getInfo().getColorType());
        if (this.getInfo().getPaletteDataPresent()) {
            options.setResolution(new Resolution(this.getInfo().getDecodeScale(), this.getInfo().getGamma()));
        }
        options.setOneBitDepth(VariantConverter.toInt(this.getInfo().getBitDepth(), 6) == 1);
        writeImage(stream, this, options);
    }

    /**
     * setSmooth and isInterlaced share the has-alpha flag, and writeImage reads it back through
     * isInterlaced.
     */
    @Override
    public void setSmooth(boolean smooth) {
        info.setHasAlpha(smooth);
    }

    /**
     * The decode scale counts as the resolution only while the physical-size flag is set.
     * Otherwise the base class value is returned.
     */
    @Override
    public double getResolution() {
        if (this.getInfo().getPaletteDataPresent()) {
            return this.getInfo().getDecodeScale();
        }
        return super.getResolution();
    }

    private void initInfo(final PngImageHeader header) {
        this.setInfo(header);
    }

    @Override
    public void setDepth(int depth) {
        info.setSampleOffset(depth);
    }

    @Override
    public boolean isInterlaced() {
        return info.getHasAlpha();
    }

    /**
     * A missing palette makes the save fail before any palette bytes are written.
     */
    private static void writeColorTable(final BinaryStream rawWriter, PngImageHeader header) {
        final Palette colorTable;
        if ((colorTable = header.getPaletteData()) == null) {
            throw new ProcessException(StringConstants.EMPTY_STRING, new InvalidArgumentException(Messages7.decode("")));
        }
        new PaletteChunk(colorTable).writeTo(rawWriter);
    }

    /**
     * setAngle and setRatio each set one of the two physical-size values and turn the flag on.
     * After either call, writeTo passes both values to the options as a Resolution.
     */
    @Override
    public void setAngle(double angle) {
        this.getInfo().setDecodeScale(angle);
        this.getInfo().setPaletteDataPresent(true);
    }

    @Override
    public int getWidth() {
        return VariantConverter.toInt(this.getInfo().getStreamPosition(), 10);
    }

    @Override
    public double getDpi() {
        if (this.getInfo().getPaletteDataPresent()) {
            return this.getInfo().getGamma();
        }
        return super.getDpi();
    }

    /**
     * Multiplies the filter-method byte by the channel count: 1 for types 0 and 3 and for unknown
     * types, 2 for type 4, 3 for type 2, and 4 for type 6. initBitmap stores 8, so a type 6 bitmap
     * reports 32.
     */
    @Override
    public int getBytesPerPixel() {
        switch (info.getColorType()) {
            case 3: {
                return VariantConverter.toInt(this.getInfo().getFilterMethod(), 6);
            }
            case 2: {
                return VariantConverter.toInt(this.getInfo().getFilterMethod(), 6) * 3;
            }
            case 0: {
                return VariantConverter.toInt(this.getInfo().getFilterMethod(), 6);
            }
            case 6: {
                return VariantConverter.toInt(this.getInfo().getFilterMethod(), 6) * 4;
            }
            case 4: {
                return VariantConverter.toInt(this.getInfo().getFilterMethod(), 6) * 2;
            }
            default: {
                return VariantConverter.toInt(this.getInfo().getFilterMethod(), 6);
            }
        }
    }

    /**
     * setSmooth2 and isColor share the interlaced flag.
     */
    @Override
    public void setSmooth2(boolean smooth) {
        info.setInterlaced(smooth);
    }

    @Override
    public void setRatio(double ratio) {
        this.getInfo().setGamma(ratio);
        this.getInfo().setPaletteDataPresent(true);
    }

    @Override
    public boolean isColor() {
        return info.getInterlaced();
    }

    public PngImageHeader getInfo() {
        return info;
    }

    public void setInfo(PngImageHeader info) {
        this.info = info;
        // Every header change also sends that header's palette to the base class through
        // setPalette.
        this.setPalette(info.getPaletteData());
    }

    /**
     * Height is checked before width, so when both are non-positive the height error is the one
     * thrown.
     */
    private void initBitmap(final int width, final int height, final int colorType) {
        if (height <= 0) {
            throw new InvalidArgumentException(Unscrambler.decode(""));
        }
        if (width <= 0) {
            throw new InvalidArgumentException(Messages7.decode(""));
        }
        this.setInfo(new PngImageHeader());
        this.getInfo().setColorType(colorType);
        this.getInfo().setDataLength(VariantConverter.toUnsignedLong(height, 9));
        this.getInfo().setStreamPosition(VariantConverter.toUnsignedLong(width, 9));
        this.getInfo().setFilterMethod((byte) 8);
        // initInfo sets the same header again, so setPalette runs a second time.
        this.initInfo(this.getInfo());
    }
}
