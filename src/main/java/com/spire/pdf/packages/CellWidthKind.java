package com.spire.pdf.packages;

/**
 * The unit of a Word table cell's preferred width, its ftsWidth ([MS-DOC] 2.9.86 Fts): no width
 * (ftsNil), automatic (ftsAuto), fiftieths of a percent (ftsPercent), twips (ftsDxa) or twips of
 * the system (ftsDxaSys). TableCellFormat reads it from sprmTCellWidth and names the units by
 * these constants.
 */
public enum CellWidthKind {
    None(0x00),
    Dashed(0x01),
    Single(0x02),
    Dotted(0x03),
    Double(0x13);

    private final int code;

    /**
     * Each constant carries its Fts code. Ordinals are not the codes, so getCode() gives the
     * stored value.
     */
    CellWidthKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The unit of an Fts code; an unknown code is no width. */
    public static CellWidthKind fromCode(int code) {
        // Returns the first constant whose code matches; the codes are distinct.
        for (CellWidthKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        return None;
    }
}
