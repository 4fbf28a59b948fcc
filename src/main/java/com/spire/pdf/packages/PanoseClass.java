package com.spire.pdf.packages;

/**
 * The script class a font's PANOSE bytes put it in: the font family of a Word font record, the
 * three ff bits of its FFID byte ([MS-DOC] 2.9.91 FFID), by their code: 0 any (FF_DONTCARE),
 * 1 serif text (FF_ROMAN), 2 sans serif (FF_SWISS), 3 monospaced (FF_MODERN), 4 script
 * (FF_SCRIPT), 5 decorative (FF_DECORATIVE).
 */
public enum PanoseClass {
    /**
     * Declaration order is not code order, so ordinal() and values() do not give the ff value;
     * getCode() does.
     */
    ANY(0), MONOSPACED(3), LATIN_SANS(2), LATIN_TEXT(1), DECORATIVE(5), SCRIPT(4);

    private final int code;

    PanoseClass(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The class of an ff value; the undefined values 6 and 7 are read as any. */
    public static PanoseClass fromCode(int code) {
        // Unknown codes, including 6, 7 and anything outside 0 to 7, fall through to ANY.
        for (PanoseClass value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return ANY;
    }
}
