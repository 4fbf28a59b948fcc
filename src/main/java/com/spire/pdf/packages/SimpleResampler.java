/*
 * Maps each incoming block of source pixels through a fixed crop window into the target and passes
 * the visible part to the parent. The constructor works out, once, the window's size and its
 * offsets in the source and in the target. transformPixels clips each block to that window, copies
 * its rows out and shifts them into target coordinates.
 */
package com.spire.pdf.packages;

/**
 * The resamplers of modes 1 to 5: place the image, unscaled, in the target at an anchor (1 top
 * left, 2 top right, 3 bottom right, 4 bottom left, 5 centred), cropping what does not fit, as
 * ImageResampler2.resample does for a whole image in those modes. Each block of source pixels
 * passed in gives the parent the part of it that lands in the target.
 */
public class SimpleResampler extends RectangleMapper {
    private final int offsetX;
    private final int offsetY;
    private final int targetOffsetX;
    private final int targetOffsetY;
    private final int width;
    private final int height;

    public SimpleResampler(int anchor, int imageWidth, int imageHeight, int targetWidth, int targetHeight, PixelTransformer parent) {
        super(imageWidth, imageHeight, targetWidth, targetHeight, parent);
        // The window is as large as both image and target allow: an image of 100x80 placed into a
        // target of 60x100 gives a window of 60x80.
        this.width = Math.min(imageWidth, targetWidth);
        this.height = Math.min(imageHeight, targetHeight);
        int sourceRight = imageWidth - this.width;
        int sourceBottom = imageHeight - this.height;
        int targetRight = targetWidth - this.width;
        int targetBottom = targetHeight - this.height;
        // In that example with anchor 5, sourceRight is 40 and targetBottom is 20. Source columns
        // 20..79 land at target columns 0..59, and rows 0..79 land at target rows 10..89. Any
        // anchor other than 1 to 4 takes the centred branch.
        switch (anchor) {
            case 1:
                this.offsetX = 0;
                this.offsetY = 0;
                this.targetOffsetX = 0;
                this.targetOffsetY = 0;
                break;
            case 2:
                this.offsetX = sourceRight;
                this.offsetY = 0;
                this.targetOffsetX = targetRight;
                this.targetOffsetY = 0;
                break;
            case 3:
                this.offsetX = sourceRight;
                this.offsetY = sourceBottom;
                this.targetOffsetX = targetRight;
                this.targetOffsetY = targetBottom;
                break;
            case 4:
                this.offsetX = 0;
                this.offsetY = sourceBottom;
                this.targetOffsetX = 0;
                this.targetOffsetY = targetBottom;
                break;
            default:
                this.offsetX = sourceRight / 2;
                this.offsetY = sourceBottom / 2;
                this.targetOffsetX = targetRight / 2;
                this.targetOffsetY = targetBottom / 2;
                break;
        }
    }

    @Override
    public void transformPixels(Rect source, int[] pixels, BlockOptions sourceRegion, BlockOptions targetSize) {
        // Intersects the block with the window; a block lying wholly outside the window passes
        // nothing to the parent.
        int left = Math.max(source.getLeft(), this.offsetX);
        int top = Math.max(source.getTop(), this.offsetY);
        int right = Math.min(source.getRight(), this.offsetX + this.width);
        int bottom = Math.min(source.getBottom(), this.offsetY + this.height);
        if (right <= left || bottom <= top) {
            return;
        }
        int blockWidth = right - left;
        int[] block = new int[blockWidth * (bottom - top)];
        for (int y = top; y < bottom; y++) {
            // Copies row by row because pixels uses the source block's width as its stride, while
            // the new block is only blockWidth wide.
            System.arraycopy(pixels, (left - source.getLeft()) + (y - source.getTop()) * source.getWidth(),
                    block, (y - top) * blockWidth, blockWidth);
        }
        // Moves the clipped block from source to target coordinates by removing the source offset
        // and adding the target offset.
        Rect region = new Rect(left - this.offsetX + this.targetOffsetX, top - this.offsetY + this.targetOffsetY,
                blockWidth, bottom - top);
        getParent().transformPixels(region.Clone(), block, region.getRegion().Clone(),
                new BlockOptions(region.getRight(), region.getBottom()));
    }
}
