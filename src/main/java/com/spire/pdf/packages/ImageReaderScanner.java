/*
 * Makes ImageFormatScanner query the ImageIO readers registered for a MIME type. It takes the
 * originating provider of the first reader, advancing the iterator by one.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderWriterSpi;

public class ImageReaderScanner extends ImageFormatScanner {
    public ImageReaderScanner() {
    }

    @Override
    public Iterator getReaders(String mimeType) {
        return ImageIO.getImageReadersByMIMEType(mimeType);
    }

    @Override
    public ImageReaderWriterSpi getProvider(Iterator readers) {
        return ((ImageReader) readers.next()).getOriginatingProvider();
    }
}
