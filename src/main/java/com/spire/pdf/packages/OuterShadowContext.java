package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The settings ShadowPathEffect draws a TextLayoutElement's outer shadow with: one copy of the
 * figures in the shadow's colour, moved by the shadow's distance (its scale value) in the direction
 * of its offset angle, scaled by its horizontal and vertical scale, skewed by its two skew angles
 * and anchored at the point of the figures' bounds its alignment names.
 */
public class OuterShadowContext extends LayoutBox {

    public OuterShadowContext(TextLayoutElement shadow, ThemeProvider metadata) {
        double distance = shadow.getScale3();
        Angle direction = shadow.getOffsetAngle();
        // The shadow's offset is the distance along the offset angle. With distance 4 and angle 0
        // it is (4, 0); at 90 degrees it is (0, 4).
        this.lookup = new DoubleVector(new double[]{ distance * direction.cosine() });
        this.values = new DoubleVector(new double[]{ distance * direction.sine() });
        this.items = new ArrayList();
        this.items.add(shadow.getElements().resolve(metadata, null));
        this.count = 0;
        // the 2x2 matrix (total, baseline, maxX, ratio): the scale, then the skew (rotation is the
        // horizontal skew angle, base angle the vertical one)
        double scaleX = shadow.getMaxScaleX().toFraction();
        double scaleY = shadow.getMaxScaleY().toFraction();
        // Each skew is the tangent of its angle, so an angle of 0 adds no skew.
        double skewX = shadow.getRotation().sine() / shadow.getRotation().cosine();
        double skewY = shadow.getBaseAngle().sine() / shadow.getBaseAngle().cosine();
        this.total = scaleX;
        this.baseline = scaleX * skewY;
        this.maxX = scaleY * skewX;
        this.ratio = scaleY;
        // the anchor, as offsets from the centre of the bounds in halves: the level is the
        // alignment, top-left (0) to bottom-right (8) row by row
        int level = shadow.getLevel();
        // The column (level % 3) gives the horizontal anchor and the row (level / 3) the vertical
        // one. Level 0 gives (-0.5, -0.5), level 4 the centre (0, 0) and level 5 (0.5, 0).
        this.height = (level % 3 - 1) * 0.5;
        this.maxY = (level / 3 - 1) * 0.5;
    }
}
