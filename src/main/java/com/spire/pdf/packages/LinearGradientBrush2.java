/*
 * Holds the state of a two-colour linear gradient brush and builds a MultiStopPaint from it for
 * drawing. The constructors reduce a rectangle plus angle, or a pair of points, to bounds, an
 * angle and a gradient axis along the top edge of the bounds. updateTransform then adds a rotation
 * and scale about the bounds' centre onto the inherited transform. The blend setters fill either
 * the blend arrays or the colour stops. getBasePaint reads whichever of the two is active, chooses
 * a cycle method from gradientType and closed, and caches the result. Setters that change colours,
 * stops or blends clear that cache.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

import java.awt.Color;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Keeps two sources of interpolation data, the blend pair and colorStops; hasColorStops decides
 * which one getBlend and getBasePaint use.
 */
public final class LinearGradientBrush2 extends TransformablePaint
{
    /**
     * Set from the boolean constructor argument; when true and the angle is not a multiple of 90
     * degrees, updateTransform replaces the plain rotation with a three-point mapping.
     */
    private boolean mirrored;
    /**
     * getFirst holds positions and getSecond holds factors, both the same length; setBlend passes
     * getFirst to setPositions.
     */
    private FloatArrayPair blend;
    /**
     * True once setColorStops has run, including through setBlend. While true, getBlend returns
     * null and getBasePaint uses colorStops. Both blend builders reset it.
     */
    private boolean hasColorStops;
    /**
     * Set only by setBlend. It is cleared by the factor and curve setters and by the colour-stop
     * branch of getBasePaint; getBasePaint turns a blend of more than two factors into colours
     * only while it is true.
     */
    private boolean dirty;
    /**
     * Colour stops handed in by setColorStops or built by setBlend; replaced with a fresh
     * GradientPaint2(0) by resetDefaults.
     */
    private GradientPaint2 colorStops;
    
    private static final double DEFAULT_ANGLE = 45.0;
    /**
     * Degrees. Set by initialize, by initFromPoints or by the type-to-angle mapping, and read only
     * by updateTransform.
     */
    private double angle;
    /**
     * Start and end of the untransformed gradient axis: the left and right ends of the bounds' top
     * edge, as set by initialize and initFromPoints.
     */
    private FloatPoint startPoint;
    private FloatPoint endPoint;
    private ArgbColor startColor;
    private ArgbColor endColor;
    /**
     * Last focus and scale given to a blend builder; both are passed to MultiStopPaint.
     * getBasePaint sets them back to 1 whenever it builds colours from stops or from a blend.
     */
    public float opacityStart;
    public float opacityEnd;
    private FloatRect bounds = new FloatRect();
    /**
     * Set only by setClosed; once true, getBasePaint always uses REFLECT cycling.
     */
    private boolean closed;
    /**
     * Selects the cycle method in getBasePaint: 1 or 3 give REFLECT, 4 gives REPEAT, anything else
     * gives NO_CYCLE unless closed is set. Every constructor passes 0.
     */
    public int gradientType;
    /**
     * Last paint built by getBasePaint. setColors, setColorStops and the blend setters set it to
     * null; getBasePaint writes it but never reads it back, so each call builds a new paint.
     */
    private MultiStopPaint cachedPaint;
    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    private boolean clipEnabled;
    
    /**
     * Delegates to the inherited translate, so the shift lands in the brush transform that
     * updateTransform also writes.
     */
    public void offset(final float n, final float n2) {
        this.translate(n, n2);
    }
    
    /**
     * Returns a new two-element array filled by CloneTo from startColor and endColor, so the
     * brush's fields are not handed out directly.
     */
    public ArgbColor[] getColors() {
        final ArgbColor[] colors = ArrayFactory.newInstanceArray(ArgbColor.class, 2);
        this.startColor.CloneTo(colors[0]);
        this.endColor.CloneTo(colors[1]);
        return colors;
    }
    
    /**
     * Shorthand for setBlendFactors with a scale of 1 at focus n.
     */
    public void setBlendFactor(final float n) {
        this.setBlendFactors(n, 1.0f);
    }
    
    /**
     * Replaces the blend with a piecewise-linear profile that reaches opacityEnd at position
     * opacityStart, and drops any colour stops. Example: focus 0.3 and scale 0.8 give positions
     * {0, 0.3, 1} and factors {0, 0.8, 0}. Focus 0 gives {0, 1} with {0.8, 0}, and focus 1 gives
     * {0, 1} with {0, 0.8}. It always returns true.
     */
    private boolean buildBlendPoints(final float opacityStart, final float opacityEnd) {
        this.opacityStart = opacityStart;
        this.opacityEnd = opacityEnd;
        int n;
        // A focus at either end coincides with an endpoint, so two points are enough; any other
        // focus needs a third point in the middle.
        if (opacityStart == 0.0f || opacityStart == 1.0f) {
            n = 2;
        }
        else {
            n = 3;
        }
        // Arrays are reallocated only when the needed length differs, so repeated calls of the
        // same kind reuse the existing arrays.
        if (this.getBlend().getFirst().length != n) {
            final float[] array = new float[n];
            if (array == null) {
                throw new ProgramMemoryError();
            }
            final float[] array2 = new float[n];
            if (array2 == null) {
                throw new ProgramMemoryError();
            }
            if (this.getBlend().getFirst().length != 0) {
                this.getBlend().setSecondUnchecked(null);
                this.getBlend().setFirstUnchecked(null);
            }
            this.getBlend().setSecondUnchecked(array);
            this.getBlend().setFirstUnchecked(array2);
        }
        // Clearing the stops and the flag makes getBlend and getBasePaint use the blend written
        // below instead of the stops.
        if (this.colorStops.getColors().length != 0) {
            this.colorStops.setColors((ArgbColor[])null);
            this.colorStops.setPositions((float[])null);
            this.hasColorStops = false;
        }
        if (opacityStart == 0.0f) {
            this.getBlend().getFirst()[0] = opacityStart;
            this.getBlend().getSecond()[0] = opacityEnd;
            this.getBlend().getFirst()[1] = 1.0f;
            this.getBlend().getSecond()[1] = 0.0f;
        }
        else if (opacityStart == 1.0f) {
            this.getBlend().getFirst()[0] = 0.0f;
            this.getBlend().getSecond()[0] = 0.0f;
            this.getBlend().getFirst()[1] = opacityStart;
            this.getBlend().getSecond()[1] = opacityEnd;
        }
        else {
            this.getBlend().getFirst()[0] = 0.0f;
            this.getBlend().getSecond()[0] = 0.0f;
            this.getBlend().getFirst()[1] = opacityStart;
            this.getBlend().getSecond()[1] = opacityEnd;
            this.getBlend().getFirst()[2] = 1.0f;
            this.getBlend().getSecond()[2] = 0.0f;
        }
        return true;
    }
    
