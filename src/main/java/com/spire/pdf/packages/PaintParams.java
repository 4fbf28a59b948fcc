package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;

/**
 * What a form field's appearance is painted with: its bounds, background, text and shadow
 * brushes, border pen, style and width, and the page rotation the appearance is drawn for.
 */
public class PaintParams {
    private final FloatRect bounds;
    private final PdfBrush backgroundBrush;
    private final PdfBrush textBrush;
    private final PdfPen borderPen;
    /**
     * Not final, because setMode can swap the style after construction.
     */
    private PdfBorderStyle borderStyle;
    private final float borderWidth;
    private final PdfBrush shadowBrush;
    private final int rotation;
    /**
     * Always Filled. It has no setter and no constructor parameter, so every field appearance is
     * painted Filled.
     */
    private final PaintKind paintKind = PaintKind.Filled;

    /**
     * How the frame's background is painted: always (Filled, Background, Opaque, Shaded), only
     * where a border is drawn (FillIfBorderVisible), or with the border pen's outline first
     * (Outlined). Field appearances are painted Filled.
     */
    public enum PaintKind {
        Filled,
        Background,
        Opaque,
        Shaded,
        FillIfBorderVisible,
        Outlined
    }

    public PaintParams(FloatRect bounds, PdfBrush backgroundBrush, PdfBrush textBrush, PdfPen borderPen,
            PdfBorderStyle borderStyle, float borderWidth, PdfBrush shadowBrush, int rotation) {
        this.bounds = bounds;
        this.backgroundBrush = backgroundBrush;
        this.textBrush = textBrush;
        this.borderPen = borderPen;
        this.borderStyle = borderStyle;
        this.borderWidth = borderWidth;
        this.shadowBrush = shadowBrush;
        this.rotation = rotation;
    }

    /**
     * From the field's colours (a text box): the background and text are painted with solid
     * brushes of their colours, whose shadow is the background darkened as a styled field darkens
     * it, and the border with a pen of its colour and width, dashed with the given pattern.
     */
    public PaintParams(FloatRect bounds, PdfRGBColor backColor, PdfRGBColor borderColor, PdfRGBColor textColor,
            PdfBorderStyle borderStyle, float borderWidth, float[] borderDash, int rotation) {
        // Each call makes new brushes and a new pen from the colours. The shadow brush takes the
        // darkened back colour.
        this(bounds, new PdfSolidBrush(backColor), new PdfSolidBrush(textColor), dashedPen(borderColor, borderWidth, borderDash),
                borderStyle, borderWidth, new PdfSolidBrush(darken(backColor)), rotation);
    }

    /**
     * From the field's brushes (a check box or combo box): the background brush, or a solid brush
     * of the background colour where there is none, and the border pen; drawn unrotated.
     */
    public PaintParams(FloatRect bounds, PdfBrush backBrush, PdfBrush foreBrush, PdfRGBColor backColor,
            PdfBorderStyle borderStyle, float borderWidth, PdfBrush shadowBrush, PdfPen borderPen) {
        // A missing background brush falls back to a solid brush of the back colour. Rotation is
        // always 0 here.
        this(bounds, backBrush != null ? backBrush : new PdfSolidBrush(backColor), foreBrush, borderPen, borderStyle,
                borderWidth, shadowBrush, 0);
    }

    private static PdfPen dashedPen(PdfRGBColor color, float width, float[] dash) {
        PdfPen pen = new PdfPen(color, width);
        // With no dash pattern the pen stays solid.
        if (dash != null) {
            pen.setDashStyle(DashStyleType.DASH);
            pen.setDashPattern(dash);
        }
        return pen;
    }

    private static PdfRGBColor darken(PdfRGBColor color) {
        PdfRGBColor shadow = new PdfRGBColor(color);
        // Each channel is read unsigned, lowered by 0x40 (64) and floored at 0. For example, (200,
        // 100, 30) becomes (136, 36, 0).
        shadow.setR((byte) Math.max((shadow.getR() & 0xFF) - 0x40, 0));
        shadow.setG((byte) Math.max((shadow.getG() & 0xFF) - 0x40, 0));
        shadow.setB((byte) Math.max((shadow.getB() & 0xFF) - 0x40, 0));
        return shadow;
    }

    public FloatRect getBounds() {
        return bounds;
    }

    public PdfBrush getBackgroundBrush() {
        return backgroundBrush;
    }

    public PdfBrush getTextBrush() {
        return textBrush;
    }

    public PdfPen getBorderPen() {
        return borderPen;
    }

    public PdfBorderStyle getBorderStyle() {
        return borderStyle;
    }

    /** Paints with the given border style instead of the field's own. */
    public void setMode(PdfBorderStyle value) {
        borderStyle = value;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public PdfBrush getShadowBrush() {
        return shadowBrush;
    }

    /** The page rotation in degrees (0, 90, 180 or 270) the appearance is drawn for. */
    public int getRotation() {
        return rotation;
    }

    public PaintKind getPaintKind() {
        return paintKind;
    }

    /** Whether a border is drawn: there is a pen and the width is more than zero. */
    public boolean isBorderVisible() {
        // A zero or negative width draws no border, even when there is a pen.
        return borderPen != null && borderWidth > 0;
    }
}
