package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * An ICC text description tag ('desc'): an ASCII count and the ASCII text (with its terminating
 * zero), a Unicode language code, a Unicode count and that many UTF-16 characters, then a
 * ScriptCode code, a ScriptCode count and a 67-byte Macintosh description.
 */
public class DescriptionRecord extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The ASCII description, without its terminating zero. */
    public final String asciiText;

    /** The Unicode language code. */
    public final int unicodeLanguage;

    /** The Unicode description, without a terminating zero. */
    public final String unicodeText;

    /** The ScriptCode code. */
    public final int scriptCode;

    /** The ScriptCode description bytes. */
    public final byte[] scriptText;

    public DescriptionRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // The type signature sits at offset, the reserved word at offset + 4, the ASCII count at
        // offset + 8.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        int index = offset + 8;
        int asciiCount = PdfBoxHeader.readInt(data, index);
        index += 4;
        int asciiLength = asciiCount;
        // Trailing zeros are trimmed from the text, but the full count still moves the index: a
        // count of 5 over "abc" and two zeros gives "abc".
        while (asciiLength > 0 && data[index + asciiLength - 1] == 0) {
            --asciiLength;
        }
        this.asciiText = PdfBoxHeader.readString(data, index, asciiLength, false);
        index += asciiCount;
        this.unicodeLanguage = PdfBoxHeader.readInt(data, index);
        index += 4;
        int unicodeCount = PdfBoxHeader.readInt(data, index);
        index += 4;
        int unicodeLength = unicodeCount;
        // The Unicode count is in characters of 2 bytes each; trailing zero characters are
        // dropped.
        while (unicodeLength > 0 && PdfBoxHeader.readShort(data, index + 2 * (unicodeLength - 1)) == 0) {
            --unicodeLength;
        }
        // Big-endian UTF-16, as ICC data is stored.
        this.unicodeText = new String(data, index, 2 * unicodeLength, StandardCharsets.UTF_16BE);
        index += 2 * unicodeCount;
        this.scriptCode = PdfBoxHeader.readShort(data, index) & 0xFFFF;
        index += 2;
        // The ScriptCode count is a single byte; at most 67 bytes are copied even when it is
        // larger.
        int scriptCount = data[index] & 0xFF;
        index += 1;
        this.scriptText = new byte[Math.min(scriptCount, 67)];
        System.arraycopy(data, index, this.scriptText, 0, this.scriptText.length);
    }
}
