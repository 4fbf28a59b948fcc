/*
 * Writes an int to a PixelSink as its three low bytes, each passed through toBytes, then its top
 * byte scaled by 32 and split into two bytes.
 */
package com.spire.pdf.packages;

public class RawByteWriter extends AbstractEncodingWriter {
    private void writeByteRepeated(PixelSink sink, byte value) {
        byte[] encoded = this.toBytes(value);
        int length = encoded.length;

        for (int index = 0; index < length; ++index) {
            byte current = encoded[index];
            sink.writeByte(current);
        }

    }

    @Override
    public void writeInt(int value, PixelSink sink) {
        byte byte0 = (byte) (255 & value);
        byte byte1 = (byte) (255 & value >> 8);
        byte byte2 = (byte) (255 & value >> 16);
        byte byte3 = (byte) (255 & value >> 24);
        this.writeByteRepeated(sink, byte0);
        this.writeByteRepeated(sink, byte1);
        this.writeByteRepeated(sink, byte2);
        // For a top byte of 10, scaled is 320, so 65 (320 % 255) and then 1 (320 / 255) are
        // written.
        int scaled = (255 & byte3) << 5;
        sink.writeByte((byte) (scaled % 255));
        sink.writeByte((byte) (255 & scaled / 255));
    }

    public RawByteWriter(BitmapImage image, ImageRequest settings) {
        super(image, settings);
    }
}
