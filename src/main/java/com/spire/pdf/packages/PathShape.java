/*
 * Implements Shape by forwarding each geometry query and each path-building call to one
 * GeneralPath, so winding, containment and bounds follow that class. The float overloads pass
 * values straight through, while the double overloads cast to float first and drop precision
 * beyond float. A path built from a given GeneralPath is shared with the caller, whereas clone and
 * the Shape constructor give an independent path. decodeText XORs each character with one of two
 * keys.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PathShape
implements Shape,
Cloneable {
    /**
     * Set by every constructor and never replaced afterwards, so getPath always returns the same
     * object.
     */
    private GeneralPath path;

    @Override
    public boolean contains(double x, double y, double w, double h) {
        return this.path.contains(x, y, w, h);
    }

    /**
     * GeneralPath.reset removes all segments but keeps the winding rule.
     */
    public void reset() {
        this.path.reset();
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at) {
        return this.path.getPathIterator(at);
    }

    /**
     * With connect true, an initial moveTo of s becomes a lineTo from the current point, joining s
     * to the last figure.
     */
    public void append(Shape s, boolean connect) {
        this.path.append(s, connect);
    }

    /** Empties the path, as reset does; subclasses clear their own state with it. */
    public void clearPath() {
        reset();
    }

    /** Appends the shape's outline, joined to the current figure when connect is true. */
    public void appendPath(Shape s, boolean connect) {
        append(s, connect);
    }

    /** A copy of the path transformed by the transform. */
    public Shape transformedCopy(AffineTransform at) {
        return createTransformedShape(at);
    }

    /**
     * Returns the live path, not a copy, so changes made through it show in this shape.
     */
    public GeneralPath getPath() {
        return this.path;
    }

    public static String decodeText(String ss) {
        int key = (3 ^ 5) << 4;
        int l = ss.length();
        char[] chars = new char[l];
        int secondKey = 1 << 3 ^ 2;
        int firstKey = 4 << 4 ^ 5;
        // XORs characters from the end, alternating between the two keys.
        for (int i = l - 1; i >= 0; --i) {
            chars[i] = (char)(ss.charAt(i) ^ firstKey);
            if (--i < 0) break;
            chars[i] = (char)(ss.charAt(i) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Clones the GeneralPath, so later edits to either shape leave the other unchanged.
     */
    @Override
    public Object clone() {
        return new PathShape((GeneralPath)this.path.clone());
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        this.path.quadTo(x1, y1, x2, y2);
    }

    public void append(PathIterator pi, boolean connect) {
        this.path.append(pi, connect);
    }

    @Override
    public boolean contains(Point2D p) {
        return this.path.contains(p);
    }

    /**
     * GeneralPath returns null here while the path has no segments.
     */
    public Point2D getCurrentPoint() {
        return this.path.getCurrentPoint();
    }

    @Override
    public boolean intersects(Rectangle2D r) {
        return this.path.intersects(r);
    }

    /**
     * The cast stores the nearest float, so 0.1 is not kept exactly.
     */
    public void moveTo(double x, double y) {
        this.path.moveTo((float)x, (float)y);
    }

    @Override
    public boolean contains(Rectangle2D r) {
        return this.path.contains(r);
    }

    public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
        this.path.curveTo((float)x1, (float)y1, (float)x2, (float)y2, (float)x3, (float)y3);
    }

    /**
     * rule must be PathIterator.WIND_EVEN_ODD or WIND_NON_ZERO; GeneralPath rejects other values
     * with IllegalArgumentException.
     */
    public PathShape(int rule) {
        this.path = new GeneralPath(rule);
    }

    @Override
    public boolean intersects(double x, double y, double w, double h) {
        return this.path.intersects(x, y, w, h);
    }

    public void setWindingRule(int rule) {
        this.path.setWindingRule(rule);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /**
     * GeneralPath's default winding rule is non-zero.
     */
    public PathShape() {
        this.path = new GeneralPath();
    }

    /**
     * Returns a new shape and leaves this path unchanged, unlike transform, which moves the stored
     * path in place.
     */
    public Shape createTransformedShape(AffineTransform at) {
        return this.path.createTransformedShape(at);
    }

    public void moveTo(float x, float y) {
        this.path.moveTo(x, y);
    }

    /**
     * initialCapacity only presizes the segment storage; the path still grows past it.
     */
    public PathShape(int rule, int initialCapacity) {
        this.path = new GeneralPath(rule, initialCapacity);
    }

    /**
     * Copies the outline and winding rule of s, so later changes to s are not seen.
     */
    public PathShape(Shape s) {
        this.path = new GeneralPath(s);
    }

    public void closePath() {
        this.path.closePath();
    }

    public void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    @Override
    public boolean contains(double x, double y) {
        return this.path.contains(x, y);
    }

    public void transform(AffineTransform at) {
        this.path.transform(at);
    }

    public int getWindingRule() {
        return this.path.getWindingRule();
    }

    @Override
    public Rectangle getBounds() {
        return this.path.getBounds();
    }

    @Override
    public Rectangle2D getBounds2D() {
        return this.path.getBounds2D();
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return this.path.getPathIterator(at, flatness);
    }

    public void quadTo(double x1, double y1, double x2, double y2) {
        this.path.quadTo((float)x1, (float)y1, (float)x2, (float)y2);
    }

    /**
     * Stores the given path itself, so the caller and this shape edit the same object.
     */
    public PathShape(GeneralPath path) {
        this.path = path;
    }

    public void lineTo(double x, double y) {
        this.path.lineTo((float)x, (float)y);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
