/*
 * Content node that holds encoded image bytes together with their placement (origin and size), an
 * optional crop, color data, metadata and render effects. The constructors normalize the bytes,
 * store a CRC checksum of them, detect their encoding type and check for a JPEG signature.
 * drawWithVisitor chooses a path from the image type read off the bytes. Raster types are handed
 * back as they are. WMF and EMF are drawn through a cache into a canvas that the visitor then
 * walks, and any other type is replaced by a copy that carries default resource bytes. render
 * builds a canvas directly, choosing one of four renderers from the parsed metafile info.
 */
package com.spire.pdf.packages;

public class Image2 extends ContentNode implements Cloneable {
    /**
     * Set as the group of the canvas that render returns.
     */
    private Link imageColorData;
    public boolean transparent;
    private ColorRange imageMetadata;
    public BorderLine path;
    /**
     * Despite the name, this holds the CRC checksum of the bytes given to the constructor, not
     * their length.
     */
    private long byteSize;
    private CropMargins cropRegion;
    private byte[] imageBytes;

    private FloatSize imageSize = new FloatSize();
    private int imageFormat = 0;
    private boolean jpegFormat = false;
    /**
     * Effects attached to the cached canvas in drawToCache before the visitor walks it.
     */
    private RenderedEffect[] dataBlocks;
    private FloatPoint origin = FloatPoint.zero();

    public CropMargins getCropRegion() {
        return cropRegion;
    }

    private void drawToCache(Fonts metafilesCache, ContentVisitor2 g) {
        // The visitor is cast to a resource provider so the drawing options can resolve resources
        // through it.
        OptionalContentProperties optionalContentProperties = new OptionalContentProperties(VariantConverter.castTo(g, ResourceProvider2.class));
        LayoutNode canvas = metafilesCache.drawImage(this, optionalContentProperties);
        // A null canvas means the cache drew nothing, so neither the effects nor the visitor are
        // applied.
        if (canvas == null) {
            return;
        }

        CanvasUtils.setBlocks(canvas, dataBlocks);
        // Metadata, when present, is added as a further block built from a pen-brush adapter,
        // after the data blocks have been set.
        if (imageMetadata != null) {
            CanvasUtils.setBlocks(canvas, new RenderedEffect[]{new PenBrushAdapter(imageMetadata)});
        }

        // The visitor walks the drawn canvas rather than this node, which is why drawWithVisitor
        // returns null for metafiles.
        canvas.accept(g);
    }

    public FloatPoint getOrigin() {
        // Hands back a clone so that callers cannot move the image by editing the returned point;
        // setOrigin, by contrast, keeps the reference it is given.
        return origin.Clone();
    }

    public void setImageSize(FloatSize imageSize) {
        this.imageSize = imageSize;
    }

    public boolean isTransparent() {
        return this.transparent;
    }

    public void setOrigin(FloatPoint origin) {
        this.origin = origin;
    }

    public void setColorData(Link imageColorData) {
        this.imageColorData = imageColorData;
    }

    /**
     * Closes the figures of the image's clip path, so that the clip is read as the area they bound
     * (as SvgWriter does before cropping the image to it).
     */
    public void close() {
        BorderLine clip = getClip();
        for (int i = 0; clip != null && i < clip.childCount(); i++) {
            if (clip.getChild(i) instanceof PathFigure) {
                ((PathFigure) clip.getChild(i)).setClosed(true);
            }
        }
    }

    public Image2(FloatPoint origin, FloatSize imageSize, byte[] imageBytes) {
        this(origin, imageSize, imageBytes, null);
    }

    public Link getColorData() {
        return imageColorData;
    }

    public PixelBounds getBitmap() {
        // Pixel dimensions are read from the current bytes on each call, not cached.
        return ImageUtils.getImageSize(imageBytes);
    }

