package com.spire.pdf.packages;

import java.awt.Font;
import java.io.IOException;

/**
 * The metafile record EMR_EXTCREATEFONTINDIRECTW (type 82): puts a logical font, made from a
 * LOGFONTW, into the object table at the given index. Bytes after the LOGFONTW (the full name,
 * style and script of the extended forms) are kept as they are.
 */
public final class EmfCreateFont extends BinaryRecord2 {
    /** The size of a LOGFONTW. */
    public static final int LOGFONT_SIZE = 92;
    public static final int NONANTIALIASED_QUALITY = 3;
    public static final int ANTIALIASED_QUALITY = 4;
    public static final int CLEARTYPE_QUALITY = 5;

    public int index;
    public int height;
    public int width;
    /** The angle of the baseline, in tenths of a degree. */
    public int escapement;
    public int orientation;
    public int weight;
    public boolean italic;
    public boolean underline;
    public boolean strikeOut;
    public int charset;
    public int outPrecision;
    public int clipPrecision;
    public int quality;
    public int pitchAndFamily;
    public String faceName;
    public byte[] extra = new byte[0];

    @Override
    public int getKind() {
        return 82;
    }

    @Override
    public int getCapacity() {
        return 4 + LOGFONT_SIZE + this.extra.length;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        int end = offset + count;
        this.index = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        this.height = BinaryCodec.readInt(buffer, offset);
        this.width = BinaryCodec.readInt(buffer, offset + 4);
        this.escapement = BinaryCodec.readInt(buffer, offset + 8);
        this.orientation = BinaryCodec.readInt(buffer, offset + 12);
        this.weight = BinaryCodec.readInt(buffer, offset + 16);
        offset += 20;
        this.italic = buffer[offset] != 0;
        this.underline = buffer[offset + 1] != 0;
        this.strikeOut = buffer[offset + 2] != 0;
        this.charset = buffer[offset + 3] & 0xFF;
        this.outPrecision = buffer[offset + 4] & 0xFF;
        this.clipPrecision = buffer[offset + 5] & 0xFF;
        this.quality = buffer[offset + 6] & 0xFF;
        this.pitchAndFamily = buffer[offset + 7] & 0xFF;
        offset += 8;
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            char c = BinaryCodec.readChar(buffer, offset + 2 * i);
            if (c == 0) {
                break;
            }
            name.append(c);
        }
        this.faceName = name.toString();
        offset += 64;
        this.extra = new byte[Math.max(0, end - offset)];
        System.arraycopy(buffer, offset, this.extra, 0, this.extra.length);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, this.index);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, this.height);
        BinaryCodec.writeInt(buffer, offset + 4, this.width);
        BinaryCodec.writeInt(buffer, offset + 8, this.escapement);
        BinaryCodec.writeInt(buffer, offset + 12, this.orientation);
        BinaryCodec.writeInt(buffer, offset + 16, this.weight);
        offset += 20;
        buffer[offset] = (byte) (this.italic ? 1 : 0);
        buffer[offset + 1] = (byte) (this.underline ? 1 : 0);
        buffer[offset + 2] = (byte) (this.strikeOut ? 1 : 0);
        buffer[offset + 3] = (byte) this.charset;
        buffer[offset + 4] = (byte) this.outPrecision;
        buffer[offset + 5] = (byte) this.clipPrecision;
        buffer[offset + 6] = (byte) this.quality;
        buffer[offset + 7] = (byte) this.pitchAndFamily;
        offset += 8;
        String name = this.faceName != null ? this.faceName : "";
        for (int i = 0; i < 32; i++) {
            BinaryCodec.writeChar(buffer, offset + 2 * i, i < name.length() && i < 31 ? name.charAt(i) : (char) 0);
        }
        offset += 64;
        System.arraycopy(this.extra, 0, buffer, offset, this.extra.length);
        return offset + this.extra.length;
    }

    @Override
    public void reset(int[] table) {
        this.index = lookup(table, this.index);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        int style = (this.weight >= 600 ? Font.BOLD : Font.PLAIN) | (this.italic ? Font.ITALIC : Font.PLAIN);
        ColorSpaceState font = new ColorSpaceState(this.faceName, style, Math.abs(this.height));
        font.charset = this.charset;
        font.escapement = this.escapement / 10.0f;
        font.underline = this.underline;
        font.strikeOut = this.strikeOut;
        font.nonAntialiased = this.quality == NONANTIALIASED_QUALITY;
        font.clearType = this.quality == CLEARTYPE_QUALITY;
        stream.setPendingShape(this.index, font);
        super.transferTo(stream, context, length);
    }
}
