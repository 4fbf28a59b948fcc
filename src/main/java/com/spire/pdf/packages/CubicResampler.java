package com.spire.pdf.packages;

/**
 * The resampler of mode 7: scales the image to the target size by nearest neighbour, target pixel
 * (x, y) taking the source pixel at ((x + 0.5) / scaleX, (y + 0.5) / scaleY), as
 * ImageResampler2.resample does for a whole image in that mode. Each block of source pixels passed
 * in gives the parent the target pixels whose source pixel lies in it.
 */
public class CubicResampler extends RectangleMapper {

    public CubicResampler(int imageWidth, int imageHeight, int targetWidth, int targetHeight, PixelTransformer parent) {
        super(imageWidth, imageHeight, targetWidth, targetHeight, parent);
    }

    private static int sourceIndex(double inverseScale, int target) {
        // Maps the pixel centre and truncates. With inverse scale 2, target 0 takes source 1 and
        // target 1 takes source 3.
        return (int) (inverseScale * (target + 0.5));
    }

    @Override
    public void transformPixels(Rect source, int[] pixels, BlockOptions sourceRegion, BlockOptions targetSize) {
        // The target size is kept as the mapper's left and top.
        int targetWidth = getLeft();
        int targetHeight = getTop();
        int x0 = 0;
        // Passes target columns whose source lies left of the block; source indices do not
        // decrease with x, so the matching columns form one run.
        while (x0 < targetWidth && sourceIndex(getInverseScaleX(), x0) < source.getLeft()) {
            x0++;
        }
        int x1 = x0;
        // Stops at the first column whose source is at or past the block's right edge, so x1 is
        // exclusive.
        while (x1 < targetWidth && sourceIndex(getInverseScaleX(), x1) < source.getRight()) {
            x1++;
        }
        int y0 = 0;
        while (y0 < targetHeight && sourceIndex(getInverseScaleY(), y0) < source.getTop()) {
            y0++;
        }
        int y1 = y0;
        while (y1 < targetHeight && sourceIndex(getInverseScaleY(), y1) < source.getBottom()) {
            y1++;
        }
        // No target pixel takes its source from this block, as happens when downscaling passes it
        // by, so nothing goes to the parent.
        if (x1 <= x0 || y1 <= y0) {
            return;
        }
        int width = x1 - x0;
        int[] block = new int[width * (y1 - y0)];
        for (int y = y0; y < y1; y++) {
            // The block's pixels are row-major with the block's own width, so source rows are
            // offset from its top.
            int row = (sourceIndex(getInverseScaleY(), y) - source.getTop()) * source.getWidth();
            for (int x = x0; x < x1; x++) {
                block[(x - x0) + (y - y0) * width] = pixels[row + sourceIndex(getInverseScaleX(), x) - source.getLeft()];
            }
        }
        Rect region = new Rect(x0, y0, width, y1 - y0);
        // The parent gets target pixels only, placed at (x0, y0) in the target image.
        getParent().transformPixels(region.Clone(), block, region.getRegion().Clone(),
                new BlockOptions(region.getRight(), region.getBottom()));
    }
}
