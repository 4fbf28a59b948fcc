package com.spire.pdf.packages;

/**
 * The shading setting of a table cell of a Word document, as its format reads it.
 */
public class CellShading implements ItemSource2 {
    private final TableCellFormat.ShadingPattern pattern;

    public CellShading(TableCellFormat.ShadingPattern pattern) {
        // The pattern is fixed at construction and has no setter.
        this.pattern = pattern;
    }

    public TableCellFormat.ShadingPattern getPattern() {
        return pattern;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(ValueHolder4.decodeText(""), pattern),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // Returns no labels, as a new empty array on each call.
        return new NamedProperty[0];
    }
}
