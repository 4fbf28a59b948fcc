/*
 * An ImageIO writer that passes images to TiffWriter2, with every metadata method returning null
 * so ImageIO metadata is ignored. Output must be an ImageOutputStream, which is switched to
 * little-endian order when set. A single write goes straight to TiffWriter2.writeImage. A sequence
 * needs prepareWriteSequence, then any number of writeToSequence calls that buffer frames in
 * memory, then endWriteSequence, which writes all buffered frames in one call and clears the
 * state.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class SequenceImageWriter extends ImageWriter {

    private boolean sequenceActive = false;
    public List<BufferedImage> frames;

    public SequenceImageWriter(ImageWriterSpi provider) {
        super(provider);
    }

    @Override
    public void prepareWriteSequence(IIOMetadata sm) throws IOException {
        // A sequence can start only after setOutput; the frame list is replaced, so frames from an
        // unfinished earlier sequence are dropped.
        if (getOutput() == null) {
            throw new IllegalStateException(StateStrings.getMessage(""));
        }
        sequenceActive = true;
        frames = new ArrayList<>();
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier type, ImageWriteParam param) {
        return null;
    }

    @Override
    public void endWriteSequence() throws IOException {
        // All buffered frames go out in one call, and the stream is flushed before the sequence
        // state is cleared.
        TiffWriter2.writeFrames(frames, (ImageOutputStream) output);
        (((ImageOutputStream) output)).flush();
        sequenceActive = false;
        frames = null;
    }

    @Override
    public void writeToSequence(IIOImage image, ImageWriteParam param)
            throws IOException {
        if (image == null) {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        } else if (!sequenceActive) {
            throw new IllegalStateException(StateStrings.getMessage(""));
        }
        // The rendered image must be a BufferedImage or the cast throws ClassCastException;
        // nothing is written until endWriteSequence.
        frames.add((BufferedImage) image.getRenderedImage());
    }

    @Override
    public void setOutput(Object output) {
        if (output instanceof ImageOutputStream) {
            ((ImageOutputStream) output).setByteOrder(ByteOrder.LITTLE_ENDIAN);
            super.setOutput(output);
        } else {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        }
    }

    @Override
    public void reset() {
        super.reset();
        sequenceActive = false;
        frames = null;
    }

    @Override
    public void write(IIOMetadata streamMetadata,
            IIOImage image, ImageWriteParam param) throws IOException {
        TiffWriter2.writeImage((BufferedImage) image.getRenderedImage(), (ImageOutputStream) this.getOutput());
        ((ImageOutputStream) output).flush();
    }

    @Override
    public boolean canWriteSequence() {
        return true;
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier type, ImageWriteParam param) {
        return null;
    }
}
