/*
 * Turns a raster image into a PDF image XObject stream. A constructor converts the source to a
 * BitmapImage, records its bit depth and makes one slot per frame. save() then runs a fixed
 * pipeline. setupFilters picks, by image format, whether pixels are copied raw, written as packed
 * indexed rows or encoded as JPEG, and this choice sets colorMode and bitsPerComponent. applyMask
 * saves and links any mask bitmap, writeColorSpace and writeImageDictionary write dictionary
 * entries from that state, and applyCcittParameters may replace the filter last. Static helpers
 * build grayscale, 8-bit alpha and 1-bit transparency images from locked pixel regions, walking
 * rows by stride.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;
import com.spire.pdf.packages.SeekableStream;
import com.spire.pdf.packages.Brush7;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ByteConverter2;
import com.spire.pdf.packages.ArrayBufferAccess;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.ColorKeyMask;
import com.spire.pdf.packages.ImageBase;
import com.spire.pdf.packages.ImageMask;
import com.spire.pdf.packages.ColorModel3;
import com.spire.pdf.packages.CompressionType2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FileValidator;
import com.spire.pdf.packages.FlagValue;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.HandleValue;
import com.spire.pdf.packages.JsonUtils;
import com.spire.pdf.packages.NameConstants;
import com.spire.pdf.packages.ArgbColor;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Rect;
import com.spire.pdf.packages.SeekableStream;
import com.spire.pdf.packages.PdfSize;
import com.spire.pdf.packages.PixelEncoder;
import com.spire.pdf.packages.PooledItem;
import com.spire.pdf.packages.PooledItemArray;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.ResourceEntry;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.StreamKind;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.TextEncoder;
import com.spire.pdf.packages.TypeCode;
import com.spire.pdf.packages.VariantConverter;

import java.awt.image.BufferedImage;
import java.io.InputStream;

/**
 * Represents images in PDF
 */
public class PdfBitmap extends PdfImage {

    /**
     * The decoded source image; dispose() sets it to null.
     */
    private AbstractImage image;
    private boolean disposed;
    /**
     * Frame dimension built from the first GUID the image reports in getFrameTypes; it is used to
     * count frames and to select the active frame before pixels are read.
     */
    private CompressionType2 frameDimension;
    private int activeFrame;
    /**
     * One slot per frame, where -1 means unused; registerFrame fills slots with frame indices
     * already saved so save() does not write the same frame twice.
     */
    private int[] frameIds;
    private String name = "";

    /**
     * Frame Count
     *
     * @return
     */
    public int getFrameCount() {
        // Counts frames along the dimension taken from the image's first frame type.
        return image.getFrameCount(frameDimension);
    }

    /**
     * Colour model chosen while pixels are written, or preset to CMYK in the constructor, and read
     * later by writeColorSpace, so setupFilters must run before it.
     */
    private ColorModel3 colorMode;
    /**
     * Bits per component written to the dictionary; it is set from the encoding type at
     * construction and forced to 8 whenever encodeAsJpeg runs.
     */
    private int bitsPerComponent;
    private ImageBase mask;
    /**
     * In-memory copy of the encoded image, created only for encoding type 8207; encodeAsJpeg
     * copies it into the stream instead of re-encoding.
     */
    private StreamBase sourceStream;
    /**
     * Set to 1 by writeImageDictionary when the stream has a Filter entry; otherwise it keeps
     * whatever setFlags stored.
     */
    private int flags;
    /**
     * True only for a bitmap used as another image's mask; applyMask sets it before saving that
     * bitmap, and it makes grayscale data skip the predictor.
     */
    private boolean isMask;
    /**
     * When true, large images are JPEG-encoded at the requested quality instead of being written
     * in the default format.
     */
    private boolean saveHighQuality = false;
    /**
     * JPEG quality, 0 to 100 when set through setQuality; the default is 100.
     */
    private long quality = 100;

    /**
     * Gets the quality.
     *
     * @return
     */
    public long getQuality() {
        return quality;
    }

