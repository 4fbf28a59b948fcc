package com.spire.pdf.packages;

/**
 * A chart element's shape properties: the fill of its area and the outline drawn around it. Either
 * may be unset (null), in which case the renderer falls back to the element's defaults.
 */
public class BrushHandle {
    private PdfElement2 fill;
    private OutlineFormat outline;

    public PdfElement2 getFill() {
        return fill;
    }

    public void setFill(PdfElement2 value) {
        fill = value;
    }

    public OutlineFormat getOutline() {
        return outline;
    }

    public void setOutline(OutlineFormat value) {
        outline = value;
    }
}
