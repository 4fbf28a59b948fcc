/*
 * An ImageIO reader that hands its input stream to IcoImageReader.loadImages the first time data
 * is needed, then keeps the returned images in memory. setInput must receive an ImageInputStream
 * and switches it to little-endian order. Every query goes through ensureLoaded, and loaded is
 * never reset, so the list from the first successful load is reused for the reader's whole
 * lifetime. Width, height, image types and pixels all come from the cached BufferedImage objects,
 * and no metadata is provided.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * An image reader that loads all images of its input stream on first use
 * and serves them by index.
 */
public class ImageSequenceReader extends ImageReader {

    /**
     * This list is replaced as a whole by ensureLoaded. Before loading it is empty, so checkIndex
     * rejects every index.
     */
    public List<BufferedImage> images = new ArrayList<BufferedImage>();
    private boolean loaded = false;


    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        ensureLoaded();
        return images.size();
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        ensureLoaded();
        checkIndex(imageIndex);
        return images.get(imageIndex).getWidth();
    }

    /**
     * Input must be set first. loaded becomes true only after loadImages returns, so a load that
     * throws is tried again on the next call.
     */
    private void ensureLoaded() throws IOException {
        if (!loaded) {
            if (input == null)
                throw new IllegalArgumentException(MessageStrings.decode(""));
            images = IcoImageReader.loadImages((ImageInputStream) input);
            loaded = true;
        }
    }

    @Override
    public void setInput(Object imageInput) {
        // The byte order is set before the stream is stored, so the loader reads multi-byte fields
        // little-endian. Any other input type, including null, is rejected.
        if (imageInput instanceof ImageInputStream) {
            ImageInputStream stream = (ImageInputStream) imageInput;
            stream.setByteOrder(ByteOrder.LITTLE_ENDIAN);
            super.setInput(imageInput);
        } else {
            throw new IllegalArgumentException(KeyStrings.decode(""));
        }
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        return null;
    }


    @Override
    public int getHeight(int imageIndex) throws IOException {
        ensureLoaded();
        checkIndex(imageIndex);
        return images.get(imageIndex).getHeight();
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= images.size()) {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        }
    }

    /**
     * A negative index throws, but unlike the other accessors an index past the end returns null.
     * param is ignored, and the cached image object itself is returned.
     */
    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        ensureLoaded();
        if (imageIndex < 0) {
            throw new IllegalArgumentException(KeyStrings.decode(""));
        }
        if (imageIndex >= images.size()) {
            return null;
        }
        return images.get(imageIndex);
    }

    /**
     * Offers exactly one type, built from the cached image's own color model and sample model.
     */
    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        ensureLoaded();
        checkIndex(imageIndex);
        BufferedImage img = images.get(imageIndex);
        List<ImageTypeSpecifier> specs = new ArrayList<ImageTypeSpecifier>();
        specs.add(new ImageTypeSpecifier(img.getColorModel(), img.getSampleModel()));
        return specs.iterator();
    }

    public ImageSequenceReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }
}
