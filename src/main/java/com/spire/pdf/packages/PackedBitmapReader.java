package com.spire.pdf.packages;

/**
 * Reads a DeviceRGB image of 4 bits per component (12 bits a pixel, each row starting on a byte)
 * into a bitmap; each 4-bit sample is scaled to 0..255.
 */
public class PackedBitmapReader {
    private final StreamBase source;
    private final int width;
    private final int height;
    private BitmapImage image;

    public PackedBitmapReader(StreamBase source, int width, int height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }

    public BitmapImage getImage() {
        // The image is decoded on the first call only and cached after that.
        if (image == null) {
            image = read();
        }
        return image;
    }

    private BitmapImage read() {
        source.seek(0L);
        // The whole stream is read from position 0. Its length is cast to int.
        byte[] data = new byte[(int) source.length()];
        int total = 0;
        int n;
        // Reading stops when the buffer is full or when read returns 0 or less. A short stream
        // leaves total below data.length.
        while (total < data.length && (n = source.read(data, total, data.length - total)) > 0) {
            total += n;
        }
        // Each row starts on a byte. For width 3, 36 bits gives (36+7)/8 = 5 bytes, so the last
        // nibble is padding.
        int rowBytes = (width * 12 + 7) / 8;
        BitmapImage result = new BitmapImage(width, height);
        for (int y = 0; y < height; y++) {
            int rowStart = y * rowBytes;
            for (int x = 0; x < width; x++) {
                int nibble = x * 3;
                int red = sample(data, total, rowStart, nibble);
                int green = sample(data, total, rowStart, nibble + 1);
                int blue = sample(data, total, rowStart, nibble + 2);
                // Multiplying by 17 maps 0..15 onto 0..255: 15*17 = 255 and 8*17 = 136.
                result.setPixel(x, y, ArgbColor.of(255, red * 17, green * 17, blue * 17));
            }
        }
        return result;
    }

    // The nibble-th 4-bit sample of the row, high nibble first; 0 past the end of the data.
    private static int sample(byte[] data, int length, int rowStart, int nibble) {
        int at = rowStart + nibble / 2;
        // Samples past the data actually read become 0, so short data gives black pixels instead
        // of an exception.
        if (at >= length) {
            return 0;
        }
        // The shift sign-extends, and & 0x0F then keeps only the wanted nibble. For the byte 0xA5,
        // an even nibble gives 0xA and an odd one gives 0x5.
        return (nibble % 2 == 0 ? data[at] >> 4 : data[at]) & 0x0F;
    }
}
