package com.spire.pdf.packages;

/**
 * An EMF+ Image object ([MS-EMFPLUS] 2.2.1.4) as the player keeps it: the encoded image (a bitmap
 * file or the metafile bytes) and its size in pixels.
 */
public class ObjectData {
    private final byte[] data;
    private final float width;
    private final float height;

    /**
     * The array is stored as given, not copied. getData returns that same array, and every node
     * made by getColorData shares it.
     */
    public ObjectData(byte[] data, float width, float height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /** The encoded image. */
    public byte[] getData() {
        return this.data;
    }

    /** The image as a drawing node filling the rectangle from 0,0 to its width and height. */
    public ContentNode getColorData() {
        // Builds a new node on each call.
        return new Image2(new FloatPoint(0, 0), new FloatSize(this.width, this.height), this.data);
    }
}
