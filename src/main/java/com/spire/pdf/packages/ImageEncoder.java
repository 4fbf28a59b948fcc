/*
 * Turns image bytes into pixel data for a PDF image stream, optionally cropping and downsampling
 * first, and records how the result must be described. A factory builds the encoder with options
 * taken from a context, addTransform registers placement transforms that drive downsampling, and
 * writeImage decodes, crops or scales, then routes by encode mode to pass-through, blended or raw
 * pixel output. That call fills shared state (filter, bit depth, palette, output bytes, soft mask
 * and the encoded flag), which the getters expose afterwards. createEncoder picks a stream encoder
 * from the mode, which the constructor or writeImage may rewrite, so it reflects the final choice
 * only when called after writeImage.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Class to encode a bitmap to one of the supported codecs.
 */
public class ImageEncoder {

    private CropMargins crop;
    private byte[] imageBytes;
    /**
     * The constructor and chooseEncoding change the mode of this options object in place.
     */
    private EncodeOptions options;
    /**
     * Placement transforms from addTransform; only computeDownsampleSize reads them, so they must
     * be added before writeImage.
     */
    private ArrayList transforms = new ArrayList();
    /**
     * Source pixels per placed unit, set only by computeDownsampleSize when transforms exist and
     * downsampling is on; otherwise both stay 0, so with a positive max dimension shouldDownsample
     * returns false at its first check.
     */
    private double scaleX;
    private double scaleY;
    private ImageFilter filter;
    private int bitDepth;
    /**
     * Holds the alpha array from writeBitmap or the extractRawData result from the RAW path; null
     * until one of those sets it.
     */
    private byte[] outputBytes;
    /**
     * Set true by encodeBlended and by prepareAlpha when alpha is kept; setEncoded can override
     * it.
     */
    private boolean encoded = false;
    private Color3[] palette;
    /**
     * Tells the finally block of prepareBitmap whether the decoded bitmap is the one returned and
     * so must not be disposed there.
     */
    private boolean bitmapReused;
    private PixelBounds softMask;

    private ImageEncoder(byte[] imageBytes, CropMargins crop, EncodeOptions options) {

        this.imageBytes = imageBytes;
        this.crop = crop;

        this.options = options;

        // Pass-through forces FLATE and skips the JPEG detection below.
        if (this.options.isPassThrough()) {
            skipStep();
            this.options.setMode(EncodeMode.FLATE);
            return;
        }

        // RAW survives only when the bytes are detected as JPEG; other input falls to the
        // writeBitmap path through FLATE.
        if (this.options.getMode() == EncodeMode.RAW)
            this.options.setMode(ImageUtils.detectImageType(imageBytes) == ColorMode.JPEG ? EncodeMode.RAW : EncodeMode.FLATE);
    }

    private void skipStep() {
    }

    /**
     * Takes the encode mode from the context's image and uses its getOriginY value as the profile.
     */
    public static ImageEncoder fromImageContext(PdfContext2 context, byte[] imageBytes, CropMargins crop) {
        EncodeOptions options = new EncodeOptions();
        options.setMode(context.getImage().getEncodeMode());
        options.setProfile(context.getImage().getOriginY());
        return new ImageEncoder(imageBytes, crop, options);
    }

    /**
     * Does not set the encode mode, so it keeps whatever EncodeOptions starts with, and turns the
     * cache off.
     */
    public static ImageEncoder fromDocumentContext(GlyphEncoder context, byte[] imageBytes, CropMargins crop) {
        EncodeOptions options = new EncodeOptions();
        options.setProfile(context.getImage().getProfile());
        options.setBlendMode(context.getImage().getBlendMode());
        options.setUseCache(false);
        return new ImageEncoder(imageBytes, crop, options);
    }

    public void addTransform(LayoutPolicy transform) {
        msArrayList.add(transforms, transform);
    }

