/*
 * Holds an image's integer width and height and a float scale, all set by the constructor and
 * publicly mutable.
 */
package com.spire.pdf.packages;

public class ImageDimensions {
    public int width;
    public int height;
    public float scale;

    public ImageDimensions(int width2, int height2, float scale2) {
        this.width = width2;
        this.height = height2;
        this.scale = scale2;
    }
}
