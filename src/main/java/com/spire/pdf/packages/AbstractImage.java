package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Base class for image manipulation operations.
 * Provides a common API for reading, writing, and converting images.
 *
 * @see BitmapImage
 * @see Brush7
 */
public abstract class AbstractImage implements Disposable, DeepCloneable {

    private ImageCodec writer;
    private ImageOutputStream imageOutput = null;
    private StreamBase pendingStream = null;

    /** Indexed list of image pages/frames */
    private final IndexedList pages = new IndexedList();

    public boolean deferredWrite;
    private Object userData;

    /**
     * Image flags collected from the color model, format and resolution.
     */
    public int imageFlags = 0;

    /// <summary>
    /// Returns the image pixel array.
    /// </summary>
    public int[] getPixelArray() {
        throw new NotSupportedException2();
    }


    /**
     * Returns the horizontal resolution of the image.
     * Falls back to the screen resolution when the frame resolution is not above 1.
     *
     * @return Horizontal resolution (DPI)
     */

    public float getHorizontalResolution() {
        if (getCurrentPage().getXScale() <= 1) {
            return ScreenInfo.getScreenResolution2();
        }
        return getCurrentPage().getXScale();
    }

    /**
     * Returns <em>true</em> if the parameters carry the save flag value 18.
     *
     * @param pros Image processing parameters
     * @return <em>true</em> if the save flag value 18 is set.
     */

    private boolean hasStripOption(PooledItemArray pros) {
        return hasTagValue(pros, 18);
    }

    /**
     * Resize image with new size.
     *
     * @param width  New width
     * @param height New height
     * @return Resized image
     */

    public AbstractImage resize(int width, int height) {
        BufferedImage originalImage = getImage();
        int type = originalImage.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : originalImage.getType();
        BufferedImage resizedImage = new BufferedImage(width, height, type);
        Graphics2D g = resizedImage.createGraphics();
        g.drawImage(originalImage, 0, 0, width, height, null);
        g.dispose();
        return wrap(resizedImage, this.getFormat(), this.getNativeType());
    }

    /**
     * Returns a scaled copy of the current frame.
     *
     * @param width        Thumbnail width
     * @param height       Thumbnail height
     * @param callback     Abort callback
     * @param callbackData Callback data
     * @return Scaled image
     */

    public AbstractImage getThumbnailImage(int width, int height, DeferredOp callback, HandleValue callbackData) {
        if (width >= 0 && height >= 0 && (width <= 0 || height != 0)) {
            return wrap(getCurrentPage().getImage().getScaledInstance(width, height, Image.SCALE_DEFAULT),
                    getFormat(), getNativeType());
        }
        throw new ArgumentOutOfRangeException2();
    }

    /**
     * Gets the image height.
     *
     * @return The image height.
     */

    public int getImageHeight() {
        return getCurrentPage().getImage().getHeight(null);
    }

    /**
     * Returns <em>true</em> if is mask bit 19.
     *
     * @param flags Image conversion flags
     * @return <em>true</em> if is mask bit 19; otherwise, <em>false.</em>
     */

    public static boolean hasMaskBit19(int flags) {
        return (flags & (1 << 19)) != 0;
    }

    /**
     * Rebuild palette.
     *
     * @param pros  Palette
     * @param image Image
     * @param icm   Indexed color model of the image
     */

    private void rebuildPalette(ColorPalette pros, BufferedImage image, IndexColorModel icm) {
        boolean isTransparent = hasTransparentPalette(pros);
        int num = icm.getNumComponents();
        if (num < 4 && isTransparent) {
            num++;
        }
        int count = icm.getMapSize();
        byte[] mapData = new byte[count * num];// Array used for new model creation .
        for (int i = 0; i < count; i++) {
            ArgbColor c = pros.getEntries()[i % pros.getEntries().length];
            mapData[i * num] = c.getRed();
            mapData[i * num + 1] = c.getGreen();
            mapData[i * num + 2] = c.getBlue();
            if (num > 3) {
                mapData[i * num + 3] = c.getAlpha();
            }
        }
        // Rebuild ColorModel .
        ColorModel nColorModel = new IndexColorModel(icm.getPixelSize(), pros.getEntries().length, mapData, 0, isTransparent || icm.hasAlpha());
        replaceImage(image, (IndexColorModel) nColorModel);
    }

    /**
     * Rotates or flips the image.
     *
     * @param angleType Orientation code from 0 (unchanged) to 7.
     */

