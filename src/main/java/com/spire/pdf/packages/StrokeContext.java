package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The settings ShadowPathEffect draws a PathStroker's outline with: one copy of the figures in
 * the stroker's colour, moved by the stroker's distance (its scale value) in the direction of its
 * offset angle, with no scaling, skew or perspective.
 */
public class StrokeContext extends LayoutBox {

    public StrokeContext(PathStroker stroker, ThemeProvider metadata) {
        double distance = stroker.getScaleValue();
        Angle direction = stroker.getOffset();
        // The offset splits into x = distance times cosine and y = distance times sine. Distance
        // 10 at angle 0 gives x 10, y 0.
        this.lookup = new DoubleVector(new double[]{ distance * direction.cosine() });
        this.values = new DoubleVector(new double[]{ distance * direction.sine() });
        this.items = new ArrayList();
        // The brush is resolved once, against the given metadata, and gives the one copy's colour.
        this.items.add(stroker.getBrush().resolve(metadata, null));
        this.count = 0;
        // the 2x2 matrix (total, baseline, maxX, ratio) is the identity
        this.total = 1.0;
        this.baseline = 0.0;
        this.maxX = 0.0;
        this.ratio = 1.0;
    }

    /** The horizontal offset of the copy at the index. */
    public double getScaleAt(int index) {
        // The constructor fills only index 0, since each vector holds a single value.
        return lookupValue(index);
    }

    /** The vertical offset of the copy at the index. */
    public double getOffsetAt(int index) {
        return valueAt(index);
    }
}
