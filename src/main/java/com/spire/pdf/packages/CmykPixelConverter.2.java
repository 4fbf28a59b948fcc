/*
 * Converts four-byte CMYK pixels to opaque ARGB by normalizing each byte to 0..1, passing the four
 * values through a chain of color converters, and scaling the three results back to bytes.
 */
package com.spire.pdf.packages;

public class CmykPixelConverter extends BitBufferStream {
    public SegmentPath colorConverter = new ColorConverterImpl();

    public CmykPixelConverter(int bitPerColorComponent, int colorsPerSample, int samplePixel, ColorSpace2 pdfColorSpace, byte[] reuseBuffer) {
        super(bitPerColorComponent, colorsPerSample, samplePixel, pdfColorSpace);
        // The CMYK space's converter is added before the RGB space's one, and decodeRow hands its
        // components to this object after both are in place.
        colorConverter.addConverter(ColorSpaces.getCmykSpace().getConverter());
        colorConverter.addConverter(ColorSpaces.getRgbSpace().getConverter());
    }

    @Override
    public void decodeRow(int[] pixels, int[] offset, byte[] buffer, int start, int count, int length) {
        int j = 0;
        int k = 0;
        int m = 0;

        for (int i = 0; i < length; ++i) {
            double[] component = new double[4];
            double[] rgb = new double[3];
            // Each pixel uses exactly four consecutive bytes and start moves past them, so the row
            // must hold 4 × length bytes from start.
            j = buffer[start++] & 0xFF;
            component[0] = (double) j / 255;
            k = buffer[start++] & 0xFF;
            component[1] = (double) k / 255;
            m = buffer[start++] & 0xFF;
            component[2] = (double) m / 255;
            int n = buffer[start++] & 0xFF;
            component[3] = (double) n / 255;
            colorConverter.convert(component, rgb);
            // Each channel is scaled by 255 and truncated, so 1.0 gives 255 and 0.5 gives 127.
            byte r = (byte) (rgb[0] * 255);
            byte g = (byte) (rgb[1] * 255);
            byte b = (byte) (rgb[2] * 255);
            pixels[offset[0]++] = (0xFF << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
        }
    }
}