    public void setImageBytes(byte[] value) {
        imageBytes = value;
        // Only the encoding type is recomputed here; jpegFormat and byteSize keep the values set
        // at construction.
        imageFormat = detectFormat(imageBytes);
    }

    private Image2 cloneImage() {
        return (Image2) copy();
    }

    public static Image2 loadFromFile(FloatPoint origin, FloatSize imageSize, String filename) {
        // The stream is closed in the finally block even when reading fails.
        FileStream2 imageStream = new FileStream2(filename, 3, 1);
        try {
            byte[] imageBytes = StringUtils2.readAllBytes(imageStream);
            return new Image2(origin, imageSize, imageBytes);
        } finally {
            imageStream.close();
        }
    }

    public LayoutNode render(boolean isDocImage) {
        // The bytes are parsed afresh on each render call.
        PdfImage2 metafileInfo = new PdfImage2(getImageBytes());
        OptionalContentProperties options = new OptionalContentProperties();
        options.setAllOn(isDocImage);

        LayoutNode canvas = null;
        // JPEG or compressed data takes the first branch before the image-type codes are checked,
        // so such data never reaches the later renderers.
        if (metafileInfo.isJpeg() || metafileInfo.isCompressed()) {
            WmfCanvasRenderer renderer = new WmfCanvasRenderer(metafileInfo, options);
            canvas = renderer.render(getImageSize(), false);
        } else if (metafileInfo.getImageType() == 3) {
            WmfRenderer renderer = new WmfRenderer(metafileInfo, options);
            canvas = renderer.render(getImageSize(), false);
        } else if (metafileInfo.getImageType() == 4) {
            PathRenderer renderer = new PathRenderer(metafileInfo, options);
            // The hidden option is set after the renderer is built but before render runs.
            if (isTransparent()) {
                options.setHidden(true);
            }

            canvas = renderer.render(getImageSize(), false);
        } else {
            PageRenderer4 renderer = new PageRenderer4(metafileInfo, options);
            canvas = renderer.render(getImageSize(), false);
        }

        // A null canvas is returned unchanged, without a group.
        if (canvas != null) {
            canvas.setGroup(getColorData());
        }

        return canvas;
    }

    public RenderedEffect[] getDataBlocks() {
        return dataBlocks;
    }

    public ColorRange getImageMetadata() {
        return imageMetadata;
    }

    public long getByteSize() {
        return this.byteSize;
    }

    public Image2(FloatPoint origin, FloatSize imageSize, byte[] imageBytes, CropMargins cropRegion) {
        this.origin = origin;
        this.imageSize = imageSize;
        setCropRegion(cropRegion);
        // The stored bytes are the normalized form of the input, while the checksum below is taken
        // over the input array as passed; that array must not be null, since its length is read.
        this.imageBytes = PdfBitmap2.normalizeBitmapBytes(imageBytes);

        CrcTable crc = new CrcTable();
        crc.update(imageBytes, 0, imageBytes.length);
        this.byteSize = crc.getChecksum();
        crc = null;

        // Detection runs on the normalized bytes, so the two flags describe what is actually
        // stored.
        imageFormat = detectFormat(this.imageBytes);
        jpegFormat = isJpegData(this.imageBytes);
    }

    public static Image2 loadFromStream(FloatPoint origin, FloatSize imageSize, StreamBase imageStream) {
        byte[] imageBytes = StringUtils2.readAllBytes(imageStream);
        return new Image2(origin, imageSize, imageBytes);
    }

    /** The frame of the image data the node draws: the first (render draws the data's first frame). */
    public int getFrameIndex() {
        return 0;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        visitor.visitImage(this);
    }

    public void normalize() {
        if (cropRegion != null) {
            // The crop region is clamped in place, and a null crop is skipped.
            cropRegion.clampNegative();
        }
    }

    public void setCropRegion(CropMargins cropRegion) {
        this.cropRegion = cropRegion;
    }

    public boolean isJpegFormat() {
        return jpegFormat;
    }

