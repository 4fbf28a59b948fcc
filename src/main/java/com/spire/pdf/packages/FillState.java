package com.spire.pdf.packages;

/**
 * The fill in force where a shape is painted: the fill of the group the shape is in, which a shape
 * whose fill is the group's (EmptyBrushElement) paints with; null outside a filled group.
 */
public class FillState {
    /**
     * Null until set, and it stays null outside a filled group.
     */
    private PdfElement2 brush;

    public PdfElement2 getBrush() {
        return brush;
    }

    public void setBrush(PdfElement2 value) {
        brush = value;
    }
}