    /**
     * The soft mask is built from the final, possibly cropped or scaled, bitmap rather than the
     * source; the bitmap is disposed even if encoding throws.
     */
    public void writeImage(ImageOutput imageStream) {
        PdfBitmap2 bitmap = prepareBitmap();
        try {
            softMask = PixelBounds.fromSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getVerticalResolution(),
                    bitmap.getHorizontalResolution());
            chooseEncoding(bitmap, imageStream);
        } finally {
            if (bitmap != null)
                bitmap.dispose();
        }
    }

    // Transforms the image if there are crop or scale rules
    private PdfBitmap2 prepareBitmap() {
        PdfBitmap2 bitmap = null;
        try {
            bitmap = new PdfBitmap2(imageBytes);
            // Cropping applies only when margins exist and hasPositive reports true; otherwise the
            // full image rectangle is used.
            boolean isCrop = crop != null && crop.hasPositive();

            // Dimensions come from the raw bytes via ImageTypeDetector, not from the decoded
            // bitmap.
            PixelBounds bounds = ImageTypeDetector.getPixelBounds(imageBytes);
            Rect boundsRect;
            PdfSize size;

            if (isCrop)
                boundsRect = crop.toPixelRect(new Rect(IntPoint.ORIGIN,
                        PdfSize.fromDimension(bounds.getDimension())));
            else
                boundsRect = new Rect(IntPoint.ORIGIN, PdfSize.fromDimension(bounds.getDimension()));

            /*
             * Compute the new size; a scaled copy is created only when cropping or
             * downsampling, otherwise the original bitmap is reused
             */
            size = computeDownsampleSize(boundsRect.getSize());

            // Must follow computeDownsampleSize, because shouldDownsample reads the scaleX and
            // scaleY it sets.
            boolean shouldDownsample = shouldDownsample(boundsRect.getSize(), size, bitmap);

            // Without downsampling the target keeps the crop rectangle's size, so a crop-only copy
            // is a one-to-one cut.
            if (!shouldDownsample)
                size = boundsRect.getSize();

            if (isCrop || shouldDownsample) {
                PdfBitmap2 scaledCopy = bitmap.createScaledCopy(boundsRect, size, bitmap.getVerticalResolution(),
                        bitmap.getHorizontalResolution());
                bitmapReused = false;
                return scaledCopy;
            }

            bitmapReused = true;
            return bitmap;

        } finally {
            // Disposes the decoded original only when it is not the bitmap being returned.
            if (bitmap != null && !bitmapReused)
                bitmap.dispose();
        }
    }

    /**
     * Maps the unit square through each transform and measures the edges from corner 0 to 1 and
     * from 0 to 3; the largest width and height over all transforms win, so the image keeps the
     * resolution its biggest placement needs.
     */
    private PdfSize computeDownsampleSize(PdfSize imageSizePixels) {
        PdfSize size = imageSizePixels;
        if (transforms.size() != 0 && options.isDownsampling()) {
            double maxWidth = 0, maxHeight = 0;
            for (Iterator iterator = transforms.iterator(); iterator.hasNext();) {
                LayoutPolicy transform = (LayoutPolicy) iterator.next();
                FloatPoint[] points = transform.transformRectCorners(new FloatRect(0.0F, 0.0F, 1.0F, 1.0F));
                double width = GeometryUtil.distance(points[0], points[1]);
                double height = GeometryUtil.distance(points[0], points[3]);
                maxWidth = width > maxWidth ? width : maxWidth;
                maxHeight = height > maxHeight ? height : maxHeight;
            }

            // Example: 3000 pixels over a divisor of 300 gives scaleX 10; a target DPI of 5 makes
            // the ratio 0.5 and the width 1500 after truncation, while a ratio of 1 or more keeps
            // 3000, so this never enlarges.
            scaleX = imageSizePixels.getWidth() / MathExtensions.atLeastOne(maxWidth);
            scaleY = imageSizePixels.getHeight() / MathExtensions.atLeastOne(maxHeight);

            double scaleAdjustedX = options.getTargetDpi() / scaleX;
            double scaleAdjustedY = options.getTargetDpi() / scaleY;

            int width = scaleAdjustedX < 1 ? MathUtil3.truncateToInt(imageSizePixels.getWidth() * scaleAdjustedX)
                    : imageSizePixels.getWidth();
            int height = scaleAdjustedY < 1 ? MathUtil3.truncateToInt(imageSizePixels.getHeight() * scaleAdjustedY)
                    : imageSizePixels.getHeight();

            size = new PdfSize(width, height);
        }
        return size;
    }

    private boolean shouldDownsample(PdfSize originalSize, PdfSize downsampleSize, PdfBitmap2 originalBitmap) {
        // A nonzero max dimension vetoes downsampling once either scale is at or below it.
        if (options.getMaxDimension() != 0 && (scaleX <= options.getMaxDimension()
                || scaleY <= options.getMaxDimension())) {
            return false;
        }

        // Color components per pixel of the original and of the downsampled bitmap
        int colorComponentSizeOriginal = 3;
        int colorComponentSizeDownsampled = 3;

        switch (originalBitmap.getPixelFormatCategory()) {
        case ARGB:
            colorComponentSizeOriginal = 3;
            colorComponentSizeDownsampled = 3;
            break;
        case GRAY:
            colorComponentSizeOriginal = 1;
            colorComponentSizeDownsampled = 1;
            break;
        // An indexed bitmap counts one component per pixel, but its scaled copy counts three.
        case INDEXED:
            colorComponentSizeOriginal = 1;
            colorComponentSizeDownsampled = 3;
            break;
        default:
            // Any other pixel category throws here unless the max-dimension check already
            // returned.
            throw new IllegalStateException(ErrorMessages.getMessage(""));
        }

        int originalArea = originalSize.getWidth() * originalSize.getHeight();
        int downsampledArea = downsampleSize.getWidth() * downsampleSize.getHeight();

        // See which is more memory-consuming
        int originalCost = originalArea * colorComponentSizeOriginal;
        int downsampledCost = downsampledArea * colorComponentSizeDownsampled;

        // Downsampling must save more than a 76800 margin. Example: 1000x1000 gray costs 1,000,000
        // and 500x500 costs 250,000; 326,800 is less, so it proceeds. With equal sizes, as when no
        // estimate was made, this is always false.
        boolean saveMemory = downsampledCost + 76800 < originalCost;

        if (!saveMemory)
            return false;

        return downsampleAndCheck(originalSize, downsampleSize, originalBitmap);
    }

    private boolean downsampleAndCheck(PdfSize originalSize, PdfSize downsampleSize, PdfBitmap2 originalBitmap) {
        // For RAW images that can be passed through, downsample only if the
        // encoded downsampled bitmap is not larger than the original bytes
        if (options.getMode() == EncodeMode.RAW && canPassThrough(originalBitmap)) {
            // The parameter is rebound to the scaled copy, so the finally block disposes only that
            // copy and never the caller's bitmap.
            originalBitmap = originalBitmap.createScaledCopy(new Rect(IntPoint.ORIGIN, originalSize),
                    downsampleSize, originalBitmap.getVerticalResolution(), originalBitmap.getHorizontalResolution());
            try {
                // Save our 'downsampled' bitmap
                ByteBuffer2 stream = new ByteBuffer2();
                try {
                    // Writes the copy at the configured quality into a memory buffer whose
                    // remaining() count is then compared with the source byte length.
                    originalBitmap.writeWithQuality(stream, options.getQuality());
                    // If the downsampled bitmap JPEG is not larger, then we can
                    // downsample.
                    return stream.remaining() <= imageBytes.length;
                } finally {
                    if (stream != null)
                        stream.close();
                }
            } finally {
                if (originalBitmap != null)
                    originalBitmap.dispose();
            }
        }
        // Any other mode, or a bitmap that cannot pass through, downsamples without this size
        // test.
        return true;
    }

    /**
     * Reached only in RAW mode. Opaque bitmaps go straight to writeUnencoded; transparent ones are
     * blended over white when blending is disallowed, over transparent when alpha bytes were
     * extracted and keepAlpha is set, and otherwise written unencoded.
     */
    private void encodeBitmap(PdfBitmap2 bitmap, ImageOutput imageStream) {
        if (bitmap.isTransparent()) {
            if (!options.isAllowBlending()) {
                clearState();
                encodeBlended(bitmap, imageStream, Color3.white);
            } else {
                // The bitmap is transparent here, so extractRawData returns null only for non-ARGB
                // formats.
                outputBytes = extractRawData(bitmap);
                if (outputBytes != null && options.isKeepAlpha())
                    encodeBlended(bitmap, imageStream, Color3.transparent);
                else
                    writeUnencoded(bitmap, imageStream);
            } 

            return;
        }

        writeUnencoded(bitmap, imageStream);
    }

    private void clearState()
    {
    }

    // Draws the bitmap over a solid background and writes the result
    private void encodeBlended(PdfBitmap2 bitmap, ImageOutput imageStream, Color3 preblendColor) {
        PdfBitmap2 blended = new PdfBitmap2(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getVerticalResolution(), bitmap.getHorizontalResolution(),
                2498570);
        try {
            BitmapCanvas g = new BitmapCanvas(blended);
            try {
                // Filling first gives every pixel the background colour before the source is drawn
                // over it.
                g.fill(preblendColor, 0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
            } finally {
                if (g != null)
                    g.close();
            }
            Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bitmap.drawTo(r, blended, r);
            blended.writeWithQuality(imageStream, options.getQuality());
        } finally {
            if (blended != null)
                blended.dispose();
        }
        // Blended output is always described as ARGB at 8 bits, and the encoded flag is set.
        filter = ImageFilter.forArgb();
        bitDepth = 8;
        encoded = true;
    }

    private void writeUnencoded(PdfBitmap2 bitmap, ImageOutput imageStream) {
        // Pass through possibility - if the original can be passed through,
        // its bytes are written unchanged
        if (canPassThrough(bitmap))
            imageStream.write(imageBytes, 0, imageBytes.length);
        else
            bitmap.writeWithQuality(imageStream, options.getQuality());

        // No indexed bitmap reaches this switch, because chooseEncoding moves INDEXED out of RAW;
        // any other category throws after the bytes are already written.
        switch (bitmap.getPixelFormatCategory()) {
        case ARGB:
            filter = ImageFilter.forArgb();
            bitDepth = 8;
            break;
        case GRAY:
            filter = ImageFilter.forGray();
            bitDepth = 8;
            break;
        default:
            throw new IllegalStateException(MessageLookup.getMessage(""));
        }
    }

    /**
     * Pass-through needs a JPEG source that is neither indexed nor premultiplied, and a quality of
     * exactly 100; at quality 95 the image is always re-encoded.
     */
    private boolean canPassThrough(PdfBitmap2 originalBitmap) {
        if (originalBitmap.getImageType() != ColorMode.JPEG
                || originalBitmap.getPixelFormatCategory() == PixelFormatCategory.INDEXED
                || originalBitmap.isPremultiplied() || options.getQuality() != 100) {
            return false;
        }

        return true;
    }

    // Returns the alpha channel of a transparent ARGB bitmap, otherwise null
    private byte[] extractRawData(PdfBitmap2 bitmap) {
        if (bitmap.getPixelFormatCategory() != PixelFormatCategory.ARGB)
            return null;

        if (!bitmap.isTransparent())
            return null;

        return bitmap.normalizeBitmapBytesOfData();
    }

    // Writes the raw pixel data of the bitmap
    private void writeBitmap(PdfBitmap2 bitmap, boolean isConvertTo1Bpp,
            ImageOutput imageStream) {
        // isConvertTo1Bpp is true only for CCITT and JPEG modes, as chooseEncoding passes it.
        RawImage data = bitmap.extractImageDataWith(isConvertTo1Bpp, false);

        // Flattening runs before prepareAlpha and clears hasAlpha, so with blending disallowed
        // prepareAlpha never runs and no alpha bytes are stored.
        if (!options.isAllowBlending()) {
            flattenAlpha(data);
        }

        if (data.hasAlpha()) {
            prepareAlpha(data);
        }

        // In pass-through a solid image is swapped for an opaque copy; otherwise the empty
        // clearBuffers runs and the data is kept.
        if (options.isPassThrough()) {
            if (data.isSolid()) {
                data = data.copyOpaque();
            } else {
                clearBuffers();
            }
        }

        // Filter, depth, palette and alpha are read after all alpha handling, so they describe the
        // data actually written.
        filter = ImageFilter.fromCategory(data.getFormat());
        bitDepth = data.getBitDepth();

        if (data.getFormat() == PixelFormatCategory.INDEXED)
            palette = data.getPalette();

        // Alpha is kept here apart from the colour bytes written to the stream.
        if (data.hasAlpha())
            outputBytes = data.getAlpha();

        imageStream.write(data.getData(), 0, data.getData().length);
    }

    // Prepare the alpha bytes for encoding
    private void prepareAlpha(RawImage pixels) {
        switch (pixels.getFormat()) {
        case ARGB:
            // Keeping alpha scales each colour by its alpha toward black and sets encoded;
            // otherwise only fully transparent pixels turn white.
            if (options.isKeepAlpha()) {
                compositeOverWhite(pixels);
                encoded = true;
            } else
                whiteOutTransparent(pixels);
            break;
        case INDEXED:
            // Indexed alpha lives in the palette entries, so it is handled there rather than per
            // pixel.
            fillBlankPixels(pixels);
            break;
        case GRAY:
            break;
        default:
            throw new IllegalStateException(MessageLookup.getMessage(""));
        }
    }

    // Sets fully transparent pixels to white
    private static void whiteOutTransparent(RawImage pixels) {
        for (int i = 0; i < pixels.getAlpha().length; i++) {
            if (pixels.getAlpha()[i] == 0) {
                // Set these pixels to white
                int p = 3 * i;
                pixels.getData()[p] = (byte) 0xff;
                pixels.getData()[++p] = (byte) 0xff;
                pixels.getData()[++p] = (byte) 0xff;
            }
        }
    }

    /**
     * Only entries with alpha exactly 0 are replaced; partly transparent entries keep their
     * colour.
     */
    private static void fillBlankPixels(RawImage pixels) {
        for (int i = 0; i < pixels.getPalette().length; i++) {
            if (pixels.getPalette()[i].getAlpha() == 0) {
                pixels.getPalette()[i] = Color3.PALETTE_FILL;
            }
        }
    }

    /**
     * Only ARGB data is composited, toward white through compositeOverBlack; other formats just
     * lose their alpha array.
     */
    private void flattenAlpha(RawImage pixels) {
        if (!pixels.hasAlpha())
            return;

        if (pixels.getFormat() == PixelFormatCategory.ARGB)
            compositeOverBlack(pixels);

        // With the alpha array emptied and hasAlpha cleared, the later hasAlpha checks in
        // writeBitmap skip alpha handling.
        pixels.setAlpha(ArrayHelper.EMPTY_BYTES);
        pixels.setHasAlpha(false);
        clearState();
    }

    private void clearBuffers() {
    }

    /**
     * Multiplies each colour byte by its alpha, moving it toward black; opaque pixels are skipped.
     * Example: colour 200 at alpha 128 becomes about 100.
     */
    private static void compositeOverWhite(RawImage pixels) {
        for (int i = 0; i < pixels.getAlpha().length; i++) {
            if ((pixels.getAlpha()[i] & 0xFF) == 255)
                continue;

            // Apply alpha to the color component
            double a = normalizeByte(pixels.getAlpha()[i]);
            int p = 3 * i;
            pixels.getData()[p] = blendChannelBlack(pixels.getData()[p], a);
            pixels.getData()[p + 1] = blendChannelBlack(pixels.getData()[p + 1], a);
            pixels.getData()[p + 2] = blendChannelBlack(pixels.getData()[p + 2], a);
        }
    }

    /**
     * Moves each colour toward white by its transparency, 255 - a(255 - c). Example: colour 0 at
     * alpha 0 becomes 255.
     */
    private static void compositeOverBlack(RawImage pixels) {
        for (int i = 0; i < pixels.getAlpha().length; i++) {
            if ((pixels.getAlpha()[i] & 0xFF) == 255)
                continue;

            // Apply alpha to the color component
            double a = normalizeByte(pixels.getAlpha()[i]);
            int p = 3 * i;
            pixels.getData()[p] = blendChannelWhite(pixels.getData()[p], a);
            pixels.getData()[p + 1] = blendChannelWhite(pixels.getData()[p + 1], a);
            pixels.getData()[p + 2] = blendChannelWhite(pixels.getData()[p + 2], a);
        }
    }

    /**
     * Masking with 0xFF makes a signed byte of -1 read as 255, giving 1.0.
     */
    private static double normalizeByte(byte alphaValue) {
        return (alphaValue & 0xFF) / 255.0;
    }

    private static byte blendChannelBlack(byte colorValue, double normalizeAlpha) {
        return (byte) MathExtensions.round(normalizeAlpha * (colorValue & 0xFF));
    }

    private static byte blendChannelWhite(byte colorValue, double normalizeAlpha) {
        return (byte) MathExtensions.round(255 - normalizeAlpha * (255 - (colorValue & 0xFF)));
    }

    private void chooseEncoding(PdfBitmap2 bitmap, ImageOutput imageStream) {
        // Switching INDEXED out of RAW here also changes what createEncoder later returns.
        if (bitmap.getPixelFormatCategory() == PixelFormatCategory.INDEXED
                && options.getMode() == EncodeMode.RAW)
            options.setMode(EncodeMode.FLATE);

        switch (options.getMode()) {
        case CCITT:
        case JPEG:
            // Only CCITT and JPEG request 1-bit conversion; the other non-RAW modes write without
            // it.
            writeBitmap(bitmap, true, imageStream);
            break;
        case RAW:
            encodeBitmap(bitmap, imageStream);
            break;
        default:
            writeBitmap(bitmap, false, imageStream);
            break;
        }
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public byte[] getOutputBytes() {
        return outputBytes;
    }

    /**
     * NONE yields a null encoder; the CCITT and JPEG encoder receives softMask, which is null
     * before writeImage.
     */
    public StreamEncoder createEncoder() {
        StreamEncoder encoder = null;

        switch (options.getMode()) {
        case CCITT:
        case JPEG:
            encoder = new ModeEncoder(options.getMode(), softMask);
            break;
        case DCT:
            encoder = new DctEncoder();
            break;
        case FLATE:
            encoder = new FlateFilter();
            break;
        case LZW:
            encoder = new LzwDecodeFilter();
            break;
        case NONE:
            break;
        case RAW:
            encoder = new RawEncoder();
            break;
        default:
            throw new IllegalStateException(ErrorMessages.getMessage(""));
        }

        return encoder;
    }

    public boolean isEncoded() {
        return encoded;
    }

    public void setEncoded(boolean value) {
        this.encoded = value;
    }

    public Color3[] getPalette() {
        return palette;
    }

    public PixelBounds getSoftMask() {
        return softMask;
    }
}
