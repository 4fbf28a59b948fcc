package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.w3c.dom.Node;

/**
 * Reads the resolution an image file states, through the JDK's readers and the standard
 * metadata tree (pixel sizes in millimetres). The stream is left where it was.
 */
public final class ResolutionReader {
    /**
     * The standard tree gives pixel sizes in millimetres: a pixel size of 0.254 mm gives 25.4 /
     * 0.254 = 100 dpi.
     */
    private static final float MILLIMETRES_PER_INCH = 25.4f;

    private ResolutionReader() {
    }

    /**
     * The horizontal and vertical resolution of the stream's first image in dots per inch, or an
     * empty array when the stream states none or no reader knows it.
     */
    public static float[] readResolution(ImageInputStream stream) {
        // A null stream gives the same empty result as an image without a resolution.
        if (stream == null) {
            return new float[0];
        }
        try {
            // the readers are given a copy of the rest of the stream, so the stream itself stays
            // where it was (a reader may discard what it has read of its input)
            byte[] rest = readRest(stream);
            ImageInputStream copy = new MemoryCacheImageInputStream(new ByteArrayInputStream(rest));
            try {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(copy);
                if (!readers.hasNext()) {
                    return new float[0];
                }
                // Only the first reader found is tried; if it fails, no other reader is tried.
                ImageReader reader = readers.next();
                try {
                    // seekForwardOnly is true and metadata is not ignored, since the metadata is
                    // what is read.
                    reader.setInput(copy, true, false);
                    IIOMetadata metadata = reader.getImageMetadata(0);
                    if (metadata == null || !metadata.isStandardMetadataFormatSupported()) {
                        return new float[0];
                    }
                    Node root = metadata.getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName);
                    float horizontal = pixelSize(root, "HorizontalPixelSize");
                    float vertical = pixelSize(root, "VerticalPixelSize");
                    // A missing or zero size in either direction gives no result rather than half
                    // a pair.
                    if (horizontal <= 0 || vertical <= 0) {
                        return new float[0];
                    }
                    return new float[]{MILLIMETRES_PER_INCH / horizontal, MILLIMETRES_PER_INCH / vertical};
                } finally {
                    // The reader is disposed and the copy closed on every path, including the
                    // early empty returns.
                    reader.dispose();
                }
            } finally {
                copy.close();
            }
        } catch (IOException | RuntimeException e) {
            return new float[0];
        }
    }

    /** The bytes from the stream's position to its end; the position is put back. */
    private static byte[] readRest(ImageInputStream stream) throws IOException {
        long start = stream.getStreamPosition();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // The loop stops when read returns -1 at the end, and also on 0.
        while ((read = stream.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        stream.seek(start);
        return bytes.toByteArray();
    }

    /** The value of Dimension/NAME in the standard tree, in millimetres per pixel; 0 when absent. */
    private static float pixelSize(Node root, String name) {
        for (Node group = root.getFirstChild(); group != null; group = group.getNextSibling()) {
            if (!"Dimension".equals(group.getNodeName())) {
                continue;
            }
            for (Node child = group.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (name.equals(child.getNodeName())) {
                    // The first NAME found in any Dimension node is used; a NAME without a value
                    // attribute counts as 0.
                    Node value = child.getAttributes().getNamedItem("value");
                    return value == null ? 0 : Float.parseFloat(value.getNodeValue());
                }
            }
        }
        return 0;
    }
}
