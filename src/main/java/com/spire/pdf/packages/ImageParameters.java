/*
 * An immutable description of an image's geometry and sample layout, checked when it is built. The
 * constructor takes a width, height, bit depth and three flags, and derives the channel count and
 * the bit and byte sizes of a pixel and a row. It then rejects unsupported depth and flag
 * combinations and out-of-range sizes with ImageFormatException. equals and hashCode compare the
 * six constructor inputs plus colorCount, and every other field is computed from those.
 */
package com.spire.pdf.packages;

public class ImageParameters
{
    public final int width;
    public final int height;
    public final int bitsPerComponent;
    public final int colorCount;
    public final int bitsPerPixel;
    public final int pixelBytes;
    public final int rowBytes;
    public final int rowBits;
    public final int stride;
    public final boolean subByteDepth;
    public final boolean indexed;
    public final boolean isImageMask;
    public final boolean hasColorMap;

    /**
     * Width and height must each lie between 1 and 1,000,000 inclusive.
     */
    private final static int MAX_DIMENSION = 1000000;

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + (indexed ? 1231 : 1237);
        result = prime * result + bitsPerComponent;
        result = prime * result + colorCount;
        result = prime * result + width;
        result = prime * result + (isImageMask ? 1231 : 1237);
        result = prime * result + (hasColorMap ? 1231 : 1237);
        result = prime * result + height;
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(width);
        builder.append(LightRigTypes.unscrambleString(""));
        builder.append(height);
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(bitsPerComponent);
        builder.append(LightRigTypes.unscrambleString(""));
        builder.append(colorCount);
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(bitsPerPixel);
        builder.append(LightRigTypes.unscrambleString(""));
        builder.append(pixelBytes);
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(rowBytes);
        builder.append(LightRigTypes.unscrambleString(""));
        builder.append(rowBits);
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(stride);
        builder.append(LightRigTypes.unscrambleString(""));
        builder.append(indexed);
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(isImageMask);
        builder.append(LightRigTypes.unscrambleString(""));
        builder.append(hasColorMap);
        builder.append(GlyphRenderer.decodeString(""));
        builder.append(subByteDepth);
        builder.append("");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ImageParameters other = (ImageParameters) obj;
        if (indexed != other.indexed)
            return false;
        if (bitsPerComponent != other.bitsPerComponent)
            return false;
        if (colorCount != other.colorCount)
            return false;
        if (width != other.width)
            return false;
        if (isImageMask != other.isImageMask)
            return false;
        if (hasColorMap != other.hasColorMap)
            return false;
        if (height != other.height)
            return false;
        return true;
    }

    public ImageParameters(int width, int height, int bitsPerComponent, boolean indexed)
    {
        // The short form describes an image that is neither an image mask nor color-mapped.
        this(width, height, bitsPerComponent, indexed, false, false);
    }

    public ImageParameters(int width, int height, int bitsPerComponent, boolean indexed, boolean isImageMask,
            boolean hasColorMap)
    {
        this.width = width;
        this.height = height;
        this.indexed = indexed;
        this.hasColorMap = hasColorMap;
        this.isImageMask = isImageMask;

        // An image mask and a color map cannot be combined; if both are true, construction fails
        // before any size is computed.
        if (this.isImageMask && this.hasColorMap)
            throw new ImageFormatException(LightRigTypes.unscrambleString(""));

        // Mask or color-mapped images have one channel, others have three, and indexed adds one
        // more, giving 1, 2, 3 or 4.
        if (this.isImageMask || this.hasColorMap)
            this.colorCount = this.indexed ? 2 : 1;
        else
            this.colorCount = this.indexed ? 4 : 3;

        this.bitsPerComponent = bitsPerComponent;
        this.subByteDepth = this.bitsPerComponent < 8;
        this.bitsPerPixel = this.colorCount * this.bitsPerComponent;
        // Example: width 100 at 8 bits with three channels gives bitsPerPixel 24, pixelBytes 3,
        // rowBytes (2400 + 7) / 8 = 300, rowBits 300 and stride 300. A one-bit mask of width 100
        // gives rowBytes (100 + 7) / 8 = 13, rowBits 100 and stride 13, since stride takes
        // rowBytes for depths below 8 and rowBits otherwise.
        this.pixelBytes = (this.bitsPerPixel + 7) / 8;
        this.rowBytes = (this.bitsPerPixel * width + 7) / 8;
        this.rowBits = this.colorCount * width;
        this.stride = this.subByteDepth ? this.rowBytes : this.rowBits;

        // Depths 1, 2 and 4 need a mask or a color map, 8 is always allowed, 16 is refused with a
        // color map, and any other depth fails.
        switch (this.bitsPerComponent)
        {
        case 1:
        case 2:
        case 4:
            if (!this.hasColorMap && !this.isImageMask)
                throw new ImageFormatException(GlyphRenderer.decodeString("") + this.bitsPerComponent);
            break;
        case 8:
            break;
        case 16:
            if (this.hasColorMap)
                throw new ImageFormatException(LightRigTypes.unscrambleString("") + this.bitsPerComponent);
            break;
        default:
            throw new ImageFormatException(GlyphRenderer.decodeString("") + this.bitsPerComponent);
        }

        // The range checks run after the derived sizes are computed. A zero or negative width
        // still yields values above, but construction then fails, so no such object is returned.
        if (width < 1 || width > MAX_DIMENSION)
            throw new ImageFormatException(LightRigTypes.unscrambleString("") + width
                    + GlyphRenderer.decodeString(""));
        if (height < 1 || height > MAX_DIMENSION)
            throw new ImageFormatException(LightRigTypes.unscrambleString("") + height
                    + GlyphRenderer.decodeString(""));
    }

}
