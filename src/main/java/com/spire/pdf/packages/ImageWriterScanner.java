/*
 * Makes ImageFormatScanner query the ImageIO writers registered for a MIME type. It takes the
 * originating provider of the first writer, advancing the iterator by one.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageReaderWriterSpi;

public class ImageWriterScanner extends ImageFormatScanner {
    public ImageWriterScanner() {
    }

    @Override
    public Iterator getReaders(String mimeType) {
        return ImageIO.getImageWritersByMIMEType(mimeType);
    }

    @Override
    public ImageReaderWriterSpi getProvider(Iterator writers) {
        return ((ImageWriter) writers.next()).getOriginatingProvider();
    }
}