    /**
     * The transform returned here is the one updateTransform starts from and the one setClipPath
     * overwrites.
     */
    public AffineMatrix2 getPath() {
        return this.getTransform();
    }
    
    /**
     * Validates and stores the blend, then converts it to colour stops by interpolating each
     * channel from start to end colour. Because setColorStops runs last, hasColorStops becomes
     * true afterwards and getBlend returns null until a blend builder runs.
     */
    public void setBlend(final FloatArrayPair blend) {
        if (blend == null) {
            throw new NullArgumentException(TickMarks.xorDecode(""));
        }
        // Positions and factors must pair up one to one.
        if (blend.getFirst().length != blend.getSecond().length) {
            throw new ArgumentOutOfRangeException2(PdfListWidgetItem.decodeText(""));
        }
        // A single-entry blend is accepted at any position; longer blends must begin at position 0
        // and end at position 1.
        if (blend.getFirst().length > 1 && (blend.getFirst()[0] != 0.0f || blend.getFirst()[blend.getFirst().length - 1] != 1.0f)) {
            throw new ArgumentException2(TickMarks.xorDecode(""));
        }
        this.dirty = true;
        this.blend = blend;
        final GradientPaint2 colorStops = new GradientPaint2();
        colorStops.setPositions(blend.getFirst());
        final ArgbColor[] colors = new ArgbColor[blend.getSecond().length];
        final ArgbColor argbColor = this.getColors()[0];
        final ArgbColor argbColor2 = this.getColors()[1];
        // Channel differences end minus start, which may be negative. Example: start alpha 0, end
        // alpha 255 and factor 0.5 give 0 + (int)(255 * 0.5) = 127.
        final int n = (argbColor2.getAlpha() & 0xFF) - (argbColor.getAlpha() & 0xFF);
        final int n2 = (argbColor2.getRed() & 0xFF) - (argbColor.getRed() & 0xFF);
        final int n3 = (argbColor2.getGreen() & 0xFF) - (argbColor.getGreen() & 0xFF);
        final int n4 = (argbColor2.getBlue() & 0xFF) - (argbColor.getBlue() & 0xFF);
        for (int i = 0; i < colors.length; ++i) {
            colors[i] = ArgbColor.of((argbColor.getAlpha() & 0xFF) + (int)(n * blend.getSecond()[i]), (argbColor.getRed() & 0xFF) + (int)(n2 * blend.getSecond()[i]), (argbColor.getGreen() & 0xFF) + (int)(n3 * blend.getSecond()[i]), (argbColor.getBlue() & 0xFF) + (int)(n4 * blend.getSecond()[i]));
        }
        colorStops.setColors(colors);
        this.setColorStops(colorStops);
    }
    
    /**
     * Resets angle, type, flags, transform, bounds, stops and blend. startPoint, endPoint and the
     * colours are left alone, so callers assign them afterwards.
     */
    private void resetDefaults() {
        this.gradientType = 0;
        // A fresh matrix ensures that updateTransform composes onto an identity-based transform
        // rather than onto an earlier rotation.
        this.setClipPath(new AffineMatrix2());
        this.bounds = new FloatRect();
        this.clipEnabled = false;
        this.angle = 45.0;
        this.mirrored = false;
        this.colorStops = new GradientPaint2(0);
        this.initDefaultBlend();
    }
    
    public int getGradientType() {
        return this.gradientType;
    }
    
    /**
     * Starts from copy() and then replaces the stops and the blend with new objects holding cloned
     * arrays, so array edits on one brush do not reach the other. The cached paint is dropped so
     * the clone builds its own.
     */
    @Override
    public Object deepClone() {
        final LinearGradientBrush2 linearGradientBrush2 = (LinearGradientBrush2)this.copy();
        if (linearGradientBrush2.cachedPaint != null) {
            linearGradientBrush2.cachedPaint = null;
        }
        if (this.colorStops != null) {
            linearGradientBrush2.colorStops = new GradientPaint2();
            if (this.colorStops.getColors() != null) {
                linearGradientBrush2.colorStops.setColors(this.colorStops.getColors().clone());
            }
            if (this.colorStops.getPositions() != null) {
                linearGradientBrush2.colorStops.setPositions(this.colorStops.getPositions().clone());
            }
        }
        if (this.blend != null) {
            linearGradientBrush2.blend = new FloatArrayPair();
            if (this.blend.getSecond() != null) {
                linearGradientBrush2.blend.setSecondUnchecked(this.blend.getSecond().clone());
            }
            if (this.blend.getFirst() != null) {
                linearGradientBrush2.blend.setFirstUnchecked(this.blend.getFirst().clone());
            }
        }
        linearGradientBrush2.setColors(this.getColors().clone());
        linearGradientBrush2.angle = this.angle;
        linearGradientBrush2.mirrored = this.mirrored;
        linearGradientBrush2.bounds = this.bounds.Clone();
        linearGradientBrush2.hasColorStops = this.hasColorStops;
        linearGradientBrush2.opacityStart = this.opacityStart;
        linearGradientBrush2.opacityEnd = this.opacityEnd;
        linearGradientBrush2.clipEnabled = this.clipEnabled;
        linearGradientBrush2.gradientType = this.gradientType;
        linearGradientBrush2.startPoint = this.startPoint.Clone();
        linearGradientBrush2.endPoint = this.endPoint.Clone();
        return linearGradientBrush2;
    }
    
    /**
     * Rejects only a zero width or height; negative sizes pass through. updateTransform divides by
     * both.
     */
    private void checkBounds(final FloatRect floatRect) {
        if (floatRect.getWidth() == 0.0 || floatRect.getHeight() == 0.0) {
            throw new ArgumentException2(PdfListWidgetItem.decodeText(""));
        }
    }
    
