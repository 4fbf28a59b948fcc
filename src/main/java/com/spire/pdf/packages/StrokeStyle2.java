/*
 * Describes a pen: its paint, width, dash, arrow caps or custom end decorations, join, alignment,
 * miter limit and a transform matrix. It implements java.awt.Stroke by turning that state into a
 * concrete Stroke through StrokeFactories in createStrokeInternal. Most setters first call
 * checkMutable, so clearing the public mutable flag freezes them, and deepClone hands back an
 * editable copy. Dashes are kept as a style code plus an optional pattern holder, and the preset
 * patterns are multiplied by the line width only when a stroke is built.
 */
package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * Getters hand out copies of the matrix, path, decorations, dash array and compound array, so
 * callers can't change this pen's state through them.
 */
public final class StrokeStyle2 implements DeepCloneable, Disposable, Stroke, Cloneable {
    /**
     * When false, checkMutable and the decoration and style setters throw ArgumentException2;
     * deepClone and disposeInternal(false) set it back to true.
     */
    public boolean mutable = true;
    /**
     * The constructor stores a copy of the paint given, while setPath stores the argument itself.
     */
    private TransformablePaint path;
    private float lineWidth;
    private int dashStyle;
    private int beginArrowStyle;
    private int endArrowStyle;
    private int lineJoin;
    private int alignment;
    private int lineStyle;
    private float miterLimit;
    /**
     * Stays null until setDashStyle or setDashArray runs, and getDashArray throws
     * AllocationLimitException while it is null.
     */
    private ByteArrayHolder2<float[]> dashes;
    private float dashOffset;
    private boolean disposed;
    private AffineMatrix2 matrix;
    /**
     * The presets are in units of line width, so DASH_DOT_PATTERN at width 2 becomes dash 6, gap
     * 2, dot 2, gap 2 in createStrokeInternal.
     */
    public static float[] DASH_DOT_PATTERN = new float[]{3f, 1f, 1f, 1f};
    public static float[] DASH_DOT_DOT_PATTERN = new float[]{3f, 1f, 1f, 1f, 1f, 1f};
    public static float[] DASH_PATTERN = new float[]{3f, 1f};
    public static float[] DOT_PATTERN = new float[]{1f, 1f};
    /**
     * Non-null only after setBeginDecoration or setEndDecoration; any later arrow style change
     * sets the matching field back to null.
     */
    public StrokeOutline beginDecoration;
    public StrokeOutline endDecoration;
    /**
     * Filled only by setDashPattern; createStrokeInternal reads dashes, not this array.
     */
    private float[] customDash = new float[0];
    private float[] compoundArray = new float[0];

    public StrokeStyle2(TransformablePaint path) {
        this(path, 1f);
    }

    /**
     * Delegates with a line width of 1.
     */
    public StrokeStyle2(ArgbColor brush) {
        this(brush.Clone(), 1f);
    }

    public StrokeStyle2(ArgbColor brush, float lineWidth) {
        this(new Brush4(brush.Clone()), lineWidth);
    }

    /**
     * Leaves every style code at 0, the miter limit at 10 and dashes null; a null paint throws
     * before anything is stored.
     */
    public StrokeStyle2(TransformablePaint path, float lineWidth) {
        disposed = false;
        if (path == null) {
            throw new NullArgumentException(MessageDecoder.decode(""));
        }
        this.path = copyPath(path);
        this.lineWidth = lineWidth;
        dashStyle = 0;
        beginArrowStyle = 0;
        lineJoin = 0;
        endArrowStyle = 0;
        lineStyle = 0;
        alignment = 0;
        miterLimit = 10f;
        matrix = new AffineMatrix2();
    }

    /**
     * A solid brush is copied with Clone, a symbol pattern and any other paint with deepClone.
     */
    private static TransformablePaint copyPath(TransformablePaint path) {
        if (path instanceof Brush4)
            return ((Brush4) path).Clone();

        if (path instanceof SymbolPattern)
            return (TransformablePaint) ((SymbolPattern) path).deepClone();

        return (TransformablePaint) (path.deepClone());
    }

    /**
     * Gives the color of a solid brush or the foreground of a symbol pattern; any other paint
     * falls back to the default brush color.
     */
    private static ArgbColor extractBrush(TransformablePaint path) {
        if (path instanceof Brush4)
            return ((Brush4) path).getColor();

        if (path instanceof SymbolPattern)
            return ((SymbolPattern) path).getForeground();

        return Brush4.DEFAULT.getColor();
    }