    public void rotate(int angleType) {
        if (!(getCurrentPage().getImage() instanceof BufferedImage))
            throw new NotSupportedException2(DmlChartTypeMapper.xorDecode(""));
        AffineTransform at;
        switch (angleType) {
            case 0:
                return;
            case 1: // rotate 90 CW
                at = AffineTransform.getRotateInstance(Math.PI / 2);
                // Translate the image content so it occupies a valid coordinate range after transformation.
                at.translate(0, -getImageHeight());
                break;
            case 2: // flip x&y
                at = AffineTransform.getScaleInstance(-1d, -1d);
                at.translate(-getImageWidth(), -getImageHeight());
                break;
            case 3: // rotate 270 CW
                at = AffineTransform.getRotateInstance(-Math.PI / 2);
                // Translate the image content so it occupies a valid coordinate range after transformation.
                at.translate(-getImageWidth(), 0);
                break;
            case 4: // flip x, no rotate
                at = AffineTransform.getScaleInstance(-1d, 1d);
                at.translate(-getImageWidth(), 0);
                break;
            case 5: // rotate 90 CW with mirroring
                at = AffineTransform.getRotateInstance(Math.PI / 2);
                at.scale(1d, -1d);
                break;
            case 6: // flip y, no rotate
                at = AffineTransform.getScaleInstance(1d, -1d);
                // Translate the image content so it occupies a valid coordinate range after transformation.
                at.translate(0, -getImageHeight());
                break;
            case 7: // rotate 90 CW with mirroring
                at = AffineTransform.getRotateInstance(Math.PI / 2);
                at.scale(-1d, 1d);
                at.translate(-getImageWidth(), -getImageHeight());
                break;
            default:
                throw new ArgumentException2();
        }
        AffineImageOp2 op = new AffineImageOp2(at, 2);
        BufferedImage neededim = (BufferedImage) getCurrentPage().getImage();
        neededim = op.filter(neededim, null);
        getCurrentPage().setImage(neededim);
    }

    /**
     * Read InputStream to ImageInputStream.
     *
     * @param input InputStream
     * @return ImageInputStream
     * @throws IOException
     */

    public static ImageInputStream readToImageInputStream(InputStream input) throws IOException {
        ByteArrayOutputStream swapstream = new ByteArrayOutputStream();
        byte[] buff = new byte[10240];
        int rc = 0;
        while ((rc = input.read(buff)) >= 0) {
            swapstream.write(buff, 0, rc);
        }
        swapstream.close();
        byte[] in_b = swapstream.toByteArray();
        InputStream in_stream = null;
        in_stream = new ByteArrayInputStream(in_b);
        return ImageIO.createImageInputStream(in_stream);
    }

    /**
     * Wrap a general image as an Image
     * If it is not a BufferedImage, draw it in the created bitmap first
     *
     * @param image  Image
     * @param format Image type
     * @param icodec Pixel format used for the created bitmap.
     * @return AbstractImage
     */

    public static AbstractImage wrap(Image image, TypeCode format, int icodec) {
        if (image instanceof BufferedImage) {
            return new BitmapImage(image, format);
        } else {
            int width = image.getWidth(null);
            int height = image.getHeight(null);
            BufferedImage bitmapImage = ImageFactory.create(width, height, icodec);
            Graphics2D g = bitmapImage.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            return new BitmapImage(bitmapImage, format);
        }
    }

    /**
     * Creates an empty AbstractImage.
     */

    public AbstractImage() {
    }

    /**
     * Initialize AbstractImage with Image.
     *
     * @param image Image
     */

    public AbstractImage(Image image) {
        this(image, TypeCode.getTertiaryKind());
    }

    /**
     * Initialize AbstractImage with Image and format.
     *
     * @param image  Image
     * @param format Image type
     */

    public AbstractImage(Image image, TypeCode format) {
        setPage(new ImageFrame(image, null, format,
                        getImageFloatProperty(image, DmlChartTypeMapper.xorDecode("")),
                        getImageFloatProperty(image, WrappedException3.unscrambleText("")),
                        CompressionType2.getPageDimension()),
                false);
    }


    /**
     * Gets the image width.
     *
     * @return The image width.
     */

    public int getImageWidth() {
        return getCurrentPage().getImage().getWidth(null);
    }

    /**
     * Gets the image width, as getImageWidth.
     *
     * @return The image width.
     */

    public int getWidth() {
        return getImageWidth();
    }

    /**
     * Gets the image height, as getImageHeight.
     *
     * @return The image height.
     */

    public int getHeight() {
        return getImageHeight();
    }

    /**
     * ImageInputStream to InputStream.
     *
     * @param input ImageInputStream
     * @return InputStream
     * @throws IOException
     */

    public static InputStream toInputStream(ImageInputStream input) throws IOException {
        ByteArrayOutputStream swapstream = new ByteArrayOutputStream();
        byte[] buff = new byte[10240];
        int rc = 0;
        while ((rc = input.read(buff)) >= 0) {
            swapstream.write(buff, 0, rc);
        }
        swapstream.close();
        byte[] in_b = swapstream.toByteArray();
        InputStream in_stream = null;
        in_stream = new ByteArrayInputStream(in_b);
        return in_stream;
    }

    /**
     * Gets the image format (Image encoding)
     */