    /**
     * Delegates to the inherited scaleWithMode with mode 0, passing n on unchanged.
     */
    public void setRotation(final float n) {
        this.scaleWithMode(n, 0);
    }
    
    /**
     * Delegates to the inherited skewWithMode with mode 0.
     */
    public void setBlendRange(final float n, final float n2) {
        this.skewWithMode(n, n2, 0);
    }
    
    /**
     * Shared setup for the rectangle constructors. It resets defaults, copies the colours through
     * their ARGB values, normalises the angle, lays the axis along the top edge of the bounds, and
     * finally lets updateTransform rotate it.
     */
    private void initialize(final FloatRect bounds, final ArgbColor argbColor, final ArgbColor argbColor2, final double n, final boolean mirrored, final int gradientType) {
        this.resetDefaults();
        this.gradientType = gradientType;
        this.startColor = ArgbColor.fromArgb(argbColor.getArgb());
        this.endColor = ArgbColor.fromArgb(argbColor2.getArgb());
        // NaN becomes 0. Otherwise Java's remainder keeps the sign, so 450 becomes 90 and -90
        // stays -90.
        this.angle = (Double.isNaN(n) ? 0.0 : (n % 360.0));
        this.mirrored = mirrored;
        this.startPoint.setX(bounds.getX());
        this.startPoint.setY(bounds.getY());
        this.endPoint.setX(bounds.getX() + bounds.getWidth());
        this.endPoint.setY(bounds.getY());
        // The bounds are cloned, so later edits to the caller's rectangle do not move the
        // gradient.
        this.bounds = bounds.Clone();
        this.updateTransform();
    }
    
    /**
     * Chooses the stop arrays in three steps: colour stops when present, otherwise a dirty blend
     * with more than two factors, otherwise the two endpoint colours at 0 and 1. The axis is taken
     * from startPoint and endPoint untransformed.
     */
    @Override
    public Paint getBasePaint() {
        float[] array = { 0.0f, 1.0f };
        Color[] array2 = { new Color(this.startColor.getRed() & 0xFF, this.startColor.getGreen() & 0xFF, this.startColor.getBlue() & 0xFF, this.startColor.getAlpha() & 0xFF), new Color(this.endColor.getRed() & 0xFF, this.endColor.getGreen() & 0xFF, this.endColor.getBlue() & 0xFF, this.endColor.getAlpha() & 0xFF) };
        // Stops win whenever hasColorStops is set and the stop colour array is non-empty.
        if (this.hasColorStops && this.colorStops.getColors() != null && this.colorStops.getColors().length > 0) {
            array = new float[this.colorStops.getPositions().length];
            array2 = new Color[this.colorStops.getColors().length];
            for (int i = 0; i < this.colorStops.getPositions().length; ++i) {
                array[i] = this.colorStops.getPositions()[i];
            }
            for (int j = 0; j < this.colorStops.getColors().length; ++j) {
                array2[j] = new Color(this.colorStops.getColors()[j].getRed() & 0xFF, this.colorStops.getColors()[j].getGreen() & 0xFF, this.colorStops.getColors()[j].getBlue() & 0xFF, this.colorStops.getColors()[j].getAlpha() & 0xFF);
            }
            // Resetting the opacities to 1 also affects later calls, until a blend builder sets
            // them again.
            this.opacityStart = 1.0f;
            this.opacityEnd = 1.0f;
            this.dirty = false;
        }
        else if (this.dirty && this.getBlend() != null && this.getBlend().getSecond().length > 2) {
            array = new float[this.getBlend().getFirst().length];
            array2 = new Color[this.getBlend().getSecond().length];
            for (int k = 0; k < this.getBlend().getFirst().length; ++k) {
                array[k] = this.getBlend().getFirst()[k];
            }
            // Even indices are computed back from the end colour as end - delta * (1 - f), odd
            // ones forward from the start as start + delta * f; both forms aim at the same
            // interpolated colour.
            boolean b = false;
            final float n = (this.endColor.getAlpha() & 0xFF) - (this.startColor.getAlpha() & 0xFF);
            final float n2 = (this.endColor.getRed() & 0xFF) - (this.startColor.getRed() & 0xFF);
            final float n3 = (this.endColor.getGreen() & 0xFF) - (this.startColor.getGreen() & 0xFF);
            final float n4 = (this.endColor.getBlue() & 0xFF) - (this.startColor.getBlue() & 0xFF);
            for (int l = 0; l < this.getBlend().getSecond().length; ++l) {
                final float n5 = this.getBlend().getSecond()[l];
                try {
                    array2[l] = ArgbColor.toColor(b ? ArgbColor.of((int)((this.startColor.getAlpha() & 0xFF) + n * n5), (int)((this.startColor.getRed() & 0xFF) + n2 * n5), (int)((this.startColor.getGreen() & 0xFF) + n3 * n5), (int)((this.startColor.getBlue() & 0xFF) + n4 * n5)) : ArgbColor.of((int)((this.endColor.getAlpha() & 0xFF) - n * (1.0f - n5)), (int)((this.endColor.getRed() & 0xFF) - n2 * (1.0f - n5)), (int)((this.endColor.getGreen() & 0xFF) - n3 * (1.0f - n5)), (int)((this.endColor.getBlue() & 0xFF) - n4 * (1.0f - n5))));
                }
                catch (Exception ex) {}
                b = !b;
            }
            this.opacityStart = 1.0f;
            this.opacityEnd = 1.0f;
        }
        // closed, or type 1 or 3, mirrors the gradient beyond the axis ends; type 4 repeats it;
        // anything else clamps to the end colours.
        CycleMethod cycleMethod = CycleMethod.NO_CYCLE;
        if (this.closed || this.gradientType == 1 || this.gradientType == 3) {
            cycleMethod = CycleMethod.REFLECT;
        }
        else if (this.gradientType == 4) {
            cycleMethod = CycleMethod.REPEAT;
        }
        this.cachedPaint = new MultiStopPaint(this.startPoint.getX(), this.startPoint.getY(), this.endPoint.getX(), this.endPoint.getY(), array, array2, cycleMethod, this.opacityStart, this.opacityEnd);
        return this.cachedPaint;
    }
    
