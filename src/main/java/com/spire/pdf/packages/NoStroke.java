package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * The stroke of a null pen: it draws nothing, so the outline of any shape is empty.
 */
public class NoStroke implements Stroke {
    @Override
    public Shape createStrokedShape(Shape shape) {
        // A new empty path on every call, so a caller may change it freely.
        return new GeneralPath();
    }
}
