package com.spire.pdf.packages;

/**
 * One layer of an image: the image it belongs to and the index of the record (or frame) that
 * opens it.
 */
public class LayerHandle {
    private final EncodingContext image;
    private final int index;

    /**
     * Neither field changes after construction. image is kept as given, null included.
     */
    public LayerHandle(EncodingContext image, int index) {
        this.image = image;
        this.index = index;
    }

    public EncodingContext getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }
}