    // Series approximation of the error function at (n - n3) / n2.
    private float erf(float n, final float n2, final float n3) {
        // Standardising by mean n3 and spread n2 and then dividing by sqrt(2) makes 0.5 * (1 +
        // erf) the normal cumulative distribution that buildBlendCurve relies on.
        n = (n - n3) / n2;
        n /= Math.sqrt(2.0);
        // The series stops after the x^11 term. buildBlendCurve's arguments stay within about 1.41
        // in absolute value after the division above.
        return (float)(2.0 / Math.sqrt(3.141592653589793)) * (float)(n - Math.pow(n, 3.0) / 3.0 + Math.pow(n, 5.0) / 10.0 - Math.pow(n, 7.0) / 42.0 + Math.pow(n, 9.0) / 216.0 - Math.pow(n, 11.0) / 1420.0);
    }
    
    /**
     * Concatenates onto the inherited transform with the given mode; setPath is the same call with
     * mode 0.
     */
    public void setPathWithMode(final AffineMatrix2 affineMatrix2, final int n) {
        this.concatenateWithMode(affineMatrix2, n);
    }
    
    /**
     * Builds a gradient axis through the midpoint of the segment from (n, n2) to (n3, n4) and
     * stores the rotation it used as the brush transform. Example: (0,0) to (10,10) gives angle
     * pi/4 and half-length 10 * cos(pi/4) = 7.07. The points (-2.07, 5) and (12.07, 5) are then
     * rotated 45 degrees about (5, 5).
     */
    public FloatPoint[] computeLinePoints(final float n, final float n2, final float n3, final float n4, final boolean b) {
        final float n5 = n3 - n;
        final float n6 = n4 - n2;
        final FloatPoint point2 = new FloatPoint(n + n5 / 2.0f, n2 + n6 / 2.0f);
        // atan2(dx, dy) measures the direction of the segment from the vertical axis; b false
        // negates it.
        float n7 = (float)Math.atan2(n5, n6);
        final float n8 = n5 * (float)Math.cos(n7);
        if (!b) {
            n7 = -n7;
        }
        // A horizontal segment through the midpoint is rotated into place; 57.29578 is 180/pi,
        // converting radians to degrees for rotateAbout.
        final FloatPoint[] array = { new FloatPoint(point2.getX() - n8, point2.getY()), new FloatPoint(point2.getX() + n8, point2.getY()) };
        final AffineMatrix2 affineMatrix2 = new AffineMatrix2();
        affineMatrix2.rotateAbout(n7 * 57.29578f, point2.Clone());
        affineMatrix2.transformPoints(array);
        // The transform is replaced outright, so any earlier rotation or scale on the brush is
        // lost.
        this.setClipPath(affineMatrix2);
        return array;
    }
    
    /**
     * Type 4 is rejected with ArgumentException2, and values outside 0 to 4 with
     * InvalidEnumValueException; 0 to 3 are stored.
     */
    public void setGradientType(final int gradientType) {
        if (gradientType == 4) {
            throw new ArgumentException2(TickMarks.xorDecode(""));
        }
        if (gradientType >= 0 && gradientType <= 4) {
            this.gradientType = gradientType;
            return;
        }
        throw new InvalidEnumValueException("");
    }
    
    /**
     * Wraps the integer points so the private ValueHolder4 constructor can treat integer and float
     * inputs the same way.
     */
    public LinearGradientBrush2(final IntPoint intPoint, final IntPoint intPoint2, final ArgbColor argbColor, final ArgbColor argbColor2) {
        this(ValueHolder4.wrapIntElement(intPoint), ValueHolder4.wrapIntElement(intPoint2), argbColor.Clone(), argbColor2.Clone());
    }
    
    /**
     * Reads only elements 0 and 1, so at least two are needed and any extra ones are ignored.
     */
    public void setColors(final ArgbColor[] array) {
        if (array == null) {
            throw new NullArgumentException(PdfListWidgetItem.decodeText(""));
        }
        this.startColor = ArgbColor.fromArgb(array[0].getArgb());
        this.endColor = ArgbColor.fromArgb(array[1].getArgb());
        this.cachedPaint = null;
    }
    
    /**
     * Field defaults are assigned before initialize because it writes into startPoint and endPoint
     * and reads the colours' ARGB values.
     */
    public LinearGradientBrush2(final Rect pdfRectangle2, final ArgbColor argbColor, final ArgbColor argbColor2, final float n, final boolean b) {
        this.mirrored = false;
        this.hasColorStops = false;
        this.dirty = false;
        this.angle = 45.0;
        this.closed = false;
        this.startPoint = new FloatPoint(0.0f, 0.0f);
        this.endPoint = new FloatPoint(0.0f, 0.0f);
        this.startColor = new ArgbColor();
        this.endColor = new ArgbColor();
        this.opacityStart = 1.0f;
        this.opacityEnd = 1.0f;
        this.cachedPaint = null;
        final FloatRect fromRectSource = FloatRect.fromRectSource(pdfRectangle2);
        this.checkBounds(fromRectSource);
        this.bounds = fromRectSource;
        // The colours are passed without cloning, but initialize copies them through fromArgb
        // anyway.
        this.initialize(fromRectSource, argbColor, argbColor2, n, b, 0);
    }
    
