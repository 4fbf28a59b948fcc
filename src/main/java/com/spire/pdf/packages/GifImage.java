package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;

/**
 * A GIF image to draw on a page: the JDK's image reader decodes it (its first frame), and it is
 * written as a bitmap.
 */
public class GifImage extends PdfBitmap {

    public GifImage(StreamBase stream) {
        // Decoding goes through PngImage.readImage, the same path PNG images take.
        super(PngImage.readImage(stream));
    }
}
