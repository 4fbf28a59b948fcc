package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;

/**
 * A BMP file to draw on a page (BmpImage writes BMP files; this is the PdfImage one): the JDK's
 * image reader decodes it, and it is written as a bitmap.
 */
public class BmpImage2 extends PdfBitmap {

    public BmpImage2(StreamBase stream) {
        super(PngImage.readImage(stream));
    }
}