    /**
     * Derives bounds and angle from two points. The box spanned by the points is normalised to a
     * positive size, and the reversed axes are remembered so the angle points from the first point
     * towards the second.
     */
    private void initFromPoints(final FloatPoint point2, final FloatPoint point3, final ArgbColor argbColor, final ArgbColor argbColor2, final int gradientType) {
        boolean b2 = false;
        if (point2 == null || point3 == null) {
            throw new ArgumentException2(TickMarks.xorDecode(""));
        }
        boolean b3 = false;
        this.resetDefaults();
        // Tolerance of about 1e-5 for treating the width or height as zero.
        final double n = 9.999999747378752E-6;
        this.gradientType = gradientType;
        this.startColor = ArgbColor.fromArgb(argbColor.getArgb());
        this.endColor = ArgbColor.fromArgb(argbColor2.getArgb());
        this.mirrored = false;
        this.bounds.setWidth(point3.getX() - point2.getX());
        this.bounds.setHeight(point3.getY() - point2.getY());
        // The smaller coordinate on each axis becomes the corner, so a reversed pair still yields
        // a top-left origin.
        this.bounds.setX((this.bounds.getWidth() < 0.0f) ? point3.getX() : point2.getX());
        this.bounds.setY((this.bounds.getHeight() < 0.0f) ? point3.getY() : point2.getY());
        if (this.bounds.getWidth() < 0.0f) {
            this.bounds.setWidth(-this.bounds.getWidth());
            b3 = true;
        }
        if (this.bounds.getHeight() < 0.0f) {
            this.bounds.setHeight(-this.bounds.getHeight());
            b2 = true;
        }
        // A flat pair becomes a square of side width centred on the line, giving 0 degrees, or 180
        // when x was reversed. Without this, the zero height would make updateTransform divide by
        // zero.
        if (this.bounds.getHeight() >= -n && this.bounds.getHeight() <= n) {
            this.bounds.setHeight(this.bounds.getWidth());
            this.bounds.setY(this.bounds.getY() - this.bounds.getHeight() / 2.0f);
            this.angle = (b3 ? 180.0 : 0.0);
        }
        else if (this.bounds.getWidth() >= -n && this.bounds.getWidth() <= n) {
            this.bounds.setWidth(this.bounds.getHeight());
            this.bounds.setX(this.bounds.getX() - this.bounds.getWidth() / 2.0f);
            this.angle = (b2 ? 270.0 : 90.0);
        }
        else {
            // Example: (0,0) to (10,5) gives atan(0.5) = 26.57 degrees. From (10,0) to (0,5) x is
            // reversed, giving 153.43, and reversing y as well gives 360 - 153.43 = 206.57.
            double degrees = Math.toDegrees(Math.atan(this.bounds.getHeight() / this.bounds.getWidth()));
            if (b3) {
                degrees = 180.0 - degrees;
            }
            if (b2) {
                degrees = 360.0 - degrees;
            }
            this.angle = degrees;
        }
        this.startPoint.setX(this.bounds.getX());
        this.startPoint.setY(this.bounds.getY());
        this.endPoint.setX(this.bounds.getX() + this.bounds.getWidth());
        this.endPoint.setY(this.bounds.getY());
        this.updateTransform();
    }
    
    public void setClipEnabled(final boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }
    
    /**
     * Replaces the blend with a bell-shaped profile made from normal cumulative distributions,
     * peaking at n2 at focus n, and drops any colour stops. It always returns true.
     */
    private boolean buildBlendCurve(final float n, final float n2) {
        this.opacityStart = n;
        this.opacityEnd = n2;
        // Each half of the curve uses a spread equal to its width divided by 2 * n3, so a half of
        // width 1 gets spread 0.25 and a focus at either end gets 0.5.
        final float n3 = 2.0f;
        int n4;
        // An end focus needs 256 points: both endpoints plus 254 steps of 1/255. A middle focus
        // needs 511 points: 255 rising, the peak, then 254 falling plus the end.
        if (n == 0.0f || n == 1.0f) {
            n4 = 256;
        }
        else {
            n4 = 511;
        }
        if (this.getBlend().getFirst().length != n4) {
            final float[] array = new float[n4];
            if (array == null) {
                throw new ProgramMemoryError();
            }
            final float[] array2 = new float[n4];
            if (array2 == null) {
                throw new ProgramMemoryError();
            }
            if (this.getBlend().getFirst().length != 0) {
                this.getBlend().setSecondUnchecked(null);
                this.getBlend().setFirstUnchecked(null);
            }
            this.getBlend().setSecondUnchecked(array);
            this.getBlend().setFirstUnchecked(array2);
        }
        if (this.colorStops.getColors().length != 0) {
            this.colorStops.setColors((ArgbColor[])null);
            this.colorStops.setPositions((float[])null);
            this.hasColorStops = false;
        }
        if (n == 0.0f) {
            // Focus 0 uses a falling upper tail centred at 0.5, rescaled so position 0 gives n2
            // and position 1 gives 0.
            final float n5 = 1.0f / n3;
            final float n6 = 0.003921569f;
            final float n7 = 0.5f * (1.0f - this.erf(1.0f, n5, 0.5f));
            final float n8 = 0.5f * (1.0f - this.erf(n, n5, 0.5f));
            final float n9 = n8 - n7;
            this.getBlend().getFirst()[0] = n;
            this.getBlend().getSecond()[0] = n2;
            float n10 = n6;
            for (int i = 1; i < 255; ++i) {
                this.getBlend().getFirst()[i] = n10;
                this.getBlend().getSecond()[i] = n2 / n9 * (0.5f * (1.0f - this.erf(n10, n5, 0.5f)) - n7);
                n10 += n6;
            }
            this.getBlend().getFirst()[n4 - 1] = 1.0f;
            this.getBlend().getSecond()[n4 - 1] = 0.0f;
        }
        else if (n == 1.0f) {
            // Focus 1 mirrors the previous case with a rising curve, rescaled so position 0 gives
            // 0 and position 1 gives n2.
            final float n11 = 1.0f / n3;
            final float n12 = 0.003921569f;
            final float n13 = 0.5f * (1.0f + this.erf(0.0f, n11, 0.5f));
            final float n14 = 0.5f * (1.0f + this.erf(n, n11, 0.5f));
            final float n15 = n14 - n13;
            this.getBlend().getFirst()[0] = 0.0f;
            this.getBlend().getSecond()[0] = 0.0f;
            float n16 = n12;
            for (int j = 1; j < 255; ++j) {
                this.getBlend().getFirst()[j] = n16;
                this.getBlend().getSecond()[j] = n2 / n15 * (0.5f * (1.0f + this.erf(n16, n11, 0.5f)) - n13);
                n16 += n12;
            }
            this.getBlend().getFirst()[n4 - 1] = n;
            this.getBlend().getSecond()[n4 - 1] = n2;
        }
        else {
            // The rising half covers 0 to n, centred at n/2 with spread n/4 and step n/255;
            // indices 1 to 254 fall strictly inside it.
            final float n17 = n / (2.0f * n3);
            final float n18 = n / 2.0f;
            final float n19 = n / 255.0f;
            this.getBlend().getFirst()[0] = 0.0f;
            this.getBlend().getSecond()[0] = 0.0f;
            final float n20 = 0.5f * (1.0f + this.erf(0.0f, n17, n18));
            final float n21 = 0.5f * (1.0f + this.erf(n, n17, n18));
            final float n22 = n21 - n20;
            float n23 = n19;
            int n24;
            for (n24 = 1; n24 < 255; ++n24) {
                this.getBlend().getFirst()[n24] = n23;
                this.getBlend().getSecond()[n24] = n2 / n22 * (0.5f * (1.0f + this.erf(n23, n17, n18)) - n20);
                n23 += n19;
            }
            // Index 255 is the peak, holding exactly focus n and scale n2.
            this.getBlend().getFirst()[n24] = n;
            this.getBlend().getSecond()[n24] = n2;
            // The falling half covers n to 1, centred at (1+n)/2 with spread (1-n)/4, and fills
            // indices 256 to 509 before the final point at 510.
            final float n25 = (1.0f - n) / (2.0f * n3);
            final float n26 = (1.0f + n) / 2.0f;
            final float n27 = (1.0f - n) / 255.0f;
            final float n28 = 0.5f * (1.0f - this.erf(1.0f, n25, n26));
            final float n29 = 0.5f * (1.0f - this.erf(n, n25, n26));
            ++n24;
            final float n31 = n29 - n28;
            float n30 = n + n27;
            for (int k = n24; k < 510; ++k) {
                this.getBlend().getFirst()[k] = n30;
                this.getBlend().getSecond()[k] = n2 / n31 * (0.5f * (1.0f - this.erf(n30, n25, n26)) - n28);
                n30 += n27;
            }
            this.getBlend().getFirst()[n4 - 1] = 1.0f;
            this.getBlend().getSecond()[n4 - 1] = 0.0f;
        }
        return true;
    }
    
