/*
 * Parses an image held in a stream and reports its size, resolution, bounds and data. The
 * constructor detects a type code through ImageUtils.getMetafileType and calls readHeader, which
 * loads a MetafileDecoder for codes 3, 4 and 5 and a RasterDecoder for the others, plus a
 * PngDecoder for code 2. Most getters switch on that code and read from the matching decoder or
 * from the shared default size and bounds. An unknown code makes these switches throw
 * IllegalStateException.
 */
package com.spire.pdf.packages;

@KeepMember
public class PdfImage2 {
    private RasterDecoder rasterDecoder;
    @KeepMember
    public FloatSize getSize() {
        // Raster codes return the shared defaultSize object itself (1280 by 1024); metafile codes
        // use the decoder's bounds size.
        switch(imageType) {
            case RASTER:
            case PNG: return defaultSize;
            case INDEXED:
            case WMF:
            case TIFF: return metafile.getBoundsSize();
            default: throw new IllegalStateException(ErrorMessages.message(""));
        }
    }

    private MetafileDecoder metafile;
    public static final float DEFAULT_DPI = 96;
    private int imageType;
    private int pageIndex;
    @KeepMember
    public int getPageIndex() {
        return pageIndex;
    }

    @KeepMember
    public boolean isJpeg() {
        // isJpeg is true only for code 2, the PNG code.
        return imageType == PNG;
    }

    @KeepMember
    public boolean isCompressed() {
        return imageType == RASTER;
    }

    @KeepMember
    public boolean isMetaType() {
        return isIndexed() || isVectorType();
    }

    @KeepMember
    public boolean isWmf() {
        return imageType == WMF;
    }

    @KeepMember
    public boolean isVectorType() {
        return isWmf() || isTiff();
    }

    public static FloatSize defaultSize = new FloatSize(1280, 1024);

    private PngDecoder pngDecoder;
    @KeepMember
    public int getImageType() {
        return imageType;
    }

    public FloatSize getActualSize() {
        // Each axis combines the bounds extent with getWidth or getHeight through
        // MathExtensions.toPixelExtent.
        return new FloatSize((float)MathExtensions.toPixelExtent(getBoundsSize().getWidth(), getWidth()), (float)MathExtensions.toPixelExtent(getBoundsSize().getHeight(), getHeight()));
    }

    public FloatRect rect() {
        switch(imageType) {
            case RASTER:
            // Code 1 never creates a pngDecoder, so it always gets defaultBounds; code 2 uses
            // decoder bounds only when they have an area.
            case PNG: return pngDecoder == null || !pngDecoder.hasArea() ? defaultBounds : pngDecoder.getBounds();
            case INDEXED:
            case WMF:
            // Metafile bounds are widened by one unit on each axis, so bounds of 0, 0, 100, 50
            // give a 101 by 51 rectangle.
            case TIFF: return new FloatRect(metafile.getBounds().getX(), metafile.getBounds().getY(), metafile.getBounds().getWidth() + 1, metafile.getBounds().getHeight() + 1);
            default: throw new IllegalStateException(ErrorMessages.message(""));
        }
    }

    public static FloatRect defaultBounds = new FloatRect(0, 0, 1280, 1024);
    public FloatSize getBoundsSize() {
        return rect().getSize();
    }

    @KeepMember
    public float getHeightInches() {
        // Divides by the 96 DPI constant; a height of 192 gives 2.0.
        return getHeight() / DEFAULT_DPI;
    }

    @KeepMember
    public float getHeight() {
        switch(imageType) {
            case RASTER:
            // Raster codes report the same value for height and width, from getPngDpi.
            case PNG: return getPngDpi();
            case INDEXED:
            case WMF:
            case TIFF: return metafile.getHeight();
            default: throw new IllegalStateException(ErrorMessages16.message(""));
        }
    }

    @KeepMember
    public boolean isTiff() {
        return imageType == TIFF;
    }

    private float getPngDpi() {
        // For code 2 the decoder's item count is used as a float; for code 1 it is the 96 DPI
        // constant.
        return isJpeg() ? pngDecoder.getItemCount() : DEFAULT_DPI;
    }

    @KeepMember
    public boolean isIndexed() {
        return imageType == INDEXED;
    }

    private static final int INDEXED = 3;
    @KeepMember
    public float getWidth() {
        switch(imageType) {
            case RASTER:
            case PNG: return getPngDpi();
            case INDEXED:
            case WMF:
            case TIFF: return metafile.getWidth();
            default: throw new IllegalStateException(ErrorMessages16.message(""));
        }
    }

    /** The horizontal resolution, in dots per inch (what getWidth gives). */
    public float getHorizontalDpi() {
        return getWidth();
    }
    public FontCache getPageGroup() {
        return pageGroup;
    }

    @KeepMember
    public float getWidthInches() {
        return getWidth() / DEFAULT_DPI;
    }

    public byte[] getData() {
        // Metafile codes have no raster data and return null.
        return isMetaType() ? null : new ImageDataWriter2(this).getImageData();
    }

    public PdfImage2(byte[] imageBytes) {
        // Wraps the bytes in a ByteBuffer2 and reuses the stream constructor.
        this(new ByteBuffer2(imageBytes));
    }

    public void setPageGroup(FontCache pageGroup) {
        this.pageGroup = pageGroup;
    }

    private FontCache pageGroup;
    @KeepMember
    public StreamBase getStream() {
        return stream;
    }

    private StreamBase stream;
    public PdfImage2(StreamBase stream) {
        this.stream = stream;
        // The type must be known before readHeader, which picks decoders from it.
        this.imageType = ImageUtils.getMetafileType(stream);
        readHeader();
    }

    private FloatRect clipBounds = FloatRect.createEmpty();
    private FloatRect getEffectiveClip() {
        // An empty clip, the initial value, falls back to defaultBounds.
        return clipBounds.isEmpty() ? defaultBounds : clipBounds;
    }

    private static final int WMF = 5;
    public void close() {
        // Disposes the stream, so readers should not use getStream afterward; the page group
        // reference is dropped too.
        stream.dispose();
        pageGroup = null;
    }

    private static final int RASTER = 1;

    private static final int PNG = 2;

    private static final int TIFF = 4;

    private void readHeader() {
        // Rewinds to the start so the decoders read from the first byte wherever the stream was
        // left.
        stream.setPosition(0L);
        ByteStreamReader reader = new ByteStreamReader(stream);
        if(isMetaType()) {
            metafile = new MetafileDecoder();
            metafile.load(reader);
        }
        else {
            if(isJpeg()) {
                // For code 2 the PNG decoder reads first and the raster decoder continues on the
                // same reader from where it stopped.
                pngDecoder = new PngDecoder();
                pngDecoder.load(reader);
            }
            rasterDecoder = new RasterDecoder();
            rasterDecoder.load(reader);
        }

        // The stream position after header parsing, cast to int, is stored as pageIndex.
        pageIndex = (int)stream.getPosition();
        if(imageType == RASTER) {
            // Only code 1 reads clip bounds, through a ClipParser given this image.
            loadClipBounds();
        }
    }

    @KeepMember
    public int getFrameCount() {
        // Metafile codes report zero frames because no raster decoder exists for them.
        return isMetaType() ? 0 : rasterDecoder.getFrameCount();
    }

    private void loadClipBounds() {
        ClipParser parser = new ClipParser(this);
        clipBounds = parser.readClip();
    }
}
