package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;

/**
 * A JBIG2 file (the one that starts with the JBIG2 file header) to draw on a page: the JBIG2
 * ImageIO reader decodes it (its first page), and it is written as a bitmap.
 */
public class Jbig2Image extends PdfBitmap {

    public Jbig2Image(StreamBase stream) {
        // The stream is read to an image first, and the bitmap base is built from that image.
        super(PngImage.readImage(stream));
    }
}