    /**
     * Compares the integer forms of the two points before choosing a branch; each branch hands the
     * float forms of both points to initFromPoints with type 0.
     */
    private LinearGradientBrush2(final ValueHolder4 valueHolder, final ValueHolder4 valueHolder2, final ArgbColor argbColor, final ArgbColor argbColor2) {
        this.mirrored = false;
        this.hasColorStops = false;
        this.dirty = false;
        this.angle = 45.0;
        this.closed = false;
        this.startPoint = new FloatPoint(0.0f, 0.0f);
        this.endPoint = new FloatPoint(0.0f, 0.0f);
        this.startColor = new ArgbColor();
        this.endColor = new ArgbColor();
        this.opacityStart = 1.0f;
        this.opacityEnd = 1.0f;
        this.cachedPaint = null;
        final IntPoint intPoint = valueHolder.getIntElement();
        final IntPoint intPoint2 = valueHolder2.getIntElement();
        final IntPoint intPoint3 = ValueHolder4.toIntElement(valueHolder);
        final IntPoint intPoint4 = ValueHolder4.toIntElement(valueHolder2);
        final FloatPoint point2 = valueHolder.getFloatElement();
        final FloatPoint point3 = valueHolder2.getFloatElement();
        if (!intPoint.equals(intPoint2)) {
            this.initFromPoints(point2, point3, argbColor.Clone(), argbColor2.Clone(), 0);
        }
        else if (!intPoint3.equals(intPoint4)) {
            this.initFromPoints(point2, point3, argbColor.Clone(), argbColor2.Clone(), 0);
        }
        else {
            this.initFromPoints(valueHolder.getFloatElement(), valueHolder2.getFloatElement(), argbColor.Clone(), argbColor2.Clone(), 0);
        }
        this.cachedPaint = null;
    }
    
    /**
     * Returns null while colour stops are active, so callers must check before dereferencing.
     */
    public FloatArrayPair getBlend() {
        if (this.hasColorStops) {
            return null;
        }
        return this.blend;
    }
    
    public boolean isClipEnabled() {
        return this.clipEnabled;
    }
    
    /**
     * Both values must lie in 0 to 1. Clearing dirty keeps getBasePaint from reading the blend
     * built here as colours.
     */
    public void setBlendFactors(final float opacityStart, final float opacityEnd) {
        if (opacityStart < 0.0f || opacityStart > 1.0f || opacityEnd < 0.0f || opacityEnd > 1.0f) {
            throw new ArgumentException2(PdfListWidgetItem.decodeText(""));
        }
        this.dirty = false;
        this.buildBlendPoints(opacityStart, opacityEnd);
        this.cachedPaint = null;
    }
    
    /**
     * Throws unless stops were set, including those set through setBlend.
     */
    public GradientPaint2 getColorStops() {
        if (!this.hasColorStops) {
            throw new ArgumentException2(TickMarks.xorDecode(""));
        }
        return this.colorStops;
    }
    
    public void setPath(final AffineMatrix2 affineMatrix2) {
        this.concatenateWithMode(affineMatrix2, 0);
    }
    
    /**
     * A single entry at position 0 with factor 1; getBasePaint ignores blends this short.
     */
    private void initDefaultBlend() {
        this.blend = new FloatArrayPair(1);
        this.blend.setSecondUnchecked(new float[] { 1.0f });
        this.blend.setFirstUnchecked(new float[] { 0.0f });
    }
    
    /**
     * Maps n from 0 to 3 onto a fixed angle through angleForType; any other value is rejected
     * before the bounds are checked.
     */
    public LinearGradientBrush2(final Rect pdfRectangle2, final ArgbColor argbColor, final ArgbColor argbColor2, final int n) {
        this.mirrored = false;
        this.hasColorStops = false;
        this.dirty = false;
        this.angle = 45.0;
        this.closed = false;
        this.startPoint = new FloatPoint(0.0f, 0.0f);
        this.endPoint = new FloatPoint(0.0f, 0.0f);
        this.startColor = new ArgbColor();
        this.endColor = new ArgbColor();
        this.opacityStart = 1.0f;
        this.opacityEnd = 1.0f;
        this.cachedPaint = null;
        if (n < 0 || n > 3) {
            throw new InvalidEnumValueException(PdfListWidgetItem.decodeText(""));
        }
        this.checkBounds(FloatRect.fromRectSource(pdfRectangle2));
        this.bounds = FloatRect.fromRectSource(pdfRectangle2);
        this.initialize(this.bounds, argbColor.Clone(), argbColor2.Clone(), this.angleForType(n), false, 0);
    }
    
