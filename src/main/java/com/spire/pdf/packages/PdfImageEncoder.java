/*
 * Holds an image's size together with a TIFF directory and writes the image as a TIFF stream.
 * encodeImage fills in the directory and reserves header space at the current stream position. It
 * then streams pixel rows through an EncoderSink placed after that space, patches the strip tags
 * with the real offsets and lengths, and seeks back to write the header. writeTo chooses the byte
 * order and calls encodeImage, while copy and withContext build new encoders and push this one's
 * pixels into them.
 */
package com.spire.pdf.packages;

public final class PdfImageEncoder extends BitmapRenderer {
    private int width;
    private int height;
    private TiffImageDirectory context;
    private EntryList listener;

    /**
     * Size and pixel limit come from the source's image, not from arguments.
     */
    private void initialize(BitmapSource source, TiffImageDirectory directory) {
        setSink(source);
        context = directory;
        width = source.getImage().getWidth();
        height = source.getImage().getHeight();
        setPixelLimit(source.getImage().getLimit());
    }

    @Override
    public int getBytesPerPixel() {
        ensureOpen();
        return getContext().getTotalBitsPerPixel();
    }

    public PdfImageEncoder(TiffImageDirectory context, int width, int height) {
        if (context == null) {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public PdfImageEncoder(TiffImageDirectory context, int width, int height, SampleSink sink) {
        if (context == null) {
            throw new NullArgumentException(DocxConverter.decodeStrings(""));
        }
        this.context = context;
        this.width = width;
        this.height = height;
        // A null sink is allowed and leaves the sink unset.
        if (sink != null) {
            setSink(sink);
        }
    }

    public PdfImageEncoder(BitmapSurface surface, TiffImageDirectory context) {
        if (context == null) {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }
        initialize(new BitmapSource(surface), context);
    }

    public PdfImageEncoder(BitmapSurface surface) {
        this(surface, new TiffImageDirectory());
    }

    public static void encodeImage(BitmapSurface surface, BinaryDataStream output, boolean fl, TiffImageDirectory context, EntryList listener) {
        context.validate();
        context.setImageWidth(VariantConverter.toUnsignedLong(surface.getWidth(), 9));
        context.setImageLength(VariantConverter.toUnsignedLong(surface.getHeight(), 9));
        // Compression 7 forces one strip holding every row and adds the two entries built below.
        if (context.getCompression() == 7) {
            context.setRowsPerStrip(VariantConverter.toUnsignedLong(surface.getHeight(), 9));
            IntArrayValue shortArray = new IntArrayValue(530);
            shortArray.setValues(new int[] { 2, 2 });
            IntArrayValue intArray = new IntArrayValue(284);
            intArray.setValues(new int[] { 1 });
            context.addEntry(shortArray);
            context.addEntry(intArray);
        }

        // One-element placeholders give the strip tags a value before the header writer is built;
        // the real arrays replace them after encoding.
        context.setStripByteCounts(new long[] { 0L });

        context.setStripOffsets(new long[] { 0L });
        // Without a rows-per-strip tag, 4294967295 (the largest unsigned 32-bit value) yields one
        // strip: for 100 rows, 100 / 4294967295 is 0 with remainder 100, so ChunkedOutput makes
        // one chunk.
        if (context.hasEntry(278) == false) {
            context.setRowsPerStrip(4294967295L);
        }

        TiffEntry[] additional = null;
        TiffEntry[] extra = null;
        if (listener != null) {
            additional = listener.getBodyItems();
            extra = listener.getTailItems();
        }

        NameKeyFactory writer = new NameKeyFactory(context.getEntries(), additional, extra);
        long offset = output.getPosition();
        long len = writer.getLength();
        // Pixel data starts at the current position plus the header length the writer reports.
        EncoderSink sink = new EncoderSink(context, VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(offset, 11), 10) + VariantConverter.toUnsignedLong(len, 10), 10), output, surface.getWidth(), surface.getHeight());
        if (surface.isInterlaced()) {
            ResolutionSink resolutionSink = new ResolutionSink(surface.getStride(), surface.getResolution(), sink);
            surface.readInto(surface.getBounds().Clone(), resolutionSink);
        } else {
            surface.readInto(surface.getBounds().Clone(), sink);
        }

        // The strip tags now take the real per-strip lengths, offsets and chunk size collected
        // while encoding.
        context.setStripByteCounts(sink.getBuffer().getLengths());
        context.setStripOffsets(sink.getBuffer().getOffsets());
        context.setRowsPerStrip(sink.getBuffer().getChunkSize());
        // TIFF tags: 278 rows per strip, 279 strip byte counts, 273 strip offsets
        writer.replaceByTag(new TiffEntry[] { context.getEntry(278), context.getEntry(279), context.getEntry(273) });
        // The buffer's final position, just past the last pixel byte, goes to the header writer
        // after seeking back to the reserved start.
        long crc = sink.getBuffer().getCrc();
        output.seek(offset, 0);
        writer.write(output, crc, fl);
    }

    public static PdfImageEncoder copy(PdfImageEncoder encoder) {
        if (encoder == null) {
            throw new NullArgumentException(DocxConverter.decodeStrings(""));
        }
        TiffImageDirectory ctx = new TiffImageDirectory(encoder.context);
        PdfImageEncoder copy = new PdfImageEncoder(ctx, encoder.width, encoder.height);
        // The copy's directory is built from this one's; an existing sink is shared, and otherwise
        // the pixels are read into the copy.
        if (encoder.getSink() != null) {
            copy.setSink(encoder.getSink());
        } else {
            encoder.readInto(encoder.getBounds().Clone(), new SurfaceSinkForwarder(copy));
        }

        return copy;
    }

    public void setListener(EntryList listener) {
        this.listener = listener;
    }

    @Override
    public void dispose4() {
        // The directory reference is dropped before the base disposal runs.
        this.context = null;
        super.dispose4();
    }

    @Override
    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PdfImageEncoder withContext(PdfImageEncoder encoder, TiffImageDirectory context) {
        if (encoder == null) {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }
        if (context == null) {
            throw new NullArgumentException(DocxConverter.decodeStrings(""));
        }
        PdfImageEncoder copy = new PdfImageEncoder(context, encoder.width, encoder.height);
        encoder.readInto(encoder.getBounds().Clone(), new SurfaceSinkForwarder(copy));
        return copy;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    public TiffImageDirectory getContext() {
        ensureOpen();
        return this.context;
    }

    @Override
    public void writeTo(SeekableStream target) {
        ensureOpen();
        // 0x4949, the little-endian ("II") TIFF byte order mark
        int byteOrder = 18761;
        // An owner of type CompositeElement replaces the default byte order with its
        // getResolution3 value.
        if (VariantConverter.isInstanceOf(getOwner(), CompositeElement.class)) {
            byteOrder = VariantConverter.castTo(getOwner(), CompositeElement.class).getResolution3();
        }
        encodeImage(this, DecoderFactory.create(target, byteOrder), true, context, listener);
    }

    public EntryList getListener() {
        return listener;
    }
}
