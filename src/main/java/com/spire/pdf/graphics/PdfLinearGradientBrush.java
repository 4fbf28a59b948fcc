/*
 * Builds an axial PDF shading brush that blends between colours along a line from a start point to
 * an end point. Every constructor goes through the two-colour constructor, which creates the
 * shading dictionary and a two-stop colour function, then fixes the two points from given points,
 * a rectangle and a gradient mode, or a rectangle and an angle, and writes them to Coords. The
 * colour function comes either from the two colours, optionally reshaped by a ShadingValues
 * object, or from a caller-supplied GradientColorStops. Each setter that replaces the function
 * ends with refreshColorSpace so the dictionary's Function entry matches it. Extend flags live in
 * the shading dictionary itself, not in a field.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.GradientColorStops;
import com.spire.pdf.packages.GradientExtend;
import com.spire.pdf.packages.GradientSpread;
import com.spire.pdf.packages.ErrorText8;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfShadingType;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.StringFactory;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.ShadingValues;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfBoolean;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfLinearGradientBrush extends PdfGradientBrush implements Cloneable {

    /**
     * Object.clone gives a shallow copy sharing every field, which deepClone then replaces;
     * because the class is Cloneable the checked exception is not expected and is rethrown
     * unchecked.
     */
    public Object cloneSelf() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Assigned only by the rectangle-based constructors; the point-based constructor leaves it
     * null.
     */
    private FloatRect rectangle;
    /**
     * Holds the start and end colours; setGradientFunction sets it to null, and setShading2
     * refuses to run while it is null.
     */
    private PdfRGBColor[] colors;
    private GradientColorStops gradientFunction;
    private FloatPoint startPoint;
    private FloatPoint endPoint;
    /**
     * When non-null, setColors builds the function through it instead of using plain stops at 0
     * and 1.
     */
    private ShadingValues shading2;

    public Rectangle2D getBounds() {

        return FloatRect.toRectangle2D(this.getRectangle());
    }
    /**
     * createShading needs both the colours and the colour space, so this fails once
     * setGradientFunction has cleared the colours, until setColors supplies new ones.
     */
    public void setShading2(ShadingValues shading) {
        if (shading == null)
            throw new NullPointerException(ErrorText8.getText(""));

        if (this.colors == null)
            throw new UnsupportedOperationException(StringFactory.createString(""));

        this.shading2 = shading;
        this.gradientFunction = this.shading2.createShading(this.colors, super.getColorSpace());
        refreshColorSpace();
    }

    /**
     * Fills whatever shading dictionary the base currently holds: colour space, sampled function
     * and ShadingType AXIAL; deepClone calls it after giving the copy an empty shading.
     */
    private void rebuildShadingDict() {
        super.setColorSpace(super.getColorSpace());
        super.setFunction(this.gradientFunction.createSampledFunction(super.getColorSpace()));
        super.getShading().setPrimitive("ShadingType", new PdfNumber(PdfShadingType.AXIAL.getValue()));
    }

    /**
     * Picks the rectangle corner in the quadrant of the angle, with y growing toward maxY as the
     * angle grows; for 30 degrees it returns (maxX, maxY). Only angles strictly inside a quadrant
     * are accepted, and any other value, negatives included, throws, so the constructor handles 0,
     * 90, 180 and 270 before calling this.
     */
    private FloatPoint pointForAngle(float angle) {
        FloatPoint p = FloatPoint.zero();

        if (angle < 90.0f && angle > 0.0f) {
            p = new FloatPoint(rectangle.getMaxX(), rectangle.getMaxY());
        } else if (angle < 180.0f && angle > 90.0f) {
            p = new FloatPoint(rectangle.getMinX(), rectangle.getMaxY());
        } else if (angle < 270.0f && angle > 180.0f) {
            p = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
        } else if (angle > 270) {
            p = new FloatPoint(rectangle.getMaxX(), rectangle.getMinY());
        } else {
            throw new RuntimeException(ErrorText8.getText(""));
        }

        return p;
    }
    /**
     * Clearing shading2 and colors makes the custom stops win: getColors then returns null,
     * setShading2 throws, and a later setColors replaces these stops with a plain two-stop
     * function.
     */
    public void setGradientFunction(GradientColorStops gradientFunction) {
        if (gradientFunction == null)
            throw new NullPointerException(StringFactory.createString(""));
        this.shading2 = null;
        this.colors = null;
        this.gradientFunction = gradientFunction;
        refreshColorSpace();
    }
    /**
     * Reuses the existing Extend array and sets its two booleans in place; if there is none, it
     * first adds a [false false] array to the shading.
     */
    public void setExtend(GradientExtend value) {

        PdfBoolean start;
        PdfBoolean end;
        PdfArray extend = VariantConverter.castTo(super.getShading().get("Extend"), PdfArray.class);

        if (extend == null) {
            start = new PdfBoolean(false);
            end = new PdfBoolean(false);
            extend = new PdfArray();
            extend.add(start);
            extend.add(end);
            super.getShading().setPrimitive("Extend", extend);
        } else {
            start = VariantConverter.castTo(extend.get(0), PdfBoolean.class);
            end = VariantConverter.castTo(extend.get(1), PdfBoolean.class);
        }

        // A flag is true when value shares any bit with START or END, so BOTH sets both and NONE
        // clears both.
        start.setValue((value.getValue() & GradientExtend.START.getValue()) > 0);
        end.setValue((value.getValue() & GradientExtend.END.getValue()) > 0);
    }

    /**
     * How the gradient fills the area beyond its ends (the XPS SpreadMethod). A PDF shading can only
     * continue its end colours (its Extend entry), so a pad spread extends both ends and a repeating
     * spread leaves the area beyond them unpainted.
     */
    public void setSpread(GradientSpread value) {
        setExtend(value == GradientSpread.Pad ? GradientExtend.BOTH : GradientExtend.NONE);
    }

    public ShadingValues getShading2() {
        return this.shading2;
    }
    /**
     * Rebuilds the flags by OR-ing START and END bits for each true entry; without an Extend array
     * the result is NONE.
     */
    public GradientExtend getExtend() {
        GradientExtend value = GradientExtend.NONE;
        PdfArray extend = VariantConverter.castTo(super.getShading().get("Extend"), PdfArray.class);
        if (extend != null) {

            PdfBoolean start = VariantConverter.castTo(extend.get(0), PdfBoolean.class);
            PdfBoolean end = VariantConverter.castTo(extend.get(1), PdfBoolean.class);

            if (start.getValue())
                value = GradientExtend.fromValue(value.getValue() | GradientExtend.START.getValue());
            if (end.getValue())
                value = GradientExtend.fromValue(value.getValue() | GradientExtend.END.getValue());
        }
        return value;
    }
    private FloatRect getRectangle() {
        return this.rectangle;
    }

    /**
     * The shallow copy still shares the dictionaries, so the copy gets its own pattern dictionary
     * and a fresh shading, which is then filled again from the copied state.
     */
    @Override
    public PdfBrush deepClone() {

        PdfLinearGradientBrush b = VariantConverter.castTo(this.cloneSelf(), PdfLinearGradientBrush.class);
        b.setPatternDictionary(new PdfDictionary(this.getPatternDictionary()));
        b.setShading(new PdfDictionary());
        b.rebuildShadingDict();
        b.setCoords(b.startPoint, b.endPoint);
        if (this.getMatrix() != null)
            b.setMatrix(this.getMatrix().deepClone());
        // The colours array is cloned before setShading2 on the copy, which requires colours; its
        // own array also keeps setColors on the copy, which writes entries in place, from changing
        // this brush.
        if (this.colors != null)
            b.colors = VariantConverter.castTo(this.colors.clone(), PdfRGBColor[].class);
        if (this.getShading2() != null)
            b.setShading2(this.getShading2().copy());
        else if (this.getGradientFunction() != null)
            b.setGradientFunction(this.getGradientFunction().copy());
        // The fresh shading has no Extend entry, so this creates one on the copy holding this
        // brush's flags.
        b.setExtend(this.getExtend());
        super.copyBackgroundTo(b);
        super.copyAntiAliasTo(b);
        return b;
    }
    /**
     * @param rectangle 指定区域范围。
     * @param color 渐变起始点处的色彩。
     * @param color2 渐变终点处的色彩。
     * @param angle 渐变角度。
     */
    public PdfLinearGradientBrush(Rectangle2D rectangle, PdfRGBColor color, PdfRGBColor color2, float angle) {
        this(FloatRect.fromRectangle2D(rectangle), color, color2, angle);
    }
    /**
     * The angle is reduced with Java's remainder, which keeps the sign, so 450 becomes 90 and -45
     * stays -45.
     */
    private PdfLinearGradientBrush(FloatRect rectangle, PdfRGBColor color, PdfRGBColor color2, float angle) {

        this(color, color2);
        this.rectangle = rectangle;
        angle = angle % 360;
        if (angle == 0) {
            this.startPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
            this.endPoint = new FloatPoint(rectangle.getMaxX(), rectangle.getMinY());
        } else if (angle == 90) {
            this.startPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
            this.endPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMaxY());
        } else if (angle == 180) {
            this.endPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
            this.startPoint = new FloatPoint(rectangle.getMaxX(), rectangle.getMinY());
        } else if (angle == 270) {
            this.endPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
            this.startPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMaxY());
        } else {
            // 0.017453292519943295 is π/180, converting degrees to radians.
            double radians = angle * 0.017453292519943295;
            double slope = Math.tan(radians);

            float x5 = this.rectangle.getMinX() + (rectangle.getMaxX() - rectangle.getMinX()) / 2;
            float y5 = this.rectangle.getMinY() + (rectangle.getMaxY() - rectangle.getMinY()) / 2;
            FloatPoint center = new FloatPoint(x5, y5);
            // The offset works out to (w/2)(cos a, sin a), a vector along the gradient direction;
            // its length cancels out in radScale, so only its direction matters.
            x5 = ((rectangle.getWidth()) / 2) * (float) Math.cos(radians);
            y5 = (float) (slope * x5);
            x5 += center.getX();
            y5 += center.getY();
            FloatPoint start2th = new FloatPoint(x5, y5);
            FloatPoint slopeVector = subtract(start2th, center);

            // radScale is the projection coefficient of the centre-to-corner vector on that
            // direction. For a 100×50 rectangle at 0,0 and 45 degrees: centre (50,25), vector
            // (35.36,35.36), corner (100,50) gives (50,25)·v / v·v = 2651.6/2500 ≈ 1.061.
            float radScale = dotProduct(subtract(pointForAngle(angle), center), slopeVector) / dotProduct(slopeVector, slopeVector);

            // The start point is the corner projected onto the line through the centre, and the
            // end point is its mirror through the centre; in the example these are (87.5,62.5) and
            // (12.5,-12.5).
            this.startPoint = add(center, scale(slopeVector, radScale));
            this.endPoint = add(center, scale(slopeVector, -radScale));
        }
        this.setCoords(this.startPoint, this.endPoint);
    }
    /**
     * @param rectangle 指定区域范围。
     * @param aColor 渐变起始点处的色彩。
     * @param bColor 渐变终点处的色彩。
     * @param mode 渐变模式。
     */
    public PdfLinearGradientBrush(Rectangle2D rectangle, PdfRGBColor aColor, PdfRGBColor bColor, PdfLinearGradientMode mode) {
        this(FloatRect.fromRectangle2D(rectangle), aColor, bColor, mode);
    }
    /**
     * Each mode uses rectangle corners directly: the diagonal modes run corner to corner,
     * Horizontal runs along the minY edge and Vertical along the minX edge. Because the switch is
     * on an enum, a null mode throws NullPointerException before any case is tried.
     */
    private PdfLinearGradientBrush(FloatRect rectangle, PdfRGBColor aColor, PdfRGBColor bColor, PdfLinearGradientMode mode) {

        this(aColor, bColor);
        this.rectangle = rectangle;
        switch (mode) {
            case Forward_Diagonal:
                this.startPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
                this.endPoint = new FloatPoint(rectangle.getMaxX(), rectangle.getMaxY());
                break;
            case Backward_Diagonal:
                this.startPoint = new FloatPoint(rectangle.getMaxX(), rectangle.getMinY());
                this.endPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMaxY());
                break;
            case Horizontal:
                this.startPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
                this.endPoint = new FloatPoint(rectangle.getMaxX(), rectangle.getMinY());
                break;
            case Vertical:
                this.startPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMinY());
                this.endPoint = new FloatPoint(rectangle.getMinX(), rectangle.getMaxY());
                break;
            default:
                throw new IllegalArgumentException(ErrorText8.getText("") + mode + StringFactory.createString("") + "mode");
        }
        this.setCoords(this.startPoint, this.endPoint);
    }

    private static float dotProduct(FloatPoint a, FloatPoint b) {
        return a.getX() * b.getX() + a.getY() * b.getY();
    }

    // Returns a new scaled point so the source vector can be reused
    private static FloatPoint scale(FloatPoint a, float scalar) {
        return new FloatPoint(a.getX() * scalar, a.getY() * scalar);
    }

    /**
     * Builds a new [x0 y0 x1 y1] array and replaces the Coords entry; only the y values pass
     * through PdfCanvas.formatCoordinate.
     */
    private void setCoords(FloatPoint start, FloatPoint end) {
        PdfArray coords = new PdfArray();
        coords.add(new PdfNumber(start.getX()));
        coords.add(new PdfNumber(PdfCanvas.formatCoordinate(start.getY())));
        coords.add(new PdfNumber(end.getX()));
        coords.add(new PdfNumber(PdfCanvas.formatCoordinate(end.getY())));
        super.getShading().setPrimitive("Coords", coords);
    }

    private static FloatPoint subtract(FloatPoint a, FloatPoint b) {
        float x = a.getX() - b.getX();
        float y = a.getY() - b.getY();

        return new FloatPoint(x, y);
    }

    private static FloatPoint add(FloatPoint a, FloatPoint b) {
        float x = a.getX() + b.getX();
        float y = a.getY() + b.getY();

        return new FloatPoint(x, y);
    }

    public PdfLinearGradientBrush(Point2D start, Point2D end, PdfRGBColor color, PdfRGBColor color2) {
        this(FloatPoint.fromPoint2D(start), FloatPoint.fromPoint2D(end), color, color2);
    }
    private PdfLinearGradientBrush(FloatPoint start, FloatPoint end, PdfRGBColor color, PdfRGBColor color2) {
        this(color, color2);
        this.startPoint = start;
        this.endPoint = end;
        this.setCoords(this.startPoint, this.endPoint);
    }

    /**
     * The colours and function must exist before rebuildShadingDict, because it samples
     * gradientFunction; positions 0 and 1 put the first colour at the start point and the second
     * at the end.
     */
    private PdfLinearGradientBrush(PdfRGBColor color, PdfRGBColor color2) {
        super(new PdfDictionary());

        this.colors = new PdfRGBColor[]{color, color2};
        this.gradientFunction = new GradientColorStops(2);
        this.gradientFunction.setPositions(new float[]{0f, 1f});
        this.gradientFunction.setColors(colors);

        rebuildShadingDict();
    }
    public PdfRGBColor[] getColors() {

        return colors;
    }
    /**
     * Only the first two entries are used and extra ones are ignored. When an array already
     * exists, they are written into it in place, so anything holding the array from getColors sees
     * the change.
     */
    public void setColors(PdfRGBColor[] value) {
        if (value == null)
            throw new NullPointerException(ErrorText8.getText(""));
        if (value.length < 2)
            throw new IllegalArgumentException(StringFactory.createString(""));
        if (this.colors == null)
            this.colors = new PdfRGBColor[]{value[0], value[1]};
        else {
            this.colors[0] = value[0];
            this.colors[1] = value[1];
        }
        // Without shading2 this rebuilds plain 0/1 stops, which also discards any function set
        // through setGradientFunction.
        if (this.shading2 == null) {
            this.gradientFunction = new GradientColorStops(2);
            this.gradientFunction.setColors(colors);
            this.gradientFunction.setPositions(new float[]{0f, 1f});
        } else
            this.gradientFunction = this.shading2.createShading(this.colors, super.getColorSpace());
        refreshColorSpace();

    }

    @Override
    public void refreshColorSpace() {
        // Regenerates the Function entry from gradientFunction for the current colour space; the
        // setters that replace the function call it last so the dictionary stays in step.
        super.setFunction(this.gradientFunction.createSampledFunction(super.getColorSpace()));
    }
    public GradientColorStops getGradientFunction() {
        return this.gradientFunction;
    }

}