    public TypeCode getFormat() {
        return getCurrentPage().getFrameAttributes();
    }

    /**
     * Gets the size of the image.
     */

    public PdfSize getSize() {
        return new PdfSize(getImageWidth(), getImageHeight());
    }

    /**
     * Returns true if the parameters carry the save flag value 22.
     *
     * @param pros Image processing parameters
     * @return <em>true</em> if the save flag value 22 is set.
     */

    private boolean hasDeflateOption(PooledItemArray pros) {
        return hasTagValue(pros, 22);
    }

    /**
     * Returns the second byte of the value, or 0 when it is not set.
     *
     * @param b Value
     * @return Bits 8 to 15 of the value.
     */

    public static int getHighByte(int b) {
        return ((b & 0xff00) > 0) ? (b >> 8) & 0xff : 0;
    }

    /**
     * Returns true if the pixel format carries an alpha channel (flag 0x40000).
     *
     * @param pixelFormat Pixel format value
     * @return <em>true</em> if the format has alpha.
     */

    public static boolean hasAlphaModel(int pixelFormat) {
        return (pixelFormat & 262144) != 0;
    }

    /**
     * The bits a pixel of the pixel format takes (bits 8 to 15 of the format value).
     *
     * @param pixelFormat Pixel format value
     * @return The bits per pixel.
     */

    public static int getPixelFormatSize(int pixelFormat) {
        return (pixelFormat >> 8) & 0xFF;
    }

    /**
     * Returns true if is mask bit 20.
     *
     * @param flags Image conversion flags
     * @return <em>true</em> if is mask bit 20; otherwise, <em>false.</em>
     */

    public static boolean hasMaskBit20(int flags) {
        return (flags & (1 << 20)) != 0;
    }


    /**
     * Get user data object
     *
     * @return user data object
     */

    public Object getUserData() {
        return userData;
    }

    /**
     * Returns frame.
     */

    public ByteRecord getFrame(int index) {
        throw new NotSupportedException2();
    }


    /**
     * Disposes the image and frees up all resources.
     */

    @Override
    public void dispose() {
        pages.clear();
    }

    /**
     * Returns the image flags for the current format.
     */

    public int getNativeFormat() {
        if (getFormat().isExtended())
            return computeFlags();
        if (getFormat().isBasic())
            return 327683;
        throw new IllegalStateException(WrappedException3.unscrambleText(""));
    }

    /**
     * Adds a frame.
     *
     * @param b Added frame
     */

    public void addFrame(ByteRecord b) {
        throw new NotSupportedException2();
    }

    /**
     * Returns <em>true</em> if the parameters carry the save flag value 20.
     *
     * @param pros Image processing parameters
     * @return <em>true</em> if the save flag value 20 is set.
     */

    private boolean hasPaletteOption(PooledItemArray pros) {
        return hasTagValue(pros, 20);
    }

    /**
     * Returns all the current frames.
     */

    public ByteRecord[] getFrames() {
        throw new NotSupportedException2();
    }

    /**
     * Gets the vertical resolution, in dpi, of the image.
     */

    public float getVerticalResolution() {
        if (getCurrentPage().getYScale() <= 1) {
            return ScreenInfo.getScreenResolution2();
        } else {
            return getCurrentPage().getYScale();
        }
    }

    /**
     * Returns image's integer format.
     */

    public int getEncodingType() {
        return getNativeType();
    }

    /**
     * Sets the compression level.
     *
     * @param level Compression level
     */

    public void setCompressionLevel(int level) {
        throw new NotSupportedException2();
    }

    /**
     * Invoke post-processing features in child class.
     *
     * @param images Input images
     * @return Transformed images.
     */

    public abstract Image[] transformImages(Image[] images);


    /**
     * Applies the given palette to an indexed image.
     *
     * @param pros Palette.
     */

    public void convertPalette(ColorPalette pros) {
        if (!(getCurrentPage().getImage() instanceof BufferedImage))
            throw new NotSupportedException2(DmlChartTypeMapper.xorDecode(""));
        BufferedImage image = (BufferedImage) getCurrentPage().getImage();
        ColorModel cm = image.getColorModel();
        if (cm instanceof IndexColorModel) {
            rebuildPalette(pros, image, (IndexColorModel) cm);
        }
    }

    /**
     * Replace BufferedImage.
     *
     * @param image BufferedImage
     * @param icm   Indexed color model.
     */

    private void replaceImage(BufferedImage image, IndexColorModel icm) {
        BufferedImage replaceImage = new BufferedImage(image.getWidth(null), image.getHeight(null),
                mapColorModelType(getEncodingType()), icm);
        replaceImage.setData(image.getData());
        getCurrentPage().setImage(replaceImage);
    }

    /**
     * Returns <em>true</em> if is mask bit 16.
     *
     * @param flags Image conversion flags
     * @return <em>true</em> if is mask bit 16; otherwise, <em>false.</em>
     */

