package com.spire.pdf.packages;

/**
 * An image of a document written to a word-processing file: the bytes of its picture (JPEG or
 * PNG), which OfficeArtTypes stores as a blip and anchors as a shape.
 */
public class ImageNode implements Visitable {
    /**
     * Where the picture sits, in points from the page's top-left corner: across (getWidth) and down
     * (getHeight); the shape's anchor starts here.
     */
    public static class Picture {
        private final float left;
        private final float top;

        Picture(float left, float top) {
            this.left = left;
            this.top = top;
        }

        public float getWidth() {
            return left;
        }

        public float getHeight() {
            return top;
        }
    }

    /**
     * The picture's size in points, read from its bytes (pixels at 96 per inch): across
     * (getSizeInBytes) and down (getWidth); the shape's anchor spans it.
     */
    public static class Metadata {
        private final float width;
        private final float height;

        Metadata(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getSizeInBytes() {
            return width;
        }

        public float getWidth() {
            return height;
        }
    }

    private byte[] data;
    /**
     * The picture starts at the page's top-left corner (0, 0).
     */
    private Picture picture = new Picture(0f, 0f);
    private Metadata metadata;

    public ImageNode(byte[] data) {
        this.data = data;
    }

    public Picture getPicture() {
        return picture;
    }

    public Metadata getMetadata() {
        // The size is read from the bytes once, on the first call, and then cached.
        if (metadata == null) {
            float width = 0f;
            float height = 0f;
            // Null data, bytes ImageIO has no reader for (read gives null), or an IOException all
            // leave the size at 0 x 0.
            try {
                java.awt.image.BufferedImage image = data == null ? null
                        : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
                if (image != null) {
                    // This turns pixels at 96 per inch into points: 200 px times 72/96 is 150 pt.
                    width = image.getWidth() * 72f / 96f;
                    height = image.getHeight() * 72f / 96f;
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            metadata = new Metadata(width, height);
        }
        return metadata;
    }

    /** The picture's size in points, read from its bytes. */
    public FloatSize getSize() {
        // Across comes from getSizeInBytes and down from getWidth, as Metadata's accessors hold
        // them.
        return new FloatSize(getMetadata().getSizeInBytes(), getMetadata().getWidth());
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
