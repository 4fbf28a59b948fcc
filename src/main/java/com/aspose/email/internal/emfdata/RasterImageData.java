/*
 * Holds bitmap image data as an ImageData: width, height, stride, pixel format, type and the pixel
 * data. Only the stored values are kept; no size or stride is derived here.
 */
package com.aspose.email.internal.emfdata;

/**
 * Bitmap image data: size, stride, pixel format, type (0 pixels, 1 compressed) and the data.
 */
public class RasterImageData extends ImageData {
    private int width;
    private int height;
    private int stride;
    private int pixelFormat;
    private int type;
    /**
     * Its buffer collects the raw bytes; the palette and the decoded pixels are filled in
     * separately, once the bytes are decoded.
     */
    private PixelData pixelData;

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        stride = value;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(int value) {
        pixelFormat = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public PixelData getPixelData() {
        return pixelData;
    }

    public void setPixelData(PixelData value) {
        pixelData = value;
    }
}
