package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * An ICC multi-localized Unicode tag ('mluc'): a record count and record size, then for each
 * record a language code, a country code, and the length and offset (from the start of the tag) of
 * its UTF-16 text.
 */
public class LocalizedTextRecord extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The language code of each record (ISO 639-1, two ASCII letters). */
    public final int[] languages;

    /** The country code of each record (ISO 3166-1, two ASCII letters). */
    public final int[] countries;

    /** The text of each record. */
    public final String[] texts;

    /**
     * Layout from the tag start: signature at 0, reserved at 4, count at 8, record size at 12,
     * records from 16. Each text offset counts from the tag start, not from its record. With count
     * 2 and record size 12, the records sit at 16 and 28.
     */
    public LocalizedTextRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        int count = PdfBoxHeader.readInt(data, offset + 8);
        int recordSize = PdfBoxHeader.readInt(data, offset + 12);
        this.languages = new int[count];
        this.countries = new int[count];
        this.texts = new String[count];
        int index = offset + 16;
        for (int i = 0; i < count; ++i) {
            // The mask keeps each two-letter code as an unsigned 16-bit value.
            this.languages[i] = PdfBoxHeader.readShort(data, index) & 0xFFFF;
            this.countries[i] = PdfBoxHeader.readShort(data, index + 2) & 0xFFFF;
            int textLength = PdfBoxHeader.readInt(data, index + 4);
            int textOffset = PdfBoxHeader.readInt(data, index + 8);
            // textLength counts bytes, not characters: 10 bytes give 5 UTF-16 characters.
            this.texts[i] = new String(data, offset + textOffset, textLength, StandardCharsets.UTF_16BE);
            // Steps by the declared record size, not by 12, so any extra bytes in a record are
            // skipped.
            index += recordSize;
        }
    }
}
