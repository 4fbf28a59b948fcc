package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * Converts between AWT shapes, {@link SmoothPath} and {@link PdfPath2}.
 */
public class ShapeWrapper {
    /**
     * Converts a shape to a {@link SmoothPath}.
     *
     * @param shape A shape to convert.
     * @return The converted path, or {@code null} for a {@code null} shape.
     */
    public static SmoothPath toWrapper(final Shape shape) {
        if (shape == null) {
            return null;
        }
        else if (shape instanceof GeneralPath) {
            return new SmoothPath((GeneralPath) shape);
        } else if (shape.getClass().getPackage().getName().startsWith(StringPool.xorDecode(""))) {
            com.spire.pdf.packages.SmoothPath path2d = new SmoothPath(shape);
            return (SmoothPath) path2d.deepClone();
        } else if (shape instanceof SmoothPath) {
            return (SmoothPath) shape;
        } else if (shape instanceof PdfPath2) {
            return ((PdfPath2) shape).getPath();
        } else {
            final String name = shape.getClass().getCanonicalName();
            throw new ArgumentException2(RegistryKeyA.xorDecode("") + name);
        }
    }

    /**
     * Converts wrapped paths back to AWT shapes.
     *
     * @param shape A shape to convert.
     * @return A {@link GeneralPath} for wrapped paths, otherwise the shape itself.
     */
    public static Shape unwrap(final Shape shape) {
        if (shape instanceof com.spire.pdf.packages.SmoothPath) {
            return toGeneralPath((com.spire.pdf.packages.SmoothPath) shape);
        } else if (shape instanceof GeneralPath) {
            return (GeneralPath) shape;
        } else if (shape.getClass().getPackage().getName().startsWith(StringPool.xorDecode(""))) {
            Shape path2d = (Shape) shape;
            return path2d;

        } else if (shape instanceof PdfPath2) {
            return toGeneralPath(((PdfPath2) shape).getPath());
        } else {
            return shape;
        }
    }

    public static PdfPath2 toCompound(final Shape shape) {
        SmoothPath path2d = toWrapper(shape);
        final PathSegmentIterator pathIterator = new PathSegmentIterator(path2d);
        return new PdfPath2(pathIterator.getPoints(), pathIterator.getTypes());
    }

    public static GeneralPath toGeneralPath(SmoothPath path) {
        return path.getPath();
    }

}
