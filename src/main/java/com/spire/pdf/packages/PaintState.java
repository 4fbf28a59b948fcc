package com.spire.pdf.packages;

/**
 * A presenter's paint block, set and read in one step: the fill paint, the stroke paint and the
 * line style, each as Presenter.setFillPaint, setStrokePaint and setLineStyle set them one by one.
 */
public class PaintState {
    private final Checkable fill;
    private final Checkable stroke;
    private final Checkable lineStyle;

    /**
     * All three parts are fixed at construction, so a block is only ever replaced as a whole.
     */
    public PaintState(Checkable fill, Checkable stroke, Checkable lineStyle) {
        this.fill = fill;
        this.stroke = stroke;
        this.lineStyle = lineStyle;
    }

    public Checkable getFill() {
        return fill;
    }

    public Checkable getStroke() {
        return stroke;
    }

    public Checkable getLineStyle() {
        return lineStyle;
    }
}
