/*
 * Encodes rendered images as a chunked stream of header, palette, image-data and trailer records,
 * either one image at a time through write or as a sequence through prepareWriteSequence,
 * writeToSequence and endWriteSequence. Both paths first check the output target and the image,
 * convert images that are not single-band with at most 8 bits per sample, and build a palette.
 * They then write header, palette and image data through an OffsetStream. The sequence path shares
 * one sink and a headerPending flag, so header, palette and metadata chunks go out only before the
 * first frame, and endWriteSequence writes the trailer and disposes the sink. When the image
 * carries metadata, write copies its composite straight to the output instead of encoding pixels.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

public class PngImageWriter extends ImageWriter {
    /**
     * Target for every write; only setOutput assigns it, and only to an OutputTarget, while reset
     * clears it.
     */
    private OutputTarget output = null;
    /**
     * Static values read by writeImageHeader when it packs a default header, so they are shared by
     * every writer instance.
     */
    private static byte mode = 0;
    private static byte bitDepth = 0;
    /**
     * True from prepareWriteSequence until the first frame's header has been written; the
     * constructor and reset leave it false.
     */
    private boolean headerPending;
    private static boolean interlaced;
    /**
     * Guards writeToSequence: it must be set by prepareWriteSequence first and is cleared by
     * endWriteSequence and reset.
     */
    private boolean sequenceStarted = false;
    private static byte transparency = -1;
    /**
     * Stream shared by all frames of a sequence; prepareWriteSequence creates it over the current
     * output and endWriteSequence disposes it.
     */
    private OffsetStream sink;

    @Override
    public void writeToSequence(IIOImage image,
                                ImageWriteParam param) throws IOException {
        if (output == null) {
            throw new StateError(MessageStrings.decode(""));
        }
        if (image == null) {
            throw new IllegalArgumentException(
                    ErrorMessages28.get(""));
        }
        // An IIOImage holding only a Raster has no RenderedImage, and the palette and conversion
        // steps below need one.
        if (image.hasRaster()) {
            throw new UnsupportedFeatureException(
                    MessageStrings.decode(""));
        }
        if (!sequenceStarted) {
            throw new StateError(ErrorMessages28.get(""));
        }
        RenderedImage img = image.getRenderedImage();
        // A null result is treated as "no metadata": the palette then comes from the image's own
        // colour model and the header is built from the image.
        NativeMetadata meta = VariantConverter.castTo(image.getMetadata(),
                NativeMetadata.class);
        if (needsConversion(img)) {
            // Only BufferedImages are handled here; quantizeColors keeps the colours exactly when
            // there are at most 256 distinct ARGB values.
            img = quantizeColors((BufferedImage) img);
        }
        // The palette is built for every frame, not just the first, because writeImageData needs
        // it to size and encode each frame's samples.
        final Palette palette = buildPalette(img, meta);
        // Header, palette and extra chunks are written only once, before the first frame
        if (headerPending) {
            writeImageHeader(img, meta, palette, sink);
            writePalette(palette, sink);
            writeExtraChunks(meta);
            headerPending = false;
        }
        writeImageData(img, meta, palette, sink);
    }

    /**
     * Picks the source palette, either the metadata composite's palette or the image's
     * IndexColorModel entries packed as ARGB ints. It then fits that palette to a power-of-two
     * length, and this method returns only the fitted palette.
     */
    private Palette buildPalette(RenderedImage img, NativeMetadata meta) {
        Palette palette = null;
        if (meta != null) {
            palette = meta.getComposite().getPalette();
        } else {
            // Without metadata the image must carry an IndexColorModel, as the indexed images from
            // quantizeColors do.
            IndexColorModel model = (IndexColorModel) img.getColorModel();
            int[] entries = new int[model.getMapSize()];
            for (int i = 0; i < entries.length; i++) {
                int a = model.getAlpha(i);
                int r = model.getRed(i);
                int g = model.getGreen(i);
                int b = model.getBlue(i);
                entries[i] = (ColorUtils.toArgb(makeColor(a, r, g, b)));
            }
            palette = new IntColors(entries);
        }
        // Pads the palette to a power-of-two size and derives its bit count (2..8)
        class PaletteFitter {
            private Palette palette;
            private byte bits = 0;

            PaletteFitter(Palette palette) {
                this.palette = palette;
            }

            PaletteFitter fit() {
                if (palette != null) {
                    int a = 2;
                    bits = 1;
                    int size = a;
                    // Doubling trace for 5 entries: a becomes 4 with bits 2, then 8 with bits 3,
                    // giving size 8. For 1 entry the loop is skipped, so size stays 2 and the
                    // minimum below raises bits from 1 to 2.
                    while (a < palette.getSize()) {
                        size = a <<= 1;
                        ++bits;
                    }
                    // For 300 entries the loop reaches 512 and 9 bits, so both are clamped to 256
                    // entries and 8 bits.
                    if ((bits & 0xff) > 8) {
                        bits = 8;
                        size = 256;
                    }
                    if (size != palette.getSize()) {
                        int[] entries = palette.getEntries();
                        int[] copyEntries = ArrayUtils.newIntArray(size);
                        // Math.min keeps the copy within both arrays whether the palette is padded
                        // up, such as 5 to 8 entries, or cut down, such as 300 to 256.
                        System.arraycopy(entries, 0,
                                copyEntries, 0, Math.min(
                                        copyEntries.length, entries.length
                                ));
                        palette = new IntColors(copyEntries);
                    }
                    bits = 2 > (bits & 0xff) ? 2 : bits;
                }
                return this;
            }

            Palette getPalette() {
                return palette;
            }

            byte getBits() {
                return bits;
            }
        }

        PaletteFitter fitter = new PaletteFitter(palette).fit();
        return fitter.getPalette();
    }

    /**
     * Takes alpha first but passes it last, matching the red, green, blue, alpha order of the
     * Color constructor.
     */
    private static Color makeColor(final int alpha, final int red, final int green, final int blue) {
        return new Color(red, green, blue, alpha);
    }

    @Override
    public boolean canWriteSequence() {
        return true;
    }

    @Override
    public void prepareWriteSequence(IIOMetadata streamMetadata) throws IOException {
        sequenceStarted = true;
        headerPending = true;
        sink = new OffsetStream(output);
    }

    @Override
    public IIOMetadata convertStreamMetadata(final IIOMetadata iioMetadata, final ImageWriteParam imageWriteParam) {
        return null;
    }

    public PngImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
        headerPending = false;
    }

    @Override
    public void write(IIOMetadata streamMetadata,
                      IIOImage image, ImageWriteParam param) throws IOException {
        if (output == null) {
            throw new StateError(MessageStrings.decode(""));
        }
        if (image == null) {
            throw new IllegalArgumentException(
                    ErrorMessages28.get(""));
        }
        if (image.hasRaster()) {
            throw new UnsupportedFeatureException(
                    MessageStrings.decode(""));
        }
        RenderedImage img = image.getRenderedImage();
        NativeMetadata meta = VariantConverter.castTo(image.getMetadata(),
                NativeMetadata.class);
        // Metadata short-circuits pixel encoding. The stored composite is written whole and
        // flushed, with no trailer added here.
        if (meta != null) {
            CompositeImage composite = meta.getComposite();
            composite.writeTo(output);
            output.flush();
            return;
        }
        if (needsConversion(img)) {
            // Unlike the sequence path, conversion here always goes through ImageConverter rather
            // than quantizeColors.
            img = ImageConverter.convert(img);
        }
        // A private stream is used instead of the sequence sink, and the finally block disposes it
        // even when a write step throws.
        OffsetStream offsetStream = new OffsetStream(output);
        try {
            final Palette palette = buildPalette(img, null);
            writeImageHeader(img, null, palette, offsetStream);
            writePalette(palette, offsetStream);
            writeImageData(img, null, palette, offsetStream);
            writeTrailer(offsetStream);
        } finally {
            offsetStream.dispose();
        }
    }

    /**
     * Returns false only for one-band images whose first sample and colour component are at most 8
     * bits wide, such as TYPE_BYTE_INDEXED. An image with several bands, such as one with 4 bands,
     * always needs conversion.
     */
    private boolean needsConversion(RenderedImage img) {
        SampleModel sampleModel = img.getSampleModel();
        ColorModel colorModel = img.getColorModel();
        if (sampleModel.getNumBands() == 1 &&
                sampleModel.getSampleSize()[0] <= 8 &&
                colorModel.getComponentSize()[0] <= 8
        ) {
            return false;
        }
        return true;
    }

    @Override
    public void setOutput(Object output) {
        // Null or non-OutputTarget arguments are ignored, so the previous output is kept.
        if (output != null) {
            if (output instanceof OutputTarget) {
                this.output = (OutputTarget) output;
            }
        }
    }

    @Override
    public IIOMetadata convertImageMetadata(final IIOMetadata iioMetadata, final ImageTypeSpecifier imageTypeSpecifier, final ImageWriteParam imageWriteParam) {
        return null;
    }

    /**
     * Builds a palette with one entry per pixel, stored at index x + y * width, but only for
     * direct-colour images of at most 256 pixels; a 16×16 image gives 256 entries. Any other image
     * is returned unchanged.
     */
    private BufferedImage toIndexedImage(BufferedImage img) {
        ColorModel colorModel = (ColorModel) img.getColorModel();
        if ((colorModel instanceof DirectColorModel) &&
                ((img.getWidth() * img.getHeight()) <= 256)) {
            DirectColorModel directColorModel = (DirectColorModel) colorModel;
            byte[] r = new byte[(img.getWidth() * img.getHeight())];
            byte[] g = new byte[(img.getWidth() * img.getHeight())];
            byte[] b = new byte[(img.getWidth() * img.getHeight())];
            for (int x = 0; x < img.getWidth(); x++) {
                for (int y = 0; y < img.getHeight(); y++) {
                    int rgb = img.getRGB(x, y);
                    r[x + y * img.getWidth()] = (byte) ((rgb >> 16) & 0xFF);
                    g[x + y * img.getWidth()] = (byte) ((rgb >> 8) & 0xFF);
                    b[x + y * img.getWidth()] = (byte) ((rgb >> 0) & 0xFF);
                }
            }

            IndexColorModel indexColorModel = new IndexColorModel(
                    8, img.getWidth() * img.getHeight(), r, g, b);
            BufferedImage newImg = new BufferedImage(img.getWidth(),
                    img.getHeight(), BufferedImage.TYPE_BYTE_INDEXED,
                    indexColorModel);
            Graphics2D g2D = newImg.createGraphics();
            // Drawing the source onto the indexed image maps each pixel to the matching palette
            // entry.
            g2D.drawImage(img, 0, 0, null);
            g2D.dispose();
            return newImg;
        } else {
            return img;
        }
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    // Writes the ';' trailer byte that terminates the stream
    private void writeTrailer(OffsetStream offsetStream) {
        offsetStream.writeByte((byte) 59);
        offsetStream.setPosition(offsetStream.getPosition());
    }

    /**
     * getTransparentPixel reports -1 when the colour model has no transparent entry, and the byte
     * cast keeps that -1.
     */
    private byte getTransparentIndex(RenderedImage img) {
        return (byte) ((IndexColorModel) img.getColorModel()).
                getTransparentPixel();
    }

    /**
     * Gathers the distinct ARGB values in first-seen, row-major order. If there are more than 256,
     * it falls back to ImageConverter. Otherwise entry k of the new palette is the k-th distinct
     * colour, so an image whose top-left pixel is red and whose other pixels are white gets red at
     * index 0 and white at index 1.
     */
    private RenderedImage quantizeColors(final BufferedImage img) {
        int width = img.getWidth();
        int height = img.getHeight();
        Set<Integer> colors = new LinkedHashSet<Integer>();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = img.getRGB(x, y);
                colors.add(rgb);
            }
        }
        if (colors.size() > 256) {
            return ImageConverter.convert(img);
        } else {
            byte[] alpha = new byte[colors.size()];
            byte[] red = new byte[colors.size()];
            byte[] green = new byte[colors.size()];
            byte[] blue = new byte[colors.size()];

            int k = 0;
            for (Iterator<Integer> iter = colors.iterator(); iter.hasNext(); ) {
                Integer value = (Integer) iter.next();
                // Alpha is kept per entry, so colours that differ only in transparency get
                // separate palette entries.
                alpha[k] = (byte) ((value >> 24) & 0xff);
                red[k] = (byte) ((value >> 16) & 0xff);
                green[k] = (byte) ((value >> 8) & 0xff);
                blue[k] = (byte) ((value >> 0) & 0xff);
                k++;
            }
            IndexColorModel indexModel = new IndexColorModel(
                    8, colors.size(), red, green, blue, alpha);
            BufferedImage indexed = new BufferedImage(
                    img.getWidth(),
                    img.getHeight(),
                    BufferedImage.TYPE_BYTE_INDEXED,
                    indexModel);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    // setRGB maps each ARGB value to its palette entry, and since every value is
                    // in the palette the colours are kept exactly.
                    indexed.setRGB(x, y, img.getRGB(x, y));
                }
            }
            return indexed;
        }
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(final ImageTypeSpecifier imageTypeSpecifier, final ImageWriteParam imageWriteParam) {
        return new NativeMetadata();
    }

    /**
     * With metadata, the stored soft mask is written ahead of the stored data chunk and pixels are
     * not re-encoded. Without metadata, the method writes a header chunk describing transparency
     * and then encodes the pixels at the palette's bit depth.
     */
    private void writeImageData(RenderedImage img, NativeMetadata metadata, Palette palette, OffsetStream offsetStream) throws IOException {
        if (metadata != null) {
            final ImageDataChunk dataChunk = metadata.getImageDataChunk();
            ImageHeaderChunk softMask = dataChunk.getSoftMask();
            if (softMask != null) {
                softMask.writeTo(offsetStream.getStream());
            }
            dataChunk.writeTo(offsetStream.getStream());
        } else {
            final byte transparent = getTransparentIndex(img);
            boolean transparency = false;
            if (transparent != -1) {
                transparency = true;
            }
            ImageHeaderChunk imgHeader = new ImageHeaderChunk(0,
                    transparency, transparent, false,
                    transparent < 0 ? 0 : 2);
            imgHeader.writeTo(offsetStream.getStream());
            // The palette passed in has already been fitted by buildPalette, so fitting it again
            // leaves its size unchanged and only yields the bit count.
            byte bits = (byte) computeBitDepth(palette);
            ImageDataChunk chunk = new ImageDataChunk(img.getMinX(),
                    img.getMinY(),
                    img.getWidth(),
                    img.getHeight(),
                    palette,
                    false,
                    interlaced,
                    bits
            );
            byte[] buffer = chunk.getSampleBuffer();
            // Pixels are read from the image as a BufferedImage and packed into the chunk's sample
            // buffer before the chunk is written.
            int[] samples = PixelUtils.toPixels((BufferedImage) img);
            chunk.writeSamplesTo(buffer, samples);
            chunk.writeTo(offsetStream.getStream());
        }
    }

    @Override
    public void reset() {
        // Clears the flags and output, but an open sink stays referenced until endWriteSequence
        // disposes it.
        sequenceStarted = false;
        headerPending = false;
        output = null;
    }

    @Override
    public void endWriteSequence() throws IOException {
        // The trailer goes to the shared sink before it is disposed, closing the stream written by
        // writeToSequence.
        writeTrailer(sink);
        if (sink != null) {
            sink.dispose();
        }
        sequenceStarted = false;
    }

    private static Palette emptyPalette() {
        return new IntColors(new int[]{});
    }

    // Writes every metadata chunk except the per-frame header and data chunks
    private void writeExtraChunks(NativeMetadata meta) {
        if (meta != null) {
            Chunk[] chunks = meta.getComposite().getChildren();
            for (int i = 0; i < chunks.length; i++) {
                final Chunk chunk = chunks[i];
                if (!((chunk instanceof ImageHeaderChunk) ||
                        (chunk instanceof ImageDataChunk))) {
                    chunk.writeTo(sink.getStream());
                }
            }
        }
    }

    /**
     * Uses the same fitting as buildPalette but returns the bit count. For example, 256 entries
     * give 8, 2 or fewer give 2, and a null palette gives 0.
     */
    private byte computeBitDepth(Palette palette) {
        // Pads the palette to a power-of-two size and derives its bit count (2..8)
        class PaletteFitter {
            private Palette palette;
            private byte bits = 0;

            PaletteFitter(Palette palette) {
                this.palette = palette;
            }

            PaletteFitter fit() {
                if (palette != null) {
                    int a = 2;
                    bits = 1;
                    int size = a;
                    while (a < palette.getSize()) {
                        size = a <<= 1;
                        ++bits;
                    }
                    if ((bits & 0xff) > 8) {
                        bits = 8;
                        size = 256;
                    }
                    if (size != palette.getSize()) {
                        int[] entries = palette.getEntries();
                        int[] copyEntries = ArrayUtils.newIntArray(size);
                        System.arraycopy(entries, 0,
                                copyEntries, 0, Math.min(
                                        copyEntries.length, entries.length
                                ));
                        palette = new IntColors(copyEntries);
                    }
                    bits = 2 > (bits & 0xff) ? 2 : bits;
                }
                return this;
            }

            Palette getPalette() {
                return palette;
            }

            byte getBits() {
                return bits;
            }
        }
        PaletteFitter fitter = new PaletteFitter(palette).fit();
        return fitter.getBits();
    }

    private void writePalette(Palette palette, OffsetStream offsetStream) {
        // A null palette writes nothing, so the stream carries only the header before the image
        // data.
        if (palette != null) {
            ByteUtils2.writeColors(offsetStream, palette);
        }
    }

    /**
     * A header stored in the metadata is written as-is. Otherwise one is built from the image size
     * and flags packed from the palette size, a palette-present flag and the static mode, with the
     * static transparency and bit-depth values.
     */
    private void writeImageHeader(RenderedImage img, NativeMetadata metadata, Palette palette, OffsetStream offsetStream) {
        GifHeader header = metadata != null ? metadata.getHeader() : null;
        if (header == null) {
            byte imgDescriptor;

            if (palette == null) {
                imgDescriptor = GifHeader.packFlags(0, false, false, mode);
            } else {
                imgDescriptor = GifHeader.packFlags(
                        palette.getSize(),
                        true,
                        false,
                        mode
                );
            }
            header = new GifHeader(img.getWidth(),
                    img.getHeight(),
                    imgDescriptor,
                    transparency,
                    bitDepth);
        }
        header.writeTo(offsetStream);
    }
}
