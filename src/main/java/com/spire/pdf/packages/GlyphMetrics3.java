package com.spire.pdf.packages;

public class GlyphMetrics3 {
    public float spaceScale = 0.0F;
    public float leading;
    public boolean start;
    // the charstring pen: its point and whether a moveto is pending
    public float x;
    public float y;
    public boolean moved;

    public GlyphMetrics3() {
        leading = 0.0F;
        start = false;
    }

    public void reset() {
        spaceScale = 0.0F;
        leading = 0.0F;
        start = false;
    }
}
