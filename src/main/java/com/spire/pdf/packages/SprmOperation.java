package com.spire.pdf.packages;

/**
 * The table-related property modifiers that a Word table reader looks for, by the operation
 * (ispmd, bits 0-8) of their Sprm (MS-DOC 2.6.2 and 2.6.3): sprmPFInTable, sprmPFTtp,
 * sprmPFInnerTableCell, sprmPFInnerTtp, sprmPItap, sprmPHugePapx and sprmTDefTable. Any other
 * operation is OTHER.
 */
public enum SprmOperation {
    /**
     * Code -1 lies outside the 9-bit operation range, so no operation code matches OTHER.
     */
    OTHER(-1),
    /** sprmPFInTable (0x2416): the paragraph is in a table. */
    IN_TABLE(0x16),
    /** sprmPFTtp (0x2417): the paragraph ends a table row. */
    END(0x17),
    /** sprmPFInnerTableCell (0x244B): the paragraph ends a cell of a nested table. */
    IN_CELL(0x4B),
    /** sprmPFInnerTtp (0x244C): the paragraph ends a row of a nested table. */
    IN_ROW(0x4C),
    /** sprmPItap (0x6649): the table depth of the paragraph. */
    NESTING(0x49),
    /** sprmPHugePapx (0x6646): the offset in the data stream of the paragraph's properties. */
    ROW_TEXT(0x46),
    /** sprmTDefTable (0xD608): the cells of the row. */
    CELL_COUNT(0x08);

    private final int code;

    SprmOperation(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The code is the ispmd bits alone: 0x2416 is looked up as 0x16. An unknown code gives OTHER,
     * never null.
     */
    public static SprmOperation fromCode(int code) {
        for (SprmOperation operation : values()) {
            if (operation.code == code) {
                return operation;
            }
        }
        return OTHER;
    }
}
