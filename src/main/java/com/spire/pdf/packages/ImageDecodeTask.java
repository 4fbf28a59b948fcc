package com.spire.pdf.packages;

/**
 * The arguments of an image-decoding notice: the image to decode and the decoded stream, which a
 * handler may supply; otherwise the image's own decoded stream is the result.
 */
public class ImageDecodeTask extends ChangeEventArgs {
    private final PdfImage4 image;
    private StreamBase result;

    public ImageDecodeTask(PdfImage4 image) {
        this.image = image;
    }

    public PdfImage4 getImage() {
        return image;
    }

    public void setResult(StreamBase value) {
        result = value;
    }

    public StreamBase getResult() {
        // Only when no handler set a result is the image's stream fetched, once, and sought to
        // offset 0; a set result is returned unmoved.
        if (result == null) {
            result = image.getDecodedStream();
            result.seek(0L, 0);
        }
        return result;
    }
}
