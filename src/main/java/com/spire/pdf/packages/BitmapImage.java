/*
 * Wraps one or more decoded raster pages, held as ImageFrame objects by AbstractImage, and offers
 * pixel access, region copies, scaling, filling and encoding to a codec. Constructors either
 * decode a stream, file or class resource through decode, or build a page from an existing image,
 * a scaled copy, a frame or a blank buffer of a given format code. Pixel reads and writes go
 * through the current page's BufferedImage, with per-format branches keyed on the integer format
 * code. getPixelColor and setPixel refuse to run while the SignatureSession renderer reports an
 * active lock; lockRegion or lockRegionWith start a lock and unlockRaster ends it. startReading,
 * hasMoreData and readNextPixel form a cursor over a locked FlagValue buffer, and startReading
 * must run first to fill in the PixelStream's region, byte copy and sample layout.
 */
package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SinglePixelPackedSampleModel;
import java.awt.image.WritableRaster;
import java.io.InputStream;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class BitmapImage extends AbstractImage {
    /**
     * Format code given to the width/height/format constructor or read from frame metadata by
     * applyMetadata; it stays 0 when neither path sets it, and getNativeType returns it directly
     * for a few values.
     */
    public int pixelFormat = 0;

    /**
     * Lock tracker; every constructor creates it, either directly or through the constructor it
     * delegates to, so isLocked never meets a null renderer.
     */
    private SignatureSession renderer;

    /**
     * Set only by the width/height/format constructor: a DirectColorModel built from the format's
     * masks, or else the new image's own color model.
     */
    private ColorModel colorModel = null;

    // Copies every pixel that does not match the given color into a fresh page and makes it current.
    private void fillImage(ArgbColor color, boolean force) {
        // The scratch page has the same size and format code 2498570; pixels the loop skips keep
        // whatever the new buffer was created with.
        BitmapImage buffer = new BitmapImage(getImageWidth(), getImageHeight(), 2498570);
        BufferedImage image = getImage();
        BufferedImage result = buffer.getImage();

        // The ends are offset by getMinX and getMinY, so a raster whose origin is not at zero is
        // still walked in full.
        int endX = image.getWidth() + image.getMinX();
        int endY = image.getHeight() + image.getMinY();

        for (int y = image.getMinY(); y < endY; y++) {
            for (int x = image.getMinX(); x < endX; x++) {
                int rgb = image.getRGB(x, y);
                // When the encoding type fails the hasMaskBit18 test, the alpha byte is forced to
                // 0xFF, so the comparison treats the source as opaque: 0x00336699 becomes
                // 0xFF336699.
                if (!hasMaskBit18(getEncodingType())) {
                    rgb |= 0xFF000000;
                }
                // A pixel is copied when it differs from the color, or when the color is fully
                // transparent and force is false. With force true, pixels equal to the color are
                // never copied. With force false and alpha 0, every pixel is copied.
                if (rgb != color.getArgb() || (color.getAlpha() == 0 && !force)) {
                    result.setRGB(x, y, rgb);
                }
            }
        }
        // Replaces the current page using the false flag that decode also passes for a first
        // frame, rather than adding a page.
        setPage(buffer.getCurrentPage(), false);
    }

    @Override
    public int getNativeType() {
        // Checks run in a fixed order: indexed models and a ColorPair color space can return
        // before the stored pixelFormat is consulted, so such pages may report a code other than
        // pixelFormat.
        BufferedImage bufferedImage = (BufferedImage) getCurrentPage().getImage();
        ColorModel cm = bufferedImage.getColorModel();

        int m_ndepth = cm.getPixelSize();

        if (cm instanceof IndexColorModel) {
            // For the getKindFifteen format, an indexed depth below 8 is raised to 8 before
            // mapToLegacyType; a 4-bit palette, for example, is mapped as 8 bits.
            if (getFormat().equals(TypeCode.getKindFifteen()) && m_ndepth < 8) {
                m_ndepth = 8;
            } else if (getFormat().equals(TypeCode.getSecondaryKind())) {
                ImageFrame mmInfo = getCurrentPage();

                if (mmInfo.getPalette() instanceof IndexedPalette) {
                    IndexedPalette palette = (IndexedPalette) mmInfo.getPalette();
                    int depth = palette.getIhdr().getBitDepth();

                    if (depth == 1) {
                        return 196865;
                    }
                    if (depth == 4) {
                        return 197634;
                    }
                    if (depth == 8) {
                        return 198659;
                    }
                }
            } else if (m_ndepth == 8) {
                return 198659;
            }
        }
        if (cm.getColorSpace() instanceof ColorPair) {
            return 8207;
        }
        int type = AbstractImage.mapToLegacyType(getImage().getType(), m_ndepth);

        // A stored pixelFormat whose high byte exceeds 32, or either of the two codes below, wins
        // over the mapped type.
        if (AbstractImage.getHighByte(pixelFormat) > 32) {
            return pixelFormat;
        }
        if (pixelFormat == 397319) {
            return pixelFormat;
        }
        if (pixelFormat == 139273) {
            return pixelFormat;
        }

        // When mapping gives 0, the code is rebuilt from an sRGB color model. Three components
        // give 1060876 for 16-bit samples and 137224 otherwise. Four components split by 16-bit
        // samples and premultiplied alpha; for example, 8-bit non-premultiplied gives 2498570.
        // Other cases return 0.
        if (type == 0) {
            if (getFormat().equals(TypeCode.getSecondaryKind())) {
                return 2498570;
            }
            if (cm.getColorSpace().isCS_sRGB()) {
                int[] depths = cm.getComponentSize();

                if (cm.getNumComponents() == 3) {
                    if (depths[0] == 16) {
                        return 1060876;
                    }
                    return 137224;
                }

                if (cm.getNumComponents() == 4) {
                    if (depths[0] == 16) {
                        if (cm.isAlphaPremultiplied()) {
                            return 1851406;
                        }
                        return 3424269;
                    }

                    if (cm.isAlphaPremultiplied()) {
                        return 925707;
                    }
                    return 2498570;
                }
            }
        }

        return type;
    }

    /**
     * Sources without an alpha model are scaled by AWT getScaledInstance and then drawn into a new
     * buffer. Sources with an alpha model are first drawn unscaled, then scaled by AffineImageOp2,
     * and smoothed by UnitConverter.smooth when shrunk. A null source throws
     * NullArgumentException.
     */
    private static Image scaleImage(AbstractImage src, int dstWidth, int dstHeight) {
        if (src == null) {
            throw new NullArgumentException(LongParser.asText(""));
        }

        Image result = null;

        BufferedImage output = null;

        // Each factor is the ratio of target size to source size: shrinking 200 pixels to 100
        // gives 0.5.
        double xscale = (double) dstWidth / src.getImageWidth();
        double yscale = (double) dstHeight / src.getImageHeight();

        // When both sizes already match, neither path scales; the page is only drawn into a fresh
        // buffer.
        boolean scale = ((src.getImageWidth() != dstWidth || src.getImageHeight() != dstHeight));

        boolean alpha = hasAlphaModel(src.getEncodingType());

        if (scale && !alpha) {
            int scaleType = 4;
            // The hint 4 is Image.SCALE_SMOOTH.
            result = src.getCurrentPage().getImage().getScaledInstance(dstWidth, dstHeight, scaleType);

            output = ImageFactory.create(result.getWidth(null), result.getHeight(null), 2498570);
        } else {
            result = src.getCurrentPage().getImage();

            output = ImageFactory.create(src.getImageWidth(), src.getImageHeight(), 2498570);
        }

        // Drawing into the new buffer converts any source type to format code 2498570 and
        // separates the result from the source page's pixels.
        Graphics2D g2 = output.createGraphics();
        g2.drawImage(result, 0, 0, null);
        g2.dispose();

        if (scale && alpha) {
            AffineTransform transform = AffineTransform.getScaleInstance(xscale, yscale);
            AffineImageOp2 op = new AffineImageOp2(transform, 2);
            result = op.filter(output, (BufferedImage) null);

            // Smoothing applies only when either axis shrinks; an xscale of 0.5 triggers it, while
            // 2.0 on both axes does not.
            if (xscale < 1.0D || yscale < 1.0D) {
                BitmapImage temp = new BitmapImage((BufferedImage) result, TypeCode.getTertiaryKind());

                temp = UnitConverter.smooth(temp);

                result = temp.getCurrentPage().getImage();
            }
        } else {
            result = output;
        }

        return result;
    }

    /**
     * The resource path is resolved against the Java class of content via getResourceAsStream. A
     * null path or a missing resource throws ArgumentException2 naming the path and the class. The
     * stream is decoded with no hint, so the codec is detected from the data.
     */
    public BitmapImage(RuntimeType2 content, String resourcePath) {
        this.renderer = new SignatureSession(this);
        Class<?> context = content.getJavaClass();

        if (resourcePath == null) {
            throw new ArgumentException2(ColorStop.emptyText("") + resourcePath + LongParser.asText("") + context
                    .toString() + "");
        }
        InputStream stream = context.getResourceAsStream(resourcePath);
        context.getResourceAsStream(resourcePath);

        if (stream == null) {
            throw new ArgumentException2(ColorStop.emptyText("") + resourcePath + LongParser.asText("") + context
                    .toString() + "");
        }
        MemoryCacheImageInputStream memoryCacheImageInputStream = new MemoryCacheImageInputStream(stream);
        decode(memoryCacheImageInputStream, null);
    }

    /**
     * With the same encoding type the region is cropped directly. Otherwise a new buffer of the
     * target format is created and the page is drawn at the negated origin, so the region's
     * top-left corner lands at 0,0. Coordinates are truncated to int: an x of 10.7 becomes 10.
     */
    private ImageFrame copyRegion(FloatRect zr, int pixelFormat, ImageFrame mmInfo) {
        BufferedImage withoutROI = (BufferedImage) mmInfo.getImage();
        BufferedImage regionWithoutROI = null;

        ImageFrame mmInfo2;

        if (getEncodingType() == pixelFormat) {
            regionWithoutROI = ImageCropper.crop(withoutROI, (int) zr.getX(), (int) zr.getY(),
                    (int) zr.getWidth(), (int) zr.getHeight());
        } else {
            regionWithoutROI = ImageFactory.create((int) zr.getWidth(), (int) zr.getHeight(), pixelFormat);

            Graphics2D g2 = regionWithoutROI.createGraphics();

            try {
                // The finally block disposes the Graphics even if drawImage throws.
                g2.drawImage(withoutROI, -(int) zr.getX(), -(int) zr.getY(), null);
            } finally {
                g2.dispose();
            }
        }
        // The frame's other data is carried over through cloneFrame(false); only its image is
        // swapped for the copied region.
        mmInfo2 = mmInfo.cloneFrame(false);

        mmInfo2.setImage(regionWithoutROI);

        return mmInfo2;
    }

    public BitmapImage(Image img, TypeCode format) {
        super(img, format);
        this.renderer = new SignatureSession(this);
    }

    /**
     * The buffer is created from the format code in the super call, and the page format is
     * getTertiaryKind.
     */
    public BitmapImage(int width, int height, int format) {
        super(createBufferedImage(width, height, format), TypeCode.getTertiaryKind());
        this.renderer = new SignatureSession(this);

        this.pixelFormat = format;

        int[] masks = BitFlags.getMaskArray(format);
        // formats with alpha or with more than 8 bits a channel have no masks there: the image's own colour model stands
        if (masks.length == 0) {
            this.colorModel = getImage().getColorModel();
            return;
        }
        // The format's high byte becomes the DirectColorModel's bits per pixel. Masks the format
        // lacks stay 0, so a three-mask format gets a model with no alpha mask.
        int bits = getHighByte(format);

        int m0 = masks[0];
        int m1 = 0;
        if (masks.length > 1) {
            m1 = masks[1];
        }

        int m2 = 0;
        if (masks.length > 2) {
            m2 = masks[2];
        }

        int m3 = 0;
        if (masks.length > 3) {
            m3 = masks[3];
        }
        this.colorModel = (ColorModel) new DirectColorModel(bits, m0, m1, m2, m3);
    }

    /**
     * Reads ARGB straight through getRGB, with none of getPixelColor's bounds, lock or format
     * checks.
     */
    public ArgbColor getPixel(int x, int y) {
        BufferedImage target = getImage();

        int buffer = target.getRGB(x, y);

        return ArgbColor.fromRgb(buffer);
    }

    /**
     * This method always throws NotSupportedException2.
     */
    public synchronized FlagValue readRaster(Rect region, int width, int height, FlagValue buffer) {
        throw new NotSupportedException2();
    }

    /**
     * Copies the region from every page, keeping the current encoding type; deepClone calls this
     * with the full bounds.
     */
    public BitmapImage getRegion(Rect zoneRectangle) {
        return getRegionConverted(zoneRectangle, getEncodingType());
    }

    /**
     * The stream is rewound to 0, so decoding starts at the beginning whatever was read before. It
     * runs inside this(...) arguments, so a null source fails before any constructor body.
     */
    private static StreamBase seekStart(StreamBase src) {
        if (src == null) {
            throw new ArgumentException2(ColorStop.emptyText(""));
        }

        src.setPosition(0L);

        return src;
    }

    /**
     * Gray 95 is used only for an empty image. Otherwise the bottom-left pixel (0, height - 1) is
     * taken, so this throws if the image is locked. Pixels equal to that color are then left out
     * of the copy, unless the color is fully transparent, in which case every pixel is copied.
     */
    public void fillBackground() {
        ArgbColor color = ArgbColor.fromGray(95);

        if (getImageWidth() > 0 && getImageHeight() > 0) {
            ArgbColor lastVisible = getPixelColor(0, getImageHeight() - 1).Clone();

            color = lastVisible;
        }
        fillImage(color, false);
    }

    public boolean startReading(PixelStream reader, FlagValue roi, int x0, int y0, int width, int height) {
        int stride;
        // A null reader, lock or buffer, a negative origin, or a region running past the lock's
        // width or height throws ArgumentException2.
        if (reader == null || roi == null || roi.getBuffer() == null) {
            throw new ArgumentException2();
        }
        if (x0 < 0 || y0 < 0 || x0 + width > roi.getWidth() || y0 + height > roi.getHeight()) {
            throw new ArgumentException2();
        }
        reader.region.setX(x0);
        reader.region.setY(y0);
        reader.region.setWidth(width);
        reader.region.setHeight(height);
        reader.column = x0;
        reader.row = y0;
        // The cursor starts at the region's top-left corner; bitPos -1 means no packed byte is
        // loaded yet.
        reader.bitPos = -1;

        // reader.bytes is a new array holding the locked buffer from the start offset to its end.
        // Each branch below only chooses that offset and the sample layout.
        byte[] byteArray = (byte[]) roi.getBuffer().getHandle().getValue();
        // Start of row y0 in the locked buffer: with y0 2 and stride 300, pos is 600.
        int pos = y0 * roi.getStride();

        switch (roi.getPixelFormat()) {
            case 137224:
                // Code 137224 takes this branch only when reserved bit 0x800 is set; the offset
                // adds (x0 * 3) >> 3, so x0 8 adds 3. Without the bit, the code falls through to
                // the generic direct-format path.
                if ((roi.getReserved() & 0x800) != 0) {
                    reader.bitsPerSample = -3;
                    int offset = pos + (x0 * 3 >> 3);
                    reader.bytes = new byte[byteArray.length - offset];
                    ArrayUtil.copy(
                            ArrayUtil.wrapArray(byteArray), offset, ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - offset);

                    reader.source = roi;

                    return true;
                }
                break;

            // 1-bit pixels, eight per byte; here bitsPerSample holds the pixel count per byte. The
            // start byte is x0 >> 3: x0 13 gives byte 1, and readNextPixel later shifts past 13 &
            // 7 = 5 leading pixels.
            case 196865:
                reader.sampleMask = 1;
                reader.pixelBits = 1;
                reader.bitsPerSample = 8;
                stride = pos + (x0 >> 3);
                reader.bytes = new byte[byteArray.length - stride];
                ArrayUtil.copy(ArrayUtil.wrapArray(byteArray), stride,
                        ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - stride);

                reader.source = roi;

                return true;

            // 8-bit pixels, one per byte, so the offset is pos + x0.
            case 198659:
                reader.sampleMask = 255;
                reader.pixelBits = 8;
                reader.bitsPerSample = 1;
                stride = pos + x0;
                reader.bytes = new byte[byteArray.length - stride];
                ArrayUtil.copy(ArrayUtil.wrapArray(byteArray), stride,
                        ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - stride);

                reader.source = roi;

                return true;

            // 4-bit pixels, two per byte: x0 5 starts at byte 2, with 5 & 1 = 1 leading pixel to
            // skip.
            case 197634:
                reader.sampleMask = 15;
                reader.pixelBits = 4;
                reader.bitsPerSample = 2;
                stride = pos + (x0 >> 1);
                reader.bytes = new byte[byteArray.length - stride];
                ArrayUtil.copy(ArrayUtil.wrapArray(byteArray), stride,
                        ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - stride);

                reader.source = roi;

                return true;
        }

        // Negative value: bytes per pixel for direct formats.
        reader.bitsPerSample = -(getBitCount(roi.getPixelFormat()) >> 3);

        // bitsPerSample is negative here, so subtracting sx adds x0 bytes per pixel: with -3 and
        // x0 4, sx is -12 and the offset is pos + 12.
        int sx = x0 * reader.bitsPerSample;
        stride = pos - sx;
        reader.bytes = new byte[byteArray.length - stride];
        ArrayUtil.copy(ArrayUtil.wrapArray(byteArray), stride,
                ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - stride);

        reader.source = roi;

        return true;
    }

    /**
     * Delegates with lockBits false. Each lock should be paired with unlockRaster, since
     * getPixelColor and setPixel fail while the renderer reports a lock as active.
     */
    public synchronized FlagValue lockRegion(Rect roi, int key, int pixelFormat) {
        return lockRegionWith(roi, key, pixelFormat, false);
    }

    /**
     * Static because the width/height/format constructor calls it inside super(...), before the
     * instance exists.
     */
    public static BufferedImage createBufferedImage(int width, int height, int format) {
        return ImageFactory.create(width, height, format);
    }

    /**
     * The PdfSize supplies the target width and height; scaling follows the width/height
     * constructor.
     */
    public BitmapImage(AbstractImage original, PdfSize size) {
        this(original, size.getWidth(), size.getHeight());
    }

    /**
     * Builds a 32-bit packed-int image with red, green, blue and alpha masks 0xFF0000, 0xFF00,
     * 0xFF and 0xFF000000. The data type 3 is DataBuffer.TYPE_INT, and the premultiplied flag
     * comes from hasMaskBit19.
     */
    private static BufferedImage createDirectImage(int width, int height, int pixelFormat) {
        DirectColorModel colorModel = null;
        SinglePixelPackedSampleModel sampleModel = null;

        if (hasMaskBit18(pixelFormat)) {
            colorModel = new DirectColorModel(32, 16711680, 65280, 255, -16777216);

            int[] masks = { colorModel.getRedMask(), colorModel.getGreenMask(), colorModel
                    .getBlueMask(), colorModel.getAlphaMask() };

            sampleModel = new SinglePixelPackedSampleModel(3, width, height, masks);
        } else {
            colorModel = new DirectColorModel(32, 16711680, 65280, 255, -16777216);

            int[] masks = { colorModel.getRedMask(), colorModel.getGreenMask(), colorModel
                    .getBlueMask(), colorModel.getAlphaMask() };

            sampleModel = new SinglePixelPackedSampleModel(3, width, height, masks);
        }

        int size = width * height;
        int[] buffer = new int[size];
        DataBufferInt db = new DataBufferInt(buffer, size, 0);
        Point location = new Point(0, 0);

        WritableRaster image = Raster.createWritableRaster(sampleModel, db, location);

        boolean isPreMultiplied = hasMaskBit19(pixelFormat);

        BufferedImage buffered = new BufferedImage((ColorModel) colorModel, image, isPreMultiplied, null);

        return buffered;
    }

    /**
     * Synchronized on the instance like lockRegion and unlockRaster, so lock and unlock calls from
     * different threads are serialized.
     */
    public synchronized FlagValue lockRegionWith(Rect roi, int key, int pixelFormat, boolean lockBits) {
        return this.renderer.process(roi, key, pixelFormat, lockBits);
    }

    public BitmapImage(AbstractImage original, int dstWidth, int dstHeight) {
        // scaleImage runs inside the super call, so the original's current page is resampled
        // before this object exists; the page format is getTertiaryKind.
        super(scaleImage(original, dstWidth, dstHeight), TypeCode.getTertiaryKind());
        this.renderer = new SignatureSession(this);
    }

    /**
     * Like scaleImage without the alpha path: whenever the sizes differ it uses getScaledInstance
     * with SCALE_SMOOTH, then draws into a buffer of format code 2498570.
     */
    private static Image resizeCopy(AbstractImage src, int dstWidth, int dstHeight) {
        if (src == null) {
            throw new NullArgumentException(LongParser.asText(""));
        }

        Image result = null;

        BufferedImage image = null;

        if (src.getImageWidth() == dstWidth && src.getImageHeight() == dstHeight) {
            result = src.getCurrentPage().getImage();

            image = ImageFactory.create(dstWidth, dstHeight, 2498570);
        } else {
            int scaleType = 4;
            result = src.getCurrentPage().getImage().getScaledInstance(dstWidth, dstHeight, scaleType);

            image = ImageFactory.create(result.getWidth(null), result.getHeight(null), 2498570);
        }

        Graphics2D g2 = image.createGraphics();
        g2.drawImage(result, 0, 0, null);
        g2.dispose();

        return image;
    }

    public BitmapImage(int width, int height, PdfGraphics options) {
        this(width, height, 2498570);

        // The buffer is created before this check, because this(...) must be the first statement
        // in a Java constructor.
        if (options == null || width <= 0 || height <= 0) {
            throw new ArgumentException2();
        }

        // The blank page takes the background and current matrix from the PdfGraphics options.
        getCurrentPage().setBackground(options.getBackground());
        getCurrentPage().setTransform(options.getCurrentMatrix());
    }

    /**
     * With a null hint the codec is detected from the stream; otherwise it is looked up by kind.
     * Either way a missing codec throws, and dispose runs in the finally block on success and on
     * failure.
     */
    private void decode(MemoryCacheImageInputStream stream, TypeCode hint) {
        ImageCodec codec = null;

        if (hint == null) {
            codec = ImageCodec.openStream(stream);
        } else {
            codec = ImageCodec.forKind(hint);
        }

        if (codec == null && hint == null) {
            throw new ArgumentException2(ColorStop.emptyText(""),
                    "");
        }

        if (codec == null) {
            throw new NullArgumentException(LongParser.asText("") + hint
                    .toString());
        }

        try {
            codec.setInput(stream);

            // With the getKindTwo codec and no hint, metadata comes from the last frame. On the
            // other path, the first frame replaces the page and supplies the metadata, and later
            // frames are appended in read order.
            if (codec.getTypeCode().equals(TypeCode.getKindTwo()) && hint == null) {
                // Only the last frame is kept for this codec.
                ImageFrame frame = codec.readCurrentFrame();
                ImageFrame mm = frame;

                while (frame != null) {
                    mm = frame;
                    frame = codec.readNextImage();
                }

                applyMetadata(mm);

                super.setPage(mm, false);
            } else {
                ImageFrame frame = codec.readCurrentFrame();
                applyMetadata(frame);

                super.setPage(frame, false);

                frame = codec.readNextImage();

                while (frame != null) {
                    super.setPage(frame, true);

                    frame = codec.readNextImage();
                }
            }

            // These flag bits are ORed in only after every frame has been read; an exception skips
            // them.
            this.imageFlags |= 0x12000;
        } catch (FileOperationException cfe) {
            throw cfe;
        } finally {
            if (codec != null) {
                codec.dispose();
            }
        }
    }

    @Override
    public void encodeFrame(ImageOutputStream stream, ImageCodec codec, PooledItemArray props, StreamBase src) {
        // The props are applied to the current frame before any write.
        ImageFrame frame = getCurrentPage();

        setFrameProperties(props, frame);

        frame.getImage().flush();

        // These four codec kinds take the StreamBase src as input; all others write to the
        // ImageOutputStream.
        if (codec.getTypeCode().equals(TypeCode.getKindFifteen()) || codec
                .getTypeCode().equals(TypeCode.getQuaternaryKind()) || codec
                .getTypeCode().equals(TypeCode.getKindTwelve()) || codec
                .getTypeCode().equals(TypeCode.getSecondaryKind())) {
            codec.setInput(src);
        } else {
            codec.setInput(stream);
        }

        // With deferredWrite set, the getQuaternaryKind and getKindFifteen codecs call
        // prepareSequence and write only the current frame. Without it, getQuaternaryKind still
        // writes one frame, while getKindFifteen and every other kind write all pages.
        if (codec.getTypeCode().equals(TypeCode.getQuaternaryKind())) {
            if (this.deferredWrite) {
                codec.prepareSequence();

                codec.writeSingle(frame);
            } else {
                codec.writeFrame(frame);
            }
        } else if (codec.getTypeCode().equals(TypeCode.getKindFifteen())) {
            if (this.deferredWrite) {
                codec.prepareSequence();

                codec.writeSingle(frame);
            } else {
                codec.writeSequence(getPages());
            }
        } else {
            codec.writeSequence(getPages());
        }
    }

    /**
     * Bounds are zero-based and half-open: a width of 10 accepts x from 0 to 9.
     */
    private boolean containsPoint(int x, int y) {
        return inBounds(x, y, getImageWidth(), getImageHeight());
    }

    @Override
    public Object deepClone() {
        // Copies every page at full size in the current encoding type, returning a BitmapImage.
        return getRegion(new Rect(0, 0, getImageWidth(), getImageHeight()));
    }

    /**
     * An InvalidFileException from opening the file becomes ArgumentException2 carrying the file
     * name. The file stream is disposed in the finally block even when decode throws.
     */
    public BitmapImage(String fileName, boolean useEmbeddedColorManagement, TypeCode format) {
        this.renderer = new SignatureSession(this);

        FileStream2 stream = null;

        try {
            stream = new FileStream2(fileName, 3, 1);
        } catch (InvalidFileException ife) {
            throw new ArgumentException2(ColorStop.emptyText("") + fileName + "");
        }

        try {
            InputStream s = stream.toJavaStream();

            MemoryCacheImageInputStream memoryCacheImageInputStream = new MemoryCacheImageInputStream(s);
            decode(memoryCacheImageInputStream, format);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public BitmapImage(String fileName, boolean useEmbeddedColorManagement) {
        // The null check runs in the delegation arguments, so a null path fails before the target
        // constructor starts.
        this(requireNonNullPath(fileName), useEmbeddedColorManagement, null);
    }

    /**
     * Wraps the image like the public constructor, then throws NotSupportedException2 if the
     * resulting encoding type is not the expected one.
     */
    private BitmapImage(Image source, TypeCode hint, int expectedFormat) {
        this(source, hint);

        if (expectedFormat != getEncodingType()) {
            throw new NotSupportedException2(LongParser.asText(""));
        }
    }

    public void fill(ArgbColor fillColor) {
        // With force true, every pixel equal to fillColor is left out of the copy, including when
        // fillColor is fully transparent.
        fillImage(fillColor, true);
    }

    /**
     * The argument should be the FlagValue that lockRegion or lockRegionWith returned; it is
     * passed back to the renderer.
     */
    public synchronized void unlockRaster(FlagValue rect) {
        this.renderer.complete(rect);
    }

    /**
     * Bounds are checked before the lock, so an out-of-range point reports
     * ArgumentOutOfRangeException2 even while the image is locked.
     */
    public ArgbColor getPixelColor(int x, int y) {
        if (!containsPoint(x, y)) {
            throw new ArgumentOutOfRangeException2(ColorStop.emptyText("") + x + LongParser.asText("") + y + ColorStop.emptyText("") +
                    getImageWidth() + "" +
                    getImageHeight() + LongParser.asText(""));
        }

        if (isLocked()) {
            throw new InvalidStateException(ColorStop.emptyText(""));
        }

        int pixelFormat = getEncodingType();

        // The three 16-bit formats read one short element from the raster and decode it with the
        // matching Pixel16Codec variant.
        if (pixelFormat == 397319) {
            int bgr = 0;

            short[] texel = (short[]) getImage().getRaster().getDataElements(x, y, (Object) null);

            bgr = Pixel16Codec.decodeLow(texel[0] & 0xFFFF);

            return ArgbColor.fromRgb(bgr);
        }
        if (pixelFormat == 135173) {
            int bgr = 0;

            short[] texel = (short[]) getImage().getRaster().getDataElements(x, y, (Object) null);

            bgr = Pixel16Codec.decodeMid(texel[0] & 0xFFFF);

            return ArgbColor.fromRgb(bgr);
        }
        if (pixelFormat == 135174) {
            int bgr = 0;

            short[] texel = (short[]) getImage().getRaster().getDataElements(x, y, (Object) null);

            bgr = Pixel16Codec.decodeHigh(texel[0] & 0xFFFF);

            return ArgbColor.fromRgb(bgr);
        }

        if (pixelFormat == 925707) {
            // Reads a single pixel through a 1x1 lock in the current encoding type; bytes 0 to 3
            // are taken as red, green, blue and alpha.
            FlagValue roi = lockPixel(x, y, getEncodingType());

            byte[] buffer = (byte[]) roi.getBuffer().getHandle().getValue();

            int rgb = 0;

            // Premultiplied pixel: undo the alpha scaling of each channel.
            int alpha = buffer[3] & 0xFF;

            // For alpha 128, the factor is about 1.99, so a stored channel of 64 becomes 127.
            float factor = 255.0F / alpha;

            int b = (int) (factor * (buffer[2] & 0xFF));
            int g = (int) (factor * (buffer[1] & 0xFF));
            int r = (int) (factor * (buffer[0] & 0xFF));

            rgb = alpha << 24 | b << 16 | g << 8 | r;

            return ArgbColor.fromRgb(rgb);
        }

        // The long OR forces the alpha byte to 0xFF after sign extension, and the cast back to int
        // keeps the low 32 bits: 0x00102030 becomes 0xFF102030.
        if (pixelFormat == 139273) {
            ArgbColor result = getPixel(x, y);

            result = ArgbColor.fromRgb((int) (0xFF000000L | result
                    .getArgb()));

            return result;
        }

        // Code 198659 without an alpha model reaches the final getPixel instead, which returns the
        // same value.
        if (hasAlphaModel(pixelFormat) && pixelFormat == 198659) {
            return getPixel(x, y);
        }

        if (pixelFormat == 197634) {
            ArgbColor result = getPixel(x, y);

            result = ArgbColor.fromRgb((int) (0xFF000000L | result
                    .getArgb()));

            return result;
        }

        return getPixel(x, y);
    }

    private static String requireNonNullPath(String path) {
        if (path == null) {
            throw new NullArgumentException(LongParser.asText(""));
        }

        return path;
    }

    public BitmapImage(StreamBase source, boolean useEmbeddedColorManagement) {
        this(seekStart(source), useEmbeddedColorManagement, null);
    }

    private FlagValue lockPixel(int x, int y, int pixelFormat) {
        // Key 1 and an immediate unlock mean the instance is unlocked again when getPixelColor
        // continues.
        FlagValue result = lockRegion(new Rect(x, y, 1, 1),
                1, pixelFormat);
        unlockRaster(result);

        return result;
    }

    @Override
    public Image[] transformImages(Image[] source) {
        // A null array gives null. Any element that is not a BufferedImage throws
        // NullArgumentException.
        if (source == null) {
            return null;
        }

        Image[] output = new Image[source.length];

        for (int index = 0; index < output.length; index++) {
            Image image = source[index];
            BufferedImage src = null;

            if (image instanceof BufferedImage) {
                src = (BufferedImage) image;
            }

            if (src == null) {
                throw new NullArgumentException("src", StringHelper.formatObjects(ColorStop.emptyText(""), image
                        .toString()));
            }

            // copyData(null) allocates a new raster, so each output keeps the source's color model
            // and premultiplication without sharing its pixel storage.
            output[index] = new BufferedImage(src.getColorModel(), src
                    .copyData((WritableRaster) null), src
                    .isAlphaPremultiplied(), null);
        }

        return output;
    }

    public BitmapImage(int width, int height) {
        // With no format given, the blank buffer uses code 2498570.
        this(width, height, 2498570);
    }

    /** Reads a bitmap, in any format the image codecs know, from the stream. */
    public static AbstractImage load(StreamBase source) {
        return new BitmapImage(source);
    }

    public BitmapImage(StreamBase source) {
        // The stream is rewound, then decoded with no hint.
        this(seekStart(source), false, null);
    }

    public BitmapImage getRegionConverted(Rect region, int pixelFormat) {
        // The integer Rect is widened to a FloatRect, and the conversion runs over every page.
        BitmapImage image = convertRegion(new FloatRect(region
                .getX(), region
                .getY(), region
                .getWidth(), region
                .getHeight()), pixelFormat);

        return image;
    }

    private static int getBitCount(int pixelFormat) {
        // The bit count is the format's high byte; a value of 24 makes startReading store -3 bytes
        // per pixel.
        int bitCount = getHighByte(pixelFormat);

        return bitCount;
    }

    public BitmapImage(ImageFrame frame) {
        // The frame becomes the page directly; no metadata is applied, so pixelFormat stays 0.
        this.renderer = new SignatureSession(this);

        super.setPage(frame, false);
    }

    public static BitmapImage wrap(BufferedImage value) {
        if (value == null) {
            return null;
        }

        // Types 6 and 7 are BufferedImage.TYPE_4BYTE_ABGR and TYPE_4BYTE_ABGR_PRE; they get
        // getSecondaryKind, and every other type gets getKindSecond.
        if (value.getType() == 6 || value.getType() == 7) {
            return new BitmapImage(value, TypeCode.getSecondaryKind());
        }

        return new BitmapImage(value, TypeCode.getKindSecond());
    }

    public static BufferedImage toBufferedImage(BitmapImage image) {
        if (image == null) {
            return null;
        }

        return image.getImage();
    }

    public static BitmapImage copyOf(BitmapImage from) {
        // An identity AffineTransform pushes the pixels through AffineImageOp2 into a new
        // BufferedImage, and the copy keeps the format of from.
        AffineTransform transform = new AffineTransform();
        AffineImageOp2 op = new AffineImageOp2(transform, 2);

        BufferedImage buffer = toBufferedImage(from);

        buffer = op.filter(buffer, null);

        return new BitmapImage(buffer, from.getFormat());
    }

    public BitmapImage(AbstractImage original) {
        // The target is the original's own size, so scaleImage copies without resampling.
        this(original, original.getSize());
    }

    public void setPixel(int x, int y, ArgbColor color) {
        // Formats with an alpha model are refused, then out-of-range points, then a locked image.
        if (hasAlphaModel(getEncodingType())) {
            throw new InvalidStateException(LongParser.asText(""));
        }

        if (!containsPoint(x, y)) {
            throw new ArgumentOutOfRangeException2(ColorStop.emptyText(""));
        }

        if (isLocked()) {
            throw new InvalidStateException(LongParser.asText(""));
        }

        int pixelFormat = getEncodingType();
        BufferedImage buffered = getImage();

        int value = color.getArgb();

        // Type 1 is BufferedImage.TYPE_INT_RGB; the ARGB int is stored as the raster's data
        // element.
        if (buffered.getType() == 1) {
            buffered.getRaster().setDataElements(x, y, new int[] { value });

            return;
        }

        if (pixelFormat == 397319) {
            buffered.getRaster().setDataElements(x, y, new short[] { (short) Pixel16Codec.encodeLow(value) });

            return;
        }

        if (pixelFormat == 135173) {
            buffered.getRaster().setDataElements(x, y, new short[] { (short) Pixel16Codec.encodeMid(value) });

            return;
        }

        if (pixelFormat == 135174) {
            buffered.getRaster().setDataElements(x, y, new short[] { (short) Pixel16Codec.encodeHigh(value) });

            return;
        }

        // Every format not handled above goes through setRGB, which converts from default sRGB
        // ARGB.
        buffered.setRGB(x, y, value);
    }

    private void applyMetadata(ImageFrame mmInfo) {
        // The frame property is stored as an Integer in pixelFormat; a null frame or a missing
        // property leaves pixelFormat unchanged.
        if (mmInfo != null && mmInfo.getProperty(ColorStop.emptyText("")) != null) {
            this.pixelFormat = (Integer) mmInfo.getProperty(LongParser.asText(""));
        }
    }

    public BitmapImage(StreamBase src, boolean useEmbeddedColorManagement, TypeCode format) {
        this.renderer = new SignatureSession(this);

        // Unlike the StreamBase constructors that call seekStart, this one decodes from the
        // stream's current position, and a null src fails in toJavaStream with a
        // NullPointerException.
        InputStream s = src.toJavaStream();

        decode(new MemoryCacheImageInputStream(s), format);
    }

    public static boolean hasMoreData(PixelStream reader) {
        if (reader == null) {
            return false;
        }

        // While a packed byte is partly consumed, bitPos is 0 or more and this returns true
        // without checking the position. Otherwise it returns false once row reaches the bottom or
        // column reaches the right edge: with region y 0 and height 2, row 2 gives false.
        if (reader.bitPos < 0) {
            if (reader.row >= reader.region
                    .getY() + reader.region
                    .getHeight() || reader.column >= reader.region
                    .getX() + reader.region
                    .getWidth()) {
                return false;
            }
        }

        return true;
    }

    public BitmapImage convertRegion(FloatRect region, int pixelFormat) {
        // The first copied page creates the result and later pages are appended; an image with no
        // pages gives null.
        BitmapImage result = null;

        for (ImageFrame mmInfo : getPages()) {
            ImageFrame image;

            image = copyRegion(region, pixelFormat, mmInfo);

            if (result == null) {
                result = new BitmapImage(image);

                continue;
            }
            result.setPage(image, true);
        }

        return result;
    }

    // Returns the current pixel of the reader and advances it, moving to the next row at the region's right edge.
    public int readNextPixel(PixelStream reader) {
        int index = 0;
        byte b = 0;
        int color = 0;

        // A null reader returns a fixed color built from (255, 255, 0, 255) instead of throwing.
        if (reader == null) return ArgbColor.fromArgb(255, 255, 0, 255).getArgb();

        if (reader.bitsPerSample == 1) {
            b = reader.bytes[index++];

            color = b & 0xFF;

            reader.column++;

            if (reader.column >= reader.region
                    .getX() + reader.region
                    .getWidth()) {
                reader.column = reader.region.getX();
                reader.row++;

                // On a row change the copy restarts at row * stride + column: stride 100, row 3
                // and column 5 give 305. It is refreshed only if the array reaches that offset.
                int offset = reader.row * reader.source.getStride() + reader.column;

                byte[] byteArray = (byte[]) reader.source.getBuffer().getHandle().getValue();

                if (byteArray.length > offset) {
                    reader.bytes = new byte[byteArray.length - offset];
                    ArrayUtil.copy(
                            ArrayUtil.wrapArray(byteArray), offset, ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - offset);
                }

                index = 0;
            }
        } else if (reader.bitsPerSample > 0) {
            // Packed format: several pixels share one byte.
            if (reader.bitPos < 0) {
                // A fresh byte is loaded. At the region's left edge, the pixels before x0 in that
                // byte are shifted out, and bitPos counts them as used.
                reader.packed = (short) reader.bytes[index++];
                reader.bitPos = 0;

                if (reader.column == reader.region.getX()) {
                    int shift = reader.column & reader.bitsPerSample - 1;

                    if (shift != 0) {
                        reader.packed <<= shift * reader.pixelBits;
                        reader.bitPos = shift;
                    }
                }
            }

            // Each pixel moves into bits 8 and up, which are then masked. For 1-bit byte 0x50, the
            // first shift gives 0x0A0, so pixel 0; the second gives 0x140, so pixel 1.
            reader.packed = (short) (reader.packed << reader.pixelBits);

            color = reader.packed >> 8 & reader.sampleMask;

            reader.column++;

            reader.bitPos++;

            // After bitsPerSample pixels, which is the pixel count per byte, bitPos returns to -1
            // so the next call loads a new byte.
            if (reader.bitPos >= reader.bitsPerSample) {
                reader.bitPos = -1;
            }

            if (reader.column >= reader.region
                    .getX() + reader.region
                    .getWidth()) {
                reader.column = reader.region.getX();
                reader.row++;

                // The next row's offset is row times the source width, plus column times bytes per
                // pixel from the format's bit count.
                int offset = reader.row * reader.source
                        .getWidth() + reader.column *
                        getBitCount(reader.source.getPixelFormat()) / 8;

                byte[] byteArray = (byte[]) reader.source.getBuffer().getHandle().getValue();

                reader.bytes = new byte[byteArray.length - offset];
                ArrayUtil.copy(
                        ArrayUtil.wrapArray(byteArray), offset, ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - offset);

                index = 0;
                reader.bitPos = -1;
            }
        } else {
            // -4 reads a 4-byte int through ByteConverter. Other direct formats put bytes 0, 1 and
            // 2 in the low, middle and high positions with alpha forced to 0xFF: 0x10, 0x20, 0x30
            // give 0xFF302010.
            if (reader.bitsPerSample == -4) {
                color = ByteConverter.readIntAt(reader.bytes, 0);
            } else {
                color = (reader.bytes[0] & 0xFF) | (reader.bytes[1] & 0xFF) << 8 | (reader.bytes[2] & 0xFF) << 16 | 0xFF000000;
            }

            index -= reader.bitsPerSample;

            reader.column++;

            if (reader.column >= reader.region.getX() + reader.region.getWidth()) {
                reader.column = reader.region.getX();
                reader.row++;

                // -bitsPerSample is the bytes-per-pixel count, so the new offset is row times
                // width plus column times that count.
                int offset = reader.row * reader.source.getWidth() + reader.column * -reader.bitsPerSample;

                byte[] byteArray = (byte[]) reader.source.getBuffer().getHandle().getValue();

                reader.bytes = new byte[byteArray.length - offset];
                ArrayUtil.copy(
                        ArrayUtil.wrapArray(byteArray), offset, ArrayUtil.wrapArray(reader.bytes), 0, byteArray.length - offset);

                index = 0;
            }
        }

        return color;
    }

    /**
     * The current page must use a DirectColorModel, or the cast throws ClassCastException. The
     * page is rebuilt as a 32-bit RGB image and written with writeFrame as a new frame that keeps
     * the frame count, scales and context.
     */
    private void writeConverted(ImageOutputStream stream, ImageCodec codec, TypeCode format, ImageFrame mmInfo) {
        int pixelFormat = getEncodingType();

        ColorModel colorModel = ((BufferedImage) getCurrentPage().getImage()).getColorModel();
        DataBuffer dataBuffer = ((BufferedImage) getCurrentPage().getImage()).getRaster().getDataBuffer();

        DirectColorModel d1colorModel = (DirectColorModel) colorModel;

        DirectColorModel d2colorModel = new DirectColorModel(32, 16711680, 65280, 255);

        int[] bitmasks = { d2colorModel.getRedMask(), d2colorModel.getGreenMask(), d2colorModel.getBlueMask() };

        new PixelInterleavedSampleModel(dataBuffer.getDataType(),
                getImageWidth(),
                getImageHeight(),
                32,
                32 * getImageWidth(),
                new int[] { 16, 8, 0 });

        // The banded raster is built on the page's own DataBuffer, so its pixel data is reused
        // rather than copied.
        WritableRaster d1raster = Raster.createBandedRaster(dataBuffer, getImageWidth(), getImageHeight(), 32 * getImageWidth(), new int[] { 0, 1, 2 }, new int[] { 16, 8, 0 }, null);

        // The premultiplied flag comes from hasMaskBit19 of the current encoding type.
        BufferedImage img = new BufferedImage((ColorModel) d2colorModel, d1raster, hasMaskBit19(pixelFormat), null);

        mmInfo = new ImageFrame(img, mmInfo.getFrames(), format, mmInfo
                .getXScale(), mmInfo
                .getYScale(), mmInfo
                .getContext());

        mmInfo.setPalette(mmInfo.getPalette());

        codec.setInput(stream);

        codec.writeFrame(mmInfo);
    }

    private boolean isLocked() {
        // The lock state belongs to the renderer; this object keeps no flag of its own.
        return this.renderer.isActive();
    }

    public BitmapImage(String fileName) {
        // A null file name fails in requireNonNullPath; the file is then decoded with no hint.
        this(requireNonNullPath(fileName), false, null);
    }

    private boolean inBounds(int x, int y, int width, int height) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return false;
        }

        return true;
    }

    /**
     * True when the pixel format is an indexed (palette) one: bit 16 (0x10000) of the format value.
     */
    public static boolean isIndexedType(int pixelFormat) {
        return (pixelFormat & 65536) != 0;
    }
}
