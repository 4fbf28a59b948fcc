/*
 * Hands all PNG writing on to another PNG ImageWriter that ImageIO registers, which it finds at
 * construction. Outputs, parameters, metadata, writes, resets and disposal are forwarded to that
 * writer.
 */
package com.spire.pdf.packages;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import java.io.IOException;
import java.util.Iterator;

/**
 * Writes PNG images of 16 bits a sample (48- and 64-bit pixels) by handing on to the JDK's PNG
 * writer, which keeps the sixteen bits; {@link PngWriter} uses it for those images.
 */
public class HighBitDepthPngWriter extends ImageWriter {
    private final ImageWriter jdkWriter;

    public HighBitDepthPngWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
        ImageWriter found = null;
        // The first registered PNG writer that is neither this class nor PngWriter is used, so the
        // delegation never leads back into these two writers.
        for (Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("png"); writers.hasNext(); ) {
            ImageWriter writer = writers.next();
            if (!(writer instanceof HighBitDepthPngWriter) && !(writer instanceof PngWriter)) {
                found = writer;
                break;
            }
        }
        // The constructor fails at once if no other PNG writer is registered, so the delegate is
        // never null.
        if (found == null) {
            throw new IllegalStateException("The JDK has no PNG writer.");
        }
        this.jdkWriter = found;
    }

    @Override
    public void setOutput(Object output) {
        // The output is set on both writers: on the superclass so getOutput reports it, and on the
        // delegate, which does the writing.
        super.setOutput(output);
        this.jdkWriter.setOutput(output);
    }

    @Override
    public ImageWriteParam getDefaultWriteParam() {
        return this.jdkWriter.getDefaultWriteParam();
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return this.jdkWriter.getDefaultStreamMetadata(param);
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return this.jdkWriter.getDefaultImageMetadata(imageType, param);
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return this.jdkWriter.convertStreamMetadata(inData, param);
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return this.jdkWriter.convertImageMetadata(inData, imageType, param);
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        this.jdkWriter.write(streamMetadata, image, param);
    }

    @Override
    public void reset() {
        // Both writers are reset so that their outputs and states stay in step.
        super.reset();
        this.jdkWriter.reset();
    }

    @Override
    public void dispose() {
        this.jdkWriter.dispose();
    }
}
