package com.spire.pdf.packages;

import java.awt.Color;

public final class ColorPalette {
    public int tableFlags;
    public Color[] colors;

    public int getSize() {
        return 4 + (colors != null ? colors.length : 0) * 4;
    }

    public int readFrom(byte[] buffer, int offset) {
        int start = offset;
        tableFlags = BinaryCodec.readShort(buffer, offset);
        offset += 2;

        int count = BinaryCodec.readShort(buffer, offset);
        colors = new Color[count];
        offset += 2;

        for (int i = 0; i < count; offset += 4)
            colors[i++] = BinaryCodec.readColor(buffer, offset);
        return offset - start;
    }

    public int writeTo(byte[] buffer, int offset) {
        BinaryCodec.writeShort(buffer, offset, (short) tableFlags);
        offset += 2;

        BinaryCodec.writeShort(buffer, offset, (short) colors.length);
        offset += 2;

        for (int i = 0; i < colors.length; offset += 4) {
            BinaryCodec.writeColor(buffer, offset, colors[i++]);
        }
        return offset;
    }
}
