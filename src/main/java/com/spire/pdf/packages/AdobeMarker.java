/*
 * Holds the four fields of one JPEG marker segment and converts them to and from bytes. read
 * parses a segment body from a BufferedByteReader after its marker code has been consumed, and
 * write emits the whole segment, marker code included, to a StreamBase. Version and the two flag
 * words travel as 16-bit big-endian pairs, and the transform as one raw byte.
 */
package com.spire.pdf.packages;

public class AdobeMarker {
    private byte transform;
    private int version;
    private int flags0;
    private int flags1;

    public int getFlags0() {
        return this.flags0;
    }

    public void setTransform(byte value) {
        this.transform = value;
    }

    /**
     * Writes the marker bytes 0xFF 0xEE, then a two-byte length of 14, which counts the two length
     * bytes plus the 12 data bytes that follow.
     */
    public static void write(StreamBase writer, AdobeMarker marker) {
        writer.writeByte((byte) 255);
        writer.writeByte((byte) 238);
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 14);
        byte[] data = new byte[12];
        int j = 0;
        // Five fixed identifier bytes, the same ones read compares before it accepts a segment.
        data[(j++)] = 65;
        data[(j++)] = 100;
        data[(j++)] = 111;
        data[(j++)] = 98;
        data[(j++)] = 101;
        // Each 16-bit field goes high byte first, the order read reassembles.
        data[(j++)] = VariantConverter.toByteChecked(marker.version >> 8, 9);
        data[(j++)] = VariantConverter.toByteChecked(marker.version & 0xFF, 9);
        data[(j++)] = VariantConverter.toByteChecked(marker.flags0 >> 8, 9);
        data[(j++)] = VariantConverter.toByteChecked(marker.flags0 & 0xFF, 9);
        data[(j++)] = VariantConverter.toByteChecked(marker.flags1 >> 8, 9);
        data[(j++)] = VariantConverter.toByteChecked(marker.flags1 & 0xFF, 9);
        data[(j++)] = marker.transform;
        writer.write(data, 0, data.length);
    }

    public int getFlags1() {
        return this.flags1;
    }

    public void setFlags1(int value) {
        this.flags1 = value;
    }

    public void setVersion(int value) {
        this.version = value;
    }

    public static AdobeMarker read(BufferedByteReader bbr) {
        AdobeMarker marker = new AdobeMarker();
        byte[] data = null;
        int[] lengthHolder = {0};
        // The length read here counts its own two bytes, so the body left to read is length minus
        // 2.
        bbr.readShort(lengthHolder);
        int length = lengthHolder[0];
        data = new byte[length - 2];
        bbr.readInto(data, data.length);
        // A body whose first five bytes differ from the identifier that write emits yields null
        // instead of a marker, so callers must check for null.
        if ((VariantConverter.toInt(Byte.valueOf(data[0]), 6) != 65)
                || (VariantConverter.toInt(Byte.valueOf(data[1]), 6) != 100)
                || (VariantConverter.toInt(Byte.valueOf(data[2]), 6) != 111)
                || (VariantConverter.toInt(Byte.valueOf(data[3]), 6) != 98)
                || (VariantConverter.toInt(Byte.valueOf(data[4]), 6) != 101)) {
            return null;
        }
        // Each 16-bit value is rebuilt as (high << 8) + low from two consecutive bytes.
        marker.setVersion((VariantConverter.toInt(data[5], 6) << 8) +
                VariantConverter.toInt(data[6], 6));
        marker.setFlags0((VariantConverter.toInt(data[7], 6) << 8) +
                VariantConverter.toInt(data[8], 6));
        marker.setFlags1((VariantConverter.toInt(data[9], 6) << 8) +
                VariantConverter.toInt(data[10], 6));
        marker.setTransform(data[11]);
        return marker;
    }

    public int getVersion() {
        return this.version;
    }

    public void setFlags0(int value) {
        this.flags0 = value;
    }

    public byte getTransform() {
        return this.transform;
    }
}
