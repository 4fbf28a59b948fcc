/*
 * Holds a pixel width and height that cannot change and are compared by value; copy returns an
 * equal new instance.
 */
package com.aspose.email.internal.imaging;

/// <summary>
/// The width and height of an image in pixels (a value type).
/// </summary>
public class JpegSize {
    private final int width;
    private final int height;

    public JpegSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public JpegSize copy() {
        return new JpegSize(width, height);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JpegSize && ((JpegSize) obj).width == width && ((JpegSize) obj).height == height;
    }

    @Override
    public int hashCode() {
        // For example, 10 by 20 hashes to 10 * 31 + 20 = 330, and equal sizes always hash alike.
        return width * 31 + height;
    }
}
