package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * A 3x3 affine matrix kept as its six elements {m11, m12, m21, m22, dx, dy}. Points are row
 * vectors: x' = m11*x + m21*y + dx, y' = m12*x + m22*y + dy. The order arguments are 0 (prepend:
 * the given transform applies first) and 1 (append: it applies after this one); without one,
 * operations prepend. {@link #getElements} returns the live array, so callers may set elements.
 */
public class AffineMatrix2 {
    public static final int PREPEND = 0;
    public static final int APPEND = 1;

    /** The identity; callers read it only. */
    public static final AffineMatrix2 IDENTITY = new AffineMatrix2();

    private final float[] elements;

    public AffineMatrix2() {
        elements = new float[]{1, 0, 0, 1, 0, 0};
    }

    public AffineMatrix2(float m11, float m12, float m21, float m22, float dx, float dy) {
        elements = new float[]{m11, m12, m21, m22, dx, dy};
    }

    public AffineMatrix2(AffineTransform transform) {
        // AffineTransform's scaleX, shearY, shearX, scaleY, translateX and translateY become m11,
        // m12, m21, m22, dx and dy, narrowed to float.
        this((float) transform.getScaleX(), (float) transform.getShearY(), (float) transform.getShearX(),
                (float) transform.getScaleY(), (float) transform.getTranslateX(), (float) transform.getTranslateY());
    }

    /**
     * The matrix that maps the rectangle onto the parallelogram whose upper-left, upper-right and
     * lower-left corners are the three points given.
     */
    public AffineMatrix2(FloatRect rect, FloatPoint[] points) {
        // Example: rect (0, 0, 100, 50) with points (10, 20), (210, 20), (10, 120) gives m11 = 2,
        // m12 = 0, m21 = 0, m22 = 2, dx = 10, dy = 20. A zero width or height gives infinite or
        // NaN elements, which isValid rejects.
        float m11 = (points[1].getX() - points[0].getX()) / rect.getWidth();
        float m12 = (points[1].getY() - points[0].getY()) / rect.getWidth();
        float m21 = (points[2].getX() - points[0].getX()) / rect.getHeight();
        float m22 = (points[2].getY() - points[0].getY()) / rect.getHeight();
        elements = new float[]{m11, m12, m21, m22,
                points[0].getX() - m11 * rect.getX() - m21 * rect.getY(),
                points[0].getY() - m12 * rect.getX() - m22 * rect.getY()};
    }

    public static AffineMatrix2 fromTransform(AffineTransform transform) {
        // A null transform gives null, not the identity.
        return transform == null ? null : new AffineMatrix2(transform);
    }

    public static AffineMatrix2 fromAffine(AffineTransform transform) {
        return fromTransform(transform);
    }

    public static AffineMatrix2 fromAffineTransform(AffineTransform transform) {
        return fromTransform(transform);
    }

    /** Multiplies {@code other} into {@code target} in place, in the given order. */
    public static void combine(AffineTransform target, AffineTransform other, int order) {
        // preConcatenate makes other apply after target; concatenate makes it apply before.
        if (order == APPEND) {
            target.preConcatenate(other);
        } else {
            target.concatenate(other);
        }
    }

    /** As {@link #combine}, with the other matrix given by its six elements. */
    public static void multiplyInto(AffineTransform target, float[] elements, int order) {
        // The AffineTransform float[] constructor reads {m00 m10 m01 m11 m02 m12}, the same order
        // this class keeps its elements in.
        combine(target, new AffineTransform(elements), order);
    }

    public float[] getElements() {
        // Writes to this array change the matrix. The getters below return copies instead.
        return elements;
    }

    public float[] getValues() {
        return elements.clone();
    }

    public float[] getComponents() {
        return elements.clone();
    }

    public float[] components() {
        return elements.clone();
    }

    public float[] toArray() {
        return elements.clone();
    }

    public float[] toFloatArray() {
        return elements.clone();
    }

    /**
     * The vertical scale of a font matrix against the 1000-unit glyph space: |m22| x 1000, so 1 for
     * the standard font matrix [0.001 0 0 0.001 0 0].
     */
    public float getScale() {
        return Math.abs(elements[3]) * 1000.0F;
    }

    public float getM11() {
        return elements[0];
    }

    public float getM12() {
        return elements[1];
    }

    public float getM21() {
        return elements[2];
    }

    public float getM22() {
        return elements[3];
    }

    /** Takes the six elements of the given matrix. */
    public void setTransform(AffineMatrix2 source) {
        source.copyTo(this);
    }

    public float getOffsetX() {
        return elements[4];
    }

    public float getOffsetY() {
        return elements[5];
    }

    public float getTranslateX() {
        return elements[4];
    }

    public float getTranslateY() {
        return elements[5];
    }

    public void setIdentity() {
        set(1, 0, 0, 1, 0, 0);
    }

    public void reset() {
        setIdentity();
    }

    private void set(float m11, float m12, float m21, float m22, float dx, float dy) {
        elements[0] = m11;
        elements[1] = m12;
        elements[2] = m21;
        elements[3] = m22;
        elements[4] = dx;
        elements[5] = dy;
    }

    /** This matrix without its translation, as MatrixMath.normalizeMatrix gives it. */
    public AffineMatrix2 normalized() {
        return MatrixMath.normalizeMatrix(this);
    }

    public boolean isIdentity() {
        // Exact float comparison: a matrix off by rounding does not count as the identity.
        return elements[0] == 1 && elements[1] == 0 && elements[2] == 0 && elements[3] == 1
                && elements[4] == 0 && elements[5] == 0;
    }

    private float determinant() {
        return elements[0] * elements[3] - elements[1] * elements[2];
    }

    public boolean isInvertible() {
        // Exact zero test, so a nearly singular matrix counts as invertible.
        return determinant() != 0;
    }

    /** True when every element is a finite number and the matrix can be inverted. */
    public boolean isValid() {
        for (float e : elements) {
            if (Float.isNaN(e) || Float.isInfinite(e)) {
                return false;
            }
        }
        return isInvertible();
    }

    /** Sets this matrix to {@code this * other} (append) or {@code other * this} (prepend). */
    public void multiply(AffineMatrix2 other, int order) {
        // With row vectors the left factor applies first. APPEND computes this·other, so other
        // acts after this matrix. Example: translating by (5, 0) and then appending a scale of 2
        // gives dx = 10.
        float[] a = order == APPEND ? elements.clone() : other.elements.clone();
        float[] b = order == APPEND ? other.elements.clone() : elements.clone();
        set(a[0] * b[0] + a[1] * b[2],
                a[0] * b[1] + a[1] * b[3],
                a[2] * b[0] + a[3] * b[2],
                a[2] * b[1] + a[3] * b[3],
                a[4] * b[0] + a[5] * b[2] + b[4],
                a[4] * b[1] + a[5] * b[3] + b[5]);
    }

    public void multiply(AffineMatrix2 other) {
        multiply(other, PREPEND);
    }

    /** Applies {@code other} before this matrix, as {@link AffineTransform#concatenate} does. */
    public void concatenate(AffineMatrix2 other) {
        multiply(other, PREPEND);
    }

    /** Multiplies {@code other} into this matrix, prepended. */
    public void multiplyInto(AffineMatrix2 other) {
        multiply(other, PREPEND);
    }

    public void insertAt(AffineMatrix2 other, int order) {
        multiply(other, order);
    }

    public void translate(float dx, float dy, int order) {
        multiply(new AffineMatrix2(1, 0, 0, 1, dx, dy), order);
    }

    public void translate(float dx, float dy) {
        translate(dx, dy, PREPEND);
    }

    public void translateWithMode(float dx, float dy, int order) {
        translate(dx, dy, order);
    }

    public void translateBy(float dx, float dy, int order) {
        translate(dx, dy, order);
    }

    public void scale(float sx, float sy, int order) {
        multiply(new AffineMatrix2(sx, 0, 0, sy, 0, 0), order);
    }

    public void scale(float sx, float sy) {
        scale(sx, sy, PREPEND);
    }

    public void scaleWithMode(float sx, float sy, int order) {
        scale(sx, sy, order);
    }

    public void scaleBy(float sx, float sy) {
        scale(sx, sy, PREPEND);
    }

    /** Scales both axes by one factor. */
    public void scaleBy(float factor, int order) {
        scale(factor, factor, order);
    }

    /** Sets the diagonal scale elements, keeping the shear and the translation. */
    public void setScaleXY(float sx, float sy) {
        elements[0] = sx;
        elements[3] = sy;
    }

    /** Sets the translation elements, keeping the rest. */
    public void setTranslation(float dx, float dy) {
        elements[4] = dx;
        elements[5] = dy;
    }

    /** Makes this matrix the pure scale (sx, sy). */
    public void setScale(float sx, float sy) {
        set(sx, 0, 0, sy, 0, 0);
    }

    /** Makes this matrix the pure skew: x moves by shx times y, y by shy times x. */
    public void setSkew(float shx, float shy) {
        set(1, shy, shx, 1, 0, 0);
    }

    /** Rotates by the angle in degrees, clockwise on a y-down device. */
    public void rotate(float angle, int order) {
        // With row vectors x' = x·cos - y·sin and y' = x·sin + y·cos, so 90 degrees maps (1, 0) to
        // about (0, 1). The float cosine of 90 degrees is a tiny nonzero value, not 0.
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        multiply(new AffineMatrix2(cos, sin, -sin, cos, 0, 0), order);
    }

    public void rotate(float angle) {
        rotate(angle, PREPEND);
    }

    /** Rotates by the angle in degrees about the given point. */
    public void rotateAbout(float angle, FloatPoint point) {
        // Each step prepends, so the last call applies first: points shift by -p, rotate, shift
        // back by p, and then this matrix applies. The pivot is therefore in the coordinates
        // before this matrix.
        translate(point.getX(), point.getY());
        rotate(angle);
        translate(-point.getX(), -point.getY());
    }

    public void shear(float shearX, float shearY, int order) {
        // x' = x + shearX·y and y' = shearY·x + y.
        multiply(new AffineMatrix2(1, shearY, shearX, 1, 0, 0), order);
    }

    /** Skews by the angles in degrees. */
    public void skewBy(float angleX, float angleY, int order) {
        // Angles near ±90 degrees give very large factors.
        shear((float) Math.tan(Math.toRadians(angleX)), (float) Math.tan(Math.toRadians(angleY)), order);
    }

    /** Inverts this matrix in place; a matrix that cannot be inverted is left as it is. */
    public void invert() {
        float det = determinant();
        // The caller cannot tell from the result that nothing changed. Test isInvertible first
        // where that matters.
        if (det == 0) {
            return;
        }
        // Example: scale 2 with offset (10, 20) has det 4 and inverts to scale 0.5 with offset
        // (-5, -10).
        float[] e = elements.clone();
        set(e[3] / det, -e[1] / det, -e[2] / det, e[0] / det,
                (e[2] * e[5] - e[3] * e[4]) / det, (e[1] * e[4] - e[0] * e[5]) / det);
    }

    public AffineMatrix2 inverted() {
        AffineMatrix2 result = copy();
        result.invert();
        return result;
    }

    public void transformPoints(FloatPoint[] points) {
        for (FloatPoint p : points) {
            // Both coordinates are read before either setter runs, so the new y is computed from
            // the old x.
            float x = p.getX();
            float y = p.getY();
            p.setX(elements[0] * x + elements[2] * y + elements[4]);
            p.setY(elements[1] * x + elements[3] * y + elements[5]);
        }
    }

    public void transformPoints(PathPoint[] points) {
        for (PathPoint p : points) {
            double x = p.getPointX();
            double y = p.getPointY();
            // The float elements are widened to double, so path points keep double precision.
            p.setPointX(elements[0] * x + elements[2] * y + elements[4]);
            p.setPointY(elements[1] * x + elements[3] * y + elements[5]);
        }
    }

    public AffineTransform toAffineTransform() {
        return new AffineTransform(elements);
    }

    public AffineTransform toAffine() {
        return toAffineTransform();
    }

    public AffineTransform toTransform() {
        return toAffineTransform();
    }

    public AffineMatrix2 copy() {
        AffineMatrix2 result = new AffineMatrix2();
        copyTo(result);
        return result;
    }

    public AffineMatrix2 duplicate() {
        return copy();
    }

    public AffineMatrix2 cloneMatrix() {
        return copy();
    }

    @Override
    public AffineMatrix2 clone() {
        // Copies the elements, so changes to the clone do not reach this matrix.
        return copy();
    }

    /** The point moved by this matrix, as a new point. */
    public FloatPoint transform(FloatPoint point) {
        return new FloatPoint(elements[0] * point.getX() + elements[2] * point.getY() + elements[4],
                elements[1] * point.getX() + elements[3] * point.getY() + elements[5]);
    }

    public void copyTo(AffineMatrix2 target) {
        System.arraycopy(elements, 0, target.elements, 0, 6);
    }

    public void assign(AffineMatrix2 source) {
        source.copyTo(this);
    }

    /** Nothing to free: the elements live on the Java heap. */
    public void dispose() {
    }

    @Override
    public boolean equals(Object obj) {
        // Arrays.equals compares floats by bit pattern: NaN equals NaN, and 0.0 differs from -0.0.
        // hashCode follows the same rule.
        return obj instanceof AffineMatrix2 && java.util.Arrays.equals(elements, ((AffineMatrix2) obj).elements);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(elements);
    }
}
