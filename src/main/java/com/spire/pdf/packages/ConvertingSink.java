package com.spire.pdf.packages;

/**
 * The JPEG encoder's filter for a gray or black-and-white source (see ColorSpaceChecks): each pixel
 * goes to the encoder as one sample of the type it is made with, its gray level (luma of red, green
 * and blue, 0.299, 0.587 and 0.114) for an 8-bit type, black or white (0 or 255, split at the middle
 * gray) for a 1-bit type.
 */
public class ConvertingSink extends ImageConverterBase {
    public ConvertingSink(CipherHandler output, DataType type) {
        this.delegate = output;
        this.settings = type;
    }

    @Override
    public void encodeBlocks(int[] argb, byte[] port) {
        boolean oneBit = settings.getBitWidth() == 1;
        // Stops at the shorter array, and any extra pixels or bytes are left untouched.
        for (int i = 0; i < argb.length && i < port.length; i++) {
            // Alpha, the top byte, is not used.
            int red = (argb[i] >> 16) & 0xFF;
            int green = (argb[i] >> 8) & 0xFF;
            int blue = argb[i] & 0xFF;
            // Integer luma with weights in thousandths, where adding 500 rounds to nearest. Pure
            // red 255 gives (76245 + 500) / 1000 = 76.
            int gray = (299 * red + 587 * green + 114 * blue + 500) / 1000;
            if (oneBit) {
                gray = gray >= 128 ? 255 : 0;
            }
            port[i] = (byte) gray;
        }
    }
}
