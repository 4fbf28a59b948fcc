/*
 * Unpacks 3-byte pixels into opaque 32-bit ARGB ints and passes them, with cloned geometry, to a
 * LayoutOptions consumer. Only decoding is supported: encrypt always throws
 * NotSupportedException2.
 */
package com.spire.pdf.packages;

public class ImageDecoder implements CipherHandler {
    private final LayoutOptions delegate;

    public ImageDecoder(LayoutOptions imageConsumer) {
        delegate = imageConsumer;
    }

    @Override
    public void decrypt(Rect imageBytes, final byte[] imageSize, BlockOptions offset, BlockOptions size) {
        if (imageSize.length % 3 != 0) {
            throw new ArgumentException2(PathShape.decode(""));
        }

        int[] bufferPart = new int[imageSize.length / 3];

        int imageIndex = 0;

        for (int j = 0; j < imageSize.length; j += 3) {
            // Byte j goes to the low 8 bits and byte j+2 to bits 16 to 23, so {0x10, 0x20, 0x30}
            // becomes 0xFF302010.
            bufferPart[imageIndex++] = 0xFF000000 | ((0xff & imageSize[2 + j]) << 16) | ((0xff & imageSize[1 + j]) << 8) | (0xff & imageSize[j]);
        }

        delegate.accept(imageBytes.Clone(), bufferPart, offset.Clone(), size.Clone());
    }

    @Override
    public void encrypt(Rect imagePart, byte[] imageBytes, BlockOptions offset, BlockOptions size, CodecContext imageInfo) {
        throw new NotSupportedException2();
    }
}
