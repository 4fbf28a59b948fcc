package com.spire.pdf.packages;

import java.awt.Font;
import java.nio.charset.StandardCharsets;

/**
 * A metafile logical font (the LogFont object of the Windows metafile format, 50 bytes: height,
 * width, escapement, orientation and weight as 16-bit little-endian integers, then the italic,
 * underline, strike-out, charset, output precision, clip precision, quality and
 * pitch-and-family bytes, then the face name in 32 single-byte characters, ending with a zero).
 * The vector canvases key their font entries by it, and the font creation record
 * ({@link RawStreamObject}) reads and writes it.
 */
public class ByteStream {
    /** The size of the structure in bytes. */
    public static final int SIZE = 50;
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
        // A negative height asks for the character height rather than the cell height. For
        // example, 12.4 points rounds to 12 and is stored as -12.
        this.height = -Math.round(font.getSize2D());
        // 700 is the bold weight and 400 is the normal weight.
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
        // The cached Font is shared with the other object, not copied.
        this.font = other.font;
    }

    /** The font this logical font describes; made from the fields when it was read. */
    public Font getFont() {
        if (font == null) {
            // Any weight of 600 or more is read as bold, so the 700 written above comes back bold,
            // and 500 does not.
            int style = (weight >= 600 ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
            // The size is the absolute height, at least 1: -12 gives 12, and 0 gives 1.
            font = new Font(name, style, Math.max(1, Math.abs(height)));
        }
        return font;
    }

    public int getSize() {
        return SIZE;
    }

    /** Reads the structure at start; returns how many bytes were read. */
    public int readFrom(byte[] array, int start) {
        height = BinaryCodec.readShort(array, start);
        width = BinaryCodec.readShort(array, start + 2);
        escapement = BinaryCodec.readShort(array, start + 4);
        orientation = BinaryCodec.readShort(array, start + 6);
        weight = BinaryCodec.readShort(array, start + 8);
        italic = array[start + 10] != 0;
        underline = array[start + 11] != 0;
        strikeOut = array[start + 12] != 0;
        // Bytes are masked so that values above 127, such as character sets, stay positive.
        charSet = array[start + 13] & 0xFF;
        outPrecision = array[start + 14] & 0xFF;
        clipPrecision = array[start + 15] & 0xFF;
        quality = array[start + 16] & 0xFF;
        pitchAndFamily = array[start + 17] & 0xFF;
        int end = 0;
        // The name ends at the first zero, after 32 bytes, or at the end of the array, whichever
        // comes first.
        while (end < FACE_NAME_LENGTH && start + 18 + end < array.length && array[start + 18 + end] != 0) {
            end++;
        }
        name = new String(array, start + 18, end, StandardCharsets.ISO_8859_1);
        // Cleared so that getFont builds a new Font from the fields just read.
        font = null;
        return SIZE;
    }

    /** Writes the structure at start; returns the offset after it. */
    public int writeTo(byte[] array, int start) {
        // The casts keep the low 16 bits, so values outside -32768..32767 wrap.
        BinaryCodec.writeShort(array, start, (short) height);
        BinaryCodec.writeShort(array, start + 2, (short) width);
        BinaryCodec.writeShort(array, start + 4, (short) escapement);
        BinaryCodec.writeShort(array, start + 6, (short) orientation);
        BinaryCodec.writeShort(array, start + 8, (short) weight);
        array[start + 10] = (byte) (italic ? 1 : 0);
        array[start + 11] = (byte) (underline ? 1 : 0);
        array[start + 12] = (byte) (strikeOut ? 1 : 0);
        array[start + 13] = (byte) charSet;
        array[start + 14] = (byte) outPrecision;
        array[start + 15] = (byte) clipPrecision;
        array[start + 16] = (byte) quality;
        array[start + 17] = (byte) pitchAndFamily;
        // Characters outside ISO-8859-1 become '?', since getBytes replaces what the charset
        // cannot map.
        byte[] face = name.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < FACE_NAME_LENGTH; i++) {
            // At most 31 name bytes are written, then zeros, so the last byte is always 0. A
            // 40-character name is cut to 31.
            array[start + 18 + i] = i < face.length && i < FACE_NAME_LENGTH - 1 ? face[i] : 0;
        }
        // Unlike readFrom, this returns the end offset rather than the byte count.
        return start + SIZE;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ByteStream)) {
            return false;
        }
        ByteStream o = (ByteStream) obj;
        // Only the fields are compared, never the cached Font.
        return height == o.height && width == o.width && escapement == o.escapement
                && orientation == o.orientation && weight == o.weight && italic == o.italic
                && underline == o.underline && strikeOut == o.strikeOut && charSet == o.charSet
                && outPrecision == o.outPrecision && clipPrecision == o.clipPrecision
                && quality == o.quality && pitchAndFamily == o.pitchAndFamily && name.equals(o.name);
    }

    @Override
    public int hashCode() {
        // Only fields that equals compares are used, so equal objects hash alike.
        return ((name.hashCode() * 31 + height) * 31 + weight) * 31 + (italic ? 1 : 0);
    }
}
