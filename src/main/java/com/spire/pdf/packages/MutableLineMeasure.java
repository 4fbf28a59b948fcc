package com.spire.pdf.packages;

/**
 * A line measure whose values are set one by one, as a line spacing rule works them out.
 */
public class MutableLineMeasure extends LineMeasure {

    /**
     * All values start as LineMeasure leaves them until each setter is called.
     */
    public MutableLineMeasure() {
    }

    public void setSpace(double space) {
        // No range checks: any value, negative included, is kept as given.
        this.space = space;
    }

    public void setBaseline(double baseline) {
        this.baseline = baseline;
    }

    public void setAscent(double ascent) {
        this.ascent = ascent;
    }
}
