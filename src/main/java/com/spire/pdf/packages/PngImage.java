package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A PNG image to draw on a page: the JDK's image reader decodes it, and it is written as a bitmap.
 */
public class PngImage extends PdfBitmap {

    public PngImage(StreamBase stream) {
        super(readImage(stream));
    }

    /** Decodes the image in the stream, from its start, with the JDK's image readers. */
    public static BufferedImage readImage(StreamBase stream) {
        if (stream == null) {
            throw new NullArgumentException("stream");
        }
        // Rewinds first, so a stream left partway through is still decoded from its start.
        stream.setPosition(0L);
        BufferedImage image;
        try {
            image = ImageIO.read(stream.toJavaStream());
        } catch (IOException e) {
            // The IOException stays as the cause.
            throw new FileOperationException(e.getMessage(), e);
        }
        // ImageIO.read returns null when no reader recognises the data. This check makes the
        // constructor never receive null.
        if (image == null) {
            throw new FileOperationException("The image in the stream cannot be decoded.");
        }
        return image;
    }
}
