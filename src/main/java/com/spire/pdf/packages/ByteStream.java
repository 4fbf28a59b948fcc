package com.spire.pdf.packages;

import java.awt.Font;

/**
 * A metafile logical font (the LOGFONT structure of the Windows metafile formats, 92 bytes:
 * height, width, escapement, orientation and weight as 32-bit little-endian integers, then
 * the italic, underline, strike-out, charset, output precision, clip precision, quality and
 * pitch-and-family bytes, then the face name in 32 UTF-16 characters). The vector canvases key
 * their font entries by it, and the font creation records write it.
 */
public class ByteStream {
    /** The size of the structure in bytes. */
    public static final int SIZE = 92;
    private static final int FACE_NAME_LENGTH = 32;

    public int height;
    public int width;
    public int escapement;
    public int orientation;
    public int weight;
    public boolean italic;
    public boolean underline;
    public boolean strikeOut;
    public int charSet;
    public int outPrecision;
    public int clipPrecision;
    public int quality;
    public int pitchAndFamily;
    /** The face name. */
    public String name = "";
    private Font font;

    public ByteStream() {
    }

    /** The logical font of the given font: its point size as the character height. */
    public ByteStream(Font font) {
        this.font = font;
        this.height = -Math.round(font.getSize2D());
        this.weight = font.isBold() ? 700 : 400;
        this.italic = font.isItalic();
        this.charSet = 1; // DEFAULT_CHARSET
        this.name = font.getFamily();
    }

    /** A copy of the given logical font. */
    public ByteStream(ByteStream other) {
        this.height = other.height;
        this.width = other.width;
        this.escapement = other.escapement;
        this.orientation = other.orientation;
        this.weight = other.weight;
        this.italic = other.italic;
        this.underline = other.underline;
        this.strikeOut = other.strikeOut;
        this.charSet = other.charSet;
        this.outPrecision = other.outPrecision;
        this.clipPrecision = other.clipPrecision;
        this.quality = other.quality;
        this.pitchAndFamily = other.pitchAndFamily;
        this.name = other.name;
        this.font = other.font;
    }

    /** The font this logical font describes; made from the fields when it was read. */
    public Font getFont() {
        if (font == null) {
            int style = (weight >= 600 ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
            font = new Font(name, style, Math.max(1, Math.abs(height)));
        }
        return font;
    }

    public int getSize() {
        return SIZE;
    }

    /** Reads the structure at start; returns how many bytes were read. */
    public int readFrom(byte[] array, int start) {
        height = BinaryCodec.readInt(array, start);
        width = BinaryCodec.readInt(array, start + 4);
        escapement = BinaryCodec.readInt(array, start + 8);
        orientation = BinaryCodec.readInt(array, start + 12);
        weight = BinaryCodec.readInt(array, start + 16);
        italic = array[start + 20] != 0;
        underline = array[start + 21] != 0;
        strikeOut = array[start + 22] != 0;
        charSet = array[start + 23] & 0xFF;
        outPrecision = array[start + 24] & 0xFF;
        clipPrecision = array[start + 25] & 0xFF;
        quality = array[start + 26] & 0xFF;
        pitchAndFamily = array[start + 27] & 0xFF;
        StringBuilder face = new StringBuilder();
        for (int i = 0; i < FACE_NAME_LENGTH; i++) {
            char c = BinaryCodec.readChar(array, start + 28 + i * 2);
            if (c == 0) {
                break;
            }
            face.append(c);
        }
        name = face.toString();
        font = null;
        return SIZE;
    }

    /** Writes the structure at start; returns the offset after it. */
    public int writeTo(byte[] array, int start) {
        BinaryCodec.writeInt(array, start, height);
        BinaryCodec.writeInt(array, start + 4, width);
        BinaryCodec.writeInt(array, start + 8, escapement);
        BinaryCodec.writeInt(array, start + 12, orientation);
        BinaryCodec.writeInt(array, start + 16, weight);
        array[start + 20] = (byte) (italic ? 1 : 0);
        array[start + 21] = (byte) (underline ? 1 : 0);
        array[start + 22] = (byte) (strikeOut ? 1 : 0);
        array[start + 23] = (byte) charSet;
        array[start + 24] = (byte) outPrecision;
        array[start + 25] = (byte) clipPrecision;
        array[start + 26] = (byte) quality;
        array[start + 27] = (byte) pitchAndFamily;
        for (int i = 0; i < FACE_NAME_LENGTH; i++) {
            char c = i < name.length() && i < FACE_NAME_LENGTH - 1 ? name.charAt(i) : 0;
            BinaryCodec.writeChar(array, start + 28 + i * 2, c);
        }
        return start + SIZE;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ByteStream)) {
            return false;
        }
        ByteStream o = (ByteStream) obj;
        return height == o.height && width == o.width && escapement == o.escapement
                && orientation == o.orientation && weight == o.weight && italic == o.italic
                && underline == o.underline && strikeOut == o.strikeOut && charSet == o.charSet
                && outPrecision == o.outPrecision && clipPrecision == o.clipPrecision
                && quality == o.quality && pitchAndFamily == o.pitchAndFamily && name.equals(o.name);
    }

    @Override
    public int hashCode() {
        return ((name.hashCode() * 31 + height) * 31 + weight) * 31 + (italic ? 1 : 0);
    }
}