    public int getAlignment() {
        return alignment;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Negative widths read as 0, so preset dashes built from a negative width have zero length.
     */
    public float getClampedWidth() {
        return (lineWidth < 0) ? 0f : lineWidth;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public int getBeginArrowStyle() {
        return beginArrowStyle;
    }

    public int getEndArrowStyle() {
        return endArrowStyle;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public AffineMatrix2 getMatrix() {
        return matrix.cloneMatrix();
    }

    public boolean isValid() {
        return matrix.isValid();
    }

    /**
     * Only 0, 2 and 3 are accepted; the value is checked before mutability, so a bad value throws
     * InvalidEnumValueException even on a frozen pen.
     */
    public void setLineJoin(int value) {
        if (value == 0 || value == 2 || value == 3) {
            checkMutable();
            lineJoin = value;
        } else {
            throw new InvalidEnumValueException(MessageDecoder.decode(""));
        }
    }

    /**
     * The arrow style must be set first: setEndArrowStyle(255) clears endDecoration, and storing
     * the clone afterwards is what keeps it.
     */
    public void setEndDecoration(StrokeOutline endDecoration) {
        if (endDecoration == null) {
            throw new ArgumentException2(ErrorDetail.getString(""));
        } else if (!mutable) {
            throw new ArgumentException2(MessageDecoder.decode(""));
        }
        setEndArrowStyle(255);
        this.endDecoration = (StrokeOutline) endDecoration.deepClone();
    }

    public void setBeginDecoration(StrokeOutline beginDecoration) {
        if (beginDecoration == null) {
            throw new ArgumentException2(MessageDecoder.decode(""));
        } else if (!mutable) {
            throw new ArgumentException2(ErrorDetail.getString(""));
        }
        setBeginArrowStyle(255);
        this.beginDecoration = (StrokeOutline) beginDecoration.deepClone();
    }

    /**
     * Accepts only the listed codes, and every accepted code clears endDecoration, so passing 255
     * here leaves a custom style with no decoration.
     */
    public void setEndArrowStyle(int style) {
        switch (style) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 240:
            case 255:
                checkMutable();
                endDecoration = null;
                endArrowStyle = style;
                break;
            default:
                throw new InvalidEnumValueException(ErrorDetail.getString(""));
        }
    }

    /**
     * Same codes and same clearing rule as setEndArrowStyle, applied to the start of the line.
     */
    public void setBeginArrowStyle(int style) {
        switch (style) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 240:
            case 255:
                checkMutable();
                beginDecoration = null;
                beginArrowStyle = style;
                break;
            default:
                throw new InvalidEnumValueException(ErrorDetail.getString(""));
        }
    }

    /**
     * Assigns both arrow codes directly, so they skip the code check and leave any decorations in
     * place; a join other than 2 or 3 becomes 0.
     */
    public void setStyle(int beginArrowStyle, int endArrowStyle, int joinStyle) {
        if (!mutable) {
            throw new ArgumentException2(ErrorDetail.getString(""));
        } else {
            this.beginArrowStyle = beginArrowStyle;
            this.endArrowStyle = endArrowStyle;
            if (joinStyle == 2 || joinStyle == 3) {
                setLineJoin(joinStyle);
            } else {
                setLineJoin(0);
            }
        }
    }

    /**
     * Codes 0 to 4 replace the pattern (0 with an empty one); code 5 keeps whatever pattern is
     * already held; only the style code is set in every case.
     */
    private void applyDashStyle(int index) {
        switch (index) {
            case 0:
                dashes = new ByteArrayHolder2<float[]>(new float[0]);
                break;
            case 1:
                dashes = new ByteArrayHolder2<float[]>(DASH_PATTERN);
                break;
            case 2:
                dashes = new ByteArrayHolder2<float[]>(DOT_PATTERN);
                break;
            case 3:
                dashes = new ByteArrayHolder2<float[]>(DASH_DOT_PATTERN);
                break;
            case 4:
                dashes = new ByteArrayHolder2<float[]>(DASH_DOT_DOT_PATTERN);
                break;
            case 5:
                break;
            default:
                throw new RuntimeException();
        }
        dashStyle = index;
    }

    /**
     * Picking style 5 with no pattern, or an empty one, gives a single-entry pattern, which
     * createStrokeInternal draws as a solid line.
     */
    public void setDashStyle(int style) {
        if (style >= 0 && style <= 5) {
            checkMutable();
            applyDashStyle(style);
            // a custom style without a pattern falls back to a solid single-entry pattern
            if (style == 5 && (dashes == null
                    || dashes.value == null
                    || dashes.value.length == 0)) {
                dashes = new ByteArrayHolder2<float[]>(new float[]{1f});
            }
        } else {
            throw new InvalidEnumValueException(MessageDecoder.decode(""));
        }
    }

    /**
     * Throws when no decoration is set, unlike getDecorations, which returns null entries.
     */
    public StrokeOutline getBeginDecoration() {
        if (beginDecoration == null)
            throw new ArgumentException2(ErrorDetail.getString(""));

        return cloneBeginDecoration();
    }

    public StrokeOutline getEndDecoration() {
        if (endDecoration == null)
            throw new ArgumentException2(MessageDecoder.decode(""));

        return cloneEndDecoration();
    }

    @Override
    public void dispose() {
        disposeInternal(true);
    }

    /**
     * A public dispose on a frozen pen throws; the internal false path instead unfreezes it.
     * Either path sets disposed, after which setLineStyle throws.
     */
    private void disposeInternal(boolean isDisposable) {
        if (!mutable && isDisposable)
            throw new ArgumentException2(MessageDecoder.decode(""));

        disposed = true;
        if (!isDisposable) {
            mutable = true;
        }
    }

    /**
     * Always two entries, start then end, each a fresh copy or null.
     */
    public StrokeOutline[] getDecorations() {
        return new StrokeOutline[]{
                cloneBeginDecoration(),
                cloneEndDecoration()
        };
    }

    public ArgbColor getBrush() {
        return extractBrush(path);
    }

    public TransformablePaint getPath() {
        return (TransformablePaint) path.deepClone();
    }

    /**
     * Codes are 2 for an image pattern, 1 for a symbol pattern, 4 for a linear gradient, 3 for a
     * native brush and 0 for anything else; each test works on a fresh deep copy from getPath.
     */
    public int getPenType() {
        if (getPath() instanceof ImagePattern) {
            return 2;
        }
        if (getPath() instanceof SymbolPattern) {
            return 1;
        }
        if (getPath() instanceof LinearGradientBrush2) {
            return 4;
        }
        if (getPath() instanceof NativeBrushBuilder) {
            return 3;
        }
        return 0;
    }

    /**
     * Accepts 0 to 3 only.
     */
    public void setAlignment(int align) {
        if (align >= 0 && align <= 3) {
            checkMutable();
            alignment = align;
        } else {
            throw new InvalidEnumValueException(MessageDecoder.decode(""));
        }
    }

    public void setBrush(ArgbColor brush) {
        checkMutable();
        path = new Brush4(brush.Clone());
    }

    public void setDashOffset(float dashOffset) {
        checkMutable();
        this.dashOffset = dashOffset;
    }

    /** The compound array: pairs of offsets, 0 to 1 across the width, that split the line into parallel lines. */
    public float[] getCompoundArray() {
        return compoundArray.clone();
    }

    public void setCompoundArray(float[] value) {
        checkMutable();
        // A null argument stores an empty array, and any other array is copied so the caller's
        // array stays separate.
        compoundArray = value == null ? new float[0] : value.clone();
    }

    public void setLineWidth(float width) {
        checkMutable();
        lineWidth = width;
    }

    /**
     * The values are copied into the existing matrix, so matrices handed out earlier by getMatrix
     * stay unchanged; null or non-invertible matrices throw.
     */
    public void setMatrix(AffineMatrix2 matrix) {
        checkMutable();
        if (matrix == null)
            throw new NullArgumentException(ErrorDetail.getString(""));

        if (matrix.isInvertible()) {
            matrix.copyTo(this.matrix);
        } else {
            throw new ArgumentException2(MessageDecoder.decode(""));
        }
    }

    /**
     * Every entry must be above zero, and the style switches to 5; for example {2, 1} at width 3
     * is built as dash 6, gap 3.
     */
    public void setDashArray(float[] value) {
        checkMutable();
        if (value == null || value.length == 0)
            throw new ArgumentException2(ErrorDetail.getString(""));

        for (float v : value) {
            if (v <= 0)
                throw new ArgumentException2(MessageDecoder.decode(""));
        }
        dashStyle = 5;
        dashes = new ByteArrayHolder2<float[]>(value);
    }

    public float[] getDashArray() {
        if (dashes == null)
            throw new AllocationLimitException(ErrorDetail.getString(""));

        return dashes.value.clone();
    }

    public void setPath(TransformablePaint path) {
        checkMutable();
        if (path == null)
            throw new NullArgumentException(ErrorDetail.getString(""));

        this.path = path;
    }

    /**
     * Needs a non-empty, even-length array whose values rise or stay equal within 0 to 1; {0,
     * 0.25, 0.5, 1} passes, while {0.5, 0.25} or a negative first value throws.
     */
    public void setDashPattern(float[] dashPattern) {
        if (dashPattern == null) {
            throw new NullArgumentException();
        } else if (dashPattern.length == 0 || dashPattern.length % 2 == 1) {
            throw new ArgumentException2();
        } else {
            float last = 0;
            for (float value : dashPattern) {
                if (value < last || value > 1f) {
                    throw new ArgumentException2();
                }
                last = value;
            }
            customDash = new float[dashPattern.length];
            ArrayUtil.copy(ArrayUtil.wrap(dashPattern), 0,
                    ArrayUtil.wrap(customDash), 0, dashPattern.length);
        }
    }

    public float[] getCustomDash() {
        return customDash;
    }

    /**
     * Limits below 1 are raised to 1, so 0.5 is stored as 1.
     */
    public void setMiterLimit(float limit) {
        checkMutable();
        if (limit < 1f)
            miterLimit = 1f;
        else
            miterLimit = limit;
    }

    /**
     * Range is checked before the disposed flag, so an out-of-range value on a disposed pen throws
     * InvalidEnumValueException.
     */
    public void setLineStyle(int lineStyle) {
        checkMutable();
        if (lineStyle < 0 || lineStyle > 4)
            throw new InvalidEnumValueException(MessageDecoder.decode(""));

        if (disposed)
            throw new ArgumentException2(ErrorDetail.getString(""));

        this.lineStyle = lineStyle;
    }

    /**
     * The matrix methods change the transform that createStrokeInternal passes to the stroke
     * factory.
     */
    public void rotate(float angle) {
        matrix.rotate(angle);
    }

    /**
     * Object.clone makes a shallow copy; the class implements Cloneable, so the catch only turns
     * the checked exception into an unchecked one.
     */
    public Object cloneStroke() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * After the shallow copy, the matrix and the dash values are copied, and the copy is made
     * editable whatever the flag on this pen.
     */
    @Override
    public Object deepClone() {
        StrokeStyle2 ret = ((StrokeStyle2) cloneStroke());
        if (ret.matrix != null)
            ret.matrix = ret.matrix.cloneMatrix();

        if (ret.dashes != null) {
            if (ret.dashes.value != null)
                ret.dashes.value = ret.dashes.value.clone();

        }
        ret.mutable = true;
        return ret;
    }

    /**
     * A custom arrow code (255) or a stored decoration is reset to a plain code 0 on the copy;
     * built-in arrow codes are kept.
     */
    public StrokeStyle2 cloneWithoutDecorations() {
        StrokeStyle2 ret = (StrokeStyle2) deepClone();
        if (ret.getEndArrowStyle() == 255 || ret.endDecoration != null) {
            ret.setEndArrowStyle(0);
            ret.endDecoration = null;
        }
        if (ret.getBeginArrowStyle() == 255 || ret.beginDecoration != null) {
            ret.setBeginArrowStyle(0);
            ret.beginDecoration = null;
        }
        return ret;
    }

    @Override
    public Shape createStrokedShape(Shape shape) {
        return createStroke(null, 0).createStrokedShape(shape);
    }

    private StrokeOutline cloneEndDecoration() {
        return (endDecoration == null) ? null : (StrokeOutline) (endDecoration.deepClone());
    }

    private StrokeOutline cloneBeginDecoration() {
        return (beginDecoration == null) ? null : (StrokeOutline) (beginDecoration.deepClone());
    }

    public void concatenate2(AffineMatrix2 matrix2) {
        matrix.multiply(matrix2);
    }

    public void scale(float x, float y) {
        matrix.scale(x, y);
    }

    public void translate(float x, float y) {
        matrix.translate(x, y);
    }

    public void translate(float x, float y, int order) {
        matrix.translate(x, y, order);
    }

    /**
     * Any non-zero order is treated as 1 before it reaches the matrix multiply.
     */
    public void appendMatrix(AffineMatrix2 matrix2, int val) {
        if (val != 0)
            val = 1;

        matrix.multiply(matrix2, val);
    }

    public void shear(float x, float y, int val) {
        matrix.shear(x, y, val);
    }

    public void resetMatrix() {
        matrix.reset();
    }

    /**
     * Gives the same pattern for each code as applyDashStyle, with an empty array for both 0 and
     * 5.
     */
    private static float[] getDashPreset(int dashStyle) {
        switch (dashStyle) {
            case 0:
                return new float[0];
            case 1:
                return DASH_PATTERN;
            case 2:
                return DOT_PATTERN;
            case 3:
                return DASH_DOT_PATTERN;
            case 4:
                return DASH_DOT_DOT_PATTERN;
            case 5:
                return new float[0];
            default:
                throw new RuntimeException();
        }
    }

    private void checkMutable() {
        if (!mutable)
            throw new ArgumentException2(ErrorDetail.getString(""));

    }

    public void rotateAbout(float angle, int center) {
        matrix.rotate(angle, center);
    }

    /**
     * No extra transform, no floating mode, not converted to a path, not precise.
     */
    public Stroke createStroke(AffineTransform clip, int roundWidth) {
        return createStrokeInternal(null, clip, roundWidth, false, false, false, null);
    }

    /**
     * Same as the two-argument form but precise, so widths from 0 up to 1 are kept; the graphics
     * object goes on to the factory.
     */
    public Stroke createStroke(AffineTransform avoidNegScale, int roundWidth, PdfGraphics evenDash) {
        return createStrokeInternal(null, avoidNegScale, roundWidth, false, false, true, evenDash);
    }

    /**
     * The only entry that takes the simple-stroke path, which takes no line join.
     */
    public Shape createOutline(Shape shape) {
        return createStrokeInternal(null, null, 0, false, true, false, null)
                .createStrokedShape(shape);
    }

    /**
     * The floating flag becomes the evenDash argument, which swaps in the matrix from
     * deriveScaledMatrix.
     */
    public Stroke createStroke(AffineTransform avoidNegScale, AffineTransform clip, int roundWidth, boolean floating) {
        return createStrokeInternal(avoidNegScale, clip, roundWidth, floating, false, false, null);
    }

    /**
     * Like the four-argument createStroke, but precise.
     */
    public Stroke createStrokeWithFlag(AffineTransform avoidNegScale, AffineTransform clip, int roundWidth, boolean floating) {
        return createStrokeInternal(avoidNegScale, clip, roundWidth, floating, false, true, null);
    }

    /**
     * A scale with magnitude strictly between 0 and 1 is replaced by 1 / (width × scale); width 2
     * and scale 0.5 give 1. Zero scales and scales of 1 or more stay as they are. The new matrix
     * puts sY in the first slot and sX in the fourth and keeps the base's other four elements.
     */
    public AffineMatrix2 deriveScaledMatrix(AffineMatrix2 xformBase) {
        float[] scale = MatrixMath.decomposeMatrix(xformBase);
        double sX = scale[0];
        double sY = scale[1];
        double absScaleX = Math.abs(sX);
        double absScaleY = Math.abs(sY);

        if (absScaleX < 1.0 && absScaleX > 0) {
            sX = 1.0 / (getLineWidth() * sX);
        }
        if (absScaleY < 1.0 && absScaleY > 0) {
            sY = 1.0 / (getLineWidth() * sY);
        }

        float[] m = xformBase.getElements();
        return new AffineMatrix2((float) sY, m[1], m[2],
                (float) sX, m[4], m[5]);
    }

    /**
     * Works out |width² × det(pen matrix) × det(ctm)|, the two products together being (d1·d4 −
     * d2·d3) × ctm determinant; width 2, identity matrix and a ctm scaling by 3 on both axes give
     * 4 × 1 × 9 = 36.
     */
    public double computeAreaScale(AffineTransform ctm) {
        AffineTransform mat = matrix.toAffineTransform();
        double d1 = mat.getScaleX();
        double d2 = mat.getShearY();
        double d3 = mat.getShearX();
        double d4 = mat.getScaleY();
        double c1 = ctm.getScaleX();
        double c2 = ctm.getShearY();
        double c3 = ctm.getShearX();
        double c4 = ctm.getScaleY();
        double ctmDeterminant = c1 * c4 - c2 * c3;
        return Math.abs(getLineWidth() * getLineWidth() *
                (d1 * d4 * ctmDeterminant - d2 * d3 * ctmDeterminant));
    }

    /**
     * Dash presets are multiplied by the clamped width, so style 1 at width 2 gives {6, 2}. Style
     * 0 leaves dash null and forces join code 0. Style 5 treats a single entry as solid and
     * otherwise multiplies by the width, but never by less than 1: {2, 1} at width 0.5 stays {2,
     * 1}.
     */
    public Stroke createStrokeInternal(AffineTransform avoidNegScale, AffineTransform clip, int roundWidth, boolean evenDash, boolean convertToPath, boolean precise, PdfGraphics evenDash2) {
        float[] dash = null;
        int lineJoin = getLineJoin();
        switch (getDashStyle()) {
            case 0:
                lineJoin = 0;
                break;
            case 1:
                dash = new float[DASH_PATTERN.length];
                for (int i = 0; i < dash.length; ++i) {
                    dash[i] = DASH_PATTERN[i] * getClampedWidth();
                }
                break;
            case 2:
                dash = new float[DOT_PATTERN.length];
                for (int i = 0; i < dash.length; ++i) {
                    dash[i] = DOT_PATTERN[i] * getClampedWidth();
                }
                break;
            case 3:
                dash = new float[DASH_DOT_PATTERN.length];
                for (int i = 0; i < dash.length; ++i) {
                    dash[i] = DASH_DOT_PATTERN[i] * getClampedWidth();
                }
                break;
            case 4:
                dash = new float[DASH_DOT_DOT_PATTERN.length];
                for (int i = 0; i < dash.length; ++i) {
                    dash[i] = DASH_DOT_DOT_PATTERN[i] * getClampedWidth();
                }
                break;
            case 5:
                if (dashes != null) {
                    dash = (dashes.value.length == 1) ? null : new float[dashes.value.length];
                    float multi = getLineWidth() < 1.0 ? 1f : getLineWidth();
                    if (dash != null) {
                        for (int i = 0; i < dashes.value.length; ++i) {
                            float fdash = dashes.value[i] * multi;
                            dash[i] = fdash;
                        }
                    }
                }
                break;
        }
        int align = getAlignment();
        AffineTransform mat = matrix.toAffineTransform();

        // Floating mode uses the matrix from deriveScaledMatrix in place of the pen matrix.
        if (evenDash) {
            AffineMatrix2 dev2user = deriveScaledMatrix(matrix);
            mat = dev2user.toAffineTransform();
        }
        // The extra transform is concatenated onto a copy, and only for thin lines under width 1
        // when it is not the identity.
        if (avoidNegScale != null && !avoidNegScale.isIdentity() && getLineWidth() < 1f) {
            mat = (AffineTransform) mat.clone();
            mat.concatenate(avoidNegScale);
        }
        // Widths below 1 are raised to 1 here whether or not precise is set.
        if (convertToPath)
            return StrokeFactories.createSimpleStroke((getLineWidth() >= 1f) ? getLineWidth() : 1f, getBeginArrowStyle(), getEndArrowStyle(), align, getMiterLimit(), dash, getDashOffset(), mat, clip, roundWidth);

        // Widths of 1 or more pass through. A width below 1 is kept only when precise is set and
        // it is not negative: 0.5 stays 0.5 when precise and becomes 1 otherwise, and −1 or NaN
        // becomes 1.
        return StrokeFactories.createStroke(((!(getLineWidth() >= 1f) && (!precise || !(getLineWidth() >= 0f))) ? 1f : getLineWidth()), getBeginArrowStyle(), getEndArrowStyle(), align, getMiterLimit(), dash, getDashOffset(), lineJoin, mat, clip, roundWidth, evenDash2);
    }
}
