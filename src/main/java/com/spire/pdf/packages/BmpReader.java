/*
 * Wraps the first other registered BMP reader as an ImageReader. The constructor finds that reader
 * once, and every size, type, metadata and pixel query goes to it. setInput and reset act on both
 * this reader and the wrapped one, so the input each holds stays the same. Input must be set
 * before read, which checks this reader's own input.
 */
package com.spire.pdf.packages;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;

/**
 * Reads BMP images by handing on to the JDK's BMP reader.
 */
public class BmpReader extends ImageReader {
    private final ImageReader jdkReader;

    public BmpReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
        this.jdkReader = findJdkReader();
    }

    /**
     * Skips instances of this class so that this reader never wraps itself when the registry lists
     * it. With no other BMP reader registered it throws, so construction fails rather than leaving
     * the field null.
     */
    private static ImageReader findJdkReader() {
        for (Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("bmp"); readers.hasNext(); ) {
            ImageReader reader = readers.next();
            if (!(reader instanceof BmpReader)) {
                return reader;
            }
        }
        throw new IllegalStateException("The JDK has no BMP reader.");
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        // Sets the superclass input as well, because read tests getInput() on this object and not
        // on the wrapped reader.
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        this.jdkReader.setInput(input, seekForwardOnly, ignoreMetadata);
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        return this.jdkReader.getNumImages(allowSearch);
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        return this.jdkReader.getWidth(imageIndex);
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        return this.jdkReader.getHeight(imageIndex);
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        return this.jdkReader.getImageTypes(imageIndex);
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return this.jdkReader.getStreamMetadata();
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        return this.jdkReader.getImageMetadata(imageIndex);
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        // Only this reader's own input is checked here. setInput keeps it equal to the wrapped
        // reader's, so a null here means neither has input.
        if (getInput() == null) {
            throw new IIOException("No input has been set.");
        }
        return this.jdkReader.read(imageIndex, param);
    }

    @Override
    public void reset() {
        super.reset();
        this.jdkReader.reset();
    }

    @Override
    public void dispose() {
        this.jdkReader.dispose();
    }
}
