/*
 * Holds the mutable drawing state a graphics player works with: colors, transforms, bounds, clip,
 * mask and outline shapes, the current path, text, font and dash state, and integer codes for fill
 * rule, line style, blend and render modes. The class also declares constants for those codes.
 * clone gives a copy that can be changed without affecting the original's path, transforms or
 * rectangles.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public final class GraphicsState8 implements Cloneable {
    public static final int SHAPE_OPEN = 0;
    public static final int SHAPE_CLOSED = 4;
    public static final int ALIGN_CENTER = 2;
    public static final int STYLE_SOLID = 1;
    public static final int ZERO_OFFSET = 1;
    public static final int DEFAULT_FLAG = 1;
    public static final int DEFAULT_ORIGIN = 0;
    public static final int ZERO_FLAG = 0;
    public boolean antialiased;
    public float miterLimit;
    public Color foregroundColor;
    public Color backgroundColor;
    public AffineTransform matrix;
    /** The paint for fills and the one for strokes, as the player last set them; null before. */
    public Color fillColor;
    public Color strokeColor;
    /** The surface's color depth in bits, as the player sets it. */
    public int depth;
    public AffineTransform pageTransform;
    public Rectangle bounds;
    public Rectangle clipBounds;
    public Shape clipShape;
    public Shape maskShape;
    public Shape outlineShape;

    @Override
    public Object clone() {
        GraphicsState8 s = null;
        try {
            // super.clone copies every field by reference; copyMutableFields then swaps in copies
            // of the path, both transforms and both rectangles.
            s = (GraphicsState8) super.clone();
            s.copyMutableFields();
        } catch (CloneNotSupportedException ex) {
            // Should never happen
        }
        // Returns null only if the superclass refused to clone.
        return s;
    }

    public static final int TEXT_RENDER_NONE = 1;
    public static final int TEXT_RENDER_FILL = 6;
    public static final int TEXT_RENDER_STROKE = 6;
    public static final int TEXT_RENDER_CLIP = 5;

    public StrokeEffect textState;
    public ColorSpaceState fontSource;

    public int textMatrix;
    public StrokeStyle dashState;

    public int lineEndStyle = 1;
    /**
     * Starts at 1, which is FILL_NON_ZERO.
     */
    public int fillRule = 1;
    public int strokeWidthType = 1;
    public int blendMode = 0;
    public int compositeRule = 0;
    public int renderMode = 0;
    /** The direction arcs are drawn in: AD_COUNTERCLOCKWISE (1) or AD_CLOCKWISE (2). */
    public int arcDirection = 1;

    public static final int MODE_STROKE = 2;

    public static final int PAINT_GRADIENT = 2;
    public Paint paint;

    public static final int FILL_NON_ZERO = 1;
    public static final int FILL_EVEN_ODD = 2;

    /**
     * Returns 1 for FILL_EVEN_ODD and 0 for any other value; with the default fillRule of 1
     * (FILL_NON_ZERO) it returns 0.
     */
    public int getFillRuleCode() {
        return (fillRule == GraphicsState8.FILL_EVEN_ODD)
                ? 1
                : 0;
    }

    public static final int BLEND_MODE_FIRST = 1;
    public static final int BLEND_MODE_LAST = 7;
    /**
     * LIMIT and MAX both come to 7 * 4 - 4 = 24.
     */
    public static final int BLEND_MODE_LIMIT = BLEND_MODE_LAST * 4 - 4;
    public static final int BLEND_MODE_MAX = BLEND_MODE_LAST * 4 - 4;
    public static final int BLEND_MODE_COUNT = 6;

    public static final int FLAG_ANTIALIAS = 8;
    /**
     * FLAG_DASHED takes the same value as FLAG_ANTIALIAS, 8, and MODE_CLIP below takes
     * MODE_STROKE's 2.
     */
    public static final int FLAG_DASHED = FLAG_ANTIALIAS;
    public static final int FLAG_VISIBLE = 2;

    public static final int MODE_FILL = 1;
    public static final int MODE_CLIP = MODE_STROKE;


    public int lineCap = 13;

    public static final int LINE_JOIN_BEVEL = 3;
    public int lineJoin = 0;

    public static final int MAX_CACHE_SIZE = 256;

    public GeneralPath currentPath = null;

    /**
     * Only the two colors, antialiasing and the miter limit are set here; the object fields stay
     * null and the int codes keep their initializers.
     */
    public GraphicsState8() {
        backgroundColor = Color.WHITE;
        foregroundColor = Color.BLACK;
        antialiased = true;
        miterLimit = 10;
    }

    /**
     * Each copy is made only when the field is non-null. Colors, shapes, paint and the text, font
     * and dash state objects are not copied and stay shared between original and clone.
     */
    private void copyMutableFields() {
        if (currentPath != null) {
            currentPath = (GeneralPath) currentPath.clone();
        }
        if (matrix != null) {
            matrix = (AffineTransform) matrix.clone();
        }
        if (pageTransform != null) {
            pageTransform = (AffineTransform) pageTransform.clone();
        }
        if (bounds != null) {
            bounds = (Rectangle) bounds.clone();
        }
        if (clipBounds != null) {
            clipBounds = (Rectangle) clipBounds.clone();
        }
    }
}
