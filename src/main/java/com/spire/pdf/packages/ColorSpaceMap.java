package com.spire.pdf.packages;

/**
 * The color specification of a JPEG 2000 image as its color-space mappers read it: the channel
 * definitions, which say which image component holds each color channel. Without definitions
 * component c is channel c.
 */
public class ColorSpaceMap {
    private final int[] channels;

    public ColorSpaceMap() {
        this(null);
    }

    /** channels[c] is the image component that holds channel c. */
    public ColorSpaceMap(int[] channels) {
        this.channels = channels;
    }

    /** The image component that holds channel c. */
    public int map(int c) {
        return this.channels == null || c < 0 || c >= this.channels.length ? c : this.channels[c];
    }
}
