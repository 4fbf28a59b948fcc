/*
 * Base for resamplers between an image grid and a target grid. The constructor derives per-axis
 * scale factors and their inverses. create picks a concrete subclass by type number, and
 * snapToPixels rounds a region through those scales into a whole-pixel rectangle. Subclasses
 * supply transformPixels.
 */
package com.spire.pdf.packages;

public abstract class RectangleMapper extends ResamplerBase implements PixelTransformer {
    private final PixelTransformer parent;
    private final int width;
    private final int height;
    /**
     * The constructor fills left and top from the target width and height.
     */
    private final int left;
    private final int top;

    private final double scaleX;
    private final double scaleY;
    private final double inverseScaleX;
    private final double inverseScaleY;

    @Override
    public abstract void transformPixels(Rect source, int[] pixels, BlockOptions sourceRegion, BlockOptions targetSize);


    /**
     * Each edge is scaled and rounded to the nearest pixel, then nudged by one where a pixel
     * centre mapped back through the inverse scale falls on the wrong side of the region. The
     * right or bottom edge grows if its centre maps before the region's end and shrinks if the
     * preceding centre lands exactly on it. The start steps back while the preceding centre still
     * maps at or past the region start. With scale 2 and region 3..7, x = 6 and right = 14, and no
     * nudge fires.
     */
    public Rect snapToPixels(Rect region)
    {
        int x = (int)(region.getLeft() * this.scaleX + 0.5);
        int right = (int)(region.getRight() * this.scaleX + 0.5);
        if ((int)(((double)right + 0.5) * this.inverseScaleX) < region.getRight())
        {
            right++;
        }
        if ((right > 0) && (int)(((double)right - 0.5) * this.inverseScaleX) == region.getRight())
        {
            right--;
        }
        if ((int)(((double)x - 0.5) * this.inverseScaleX) >= region.getLeft())
        {
            x--;
        }
        if ((x < this.left) &&
                (int)(((double)x + 0.5) * this.inverseScaleX) < region.getLeft())
        {
            x++;
        }
        int y = (int)(region.getTop() * this.scaleY + 0.5);
        int bottom = (int)(region.getBottom() * this.scaleY + 0.5);
        if ((int)(((double)bottom + 0.5) * this.inverseScaleY) < region.getBottom())
        {
            bottom++;
        }
        if ((bottom > 0) && (int)(((double)bottom - 0.5) * this.inverseScaleY) == region.getBottom())
        {
            bottom--;
        }
        if ((int)(((double)y - 0.5) * this.inverseScaleY) >= region.getTop())
        {
            y--;
        }
        if ((y < this.top) &&
                (int)(((double)y + 0.5) * this.inverseScaleY) < region.getTop())
        {
            y++;
        }
        // The rectangle from (x, y) to (right, bottom), given with a positive width and height.
        return new Rect(x, y, right - x, bottom - y);
    }


    public double getScaleX() {
        return scaleX;
    }

    public int getWidth() {
        return width;
    }

    public double getInverseScaleX() {
        return inverseScaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public int getTop() {
        return top;
    }

    public int getHeight() {
        return height;
    }

    public PixelTransformer getParent() {
        return parent;
    }

    public int getLeft() {
        return left;
    }

    public double getInverseScaleY() {
        return inverseScaleY;
    }

    /**
     * Types 1 to 5 all build SimpleResampler, which receives the type itself; 6 builds
     * LanczosResampler, 7 builds CubicResampler, and any other number throws.
     */
    public static RectangleMapper create(int resamplerType, int imageWidth, int imageHeight, int targetWidth, int targetHeight, PixelTransformer parent)
    {
        RectangleMapper resampler;
        switch (resamplerType)
        {
            case 1,
                    2,
                    3,
                    4,
                    5:
                resampler = new SimpleResampler(resamplerType,
                                imageWidth,
                                imageHeight,
                                targetWidth,
                                targetHeight,
                                parent);
                break;
            case 6:
                resampler = new LanczosResampler(imageWidth,
                        imageHeight,
                        targetWidth,
                        targetHeight,
                        parent);
                break;
            case 7:
                resampler = new CubicResampler(imageWidth,
                        imageHeight,
                        targetWidth,
                        targetHeight,
                        parent);
                break;
            default:
                throw new ArgumentOutOfRangeException2(ErrorMessages23.get(""),
                        ValueFactory2.create(""));
        }
        return resampler;
    }

    /**
     * Scale is target over image per axis, so image 100 and target 250 give 2.5 with inverse 0.4.
     * Under double arithmetic a zero image size makes the scale infinite and the inverse 0.
     */
    public RectangleMapper(int imageWidth, int imageHeight, int targetWidth, int targetHeight, PixelTransformer parent)
    {
        super();
        this.parent = parent;
        this.width = imageWidth;
        this.height = imageHeight;
        this.left = targetWidth;
        this.top = targetHeight;
        this.scaleX = (double)targetWidth / (double)imageWidth;
        this.scaleY = (double)targetHeight / (double)imageHeight;
        this.inverseScaleX = 1.0 / this.scaleX;
        this.inverseScaleY = 1.0 / this.scaleY;
    }
}