    public static boolean hasMaskBit16(int flags) {
        return (flags & (1 << 16)) != 0;
    }

    /**
     * Gets the current frame.
     */

    public ImageFrame getCurrentPage() {
        return getPages().getCurrent();
    }

    /**
     * Gets the bounding rectangle of the image object.
     *
     * @param dim Receives the unit value
     * @return Rectangle
     */

    public FloatRect getClipRect(ByteArrayHolder2<Integer> dim) {
        dim.value = 2;
        return new FloatRect(0, 0, getImageWidth(), getImageHeight());
    }

    /**
     * Build palette.
     *
     * @param icm Indexed color model
     */

    private ArgbColor[] buildPalette(IndexColorModel icm) {
        ArgbColor[] pal = ArrayUtils3.newInstanceArray(ArgbColor.class, icm.getMapSize());
        for (int i = 0; i < pal.length; i++) {
            pal[i] = ArgbColor.fromArgb(icm.getRGB(i));
        }
        return pal;
    }

    /**
     * Write to the stream.
     *
     * @param stream Stream
     * @param format Image type
     */

    private void writeSimple(StreamBase stream, TypeCode format) {
        writeFormat(stream, format, false);
    }

    /**
     * Creates a AbstractImage from the specified file
     *
     * @param file      File path
     * @param useEmbeds Whether usage embedded thumbnails. Some of image formats may not support this parameter.
     * @return AbstractImage
     */

    public static AbstractImage open(String file, boolean useEmbeds) {
        if (!FileHelper.isExistingFile(file))
            throw new InvalidFileException(file);
        return new BitmapImage(file, useEmbeds);
    }

    /**
     * Set the specified frame.
     *
     * @param f             ImageFrame
     * @param isMultiFrames Is multi frames
     */

    public void setPage(ImageFrame f, boolean isMultiFrames) {
        if (!isMultiFrames)
            getPages().clear();
        getPages().add(f);
    }

    /**
     * Check if the current format supports the specified frame dimension.
     *
     * @param method Frame dimension
     */

    private void checkOptionSupported(CompressionType2 method) {
        CompressionType2[] opts = getSupportedOptions();
        for (CompressionType2 op : opts) {
            if (Guid.sameValue(method.getId(), op.getId())) {
                return;
            }
        }
        throw new ExternalComponentException(WrappedException3.unscrambleText(""));
    }

    /**
     * Creates a AbstractImage from given stream
     * Returns a Brush7 container if the stream is not supported
     *
     * @param stream Stream
     * @return AbstractImage
     */

    public static AbstractImage fromStream(StreamBase stream) {
        try {
            return new BitmapImage(stream);
        } catch (ArgumentException2 ex) {
            stream.seek(0L, 0);
            return new Brush7(stream);
        }
    }


    /**
     * Downscale large image maintaining aspect.
     *
     * @param factor Divisor for width and height
     * @return Downscaled image
     */

    public AbstractImage downscale(int factor) {
        AffineTransform at = AffineTransform.getScaleInstance(1.0d / factor, 1.0d / factor);
        AffineTransformOp atop = new AffineTransformOp(at, null);
        int twidth = getImageWidth() / factor;
        int theight = getImageHeight() / factor;
        BufferedImage oneIn = getImage();
        int type = oneIn.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : oneIn.getType();
        BufferedImage oneOut = new BufferedImage(twidth, theight, type);
        atop.filter(oneIn, oneOut);
        return wrap(oneOut, this.getFormat(), this.getNativeType());
    }

    /**
     * Returns <em>true</em> if the palette contains a fully transparent entry.
     *
     * @param pros Palette
     * @return <em>true</em> if an entry has alpha 0; otherwise, <em>false.</em>
     */

    private boolean hasTransparentPalette(ColorPalette pros) {
        for (ArgbColor c : pros.getEntries()) {
            if (c.getAlpha() == 0)
                return true;
        }
        return false;
    }

    /**
     * Save file to the specified path.
     *
     * @param file File path
     */

    public void saveTo(String file) {
        saveAs(file, getFormat());
    }

    /**
     * Gets the BufferedImage type for the given pixel format value.
     * @param type Pixel format value
     * @return BufferedImage type
     */
    public static int mapColorModelType(int type) {
        int theImageType = BufferedImage.TYPE_INT_ARGB;
        switch (type) {
            case 135173: theImageType = BufferedImage.TYPE_USHORT_555_RGB; break;
            case 135174: theImageType = BufferedImage.TYPE_USHORT_565_RGB; break;
            case 137224: theImageType = BufferedImage.TYPE_3BYTE_BGR; break;
            case 139273: theImageType = BufferedImage.TYPE_INT_RGB; break;
            case 196865:
            case 197634: theImageType = BufferedImage.TYPE_BYTE_BINARY; break;
            case 198659: theImageType = BufferedImage.TYPE_BYTE_INDEXED; break;
            case 925707: theImageType = BufferedImage.TYPE_4BYTE_ABGR_PRE; break;
            case 1052676: theImageType = BufferedImage.TYPE_USHORT_GRAY; break;
            case 2498570: theImageType = BufferedImage.TYPE_4BYTE_ABGR; break;
            default: theImageType = BufferedImage.TYPE_INT_ARGB; break;
        }
        return theImageType;
    }