    public boolean isSupportedFormat() {
        // True only for the four encoding codes listed; any other value that detectFormat returns
        // counts as unsupported.
        if ((imageFormat != 0x10000)
                && (imageFormat != 0x30101)
                && (imageFormat != 0x30402)
                && (imageFormat != 0x30803)) {
            return false;
        }
        return true;
    }

    public FloatRect getBounds() {
        return new FloatRect(origin, imageSize);
    }

    public static Image2 createEmptyCopy(Image2 img) {
        // The copy comes from copy(), and the setters below replace fields on the copy only,
        // leaving the original's bytes and crop untouched.
        Image2 newImg = img.cloneImage();
        // Setting the bytes re-detects the copy's encoding type from the default resource.
        newImg.setImageBytes(StringUtils2.readDefaultResource());
        newImg.setCropRegion(null);
        return newImg;
    }

    public Image2 drawWithVisitor(ContentVisitor2 g, Fonts metafilesCache) {
        // The type is detected from the bytes on every call.
        switch (getImageType()) {
            case JPEG:
            case PNG:
            case BMP:
            case GIF:
            case TIFF:
                // Raster images need no conversion, so the node itself is drawn.
                return this;
            case WMF:
            case EMF:
                // Drawing goes straight to the visitor, so the null return tells the caller there
                // is nothing left to draw.
                drawToCache(metafilesCache, g);
                return null;
            default:
                // Unrecognised data is replaced by a copy with default bytes and no crop.
                return createEmptyCopy(this);
        }
    }

    public void setDataBlocks(RenderedEffect[] dataBlocks) {
        this.dataBlocks = dataBlocks;
    }

    @Override
    public Object copy() {
        try {
            // A CloneNotSupportedException is rethrown unchecked as an IllegalStateException.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setImageMetadata(ColorRange imageMetadata) {
        this.imageMetadata = imageMetadata;
    }

    public FloatSize getImageSize() {
        return imageSize;
    }

    public Image2(FloatPoint origin, FloatSize imageSize, byte[] imageBytes, CropMargins cropRegion, ColorRange imageMetadata) {
        this(origin, imageSize, imageBytes, cropRegion);
        this.imageMetadata = imageMetadata;
    }

    private boolean isJpegData(byte[] imgBuffer) {
        // Buffers of three bytes or fewer are rejected before any index is read, since both start
        // and end markers are checked.
        if ((imgBuffer == null) || (imgBuffer.length <= 3)) {
            return false;
        }

        // Data with a fixed nine-letter tag at offsets 6 to 14 is rejected even if its start and
        // end markers match.
        if ((imgBuffer.length > 14) && (imgBuffer[6] == 'P') &&
                (imgBuffer[7] == 'h') && (imgBuffer[8] == 'o') && (imgBuffer[9] == 't') &&
                (imgBuffer[10] == 'o') && (imgBuffer[11] == 's') && (imgBuffer[12] == 'h') &&
                (imgBuffer[13] == 'o') && (imgBuffer[14] == 'p')) {
            return false;
        }

        int markerSize = imgBuffer.length;
        // JPEG data starts with the bytes FF D8 and ends with FF D9; for example, the four bytes
        // FF D8 FF D9 pass, while FF D8 00 D9 fail.
        if (((imgBuffer[0] != (byte) 0xFF) || (imgBuffer[1] != (byte) 0xD8))
                || ((imgBuffer[markerSize - 2] != (byte) 0xFF) || (imgBuffer[markerSize - 1] != (byte) 0xD9))) {
            return false;
        }

        return true;
    }

    private int detectFormat(byte[] imageBuffer) {
        // The encoding type comes from parsing the whole buffer as an image.
        AbstractImage image = AbstractImage.fromStream(new ByteBuffer2(imageBuffer));
        return image.getEncodingType();
    }

    public ColorMode getImageType() {
        return ImageUtils.detectImageType(imageBytes);
    }
}