    /**
     * Delegates to the inherited skewWithMode with the given mode.
     */
    public void setBlendRangeWithMode(final float n, final float n2, final int n3) {
        this.skewWithMode(n, n2, n3);
    }
    
    /**
     * Same as the five-argument constructor with the boolean argument false.
     */
    public LinearGradientBrush2(final Rect pdfRectangle2, final ArgbColor argbColor, final ArgbColor argbColor2, final float n) {
        this(pdfRectangle2, argbColor.Clone(), argbColor2.Clone(), n, false);
    }
    
    /**
     * 0 gives 0, 1 gives 90, 2 gives 45 and 3 gives 135 degrees; the default branch covers only 0,
     * because callers reject other values first.
     */
    private double angleForType(final int n) {
        switch (n) {
            case 1:
                return 90.0;
            case 2:
                return 45.0;
            case 3:
                return 135.0;
            default:
                return 0.0;
        }
    }
    
    /**
     * Delegates to the inherited reset.
     */
    public void refresh() {
        this.reset();
    }
    
    /**
     * The first and last stop colours become startColor and endColor, so getColors and setBlend
     * see the ends of the stop list.
     */
    public void setColorStops(final GradientPaint2 gradientPaint2) {
        this.hasColorStops = true;
        if (gradientPaint2 == null) {
            throw new NullArgumentException(TickMarks.xorDecode(""));
        }
        if (gradientPaint2.getColors() == null || gradientPaint2.getColors().length == 0) {
            throw new ArgumentException2(PdfListWidgetItem.decodeText(""));
        }
        this.colorStops = gradientPaint2;
        gradientPaint2.getColors()[0].CloneTo(this.startColor);
        gradientPaint2.getColors()[gradientPaint2.getColors().length - 1].CloneTo(this.endColor);
        this.cachedPaint = null;
    }
    
    /**
     * Both values must lie in 0 to 1; the checks and cache clearing match setBlendFactors.
     */
    public void setBlendCurve(final float n, final float n2) {
        if (n < 0.0f || n > 1.0f || n2 < 0.0f || n2 > 1.0f) {
            throw new ArgumentException2(TickMarks.xorDecode(""));
        }
        this.dirty = false;
        this.buildBlendCurve(n, n2);
        this.cachedPaint = null;
    }
    
    /**
     * Rotates the gradient by angle about the centre of the bounds and stretches it along each
     * axis so the rotated axis still spans the whole rectangle. The result is composed onto the
     * current transform.
     */
    private void updateTransform() {
        final Point2D.Double[] src = { new Point2D.Double(0.0, 0.0), new Point2D.Double(0.0, 0.0), new Point2D.Double(0.0, 0.0) };
        final Rectangle2D.Double double1 = new Rectangle2D.Double(this.getBounds().getX(), this.getBounds().getY(), this.getBounds().getWidth(), this.getBounds().getHeight());
        final double toRadians = Math.toRadians(this.angle);
        final double cos = Math.cos(toRadians);
        final double sin = Math.sin(toRadians);
        final double abs = Math.abs(cos);
        final double abs2 = Math.abs(sin);
        final double n = double1.getX() + double1.getWidth() / 2.0;
        final double n2 = double1.getY() + double1.getHeight() / 2.0;
        // Scale factors that make the rotated axis reach the far corners. Example: a 10 by 10
        // square at 45 degrees gives (0.707*10 + 0.707*10)/10 = 1.414 on both axes.
        final double n3 = (abs * double1.getWidth() + abs2 * double1.getHeight()) / double1.getWidth();
        final double n4 = (abs2 * double1.getWidth() + abs * double1.getHeight()) / double1.getHeight();
        // The steps translate to the centre, rotate, scale and translate back, so the centre of
        // the bounds stays fixed.
        final AffineTransform affineTransform = this.getPath().toAffineTransform();
        affineTransform.translate(n, n2);
        affineTransform.rotate(toRadians);
        affineTransform.scale(n3, n4);
        affineTransform.translate(-n, -n2);
        this.setClipPath(new AffineMatrix2(affineTransform));
        // For angles off the axes, three corners of the bounds are first sent through the rotation
        // and then moved onto lines of slope -1/((w/h) tan(angle)) through a fixed corner. Each
        // sign combination of sin and cos picks different corners.
        if (this.mirrored && !MatrixMath.isNearZero(cos) && !MatrixMath.isNearZero(sin)) {
            final double n5 = double1.getX() + double1.getWidth();
            final double n6 = double1.getY() + double1.getHeight();
            src[0].setLocation(double1.getX(), double1.getY());
            src[1].setLocation(n5, double1.getY());
            src[2].setLocation(double1.getX(), n6);
            MatrixMath.transformPoints(affineTransform, src);
            if (sin > 0.0 && cos > 0.0) {
                final double n7 = -1.0 / (double1.getWidth() / double1.getHeight() * Math.tan(toRadians));
                src[0].setLocation(src[0].getX(), n7 * (src[0].getX() - double1.getX()) + double1.getY());
                src[1].setLocation((src[1].getY() - n6) / n7 + n5, src[1].getY());
                src[2].setLocation((src[2].getY() - double1.getY()) / n7 + double1.getX(), src[2].getY());
            }
            else if (sin > 0.0 && cos < 0.0) {
                // In the second quadrant the angle is shifted back by pi/2 before taking the
                // tangent, and the fourth-quadrant branch below shifts by 3*pi/2.
                final double n8 = -1.0 / (double1.getWidth() / double1.getHeight() * Math.tan(toRadians - 1.5707963267948966));
                src[0].setLocation((src[0].getY() - n6) / n8 + n5, src[0].getY());
                src[1].setLocation(src[1].getX(), n8 * (src[1].getX() - n5) + n6);
                src[2].setLocation(src[2].getX(), n8 * (src[2].getX() - double1.getX()) + double1.getY());
            }
            else if (sin < 0.0 && cos < 0.0) {
                final double n9 = -1.0 / (double1.getWidth() / double1.getHeight() * Math.tan(toRadians));
                src[0].setLocation(src[0].getX(), n9 * (src[0].getX() - n5) + n6);
                src[1].setLocation((src[1].getY() - double1.getY()) / n9 + double1.getX(), src[1].getY());
                src[2].setLocation((src[2].getY() - n6) / n9 + n5, src[2].getY());
            }
            else {
                final double n10 = -1.0 / (double1.getWidth() / double1.getHeight() * Math.tan(toRadians - 4.71238898038469));
                src[0].setLocation((src[0].getY() - double1.getY()) / n10 + double1.getX(), src[0].getY());
                src[1].setLocation(src[1].getX(), n10 * (src[1].getX() - double1.getX()) + double1.getY());
                src[2].setLocation(src[2].getX(), n10 * (src[2].getX() - n5) + n6);
            }
            // Replaces the rotation set above with the matrix the AffineMatrix2 constructor builds
            // from the bounds and the three adjusted points.
            this.setClipPath(new AffineMatrix2(new FloatRect((float)double1.getX(), (float)double1.getY(), (float)double1.getWidth(), (float)double1.getHeight()), new FloatPoint[] { new FloatPoint((float)src[0].getX(), (float)src[0].getY()), new FloatPoint((float)src[1].getX(), (float)src[1].getY()), new FloatPoint((float)src[2].getX(), (float)src[2].getY()) }));
        }
    }
    
