/*
 * Writes images as TIFF through the first TIFF ImageWriter that ImageIO finds, either one image
 * alone or a list as a sequence of pages. Each call builds its own writer bound to the given
 * stream and disposes it in a finally block, even when writing fails.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes images as TIFF to an image output stream, one page per image, through the TIFF writer
 * that javax.imageio provides.
 */
public final class TiffWriter2 {

    private TiffWriter2() {
    }

    public static void writeImage(BufferedImage image, ImageOutputStream output) throws IOException {
        ImageWriter writer = createWriter(output);
        try {
            writer.write(null, new IIOImage(image, null, null), null);
        } finally {
            writer.dispose();
        }
    }

    public static void writeFrames(List<BufferedImage> frames, ImageOutputStream output) throws IOException {
        ImageWriter writer = createWriter(output);
        try {
            // The sequence must be opened before any frame is written and ended after the last
            // one; an empty list still opens and ends it.
            writer.prepareWriteSequence(null);
            for (BufferedImage frame : frames) {
                writer.writeToSequence(new IIOImage(frame, null, null), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
    }

    private static ImageWriter createWriter(ImageOutputStream output) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("tiff");
        if (!writers.hasNext()) {
            // Thrown when ImageIO has no TIFF writer registered.
            throw new IOException("no TIFF image writer available");
        }
        ImageWriter writer = writers.next();
        writer.setOutput(output);
        return writer;
    }
}
