/*
 * Packs each pair of input bytes into one int: the second byte fills the top 8 bits and the first
 * byte is repeated in each of the lower three, e.g. 0x40, 0xFF gives 0xFF404040.
 */
package com.spire.pdf.packages;

public class ByteArrayToIntConverter extends PixelReaderBase {

    public ByteArrayToIntConverter(LayoutOptions options, PngImageHeader readOptions2) {
        super(options, readOptions2);
    }

    @Override
    public int[] decodeRgbPixels(byte[] data) {
        // One output per byte pair; the input length is expected to be even, as each pass reads
        // data[i + 1].
        int[] output = new int[data.length / 2];
        int cur = 0;
        for (int i = 0; i < data.length; i += 2) {
            int value = ((data[i + 1] & 0xFF) << 24)
                    | ((data[i] & 0xFF) << 16)
                    | ((data[i] & 0xFF) << 8)
                    | (data[i] & 0xFF);
            output[cur++] = value;
        }
        return output;
    }

}
