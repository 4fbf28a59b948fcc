package com.spire.pdf.packages;

/**
 * Converts rows of pixels from one pixel layout to another (gray, indexed, RGB, CMYK, YCbCr... of
 * the given bit depths). The base keeps the size, the source and target layouts, the row strides
 * and the region of the image being converted; subclasses convert a block of rows.
 */
public abstract class BaseColorConverter {
    /** Width and height of the image, in pixels. */
    public final int width;
    public final int height;
    /** Bytes in one row of source pixels. */
    public final int rowStride;
    /** Bytes in one row of target pixels. */
    public final int targetStride;
    public final DataType sourceType;
    public final DataType targetType;
    /** The region of the image that the source rows hold. */
    public final Rect area;
    /** Bits of one source pixel, and of one of its samples. */
    public final int bitsPerPixel;
    public final int bitsPerSample;
    /** Bits of one target pixel. */
    public final int targetBitsPerPixel;

    public BaseColorConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        // Both layouts are read below to derive the bit widths, so neither may be null.
        if (sourceType == null || targetType == null) {
            throw new NullArgumentException("");
        }
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.sourceType = sourceType;
        this.area = area;
        this.targetType = targetType;
        this.targetStride = targetStride;
        this.bitsPerPixel = sourceType.getBitWidth();
        int[] sizes = sourceType.getSizes();
        // A layout with no listed sample sizes counts the whole pixel as one sample.
        this.bitsPerSample = sizes.length > 0 ? sizes[0] : bitsPerPixel;
        this.targetBitsPerPixel = targetType.getBitWidth();
    }

    /**
     * Converts height rows of width pixels. Source rows start at sourceOffset and lie
     * {@link #rowStride} bytes apart; startBit is the position of the first pixel within the
     * source row, in bits (packed layouts of under 8 bits a pixel start inside a byte).
     * Target rows start at targetOffset and lie targetStride bytes apart.
     */
    public abstract void convert(byte[] source, int sourceOffset, int startBit, int width, int height,
                                 byte[] target, int targetOffset, int targetStride);

    /**
     * Converts the pixels of region (within {@link #area}) from source, whose rows start at
     * sourceOffset, into target, whose rows start at targetOffset.
     */
    public void convert(Rect region, byte[] source, int sourceOffset, byte[] target, int targetOffset) {
        // The bit offset of the region's first pixel within a source row. For example, at 4 bits a
        // pixel, a region 3 pixels right of the area gives startBit 12.
        int startBit = (region.getX() - area.getX()) * bitsPerPixel;
        // Skips whole rows down to the region's top, then the whole bytes of startBit. 12 bits
        // adds 1 byte, yet startBit is still passed as 12, not reduced to the bits within that
        // byte.
        int rowsOffset = sourceOffset + (region.getY() - area.getY()) * rowStride + startBit / 8;
        // The target offset is not moved for the region's position, so the target holds the region
        // alone.
        convert(source, rowsOffset, startBit, region.getWidth(), region.getHeight(), target, targetOffset, targetStride);
    }
}
