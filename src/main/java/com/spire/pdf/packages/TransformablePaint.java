/*
 * Wraps an AWT Paint supplied by a subclass together with its own affine matrix. Callers can
 * reset, translate, scale, skew or concatenate that matrix before painting. createContext
 * delegates to createTransformedContext, which combines the stored transform and then asks for the
 * PaintContext from the base paint, or from a rendered image for symbol patterns. Once markOpaque
 * is called, the opaque flag overrides the base paint's transparency.
 */
package com.spire.pdf.packages;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public abstract class TransformablePaint implements DeepCloneable, Disposable, Paint, Cloneable {
    public boolean opaque;
    /**
     * copy gives every copy its own duplicate of this matrix.
     */
    private AffineMatrix2 matrix = new AffineMatrix2();

    public void applyTo(AffineMatrix2 target) {
        // Null and non-invertible targets are rejected before the stored matrix is multiplied into
        // the target.
        if (target == null) {
            throw new NullArgumentException(BitDepthNames.localize(""));
        }
        if (!target.isInvertible()) {
            throw new ArgumentException2(ErrorMessages36.text(""));
        }
        target.multiplyInto(matrix);
    }

    public TransformablePaint() {
        opaque = false;
    }

    @Override
    public void dispose() {
        onDispose(true);
    }

    public abstract Paint getBasePaint();

    public void reset() {
        matrix.setIdentity();
    }

    public void concatenateWithMode(AffineMatrix2 transform, int mode) {
        if (transform == null) {
            throw new NullArgumentException(BitDepthNames.localize(""));
        }
        if (!transform.isInvertible()) {
            throw new ArgumentException2(ErrorMessages36.text(""));
        }
        // Mode 0 forms transform × current, so the current matrix acts on points first and the new
        // transform after it. Any other mode forms current × transform, so the new transform acts
        // first. Both follow AffineTransform.concatenate semantics.
        AffineMatrix2 source = transform.duplicate();
        if (mode == 0) {
            source.toAffine().concatenate(matrix.toAffine());
            matrix.toAffine().setTransform(source.toAffine());
            return;
        }
        matrix.toAffine().concatenate(source.toAffine());
    }

    @Override
    public PaintContext createContext(ColorModel colorModel, Rectangle bounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        return createTransformedContext(colorModel, bounds, userBounds, xform, hints);
    }

    public void concatenateTransform(AffineMatrix2 transform) {
        concatenateWithMode(transform, 0);
    }

    public void onDispose(boolean disposing) {
    }

    public void translate(float dx, float dy) {
        translateWithMode(dx, dy, 0);
    }

    @Override
    public abstract Object deepClone();

    public void translateWithMode(float dx, float dy, int mode) {
        matrix.translateBy(dx, dy, mode);
    }

    public PaintContext createTransformedContext(
            ColorModel colorModel,
            Rectangle bounds,
            Rectangle2D userBounds,
            AffineTransform xform,
            RenderingHints hints) {
        // The extra transform is combined only when the stored matrix is invertible.
        if (getTransform().isInvertible()) {
            AffineMatrix2.combine(xform, matrix.toAffine(), 1);
        }
        // A SymbolPattern is first rendered to an image, which is wrapped in an ImagePattern
        // spanning the whole image. For example, a 16×16 render covers Rect(0, 0, 16, 16).
        if (this instanceof SymbolPattern) {
            SymbolPattern pattern = (SymbolPattern) this;
            AbstractImage image = pattern.render();
            ImagePattern imagePattern = new ImagePattern(image, 0, new Rect(0, 0, image.getImageWidth(), image.getImageHeight()));
            return imagePattern.getBasePaint().createContext(colorModel, bounds, userBounds, xform, hints);
        }
        return getBasePaint().createContext(colorModel, bounds, userBounds, xform, hints);
    }

    public boolean isOpaque() {
        return opaque;
    }

    public AffineMatrix2 getTransform() {
        return matrix.duplicate();
    }

    /** Replaces the transform: identity, then the matrix (which must be invertible). */
    public void setTransform(AffineMatrix2 transform) {
        reset();
        concatenateTransform(transform);
    }

    public void scale(float factor) {
        scaleWithMode(factor, 0);
    }

    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public int getTransparency() {
        // 1 is Transparency.OPAQUE. It is returned whenever markOpaque has been called, whatever
        // the base paint reports.
        if (isOpaque()) {
            return 1;
        }
        return getBasePaint().getTransparency();
    }

    public void skewWithMode(float dx, float dy, int mode) {
        matrix.skewBy(dx, dy, mode);
    }

    public void markOpaque() {
        opaque = true;
    }

    public void skew(float dx, float dy) {
        skewWithMode(dx, dy, 0);
    }

    public TransformablePaint copy() {
        // cloneObject throws IllegalStateException if cloning isn't supported. The matrix is then
        // replaced, so later transforms on the copy act on a duplicate rather than on the object
        // this paint holds.
        TransformablePaint copyPaint = (TransformablePaint) cloneObject();
        copyPaint.matrix = matrix.duplicate();
        return copyPaint;
    }

    public void scaleWithMode(float factor, int mode) {
        matrix.scaleBy(factor, mode);
    }
}
