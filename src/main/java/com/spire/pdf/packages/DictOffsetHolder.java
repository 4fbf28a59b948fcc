package com.spire.pdf.packages;

/**
 * Where the parts a font's Top DICT points at start in the font data (Adobe TN #5176, table 9):
 * length is the charset operand, format the Encoding operand (0, 1 and 2 there name the
 * predefined charsets and 0 and 1 the predefined encodings, the default being 0), and
 * charStringsOffset the offset CffFdSelectReader seeks to read the FDSelect.
 */
public class DictOffsetHolder {
    /**
     * Values 0 to 2 name predefined charsets rather than offsets, so check them before seeking.
     */
    public long length;
    public long format;
    public long charStringsOffset;
}
