package com.spire.pdf.packages;

/**
 * An image of a document written to a word-processing file: the bytes of its picture (JPEG or
 * PNG), which OfficeArtTypes stores as a blip and anchors as a shape.
 */
public class ImageNode implements Visitable {
    private byte[] data;

    public ImageNode(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
