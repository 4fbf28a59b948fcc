package com.spire.pdf.packages;

/**
 * The shading setting of a table cell of a Word document, as its format reads it.
 */
public class CellShading {
    private final TableCellFormat.ShadingPattern pattern;

    public CellShading(TableCellFormat.ShadingPattern pattern) {
        this.pattern = pattern;
    }

    public TableCellFormat.ShadingPattern getPattern() {
        return pattern;
    }
}