    /**
     * Returns the palette.
     */
    public ColorPalette getPalette() {
        if (!(getCurrentPage().getImage() instanceof BufferedImage))
            throw new NotSupportedException2(DmlChartTypeMapper.xorDecode(""));
        ColorModel readCM = ((BufferedImage) getCurrentPage().getImage()).getColorModel();
        if (readCM instanceof IndexColorModel) {
            return createPalette((IndexColorModel) readCM);
        } else if (getEncodingType() == 198659) {
            return ColorPalette.createEmpty(0x100);
        }
        return ColorPalette.createDefault();
    }

    /**
     * Saves the image to the specified path with the specified format and default settings.
     *
     * @param Path File path
     * @param Fmt  Image type
     */

    public void saveAs(String Path, TypeCode Fmt) {
        FileStream2 Stream = new FileStream2(Path, 2);
        try {
            writeSimple(Stream, Fmt);
        } finally {
            Stream.close();
        }
    }

    /**
     * Encode the image into a byte array.
     *
     * @param type image type(png/bmp/jpeg/gif/tiff)
     * @return byte array
     */
    public byte[] encodeToBytes(String type) {
        byte[] data = null;
        type = type.toUpperCase();
        if (getImage() != null) {
            if (!type.equals(WrappedException3.unscrambleText(""))) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try
                {
                    ImageIO.write(getImage(), type, baos);
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                data = baos.toByteArray();
            }
        }
        return data;
    }

    /**
     * Returns the encoder parameters for the given id.
     * @param id Encoder id
     * @return Encoder parameters
     */

    public PooledItemArray getProperties(Guid id) {
        throw new NotSupportedException2();
    }

    /**
     * Creates a complete copy of the current instance.
     *
     * @return AbstractImage.
     */

    @Override
    public abstract Object deepClone();

    /**
     * Maps a BufferedImage type and bit depth to the legacy pixel format value.
     *
     * @param type    ImageType
     * @param bitSize Bit value.
     * @return Pixel format value, or 0 if unknown.
     */

    public static int mapToLegacyType(int type, int bitSize) {
        int theImageType = 0;
        switch (type) {
            case BufferedImage.TYPE_INT_RGB:
                return bitSize == 24 ? 137224 : 139273;
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_4BYTE_ABGR:
                theImageType = 2498570;
                break;
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
                theImageType = 925707;
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                theImageType = 137224;
                break;
            case BufferedImage.TYPE_USHORT_565_RGB:
                theImageType = 135174;
                break;
            case BufferedImage.TYPE_USHORT_555_RGB:
                theImageType = 135173;
                break;
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                theImageType = 198659;
                break;
            case BufferedImage.TYPE_USHORT_GRAY:
                theImageType = 1052676;
                break;
            case BufferedImage.TYPE_BYTE_BINARY:
                return bitSize == 1 ? 196865
                        : (bitSize == 8 ? 198659 : 197634);
            default:
                theImageType = 0;
                break;

        }
        return theImageType;
    }

    /**
     * Determine if the given option really supported by the current write codec.
     *
     * @param iw   ImageCodec.
     * @param pros Image processing parameters
     */

    private boolean isOptionSupported(ImageCodec iw, PooledItemArray pros) {
        if (iw.getTypeCode().equals(TypeCode.getMultiPageKind()))
            return hasPredictorOption(pros);
        if (iw.getTypeCode().equals(TypeCode.getAnimatedKind()))
            return hasCompressionOption(pros);
        if (iw.getTypeCode().equals(TypeCode.getMultiResolutionKind()))
            return hasDeflateOption(pros);
        return false;
    }

    /**
     * Save the image with specified options.
     *
     * @param file   File path
     * @param info   Encoder information
     * @param option Encoder parameters
     */

    public void saveWithOptions(String file, ResourceEntry info, PooledItemArray option) {
        StreamBase stream = new FileStream2(file, 2);
        writeEncoded(stream, info, option);
        if (!deferredWrite)
            stream.close();
    }

    /**
     * Does nothing in this base class.
     */

    public void setAutoFlush(boolean option) {
    }

    /**
     * Create the palette of an indexed image.
     *
     * @param im Indexed color model
     * @return Palette.
     */

