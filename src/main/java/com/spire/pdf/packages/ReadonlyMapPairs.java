package com.spire.pdf.packages;

/**
 * PDFDocEncoding (PDF Annex D) as code and glyph-name pairs: ISO Latin-1 outside 0x18-0x1F and
 * 0x80-0xA0, where it has its own characters (accents, typographic marks, ligatures, the euro).
 */
public class ReadonlyMapPairs extends GlyphEncoding {
    private static final int[] ACCENTS = {
        0x02D8, 0x02C7, 0x02C6, 0x02D9, 0x02DD, 0x02DB, 0x02DA, 0x02DC,
    };
    private static final int[] UPPER = {
        0x2022, 0x2020, 0x2021, 0x2026, 0x2014, 0x2013, 0x0192, 0x2044,
        0x2039, 0x203A, 0x2212, 0x2030, 0x201E, 0x201C, 0x201D, 0x2018,
        0x2019, 0x201A, 0x2122, 0xFB01, 0xFB02, 0x0141, 0x0152, 0x0160,
        0x0178, 0x017D, 0x0131, 0x0142, 0x0153, 0x0161, 0x017E, 0,
        0x20AC,
    };

    public ReadonlyMapPairs() {
        super(true);
        int[] unicodes = new int[256];
        // Codes below 0x20 stay 0 (no character), except 0x18 to 0x1F, which ACCENTS fills.
        for (int code = 0x20; code < 256; code++) {
            unicodes[code] = code;
        }
        // PDFDocEncoding defines no character at 0x7F or 0xAD.
        unicodes[0x7F] = 0;
        unicodes[0xAD] = 0;
        System.arraycopy(ACCENTS, 0, unicodes, 0x18, ACCENTS.length);
        // The 33 entries cover 0x80 to 0xA0; the 0 at 0x9F leaves that code undefined.
        System.arraycopy(UPPER, 0, unicodes, 0x80, UPPER.length);
        EncodingTables.fromUnicodeTable(this, unicodes);
    }
}