    /**
     * The image mask.
     *
     * @return
     */
    public ImageBase getMask() {
        return mask;
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param fileName The name of the file.
     */
    public PdfBitmap(String fileName) {
        // Reads the whole file into memory and wraps the bytes in a BitmapImage before delegating
        // to the image constructor.
        this(new BitmapImage(FileValidator.readFile(fileName)));
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param inputStream The input stream.
     */
    public PdfBitmap(InputStream inputStream) {
        // Wraps the input stream in a SeekableStream, which the private stream constructor loads
        // as a BitmapImage.
        this(SeekableStream.fromInputStream(inputStream));
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param inputStream         The input stream.
     * @param isSaveHighQuality
     */
    public PdfBitmap(InputStream inputStream, boolean isSaveHighQuality) {
        this(SeekableStream.fromInputStream(inputStream), isSaveHighQuality);
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param stream              The stream.
     * @param isSaveHighQuality
     */
    public static PdfBitmap fromStream(StreamBase stream, boolean isSaveHighQuality) {
        // Static factories route to the private stream constructors, which load the image before
        // any field is set.
        return new PdfBitmap(stream, isSaveHighQuality);
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param stream          The stream.
     * @param saveHighQuality saveHighQuality
     */
    private PdfBitmap(StreamBase stream, boolean saveHighQuality) {
        // The flag is applied only after the shared image constructor has finished.
        this(BitmapImage.load(requireNonEmpty(stream)));
        this.saveHighQuality = saveHighQuality;
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param stream The stream.
     */
    public static PdfBitmap fromStream(StreamBase stream) {
        return new PdfBitmap(stream);
    }


    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param stream The stream.
     */
    private PdfBitmap(StreamBase stream) {
        this(BitmapImage.load(requireNonEmpty(stream)));
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param image The image.
     */
    public static PdfBitmap fromImage(AbstractImage image) {
        return new PdfBitmap(image);
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param image The image.
     */
    private PdfBitmap(AbstractImage image) {
        // A null image is rejected with a NullPointerException that names the parameter.
        if (image == null) {
            throw new NullPointerException("image");
        }

        // A Brush7 is wrapped in a BitmapImage because the code below casts the image to
        // BitmapImage.
        if (image instanceof Brush7) {
            image = new BitmapImage(image);
        }

        // For encoding type 8207 the image is written in its own format into memory and rewound,
        // so encodeAsJpeg can later copy those exact bytes; the colour model is fixed to CMYK for
        // this case.
        if (image.getEncodingType() == 8207) {
            sourceStream = new ByteBuffer2();
            image.writeImage(sourceStream, image.getFormat());

            // position the source at the beginning.
            sourceStream.setPosition(0);
            colorMode = ColorModel3.CMYK_MODEL;
        }

        // The cast throws ClassCastException for any AbstractImage that is not a BitmapImage at
        // this point.
        this.image = (BitmapImage) image;
        // For example, an encoding of 196865 gives 1 bit per component, 197634 gives 4, and an
        // unlisted value falls back to 8.
        bitsPerComponent = bitsForFormat(image.getEncodingType());
        Guid[] guidList = this.image.getFrameTypes();
        frameDimension = new CompressionType2(guidList[0]);
        int frameCount = getFrameCount();
        // Every slot starts at -1, meaning no frame has been saved yet.
        frameIds = new int[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frameIds[i] = -1;
        }

        // The image's user data, if present, becomes the bitmap's name through its toString value.
        if (image.getUserData() != null) {
            setName(image.getUserData().toString());
        }
    }

    /**
     * Initializes a new instance of the {@link PdfBitmap} class.
     *
     * @param image The image.
     */
    public PdfBitmap(BufferedImage image) {
        // Wraps the AWT image as a BitmapImage before delegating to the image constructor.
        this(BitmapImage.wrap(image));
    }


    /**
     * Saves the image data into the image stream.
     */
    @Override
    public void save() {
        // Returns early when the active frame was already saved for this bitmap, so the existing
        // stream is kept.
        if (registerFrame(getActiveFrame())) {
            return;
        }

        // A fresh stream is created before any step writes to it. The calls that follow must keep
        // this order: writeColorSpace reads the colorMode chosen by setupFilters,
        // writeImageDictionary reads the Filter entry setupFilters may add, and
        // applyCcittParameters replaces that Filter last.
        setImageData(new PdfStream());
        setupFilters();
        applyMask();
        writeColorSpace();
        writeImageDictionary();
        applyCcittParameters();
    }

    /**
     * Dispose unmanaged resources.
     */
    public void dispose() {
        dispose(true);
    }

    @Override
    public void finalize() {
        // Finalization takes the same path as dispose() and clears only the image reference.
        dispose(false);
    }

    private void dispose(boolean disposing) {
        // Once disposed is true, further calls do nothing.
        if (!disposed) {
            image = null;
            disposed = true;
        }
    }

    /**
     * Sets the image quality.
     *
     * @param quality The quality.
     */
    public void setQuality(long quality) {
        // Accepts 0 through 100 inclusive; for example, 101 or -1 throws IllegalArgumentException
        // with the value appended to the message.
        if (quality > 100 || quality < 0) {
            throw new IllegalArgumentException(LinearGradientBrush.decodeText("") + quality);
        }
        this.quality = quality;
    }

    /**
     * Set image to active frame
     *
     * @param value
     */
    @Override
    public void setActiveFrame(int value) {
        // Valid indices run from 0 to getFrameCount() - 1, so a single-frame image accepts only 0.
        if (0 <= value && value < getFrameCount()) {
            activeFrame = value;
        } else {
            throw new IllegalArgumentException(TextEncoder.decodeText(""));
        }
    }

    /**
     * Convert an ARGB image to a grayscale image
     *
     * @param image
     * @return
     */
    public static BufferedImage convertToGrayscale(BufferedImage image) {
        BitmapImage bitmap = BitmapImage.wrap(image);
        bitmap = copyToGrayscale(bitmap);
        return BitmapImage.toBufferedImage(bitmap);
    }

    /**
     * Builds a new one-byte-per-pixel bitmap of the same size, reading the source pixel by pixel
     * through getPixelColor.
     */
    public static BitmapImage copyToGrayscale(BitmapImage image) {
        BitmapImage bitmap = image;
        int width = image.getImageWidth();
        int height = image.getImageHeight();

        // The output uses encoding 198659, which bitsForFormat treats as 8 bits, so one byte is
        // written per pixel.
        BitmapImage bitmapBlack = new BitmapImage(width, height, 198659);
        // Locking the region exposes the raw rows; each row takes stride bytes, which may be more
        // than the width.
        FlagValue bitmapData = bitmapBlack.lockRegion(new Rect(0, 0, width, height), 3,
                bitmapBlack.getEncodingType());

        HandleValue destPtr = bitmapData.getDataPointer();
        int destOffset = 0;
        int destStride = bitmapData.getStride();
        int destBytesPerRow = destStride;

        // Bytes to skip after each row; for width 10 and stride 12 this is 2.
        int destRowPadding = destBytesPerRow - bitmapBlack.getImageWidth();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The stored byte is the low eight bits of the packed ARGB value; when the value
                // is zero nothing is written and the destination byte stays as the new bitmap
                // holds it.
                int val = bitmap.getPixelColor(x, y).toArgb();
                if (val != 0) {
                    ArrayBufferAccess.writeByteAt(destPtr, destOffset, (byte) val);
                }
                destOffset++;
            }
            // Padding is added only when the stride differs from the width.
            if (destBytesPerRow != width) {
                destOffset += destRowPadding;
            }
        }
        // Releases the locked region before the bitmap is returned.
        bitmapBlack.unlockRaster(bitmapData);
        return bitmapBlack;
    }

    /**
     * Extract the alpha channel of an ARGB image as an 8-bit image
     *
     * @param argbImage
     * @return
     */
    public static BufferedImage getAlphaChannel(BufferedImage argbImage) {
        BitmapImage argbBitmap = BitmapImage.wrap(argbImage);
        BitmapImage alphaBitmap = extractAlphaMask(argbBitmap);
        return BitmapImage.toBufferedImage(alphaBitmap);
    }

    /**
     * Extract the alpha channel of an ARGB image as an 8-bit image
     *
     * @param argbImage
     * @return
     */
    public static BitmapImage extractAlphaMask(BitmapImage argbImage) {
        BitmapImage argbBitmap = argbImage;
        int width = argbImage.getImageWidth();
        int height = argbImage.getImageHeight();

        // Uses the same 8-bit encoding as the grayscale output, giving one alpha byte per pixel.
        BitmapImage alphaBitmap = new BitmapImage(width, height, 198659);

        // Both images stay locked while copying; the source is read as four bytes per pixel, and
        // both regions are unlocked at the end.
        FlagValue bitmapData = argbBitmap.lockRegion(new Rect(0, 0, width, height), 3,
                argbBitmap.getEncodingType());
        FlagValue alphaData = alphaBitmap.lockRegion(new Rect(0, 0, width, height), 3,
                alphaBitmap.getEncodingType());

        HandleValue destinationPtr = alphaData.getDataPointer();
        HandleValue source = bitmapData.getDataPointer();

        int destinationIndex = 0;
        int bytes_in_length = width * height * 4;
        int destinationBytesPerRow = alphaData.getStride();
        int sourceBytesPerRow = bitmapData.getStride();
        int destinationTypeValue = destinationBytesPerRow;
        int destinationRowPadding = destinationTypeValue - alphaBitmap.getImageWidth();
        // rowPositionInSource moves by the source stride, so source padding never shifts pixel
        // positions.
        for (int y = 0, rowPositionInSource = 0; y < height; y++, rowPositionInSource += sourceBytesPerRow) {
            for (int sourceIndex = 0; sourceIndex < (width * 4); sourceIndex += 4) {
                // The byte at offset 3 of each four-byte pixel is taken as alpha; for the third
                // pixel of the second row with stride 40 it is read at 40 + 8 + 3 = 51.
                int sourceShort = ArrayBufferAccess.readByteAt(source, (rowPositionInSource + sourceIndex + 3));
                // Zero alpha is not written, which leaves the destination byte untouched.
                if (sourceShort != 0) {
                    ArrayBufferAccess.writeByteAt(destinationPtr, destinationIndex, (byte) sourceShort);
                }
                destinationIndex++;
            }
            // Destination padding works as in copyToGrayscale: with width 10 and stride 12, two
            // bytes are skipped per row.
            if (destinationBytesPerRow != width) {
                destinationIndex += destinationRowPadding;
            }
        }
        alphaBitmap.unlockRaster(alphaData);
        argbBitmap.unlockRaster(bitmapData);
        return alphaBitmap;
    }

    /**
     * Build a 1-bit mask from the alpha channel of an ARGB image
     *
     * @param argbImage
     * @return
     */
    private static BitmapImage extractBitonalMask(BitmapImage argbImage) {
        BitmapImage argbBitmap = argbImage;
        int width = argbImage.getImageWidth();
        int height = argbImage.getImageHeight();

        // bitsForFormat maps encoding 196865 to 1 bit, so eight pixels pack into each byte.
        BitmapImage maskBitmap = new BitmapImage(width, height, 196865);
        FlagValue maskData = maskBitmap.lockRegion(new Rect(0, 0, width, height), 3,
                maskBitmap.getEncodingType());
        FlagValue bitmapData = argbBitmap.lockRegion(new Rect(0, 0, width, height), 3,
                argbImage.getEncodingType());

        HandleValue destinationPtr = maskData.getDataPointer();
        HandleValue source = bitmapData.getDataPointer();

        int destinationIndex = 0;
        int sourceBytesPerRow = bitmapData.getStride();
        // Bytes that hold one row of bits, rounded up: width 10 gives 2, width 16 gives 2 and
        // width 17 gives 3.
        int bytesPerRow = width % 8 != 0 ? width / 8 + 1 : width / 8;
        // Padding is the stride minus the packed row length; unlike in the 8-bit helpers, it is
        // always added.
        int destinationRowPadding = maskData.getStride() - bytesPerRow;
        for (int y = 0, rowPositionInSource = 0; y < height; y++, rowPositionInSource += sourceBytesPerRow) {
            int currentByte = 0;
            int bit = 1;
            for (int sourceIndex = 0; sourceIndex < (width * 4); sourceIndex += 4) {
                // After eight pixels the finished byte is flushed, and the ninth pixel starts a
                // new one.
                if (bit > 8) {
                    bit = 1;
                    ArrayBufferAccess.writeByteAt(destinationPtr, destinationIndex++, (byte) currentByte);
                }
                // fully transparent pixels set the bit, all others clear it
                if (ArrayBufferAccess.readByteAt(source, rowPositionInSource + sourceIndex + 3) == 0) {
                    // Position 9 - bit puts the first pixel of each group in the most significant
                    // bit: bit 1 maps to position 8 (mask 0x80), and bit 8 maps to position 1
                    // (mask 0x01).
                    currentByte = setBitValue((byte) currentByte, 9 - bit, true);
                } else {
                    currentByte = setBitValue((byte) currentByte, 9 - bit, false);
                }
                bit++;
            }
            // Flushes a partly filled last byte; with width 10, each row writes one full byte and
            // then one byte holding two pixels.
            if (bit > 1) {
                ArrayBufferAccess.writeByteAt(destinationPtr, destinationIndex++, (byte) currentByte);
            }
            destinationIndex += destinationRowPadding;
        }
        maskBitmap.unlockRaster(maskData);
        argbBitmap.unlockRaster(bitmapData);
        return maskBitmap;
    }


    /**
     * Positions run from 1 to 8, with 1 the least significant bit; a position outside that range
     * throws IllegalArgumentException.
     */
    private static byte setBitValue(byte source, int bit, boolean use) {
        if (bit > 8 || bit < 1) {
            throw new IllegalArgumentException(LinearGradientBrush.decodeText(""));
        }

        int bitToUse = 1;
        if (bit > 1) {
            // Position n gives mask 1 << (n - 1): position 3 gives 2 << 1 = 4, and position 8
            // gives 2 << 6 = 128.
            bitToUse = 2 << bit - 2;
        }
        if (use) {
            // Masking with 0xFF drops sign extension, so the byte combines as an unsigned value.
            return (byte) ((source & 0xFF) | bitToUse);
        } else {
            source &= 0xFF;
            source &= ~bitToUse;
            return (byte) source;
        }
    }

    /**
     * Scans the slots in order. An empty slot (-1) takes the frame and yields false, so saving
     * goes ahead; a slot already holding the frame yields true, so saving is skipped.
     */
    private boolean registerFrame(int frame) {
        int frameIndex = 0;
        int frameCount = getFrameCount();
        while (frameIndex < frameCount) {
            if (frameIds[frameIndex] == -1) {
                frameIds[frameIndex] = frame;
                return false;
            } else if (frameIds[frameIndex] == frame) {
                return true;
            }

            frameIndex++;
        }

        // When other frames fill every slot, the result is false and the frame is saved without
        // being recorded.
        return false;
    }

    /**
     * Gets the source.
     *
     * @see PdfImage
     */
    @Override
    public AbstractImage getSource() {
        return image;
    }

    /**
     * @see PdfImage
     */
    @Override
    public void applyFrame(int quality) {
        // Stores the quality and then runs save(), where the value reaches encodeAsJpeg.
        this.quality = quality;
        save();
    }

    /**
     * @see PdfImage
     */
    @Override
    public int getActiveFrame() {
        return activeFrame;
    }

    private void applyCcittParameters() {
        // Applies only to 1-bit images in the format returned by TypeCode.getQuaternaryKind(),
        // whose pixels setupFilters copied without a filter.
        if (bitsPerComponent == 1
                && image.getFormat().equals(TypeCode.getQuaternaryKind())) {
            PdfStream stream = getImageData();
            stream.setPrimitive("Filter", new PdfName2(""));
            PdfDictionary parms = new PdfDictionary();
            parms.setPrimitive("", new PdfNumber(-1));
            // Columns and Rows carry the pixel size, and BlackIs1 true makes set bits read as
            // black.
            parms.setPrimitive("Columns", new PdfNumber(getWidth()));
            parms.setPrimitive("Rows", new PdfNumber(getHeight()));
            parms.setPrimitive("BlackIs1", new PdfBoolean(true));
            stream.setPrimitive("DecodeParms", parms);
            stream.setModified(false);
        }
    }

    private ResourceEntry findEntryByFormat(Guid uuid) {
        ResourceEntry[] entries = ResourceEntry.copyAll();
        for (int i = 0, len = entries.length; i < len; i++) {
            if (Guid.sameValue(entries[i].getMatrix(), uuid)) {
                return entries[i];
            }
        }
        return null;
    }

    /**
     * Linear search over a copy of all resource entries; it returns the first entry whose MIME
     * type matches, or null when none does.
     */
    private ResourceEntry findEntryByMimeType(String mimeType) {
        ResourceEntry[] entries = ResourceEntry.copyAll();
        for (int i = 0, len = entries.length; i < len; i++) {
            if (StringHelper.sameOrEqual(entries[i].getMimeType(), mimeType)) {
                return entries[i];
            }
        }
        return null;
    }


    /**
     * Process filter that apply to image
     *
     * @param filterArray
     */
    private void applyFilters(PdfArray filterArray) {
        // A bitmap being saved as a mask can take the raw pixel copy here, and no filter is added.
        if (isMask && image != null && (image.getVerticalResolution() <= 96 || (image.getEncodingType() + "").indexOf("Index") >= 0)) {
            copyPixelData();
        } else if (isSupportedFormat()) {
            writeRawPixels();
            getImageData().setStreamKind(StreamKind.RAW);
        } else {
            // Any other encoding is JPEG-encoded, so DCTDecode is the only filter this method
            // adds.
            encodeAsJpeg();
            filterArray.add(new PdfName2("DCTDecode"));
            getImageData().setModified(false);
        }
    }

    /**
     * Process image before it gets saved.
     *
     * @param img
     */
    private void processImage(BitmapImage img) {
    }

    /**
     * Branches on the image format. Every branch ends in applyFilters except the getQuaternaryKind
     * branch, which selects the active frame and copies pixels with no filter.
     */
    private void setupFilters() {
        TypeCode format = image.getFormat();
        PdfArray filters = new PdfArray();
        if (format.equals(TypeCode.getKindTwelve())) {
            applyFilters(filters);
        } else if (format.equals(TypeCode.getSecondaryKind())) {
            // An image with an alpha model gets its alpha channel as a separate 8-bit bitmap mask,
            // unless getPngDirectToJpeg is set; under PDF/A-1 conformance no mask is created.
            if (BitmapImage.hasAlphaModel(image.getEncodingType()) && !getPngDirectToJpeg()) {
                if (JsonUtils.isPdfA1(PdfNewDocument.getThreadConformanceLevel())) {
                    processImage(VariantConverter.castTo(image, BitmapImage.class));
                } else {
                    setMask(new ImageMask(new PdfBitmap(extractAlphaMask(((BitmapImage) image)))));
                }
            }
            applyFilters(filters);
        } else if (format.equals(TypeCode.getQuaternaryKind())) {
            // Multi-frame formats select the active frame on the image before its pixels are read.
            image.selectPageWithOption(frameDimension, activeFrame);
            copyPixelData();
        } else if (format.equals(TypeCode.getKindSecond())) {
            applyFilters(filters);
        } else if (format.equals(TypeCode.getKindFifteen())) {
            image.selectPageWithOption(frameDimension, activeFrame);
            if (BitmapImage.hasAlphaModel(image.getEncodingType())) {
                setMask(new ImageMask(new PdfBitmap(extractAlphaMask(((BitmapImage) image)))));
            }
            applyFilters(filters);
        } else if (format.equals(TypeCode.getTertiaryKind())) {
            applyFilters(filters);
        } else {
            applyFilters(filters);
        }

        // Apply filter
        if (filters.size() > 0) {
            // The Filter entry is written only when a filter was added, which happens only for
            // JPEG output.
            getImageData().setPrimitive("Filter", filters);
        }
    }

    private boolean isSupportedFormat() {
        // True for the three encodings that bitsForFormat maps to 1, 4 and 8 bits.
        BitmapImage bitmap = VariantConverter.castTo(image, BitmapImage.class);
        return bitmap.getEncodingType() == 196865 ||
                bitmap.getEncodingType() == 197634 ||
                bitmap.getEncodingType() == 198659;
    }

    private void writeRawPixels() {
        // Any other encoding throws RuntimeException.
        if (!isSupportedFormat()) {
            throw new RuntimeException(LinearGradientBrush.decodeText(""));
        }

        BitmapImage bmp = ((BitmapImage) image);
        int bitsPerPixel = BitmapImage.getPixelFormatSize(bmp.getEncodingType());
        int byteHeight = bmp.getImageHeight();
        // Packed row length, rounded up: 4 bits per pixel at width 5 gives ceil(20 / 8) = 3 bytes.
        int rowLen = (int) Math.ceil((bitsPerPixel * bmp.getImageWidth()) / 8.0f);
        ByteBuffer2 tempWriter = new ByteBuffer2();
        try {
            byte[] rowBuffer = new byte[rowLen];
            FlagValue writeRect = bmp.lockRegion(new Rect(0, 0, bmp.getImageWidth(), bmp.getImageHeight()),
                    3, image.getEncodingType());
            int stride = writeRect.getStride();
            int srow = 0;
            HandleValue Scan0 = writeRect.getDataPointer();
            // Each row copies rowLen bytes and then moves the pointer on by the full stride, which
            // drops any padding; the two branches differ only in how the pointer becomes a long.
            for (srow = 0; srow < byteHeight; ++srow) {
                ArrayBufferAccess.readBytes(Scan0, rowBuffer, 0, rowBuffer.length);
                if (HandleValue.getByteSize() == 4) {
                    Scan0 = new HandleValue(stride + Scan0.getLongValue());
                    tempWriter.write(rowBuffer, 0, rowBuffer.length);
                } else {
                    Scan0 = new HandleValue(stride + Scan0.toLong());
                    tempWriter.write(rowBuffer, 0, rowBuffer.length);
                }
            }

            bmp.unlockRaster(writeRect);
            // Pixels are gathered in a temporary buffer and appended to the stream only after the
            // region is unlocked.
            ByteBuffer2 target = getImageData().getBuffer();
            byte[] pixelData = tempWriter.getBuffer();
            target.write(pixelData, 0, pixelData.length);
            // For INDEXED, writeColorSpace later writes the palette for these encodings.
            colorMode = ColorModel3.INDEXED;
        } finally {
            if (tempWriter != null) {
                tempWriter.close();
            }
        }

    }

    private void copyPixelData() {
        BitmapImage bmp = ((BitmapImage) image);
        int width = image.getImageWidth();
        int height = image.getImageHeight();

        FlagValue bitmapData = bmp.lockRegion(new Rect(0, 0, width, height), 3,
                image.getEncodingType());
        int bpp = BitmapImage.getPixelFormatSize(bmp.getEncodingType());
        int bytesPerPixel = bpp / 8;
        // Row length depends on bytes per pixel. Below 8 bits per pixel it is rounded up, so 1 bit
        // at width 10 gives 1 + 1 = 2 bytes; otherwise it is the width times the bytes per pixel.
        byte[] rowBuffer = new byte[bytesPerPixel == 3 ? bytesPerPixel * width : bytesPerPixel == 0 ? (width * bpp / 8) +
                ((width * bpp % 8) != 0 ? 1 : 0) : bytesPerPixel == 1 ? bmp.getImageWidth() : bytesPerPixel * width];
        byte[] imageData = null;
        ByteBuffer2 tempWriter = new ByteBuffer2();
        int sRow = 0;
        HandleValue scan0 = bitmapData.getDataPointer();
        int stride = bitmapData.getStride();
        // Rows are read as in writeRawPixels: rowBuffer's length per row, then a jump by the
        // stride.
        for (sRow = 0; sRow < height; ++sRow) {
            ArrayBufferAccess.readBytes(scan0, rowBuffer, 0, rowBuffer.length);
            if (HandleValue.getByteSize() == 4) {
                scan0 = new HandleValue(stride + scan0.getLongValue());
                tempWriter.write(rowBuffer, 0, rowBuffer.length);
            } else {
                scan0 = new HandleValue(stride + scan0.toLong());
                tempWriter.write(rowBuffer, 0, rowBuffer.length);
            }
        }

        // bytesPerPixel picks the colour model. Cases 1, 2 and non-mask grayscale write their own
        // output and return early; cases 4 and 3 and mask grayscale fall through to the shared
        // write below.
        switch (bytesPerPixel) {
            case 4:
                // ARGB - Export as RGB
                colorMode = ColorModel3.RGB_MODEL;
                imageData = new byte[3 * height * width];
                byte[] scanline = tempWriter.getBuffer();
                for (int j = 0, source = 0, len = 4 * height * width;
                     source < len;) {
                    // Each four-byte pixel becomes three bytes in reverse order and the fourth
                    // byte is dropped: source bytes b0 b1 b2 b3 give b2 b1 b0.
                    imageData[j + 2] = scanline[source++];
                    imageData[j + 1] = scanline[source++];
                    imageData[j + 0] = scanline[source++];
                    source++;
                    j += 3;
                }
                break;
            case 3:
                // RGB
                colorMode = ColorModel3.RGB_MODEL;
                imageData = tempWriter.getBuffer();
                int dataLen = (int) (tempWriter.remaining());
                // Swaps the first and third byte of each three-byte pixel in place, over the count
                // reported by tempWriter.remaining().
                for (int i = 0; i < dataLen; i = i + 3) {
                    int temp = imageData[i + 2];
                    imageData[i + 2] = imageData[i];
                    imageData[i] = (byte) temp;
                }
                break;
            case 1:
                // Indexed
                colorMode = ColorModel3.INDEXED;
                imageData = tempWriter.getBuffer();
                getImageData().getBuffer().write(imageData, 0, imageData.length);
                bmp.unlockRaster(bitmapData);
                tempWriter.close();
                return;
            case 0:
                // Grayscale
                colorMode = ColorModel3.GRAY_MODEL;
                imageData = tempWriter.getBuffer();
                if (!isMask) {
                    // when it's mask we will have only one channel so
                    // just use RawData do not apply predictor.
                    PixelEncoder encoder = new PixelEncoder();
                    // Non-mask data goes through the pixel predictor with the width and height;
                    // mask data is stored as read.
                    imageData = encoder.applyPredictor(imageData, width, height);
                    getImageData().getBuffer().write(imageData, 0, imageData.length);
                    bmp.unlockRaster(bitmapData);
                    tempWriter.close();
                    return;
                }
                break;
            case 2:
                colorMode = ColorModel3.RGB_MODEL;
                imageData = tempWriter.getBuffer();
                getImageData().getBuffer().write(imageData, 0, imageData.length);
                bmp.unlockRaster(bitmapData);
                tempWriter.close();
                return;
            default:
                break;
        }
        getImageData().getBuffer().write(imageData, 0, imageData.length);
        bmp.unlockRaster(bitmapData);
        tempWriter.close();
    }

    private void encodeAsJpeg() {
        ByteBuffer2 imageData = super.getImageData().getBuffer();
        // If Jpeg just copy
        if (sourceStream != null) {
            // Copy bytes directly
            byte[] buffer = new byte[(int) sourceStream.remaining()];
            // Bitmaps built from encoding 8207 carry a source stream whose encoded bytes are
            // copied without re-encoding; colorMode stays CMYK from the constructor.
            sourceStream.setPosition(0);
            sourceStream.readBytes(buffer, 0, (int) (sourceStream.remaining()) - 1);

            // Set to image buffer
            super.getImageData().setBuffer(new ByteBuffer2(buffer));
            // dispose the source stream.
            sourceStream.dispose();
        } else {
            // large images above quality 75 without the high quality option are written in the default format
            if (image.getImageWidth() * image.getImageHeight() > (10 * 1024 * 1024) && quality > 75 && !saveHighQuality) {
                // The threshold is 10 * 1024 * 1024 = 10,485,760 pixels. A 4000 by 3000 image
                // (12,000,000 pixels) at quality 80 without saveHighQuality is written in the
                // getKindTwelve format rather than encoded at that quality.
                image.writeImage(imageData, TypeCode.getKindTwelve());
            } else {
                // Looks up the JPEG encoder entry by MIME type and passes the quality as its
                // single parameter.
                ResourceEntry entry = findEntryByMimeType("image/jpeg");
                PooledItemArray parameters = new PooledItemArray(1);
                PooledItem[] items = parameters.getItems();
                items[0] = new PooledItem(NameConstants.TERTIARY_NAME, (int) quality);
                // Encode directly to jpeg
                image.writeEncoded(imageData, entry, parameters);
            }
            // The colour model is read back from the encoded bytes; if no scan header is found,
            // the current colorMode is kept.
            colorMode = detectColorMode(imageData);
        }
        // Every path here produces 8-bit components.
        bitsPerComponent = 8;
    }

    /**
     * Maps encoding types to bits per component; unlisted values default to 8.
     */
    private int bitsForFormat(int format) {
        switch (format) {
            case 135173:
            case 135174:
            case 137224:
            case 139273:
            case 198659:
            case 397319:
            case 925707:
            case 2498570:
                return 8;

            case 196865:
            case 1052676:
                return 1;

            case 197634:
                return 4;

            case 1060876:
            case 1851406:
            case 3424269:
                return 16;

            default:
                return 8;
        }
    }

    private ColorModel3 detectColorMode(ByteBuffer2 stream) {
        // check if jpeg and return image mode
        byte[] array = stream.getBuffer();

        int position = 0;
        // The value read here is compared with constants that hold the marker bytes swapped from
        // their file order, where start of image is FF D8.
        if (ByteConverter2.readUInt16(array, position) == SOI_MARKER) {
            position += 2;
            int marker = ByteConverter2.readUInt16(array, position);
            // Masking with 0xF0FF ignores the low nibble of the marker code, so any segment from
            // APP0 to APP15 matches APP_MARKER.
            marker = marker & 0xF0FF;
            if (marker == APP_MARKER) {
                while (true) {
                    position += 2;
                    // The length is swapped back to big-endian, as JPEG stores it. It counts its
                    // own two bytes, so adding it at the length field lands on the next marker.
                    int length = (ByteConverter2.readUInt16(array, position) & 0xFFFFFFFF) & 0xFFFF;
                    length = (length << 8 & 0xFFFF) | (length >> 8);
                    position += length;
                    // Any marker other than start of scan or end of image is skipped on the next
                    // pass, which steps past it and reads its length.
                    int nextMarker = ByteConverter2.readUInt16(array, position);
                    // At a start-of-scan marker, the byte after the marker and its two-byte length
                    // is the component count: 1 gives gray, 3 gives RGB and 4 gives CMYK.
                    if (nextMarker == SOS_MARKER) {
                        position += 2;
                        // length
                        position += 2;
                        // number of components
                        switch (array[position]) {
                            case 0x01:
                                return ColorModel3.GRAY_MODEL;
                            case 0x03:
                                return ColorModel3.RGB_MODEL;
                            case 0x04:
                                return ColorModel3.CMYK_MODEL;
                            default:
                                continue;
                        }
                    } else if (nextMarker == EOI_MARKER) {
                        // At end of image the loop stops and the existing colorMode is returned.
                        break;
                    }
                }
            }
        }

        return colorMode;
    }

    private void writeColorSpace() {
        PdfStream stream = getImageData();
        switch (colorMode) {
            case CMYK_MODEL:
                // CMYK uses an inverted Decode array, 1 to 0 for each component, so each sample is
                // read as its complement.
                stream.setPrimitive("Decode",
                        new PdfArray(new float[]{1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F}));
                stream.setPrimitive("ColorSpace", stream.toName("DeviceCMYK"));
                return;
            case GRAY_MODEL:
                stream.setPrimitive("Decode", new PdfArray(new float[]{0.0F, 1.0F}));
                stream.setPrimitive("ColorSpace", stream.toName("DeviceGray"));
                return;
            case INDEXED: {
                // palette stored as RGB triples in a separate stream
                PdfStream paletteStream = new PdfStream();
                // Palette entries become RGB triples: a 16-entry palette gives 48 bytes and a
                // highest index of 15.
                ArgbColor[] entries = image.getPalette().getEntries();
                int count = entries.length;
                byte[] paletteData = new byte[count * 3];
                for (int i = 0; i < count; i++) {
                    int offset = i * 3;
                    paletteData[offset] = entries[i].getRed();
                    paletteData[offset + 1] = entries[i].getGreen();
                    paletteData[offset + 2] = entries[i].getBlue();
                }
                paletteStream.setBytes(paletteData);
                PdfArray colorSpace = new PdfArray();
                colorSpace.add(new PdfName2("Indexed"));
                colorSpace.add(new PdfName2("DeviceRGB"));
                // The Indexed array holds the base space, the highest valid index and a reference
                // to the palette stream.
                colorSpace.add(new PdfNumber(count - 1));
                colorSpace.add(new PdfReference2(paletteStream));
                stream.setPrimitive("ColorSpace", colorSpace);
                return;
            }
            default:
                // Any other model, RGB included, is written as DeviceRGB.
                stream.setPrimitive("Decode", new PdfArray(new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F}));
                stream.setPrimitive("ColorSpace", stream.toName("DeviceRGB"));
                return;
        }
    }

    private void writeImageDictionary() {
        PdfStream stream = getImageData();
        PdfName2 form = stream.toName("XObject");
        PdfDictionary parameters = VariantConverter.castTo(stream, PdfDictionary.class);
        // Flags become 1 only when setupFilters stored a Filter entry; otherwise the existing
        // value is kept.
        if (parameters.hasKey("Filter")) {
            setFlags(1);
        }

        stream.setPrimitive("Type", form);
        stream.setPrimitive("Subtype", stream.toName("Image"));
        // Width and height are taken from the image itself.
        stream.setPrimitive("Width", new PdfNumber(image.getImageWidth()));
        stream.setPrimitive("Height", new PdfNumber(image.getImageHeight()));
        stream.setPrimitive("BitsPerComponent", new PdfNumber(bitsPerComponent));
    }

    /**
     * Set image mask.
     *
     * @param value The image mask.
     */
    public void setMask(ImageBase value) {
        // Only inverted image masks, which applyMask writes as soft masks, must match the image's
        // size; other masks are stored without a check.
        if (value instanceof ImageMask) {
            ImageMask mask = VariantConverter.castTo(value, ImageMask.class);
            // Check soft mask sizes
            if (mask.isInverted()) {
                // A size mismatch throws IllegalArgumentException.
                if (!PdfSize.equalSizes(image.getSize(), ((BitmapImage) mask.getBitmap().image).getSize())) {
                    throw new IllegalArgumentException(TextEncoder.decodeText(""));
                }
            }
        }

        mask = value;
    }

    private void applyMask() {
        if (mask != null) {
            // A colour-key mask becomes a six-number array: low red, green and blue, then the high
            // ones, each masked to 0 to 255.
            if (mask instanceof ColorKeyMask) {
                PdfArray ckMask = new PdfArray();
                ColorKeyMask colorMask = VariantConverter.castTo(mask, ColorKeyMask.class);
                PdfRGBColor low = colorMask.getLowColor();
                PdfRGBColor high = colorMask.getHighColor();

                ckMask.add(new PdfNumber(low.getR() & 0xFF));
                ckMask.add(new PdfNumber(low.getG() & 0xFF));
                ckMask.add(new PdfNumber(low.getB() & 0xFF));
                ckMask.add(new PdfNumber(high.getR() & 0xFF));
                ckMask.add(new PdfNumber(high.getG() & 0xFF));
                ckMask.add(new PdfNumber(high.getB() & 0xFF));

                getImageData().setPrimitive("Mask", ckMask);
            } else {
                ImageMask bmpMask = VariantConverter.castTo(mask, ImageMask.class);
                PdfBitmap bitmap = bmpMask.getBitmap();

                // Marking the mask bitmap before it is saved makes its grayscale data skip the
                // predictor and can route it through copyPixelData in applyFilters.
                bitmap.isMask = true;

                // Inverted masks are saved as DeviceGray soft masks and linked by SMask, with a
                // black Matte when PdfNewDocument.initialized is set; other masks are saved as
                // stencil masks with ImageMask true and linked by Mask.
                if (bmpMask.isInverted()) {
                    bitmap.save();
                    bitmap.getImageData().setPrimitive("ColorSpace",
                            new PdfName2("DeviceGray"));
                    if (PdfNewDocument.initialized)
                        bitmap.getImageData().setPrimitive("Matte",
                                new PdfArray(new int[]{0, 0, 0}));
                    getImageData().setPrimitive("SMask", new PdfReference2(bitmap));
                } else {
                    bitmap.save();

                    bitmap.getImageData().setPrimitive("ImageMask", new PdfBoolean(true));
                    getImageData().setPrimitive("Mask", new PdfReference2(bitmap));
                }
            }
        }
    }

    public int getFlags() {

        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;

    }

    /**
     * Gets the name.
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Gets the source image as a BufferedImage.
     *
     * @return
     */
    public BufferedImage toBufferedImage() {
        // Converts through the source image's own getImage().
        AbstractImage image = getSource();
        return image.getImage();
    }

    // Start of image
    private static final int SOI_MARKER = 0xD8FF;

    // End of image
    private static final int EOI_MARKER = 0xD9FF;

    // Start of scan
    private static final int SOS_MARKER = 0xDAFF;

    // Application segment
    private static final int APP_MARKER = 0xE0FF;
}