    private ColorPalette createPalette(IndexColorModel im) {
        int paltype = 0;
        int palencodingType = getEncodingType();
        if (palencodingType == 196865 && TypeCode.getFallbackKind().equals(getCurrentPage().getFormat())) {
            return ColorPalette.create(0, buildPalette(im));
        }
        if (im.hasAlpha() && BitFlags.hasFlag(palencodingType, 262144))
            paltype |= 1;
        if (palencodingType == 196865)
            paltype |= 2;
        if (palencodingType != 196865 && palencodingType != 197634)
            paltype |= 4;
        return ColorPalette.create(paltype, buildPalette(im));
    }

    /**
     * Creates a AbstractImage from the given stream.
     *
     * @param stream    Stream
     * @param useEmbeds Whether usage embedded thumbnails.
     * @return AbstractImage
     */

    public static AbstractImage wrapStream(StreamBase stream, boolean useEmbeds) {
        return new BitmapImage(stream, useEmbeds);
    }

    /**
     * Get frame dimensions supported by the current format
     *
     * @return CompressionType2[]
     */

    private CompressionType2[] getSupportedOptions() {
        TypeCode current = getFormat();
        if (current.equals(TypeCode.getMultiPageKind()))
            return new CompressionType2[]{CompressionType2.getPageDimension()};
        if (current.equals(TypeCode.getAnimatedKind()))
            return new CompressionType2[]{CompressionType2.getTimeDimension()};
        if (current.equals(TypeCode.getMultiResolutionKind()))
            return new CompressionType2[]{CompressionType2.getPageDimension(), CompressionType2.getTimeDimension(), CompressionType2.getResolutionDimension()};
        return new CompressionType2[]{CompressionType2.getPageDimension()};

    }

    /**
     * Whether there is a save flag parameter with the specified value in the parameter set.
     *
     * @param pros Image processing parameters
     * @param type Save flag value
     * @return Whether there is a save flag parameter with the specified value in the parameter set.
     */

    private boolean hasTagValue(PooledItemArray pros, int type) {
        boolean result = false;
        if (pros != null && pros.getItems() != null) {
            for (PooledItem item : pros.getItems()) {
                if (item == null)
                    throw new NullArgumentException(DmlChartTypeMapper.xorDecode(""));
                if (item.getCategory().equals(ParameterCategory.SAVE_FLAG)) {
                    if (item.getValue() == type)
                        result = true;
                }
            }
        }
        return result;
    }

    /**
     * Sets the user data object.
     *
     * @param userObject user data.
     */

    public void setUserData(Object userObject) {
        this.userData = userObject;
    }

    /**
     * Write the image to the stream in the given format.
     *
     * @param stream Stream
     * @param format AbstractImage type
     * @param strict <em>true</em>: fail if the found encoder does not match the format; otherwise, <em>false.</em>
     */

    private void writeFormat(StreamBase stream, TypeCode format, boolean strict) {
        TypeCode f = format;

        if (!getFormat().getValue().equals(TypeCode.getMultiResolutionKind().getValue()) && TypeCode.getMultiResolutionKind().getValue().equals(format.getValue())) {
            f = TypeCode.getFallbackKind();
        }

        ResourceEntry info = ImageCodec.writerInfo(
                ImageCodec.guidForKind(f).Clone());
        if (strict && info != null && !info.getClsid().equals(
                ImageCodec.guidForKind(f).Clone())) {
            throw new NullArgumentException(
                    new StringBuilder().insert(0, WrappedException3.unscrambleText("")).append(f.getValue().toString())
                            .append(DmlChartTypeMapper.xorDecode("")).append(info.getCodecName()).append("")
                            .append(info.getFormatDescription()).toString());
        }
        writeEncoded(stream, info, null);
    }

    /**
     * Returns <em>true</em> if the parameters carry the save flag value 23.
     *
     * @param pros Image processing parameters
     * @return <em>true</em> if the save flag value 23 is set.
     */

    private boolean hasPredictorOption(PooledItemArray pros) {
        return hasTagValue(pros, 23);
    }

    /**
     * Returns the color space type; 24-bit RGB in the YCbCr format kind is reported as YCbCr.
     */

    private int getColorSpaceType(ColorModel colorModel) {
        if (this.getFormat().equals(TypeCode.getYCbCrKind()) && colorModel.getColorSpace().getType() == ColorSpace.TYPE_RGB && colorModel.getPixelSize() == 24) {
            return ColorSpace.TYPE_YCbCr;
        }
        return colorModel.getColorSpace().getType();
    }

    /**
     * Returns the image of the current page.
     */

    public BufferedImage getImage() {
        return (BufferedImage) getPages().getCurrent().getImage();
    }

    /**
     * Returns image's dimensions.
     */

    public java.awt.Dimension getDimensions() {
        return new java.awt.Dimension(getImageWidth(), getImageHeight());
    }

    /**
     * Write image to the  stream .
     *
     * @param stream Stream
     * @param kind   AbstractImage type
     */

