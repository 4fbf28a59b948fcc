package com.spire.pdf.packages;

/**
 * Checks an image node before it is drawn: it must hold image data that decodes to an image with
 * pixels, and the frame asked for must not be negative. A failed check throws, and the renderer
 * draws the node's empty copy instead (ContentRenderer.visitImage).
 */
public final class ImageValidator {
    private ImageValidator() {
    }

    public static void validateImage(Image2 image, int frameIndex) {
        byte[] data = image.getImageBytes();
        // The cheap checks run before decoding. The frame is only checked not to be negative, not
        // against a frame count.
        if (data == null || data.length == 0) {
            throw new ArgumentException2("image");
        }
        if (frameIndex < 0) {
            throw new ArgumentOutOfRangeException2("frameIndex");
        }
        // Decoding throws on data that is not an image; the size check then rejects empty images.
        AbstractImage decoded = AbstractImage.fromStream(new ByteBuffer2(data));
        if (decoded.getImageWidth() <= 0 || decoded.getImageHeight() <= 0) {
            throw new ArgumentException2("image");
        }
    }
}
