package com.spire.pdf.packages;

/**
 * The samples of another surface, as the sink of a new one: a GIF frame or a TIFF frame made from an
 * existing image reads and writes its pixels through that image.
 */
public class BitmapSource implements SampleSink, Disposable {
    private BitmapSurface image;

    public BitmapSource(BitmapSurface image) {
        if (image == null) {
            // The image must be known at construction, since every call forwards to it.
            throw new NullArgumentException("");
        }
        this.image = image;
    }

    public BitmapSurface getImage() {
        return image;
    }

    @Override
    public TextState createInfo() {
        return image.createInfo();
    }

    @Override
    public boolean isReady() {
        return image.isReady();
    }

    @Override
    public void writeSamples(Rect block, TextState info, CipherHandler callback) {
        image.writeSamples(block.Clone(), info, callback);
    }

    @Override
    public void readInto(Rect block, LayoutOptions callback) {
        image.readInto(block.Clone(), callback);
    }

    /** Lets go of the image; the image itself stays with whoever made it. */
    @Override
    public void dispose() {
        // After dispose, getImage returns null and the other calls fail with a
        // NullPointerException.
        image = null;
    }
}