    public void writeImage(StreamBase stream, TypeCode kind) {
        byte[] data = encodeToBytes(kind.getText().toLowerCase());
        if (data != null && data.length > 0) {
            ByteBuffer2 ms = new ByteBuffer2(data);
            StringUtils2.copyStream(ms, stream);
        } else {
            writeFormat(stream, kind, true);
        }
    }

    /**
     * Does nothing in this base class.
     */

    public void flushCache() {
    }

    /**
     * Create a new AbstractImage container.
     */

    public static AbstractImage createWrapper(StreamBase stream, boolean useEmbeds, boolean checkSignature) {
        return wrapStream(stream, useEmbeds);
    }

    /**
     * Encode and write the image.
     *
     * @param stream Stream
     * @param enc    Encoder information.
     * @param pros   Image processing parameters.
     */

    public void writeEncoded(StreamBase stream, ResourceEntry enc, PooledItemArray pros) {
        if (enc == null)
            throw new NullArgumentException(WrappedException3.unscrambleText(""), "");

        deferredWrite = hasStripOption(pros);

        ImageCodec iw = ImageCodec.writerForGuid(enc.getClsid().Clone());
        iw.setSequenceStarted(deferredWrite);

        try {
            OutputStream fs = stream.toOutputStream();

            MemoryCacheImageOutputStream ltiffstream = new MemoryCacheImageOutputStream(fs);
            encodeFrame(ltiffstream, iw, pros, stream);
            if (!deferredWrite) {
                ltiffstream.flush();
                stream.flush();
            } else {
                imageOutput = ltiffstream;
            }
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        } finally {
            if (!deferredWrite) {
                iw.dispose();
            } else {
                // Keep the writer and stream open for frames appended later.
                writer = iw;
                pendingStream = stream;
            }
        }
    }

    /**
     * Returns a float image property, or the screen resolution when it is missing.
     */

    private float getImageFloatProperty(Image image, String name) {
        Object v = image.getProperty(name, null);
        if (v != null && !Image.UndefinedProperty.equals(v) && (v instanceof Float)) {
            return (Float) v;
        }
        return ScreenInfo.getScreenResolution2();
    }

    /**
     * Returns pages.
     */

    public IndexedList getPages() {
        return pages;
    }

    /**
     * Appends the current frame to the pending output, or finishes the output
     * when the parameters carry the save flag value 20.
     *
     * @param parameters to encode the frame
     */

