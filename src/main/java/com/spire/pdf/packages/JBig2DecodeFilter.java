package com.spire.pdf.packages;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.apache.pdfbox.jbig2.JBIG2ImageReader;
import org.apache.pdfbox.jbig2.JBIG2ImageReaderSpi;

/**
 * Decodes a JBIG2Decode stream (ITU T.88, embedded form) with the global segments of its
 * JBIG2Globals stream, through the JBIG2 image reader.
 */
public class JBig2DecodeFilter {
    private byte[] globals;
    private byte[] source;

    // The JBIG2Globals stream's data.
    public void setInput(byte[] value) {
        this.globals = value;
    }

    // The image stream's data.
    public void setSource(byte[] value) {
        this.source = value;
    }

    // Decodes the page with the given index (0 for the first page).
    public Jbig2Frame getFrame(int index) {
        try {
            JBIG2ImageReader reader = new JBIG2ImageReader(new JBIG2ImageReaderSpi());
            try {
                if (globals != null && globals.length > 0) {
                    reader.setGlobals(reader.processGlobals(
                            new MemoryCacheImageInputStream(new ByteArrayInputStream(globals))));
                }
                reader.setInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(source)));
                Raster raster = reader.readRaster(index, reader.getDefaultReadParam());
                int width = raster.getWidth();
                int height = raster.getHeight();
                int rowBytes = (width + 7) >> 3;
                byte[] bits = new byte[rowBytes * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (raster.getSample(raster.getMinX() + x, raster.getMinY() + y, 0) != 0) {
                            bits[y * rowBytes + (x >> 3)] |= (byte) (0x80 >> (x & 7));
                        }
                    }
                }
                return new Jbig2Frame(width, height, bits);
            } finally {
                reader.dispose();
            }
        } catch (IOException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }
    }
}
