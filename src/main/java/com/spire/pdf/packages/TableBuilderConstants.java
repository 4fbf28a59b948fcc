package com.spire.pdf.packages;

/**
 * Values a Word table reader compares the property modifiers of a row's end mark against.
 */
public final class TableBuilderConstants {
    /** The sprm group (sgc) of table properties: the modifiers of a row, which its end mark carries. */
    public static final int CELL_MARK = 5;

    /**
     * No instances; the class only holds the constant.
     */
    private TableBuilderConstants() {
    }
}
