package com.spire.pdf.packages;

import java.awt.Color;

/**
 * A solid brush of a metafile: it fills with one colour; a null colour is the null brush, which
 * leaves the paint as it is.
 */
public class ColorItem extends StrokeEffect {
    public final Color color;

    public ColorItem(Color color) {
        this.color = color;
    }

    @Override
    public void visit(EncoderStream canvas) {
        // A null colour leaves the current paint untouched, which is how the null brush draws.
        if (color != null) {
            canvas.getGraphics().setPaint(canvas.toPaint(color));
        }
    }
}
