/*
 * Implements an ImageIO reader over a parsed multi-frame document: the input is set first, and the
 * first query that calls ensureOpen parses it with TiffReader and counts the frames. Size, type
 * and metadata queries look the frame up by index, and read decodes the frame's samples into a
 * destination image. It takes a separate byte-unpacking path for frames with photometric value 5
 * when ColorMath is available. Every image read then passes through applyResolution, which
 * attaches density and marker properties.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads image frames into buffered images, with extra handling for CMYK data
 */
public class PdfImageReader extends ImageReader {
    private StreamBase input = null;
    private boolean headerRead = false; // have we read the header?
    private CompositeElement document = null;
    private int numImages = 0;  // how many frames
    /**
     * Set only by createForMetadata; when true, read returns the destination image without filling
     * its pixels.
     */
    private boolean skipDecode = false;
    /**
     * One specifier list per frame index, built on first request and reused afterwards.
     */
    private Map<Integer, List<ImageTypeSpecifier>> typeSpecifierCache = new HashMap<>();

    public PdfImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input) {
        // Only StreamBase and ImageInputStream inputs are taken; a failed conversion leaves the
        // input null, which then throws below.
        if (input instanceof StreamBase) {
            this.input = (StreamBase) input;
        } else if (input instanceof ImageInputStream) {
            try {
                this.input = StreamBase.fromInputStream(AbstractImage.toInputStream((ImageInputStream) input));
            } catch (IOException ignored) {
                this.input = null;
            }
        }
        if (this.input == null) {
            throw new IllegalArgumentException(ReaderMessages.getMessage(""));
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        ensureOpen();
        return document.getItems().length;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        ensureOpen();
        checkIndex(imageIndex, false);
        return document.getItems()[imageIndex].getWidth();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        ensureOpen();
        checkIndex(imageIndex, false);
        return document.getItems()[imageIndex].getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        ensureOpen();
        checkIndex(imageIndex, false);

        List<ImageTypeSpecifier> result;
        Integer nIndex = imageIndex;
        if (typeSpecifierCache.containsKey(nIndex)) {
            result = typeSpecifierCache.get(nIndex);
        } else {
            result = new ArrayList<>(1);
            ensureOpen();
            TiffImageDirectory id = document.getItems()[imageIndex].getContext();
            // Each frame offers exactly one image type, derived from its directory.
            ImageTypeSpecifier t = new PngColorSpecifier(id).createImageTypeSpecifier();
            result.add(t);
            typeSpecifierCache.put(nIndex, result);
        }
        return result.iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        ensureOpen();
        checkIndex(imageIndex, false);
        return new TiffMetadata(this.document.getItems()[imageIndex]);
    }

    /**
     * Checks whether the frame holds CMYK data that needs special handling
     */
    private boolean needsCmykConversion(PdfImageEncoder page) {
        // Both conditions must hold; without ColorMath every frame takes the ordinary pixel path.
        if (ColorMath.isAvailable()) {
            TiffImageDirectory descriptor = page.getContext();
            if (descriptor.getPhotometricInterpretation() == 5) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BufferedImage read(int frameIndex, ImageReadParam param)
            throws IOException {
        ensureOpen();
        checkIndex(frameIndex, true);
        // checkIndex was called with limitToMaxValue true, so an index past the last frame gets
        // here and yields null instead of an exception.
        if (frameIndex >= this.numImages) {
            return null;
        }

        PdfImageEncoder currentFrame = document.getItems()[frameIndex];

        int width = getWidth(frameIndex);
        int height = getHeight(frameIndex);

        BufferedImage img = getDestination(param, getImageTypes(frameIndex), width, height);
        if (!skipDecode) {
            if (this.needsCmykConversion(currentFrame)) {
                try {
                    // switch the photometric interpretation while reading the samples
                    ((EngineFactory) currentFrame.getSink()).getParams().setPhotometricInterpretation(-1);
                    int[] data = currentFrame.readSamples(new Rect(0, 0, width, height));
                    // The destination raster must be byte-backed with four bytes per pixel for
                    // this cast and the indexing below to hold.
                    byte[] imgdata = ((DataBufferByte) (img.getRaster().getDataBuffer())).getData();

                    // unpack each sample into four bytes, highest byte first
                    int index = 0, arrayIndex = 0;
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // For example, a sample 0x11223344 is stored as the bytes 0x11, 0x22,
                            // 0x33, 0x44.
                            int colour = data[index++];
                            imgdata[arrayIndex++] = (byte) ((colour >> 24) & 0xff);
                            imgdata[arrayIndex++] = (byte) ((colour >> 16) & 0xff);
                            imgdata[arrayIndex++] = (byte) ((colour >> 8) & 0xff);
                            imgdata[arrayIndex++] = (byte) ((colour >> 0) & 0xff);
                        }
                    }
                } finally {
                    // restore the CMYK interpretation
                    ((EngineFactory) currentFrame.getSink()).getParams().setPhotometricInterpretation(5);
                }
            } else {
                // Other frames hand their samples to PixelUtils, which writes them into the image.
                int[] data = currentFrame.readSamples(new Rect(0, 0, width, height));
                PixelUtils.writePixels(data, img);
            }
        }

        // Runs even when skipDecode is set, so metadata-only readers still get density properties.
        img = applyResolution(img, currentFrame);
        return img;
    }

    private BufferedImage applyResolution(BufferedImage img, PdfImageEncoder image) {
        float xDensity = readXDensity(image.getContext());
        float yDensity = readYDensity(image.getContext());

        // A missing density is copied from the other axis; for x = 0 and y = 300 both become 300.
        if (xDensity == 0 && yDensity != 0) {
            xDensity = yDensity;
        }
        if (yDensity == 0 && xDensity != 0) {
            yDensity = xDensity;
        }

        Hashtable<String, Object> properties = new Hashtable<>();
        // Densities are stored only when both are nonzero, which after the copying above means at
        // least one axis had a value.
        if (xDensity * yDensity != 0) {
            properties.put(ReaderMessages.getMessage(""), xDensity);
            properties.put(LongRange.decodeString(""), yDensity);
        }
        // mark frames holding CMYK data
        if (this.needsCmykConversion(image)) {
            properties.put(ReaderMessages.getMessage(""), 8207);
        }
        // Existing image properties are copied after the new ones, so a same-named existing
        // property wins.
        if (img.getPropertyNames() != null) {
            for (String property : img.getPropertyNames()) {
                properties.put(property, img.getProperty(property));
            }
        }

        // With nothing to attach, the original image is returned unchanged.
        if (properties.isEmpty()) {
            return img;
        }

        // The new image wraps the same raster, so it shares pixel data with img rather than
        // copying it.
        BufferedImage newImg = new BufferedImage(img.getColorModel(), img.getRaster(), img.isAlphaPremultiplied(), properties);
        return newImg;
    }

    private void checkIndex(int imageIndex, boolean limitToMaxValue) {
        // Negative indices always throw; indices past the last frame throw only when
        // limitToMaxValue is false. With three frames, getWidth(3) throws while read(3, param)
        // returns null.
        if (imageIndex < 0) {
            throw new IndexOutOfBoundsException(LongRange.decodeString(""));
        }
        int max = numImages - 1;
        if (imageIndex > max && !limitToMaxValue) {
            throw new IndexOutOfBoundsException(LongRange.decodeString(""));
        }
    }

    private float readXDensity(TiffImageDirectory context) {
        // A missing resolution, or one whose getHigh() is 0, counts as no density, which
        // applyResolution then fills from the other axis.
        if (context.getXResolution() == null || context.getXResolution().getHigh() == 0) {
            return 0f;
        }
        return (float) context.getXResolution().doubleValue();
    }

    private float readYDensity(TiffImageDirectory context) {
        if (context.getYResolution() == null || context.getYResolution().getHigh() == 0) {
            return 0f;
        }
        return (float) context.getYResolution().doubleValue();
    }

    private void ensureOpen() throws IOException {
        // Parsing happens once; headerRead is set only after a document is obtained, so a failed
        // parse is tried again on the next call.
        if (!headerRead) {
            if (input == null) {
                throw new IllegalArgumentException(LongRange.decodeString(""));
            }
            document = TiffReader.readDocument(input);
            if (document == null) {
                throw new IOException(ReaderMessages.getMessage(""));
            } else {
                this.numImages = document.getItems().length;
            }
            headerRead = true;
        }
    }

    /**
     * Creates a reader that skips decoding the pixel data.
     */
    public static PdfImageReader createForMetadata() {
        // The reader has no originating provider; its read calls still check the index and attach
        // properties but leave the pixels as getDestination created them.
        PdfImageReader reader = new PdfImageReader(null);
        reader.skipDecode = true;
        return reader;
    }
}
