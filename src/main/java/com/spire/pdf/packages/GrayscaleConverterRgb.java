package com.spire.pdf.packages;

/**
 * The JPEG encoder's filter for the RGB colour mode (4): each pixel's red, green and blue go to the
 * encoder unchanged, three bytes a pixel (the Adobe marker says no transform).
 */
public class GrayscaleConverterRgb extends ImageConverterBase {
    public GrayscaleConverterRgb(CipherHandler cipher) {
        this.delegate = cipher;
        settings = DataType.ofThreeBytesAlt();
    }

    @Override
    public void encodeBlocks(int[] argb, byte[] port) {
        int index = 0;
        // port must hold three bytes per pixel (argb.length * 3). Alpha is not written.
        for (int inputIndex = 0; inputIndex < argb.length; inputIndex++) {
            // For example, 0xFF336699 gives 0x33, 0x66 and 0x99.
            port[index++] = (byte) ((argb[inputIndex] >> 16) & 0xFF);
            port[index++] = (byte) ((argb[inputIndex] >> 8) & 0xFF);
            port[index++] = (byte) (argb[inputIndex] & 0xFF);
        }
    }
}