    public void appendImage(PooledItemArray parameters) {
        if (parameters == null)
            throw new ArgumentException2(DmlChartTypeMapper.xorDecode(""), WrappedException3.unscrambleText(""));
        if (!deferredWrite)
            throw new InvalidOperationException2(DmlChartTypeMapper.xorDecode(""));
        boolean isflush = hasPaletteOption(parameters);
        try {
            if (isflush) {
                writer.endSequence();
            } else {
                if (!isOptionSupported(writer, parameters))
                    throw new ArgumentException2(DmlChartTypeMapper.xorDecode(""), WrappedException3.unscrambleText(""));
                ImageFrame imf = getCurrentPage();
                setFrameProperties(parameters, imf);
                writer.writeFrame(imf);
            }
        } finally {
            if (isflush) {
                writer.setSequenceStarted(false);
                writer.dispose();
                writer = null;
                if (imageOutput != null) {
                    try {
                        imageOutput.flush();
                        imageOutput.close();
                        imageOutput = null;
                    } catch (IOException e) {
                        // ignored, the target stream is still flushed below
                    }
                    try {
                        pendingStream.flush();
                        pendingStream = null;
                    } catch (FileOperationException e) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * Appends the current frame of another image to the pending output.
     *
     * @param image      Source image
     * @param parameters Encoder parameters
     */

    public void appendFrom(AbstractImage image, PooledItemArray parameters) {
        if (image == null)
            throw new NullArgumentException("");
        if (parameters == null)
            throw new ArgumentException2(DmlChartTypeMapper.xorDecode(""), WrappedException3.unscrambleText(""));
        if (!deferredWrite)
            throw new InvalidOperationException2(DmlChartTypeMapper.xorDecode(""));
        if (!isOptionSupported(writer, parameters))
            throw new ArgumentException2(DmlChartTypeMapper.xorDecode(""), WrappedException3.unscrambleText(""));
        IndexedList sourcePages = image.getPages();
        if (sourcePages != null && sourcePages.size() > 0) {
            ImageFrame frame = sourcePages.getCurrent();
            setFrameProperties(parameters, frame);
            writer.writeFrame(frame);
        }
    }

    /**
     * Selects the specified frame.
     *
     * @param method Frame dimension
     * @param offset Frame index
     * @return 0
     */

    public int selectPageWithOption(CompressionType2 method, int offset) {
        checkOptionSupported(method);
        if (offset < 0 || offset >= getPages().size())
            throw new ExternalComponentException(WrappedException3.unscrambleText(""));
        getPages().setIndex(offset);
        return 0;
    }

    /**
     * Returns the number of frames of the given dimension.
     *
     * @param method Frame dimension
     * @return Frame count
     */

    public int getFrameCount(CompressionType2 method) {
        checkOptionSupported(method);
        return getPages().size();
    }

    /**
     * Stores the format, resolution and parameter values as properties of the frame.
     *
     * @param pros  Image processing parameters.
     * @param frame Image frame.
     */

    public void setFrameProperties(PooledItemArray pros, ImageFrame frame) {
        int ip = getEncodingType();
        frame.putProperty(DmlChartTypeMapper.xorDecode(""), ip);
        frame.putProperty(WrappedException3.unscrambleText(""), getHighByte(ip));
        frame.putProperty(DmlChartTypeMapper.xorDecode(""), getVerticalResolution());
        frame.putProperty(WrappedException3.unscrambleText(""), getHorizontalResolution());
        if (pros != null) {
            Object[] objects = new Object[pros.getItems().length];
            int cur = 0;
            for (PooledItem item : pros.getItems()) {
                objects[cur++] = new Object[]{item.getCategory().getBuffer(),
                        item.getValue(), item.getCount(),
                        item.getValueType()};
            }
            frame.putProperty(DmlChartTypeMapper.xorDecode(""), objects);
        }
    }


    /**
     * Returns the frame dimension ids of the current frame.
     */

    public Guid[] getFrameTypes() {
        return new Guid[]{getCurrentPage().getContext().getId()};
    }

    /**
     * Returns <em>true</em> if the parameters carry the save flag value 21.
     *
     * @param pros Image processing parameters
     * @return <em>true</em> if the save flag value 21 is set.
     */

    private boolean hasCompressionOption(PooledItemArray pros) {
        return hasTagValue(pros, 21);
    }

    /**
     * Returns image's integer format.
     */

    public abstract int getNativeType();

    /**
     * Returns <em>true</em> if is mask bit 21.
     *
     * @param flags Image conversion flags
     * @return <em>true</em> if is mask bit 21; otherwise, <em>false.</em>
     */

    public static boolean hasMaskBit21(int flags) {
        return (flags & (1 << 21)) != 0;
    }

    /**
     * Encode the image frame.
     *
     * @param imageOut Output
     * @param writer   Codec writer
     * @param pros     Image processing parameters
     * @param fs       Target stream
     */
    public abstract void encodeFrame(ImageOutputStream imageOut, ImageCodec writer, PooledItemArray pros, StreamBase fs);

    /**
     * Computes the image flags from the color model, format and resolution.
     */

    private int computeFlags() {
        BufferedImage image = (BufferedImage) (getCurrentPage().getImage());
        ColorModel colorModel = image.getColorModel();
        int colorType = getColorSpaceType(colorModel);
        if (colorType == ColorSpace.TYPE_RGB) {
            imageFlags |= 0x10;
        } else if (colorType == ColorSpace.TYPE_GRAY) {
            imageFlags |= 0x40;
        } else if (colorType == ColorSpace.TYPE_CMYK) {
            imageFlags |= 0x20;
        } else if (colorType == ColorSpace.TYPE_YCbCr) {
            imageFlags |= 0x80;
        }
        if (colorModel.hasAlpha()) {
            imageFlags |= 2;
        }
        if (!getFormat().equals(TypeCode.getNoDpiKind())) {
            if (getCurrentPage().getYScale() > 0 || getCurrentPage().getXScale() > 0) {
                imageFlags |= 0x1000;
            }
        }
        if (getFormat().equals(TypeCode.getYCbCrKind())) {
            imageFlags |= 8;
        }
        return imageFlags;
    }

    /**
     * Creates a AbstractImage from the specified file
     *
     * @param path Image path
     * @return AbstractImage
     */

    public static AbstractImage fromPath(String path) {
        if (path == null)
            throw new NullArgumentException();
        if (path.length() == 0)
            throw new ArgumentException2();
        if (!FileHelper.isExistingFile(path))
            throw new InvalidFileException();
        return new BitmapImage(path);
    }

    /**
     * Resets the resolution of a frame.
     */

    public void setResolution(float x, float y) {
        if (x <= 0 || y <= 0 || Float.valueOf(x).isNaN() || Float.valueOf(y).isNaN())
            throw new ArgumentException2(WrappedException3.unscrambleText(""));
        getCurrentPage().setXScale(x);
        getCurrentPage().setYScale(y);
        imageFlags |= 0x1000;
    }

    /**
     * Returns <em>true</em> if is mask bit 18.
     *
     * @param flags Image conversion flags
     * @return <em>true</em> if is mask bit 18; otherwise, <em>false.</em>
     */

    public static boolean hasMaskBit18(int flags) {
        return (flags & (1 << 18)) != 0;
    }

}
