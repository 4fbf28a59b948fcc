/*
 * Reads the ARGB pixels of a BitmapImage one at a time along a row, starting where seek last
 * placed it and returning 0 outside the image.
 */
package com.spire.pdf.packages;

public class PixelReader {
    private BitmapImage bitmap;
    private int reserved;
    private int x;
    private int y;
    private int width;
    private int height;
    private int readCount;

    public int nextPixel() {
        // Rows outside the image and columns past the right edge give 0 without advancing. A
        // negative column gives 0 but does advance, so seek(-2, y) yields two zeros before pixel
        // 0.
        if (this.y < 0 || this.y >= this.height || this.x >= this.width) {
            return 0;
        }
        if (this.x < 0) {
            ++this.x;
            return 0;
        }
        final int ret = this.bitmap.getPixel(this.x, this.y).getArgb();
        ++this.x;
        return ret;
    }

    public void seek(final int x, final int y) {
        this.x = x;
        this.y = y;
        this.readCount = 0;
    }

    public PixelReader(final BitmapImage bitmap) {
        this.bitmap = bitmap;
        this.height = this.bitmap.getHeight();
        this.width = this.bitmap.getWidth();
    }
}
