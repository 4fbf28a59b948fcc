package com.spire.pdf.packages;

/**
 * The table layout that TableCellProperties reports: DEFAULT (a fixed layout) until sprmTFAutofit
 * says 1, then ALTERNATE (the table fits its contents).
 */
public enum WidthUnit {
    /**
     * Ordinal 0 is the fixed layout reported before any autofit setting.
     */
    DEFAULT,
    ALTERNATE
}