    /**
     * Same angle mapping as the Rect variant, using a clone of the given rectangle as the bounds.
     */
    public LinearGradientBrush2(final FloatRect floatRect, final ArgbColor argbColor, final ArgbColor argbColor2, final int n) {
        this.mirrored = false;
        this.hasColorStops = false;
        this.dirty = false;
        this.angle = 45.0;
        this.closed = false;
        this.startPoint = new FloatPoint(0.0f, 0.0f);
        this.endPoint = new FloatPoint(0.0f, 0.0f);
        this.startColor = new ArgbColor();
        this.endColor = new ArgbColor();
        this.opacityStart = 1.0f;
        this.opacityEnd = 1.0f;
        this.cachedPaint = null;
        if (n < 0 || n > 3) {
            throw new InvalidEnumValueException(PdfListWidgetItem.decodeText(""));
        }
        this.checkBounds(floatRect);
        this.initialize(floatRect.Clone(), argbColor.Clone(), argbColor2.Clone(), this.angleForType(n), false, 0);
    }
    
    /**
     * Wraps the float points for the shared private constructor.
     */
    public LinearGradientBrush2(final FloatPoint point2, final FloatPoint point3, final ArgbColor argbColor, final ArgbColor argbColor2) {
        this(ValueHolder4.wrapFloatElement(point2), ValueHolder4.wrapFloatElement(point3), argbColor.Clone(), argbColor2.Clone());
    }
    
    /**
     * The rectangle is passed without cloning, but initialize clones it before storing.
     */
    public LinearGradientBrush2(final FloatRect floatRect, final ArgbColor argbColor, final ArgbColor argbColor2, final float n, final boolean b) {
        this.mirrored = false;
        this.hasColorStops = false;
        this.dirty = false;
        this.angle = 45.0;
        this.closed = false;
        this.startPoint = new FloatPoint(0.0f, 0.0f);
        this.endPoint = new FloatPoint(0.0f, 0.0f);
        this.startColor = new ArgbColor();
        this.endColor = new ArgbColor();
        this.opacityStart = 1.0f;
        this.opacityEnd = 1.0f;
        this.cachedPaint = null;
        this.checkBounds(floatRect);
        this.initialize(floatRect, argbColor, argbColor2, n, b, 0);
    }
    
    /**
     * Same as the five-argument constructor with the boolean argument false.
     */
    public LinearGradientBrush2(final FloatRect floatRect, final ArgbColor argbColor, final ArgbColor argbColor2, final float n) {
        this(floatRect, argbColor.Clone(), argbColor2.Clone(), n, false);
    }
    
    /**
     * Delegates to the inherited translateWithMode with the given mode.
     */
    public void setBlendOffset(final float n, final float n2, final int n3) {
        this.translateWithMode(n, n2, n3);
    }
    
    /**
     * Despite the name, this sets the inherited brush transform, which updateTransform and
     * computeLinePoints both overwrite.
     */
    public void setClipPath(final AffineMatrix2 transform) {
        this.setTransform(transform);
    }
    
    /**
     * Delegates to the inherited scaleWithMode with the given mode.
     */
    public void setRotationWithMode(final float n, final int n2) {
        this.scaleWithMode(n, n2);
    }
    
    /**
     * Like computeLinePoints but for a bounding box and an explicit angle in degrees, and it
     * leaves the brush transform untouched. The half-length is (dx*|cos| + dy*|sin|)/2. Example:
     * box (0,0)-(10,20) at 90 degrees gives half-length 10, so the points (-5,10) and (15,10) are
     * rotated about (5,10).
     */
    public FloatPoint[] computeRotatedPoints(final float n, final float n2, final float n3, final float n4, final float n5) {
        final float n6 = n3 - n;
        final float n7 = n4 - n2;
        final FloatPoint point2 = new FloatPoint(n + n6 / 2.0f, n2 + n7 / 2.0f);
        final FloatPoint[] array = { new FloatPoint(point2.getX() - (n6 * Math.abs((float)Math.cos(n5 * 3.141592653589793 / 180.0)) + n7 * Math.abs((float)Math.sin(n5 * 3.141592653589793 / 180.0))) / 2.0f, point2.getY()), new FloatPoint(point2.getX() + (n6 * Math.abs((float)Math.cos(n5 * 3.141592653589793 / 180.0)) + n7 * Math.abs((float)Math.sin(n5 * 3.141592653589793 / 180.0))) / 2.0f, point2.getY()) };
        final AffineMatrix2 affineMatrix2 = new AffineMatrix2();
        affineMatrix2.rotateAbout(n5, point2.Clone());
        affineMatrix2.transformPoints(array);
        return array;
    }
    
    /**
     * Returns the stored rectangle itself, so changes made to it by callers affect the next
     * updateTransform.
     */
    public FloatRect getBounds() {
        return this.bounds;
    }
    
    /**
     * Shorthand for setBlendCurve with a peak of 1 at focus n.
     */
    public void setBlendCurveFactor(final float n) {
        this.setBlendCurve(n, 1.0f);
    }
    
    /**
     * One-way switch: nothing in this class sets closed back to false.
     */
    public void setClosed() {
        this.closed = true;
    }
}
