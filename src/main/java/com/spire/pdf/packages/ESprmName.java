package com.spire.pdf.packages;

/**
 * The table row modifiers ([MS-DOC] 2.6.4) that SprmList turns into a row's properties, by their
 * Sprm codes: cantSplit (sprmTFCantSplit, sprmTFCantSplit90), divId (sprmTIpgp), wAfter and
 * wBefore (sprmTWidthAfter, sprmTWidthBefore), trHeight (sprmTDyaRowHeight) and tblHeader
 * (sprmTTableHeader). Any other code is OTHER, which SprmList skips.
 */
public enum ESprmName {
    /**
     * The constants are matched against codes that have been masked to 16 bits.
     */
    FLAG(0x3403),
    FLAG_EXTENDED(0x3466),
    INT_VALUE(0x7651),
    WIDTH(0xF618),
    ALT_WIDTH(0xF617),
    MEASURE(0x9407),
    BYTE_VALUE(0x3404),
    OTHER(-1);

    private final int code;

    ESprmName(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The modifier of a Sprm code; OTHER for a code SprmList does not read. */
    public static ESprmName fromCode(int code) {
        for (ESprmName name : values()) {
            if (name.code == (code & 0xFFFF)) {
                return name;
            }
        }
        return OTHER;
    }
}
