package com.spire.pdf.packages;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;

/**
 * A JPEG image as the PDF page canvas draws it: the JPEG data is kept as it is, to be written
 * with the DCTDecode filter. Its colour space follows the component count of the frame header.
 */
public class JpegImageData extends ImageData2 {
    private final Dimension size;
    private final int components;

    public JpegImageData(byte[] data, Dimension2D size) {
        this.header = data;
        this.content = new byte[0];
        this.chunks = new ArgbColor[0];
        // The size is rounded to whole pixels: 99.5 by 40.4 becomes 100 by 40.
        this.size = new Dimension((int) Math.round(size.getWidth()), (int) Math.round(size.getHeight()));
        this.components = readComponentCount(data);
    }

    /** The number of components in the first frame header (SOFn), 3 when none is found. */
    private static int readComponentCount(byte[] data) {
        // The scan starts after the two-byte SOI marker. i + 9 must stay inside the array so the
        // count can be read.
        int i = 2;
        while (i + 9 < data.length) {
            if ((data[i] & 0xFF) != 0xFF) {
                i++;
                continue;
            }
            int marker = data[i + 1] & 0xFF;
            if (marker == 0xFF) {
                i++;
                continue;
            }
            // TEM and the markers from RST0 to EOI stand alone, with no length field.
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD9)) {
                i += 2;
                continue;
            }
            // These are SOF0 to SOF15, except DHT, JPG and DAC. The count sits at offset 9, after
            // marker (2), length (2), precision (1), height (2) and width (2).
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                return data[i + 9] & 0xFF;
            }
            int length = ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
            // The length counts its own two bytes, so 2 + length reaches the next marker.
            i += 2 + length;
        }
        return 3;
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public ColorSpace getColorSpace() {
        switch (components) {
            case 1:
                return ColorSpace.byName(ColorSpace.DEVICE_GRAY);
            case 4:
                return ColorSpace.byName(ColorSpace.DEVICE_CMYK);
            default:
                return ColorSpace.byName(ColorSpace.DEVICE_RGB);
        }
    }

    @Override
    public int getHeight() {
        return size.height;
    }

    @Override
    public int getFlags() {
        return size.width;
    }

    /** The JPEG data is already compressed; it is written as it is. */
    @Override
    public boolean isCompressed() {
        return true;
    }
}
