/*
 * Holds an outline's settings and turns them into an ObjectDrawContext pen. createPen resolves the
 * theme's outline for the render context and uses it as a fallback for a missing fill or a zero
 * width. It then applies the offset preset, the caps and line join, the alignment, the brush and
 * the width in points, and finally the optional stroke style and color space. Out-of-range mode,
 * tileMode or kind values make createPen throw IllegalArgumentException.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.MatrixTransform;

public class GradientBrush2 implements BrushRenderer, OutlineFormat {
    /**
     * Offset presets chosen by mode; each array starts at 0 and ends at 1, and the same array
     * instance is given to every pen that uses it.
     */
    private static float[] OFFSETS_TWO = new float[] { 0.0f, 1.0f };
    private static float[] OFFSETS_FOUR_A = new float[] { 0.0f, 0.6f, 0.8f, 1.0f };
    private static float[] OFFSETS_FOUR_B = new float[] { 0.0f, 0.2f, 0.4f, 1.0f };
    private static float[] OFFSETS_FOUR_C = new float[] { 0.0f, 0.33333334f, 0.6666667f, 1.0f };
    private static float[] OFFSETS_SIX = new float[] { 0.0f, 0.16666667f, 0.33333334f, 0.6666667f, 0.8333333f, 1.0f };
    private PdfElement2 fill;
    private double width;
    /**
     * Pen alignment selector; applyCap accepts only 0 or 1.
     */
    private int kind;
    /**
     * Must be 0, 1 or 2 and selects the caps and the line join; the default of 1 gives caps 0 and
     * a miter join.
     */
    private int tileMode;
    /**
     * Must be 0 to 4 and selects the offset preset; the default of 0 gives the two-stop array.
     */
    private int mode;
    private PenStrokeStyle style;
    private OutlineColorSpace colorSpace;
    /**
     * Filled lazily with a PresetStyle by getBrush, so getBrush never returns null.
     */
    private SprmDescriptor paint;
    private int opacity;
    private ScaledFraction path;
    
    public GradientBrush2() {
        this.tileMode = 1;
        this.mode = 0;
        this.kind = 0;
        this.path = new ScaledFraction();
    }
    
    @Override
    public BrushRenderer copy() {
        // Fill, color space and style are copied only when present; path is not carried over, so
        // the copy keeps the fresh ScaledFraction from its constructor.
        GradientBrush2 el = new GradientBrush2();
        if (this.getFill() != null) {
            el.setFill(this.getFill().copy());            
        }
        el.setWidth(this.getWidth());
        if (this.getColorSpace() != null) {
            el.setColorSpace((OutlineColorSpace) this.getColorSpace().copy());           
        }
        if (this.getStyle() != null) {
            el.setStyle((PenStrokeStyle) this.getStyle().copy());
        }
        el.setKind(this.getKind());
        el.setTileMode(this.getTileMode());
        el.setMode(this.getMode());
        // getBrush creates a PresetStyle on this instance if none was set, so copying can change
        // the source.
        el.setBrush(this.getBrush().copy());
        el.setOpacity(this.getOpacity());
        return el;
    }
    
    @Override
    public void applyColor(final ColorStyle color) {
        // Only the fill is recolored; with no fill this does nothing.
        if (this.getFill() != null) {
            this.getFill().setStyleColor(color);
        }
    }
    
    @Override
    public ObjectDrawContext createPen(final RenderingContext renderContext) {
        // The theme's outline may be null, and resolveBrush and resolveWidth both check for that.
        // Any non-null result must be a GradientBrush2 or the cast fails.
        final GradientBrush2 otherPen = (GradientBrush2) renderContext.getTheme().resolveOutline(renderContext);
        final BrushSource brush = this.resolveBrush(renderContext, otherPen);
        // A transparent brush means nothing is stroked, so no pen is returned.
        if (brush.isTransparent()) {
            return null;
        }
        final double w = this.resolveWidth(otherPen);
        final ObjectDrawContext pen = new ObjectDrawContext(brush, (float)w);
        this.applyPresetOffsets(pen);
        this.applyTileMode(pen);
        this.applyCap(pen);
        this.getBrush().accept(pen);
        // The constructor got the raw width; this replaces it with the value from
        // MathExtensions.toPoints, after the brush has been applied.
        pen.setWidth((float)MathExtensions.toPoints(w));
        if (this.getStyle() != null) {
            this.getStyle().writeTo(pen);
        }
        if (this.getColorSpace() != null) {
            this.getColorSpace().writeTo(pen);
        }
        return pen;
    }
    
    private BrushSource resolveBrush(final RenderingContext renderContext, final GradientBrush2 otherPen) {
        // Fallback order is own fill, then the theme outline's fill, then NoFillStyle, so render
        // always has a style.
        PdfElement2 style = this.getFill();
        if (style == null && otherPen != null) {
            style = otherPen.getFill();
        }
        if (style == null) {
            style = new NoFillStyle();
        }
        return style.render(renderContext);
    }
    
    private double resolveWidth(final GradientBrush2 otherPen) {
        double w = this.getWidth();
        // A zero width counts as unset: with width 0 and a theme width of 2.5 the result is 2.5,
        // and with no theme outline it stays 0.
        if (w == 0.0 && otherPen != null) {
            w = otherPen.getWidth();
        }
        return w;
    }
    
    private void applyPresetOffsets(final ObjectDrawContext pen) {
        // Mode 1 maps to even thirds, 2 to stops at 0.6 and 0.8, 3 to stops at 0.2 and 0.4, and 4
        // to the six-stop array.
        switch (this.getMode()) {
            case 0: {
                pen.setOffsets(GradientBrush2.OFFSETS_TWO);
                break;
            }
            case 1: {
                pen.setOffsets(GradientBrush2.OFFSETS_FOUR_C);
                break;
            }
            case 2: {
                pen.setOffsets(GradientBrush2.OFFSETS_FOUR_A);
                break;
            }
            case 3: {
                pen.setOffsets(GradientBrush2.OFFSETS_FOUR_B);
                break;
            }
            case 4: {
                pen.setOffsets(GradientBrush2.OFFSETS_SIX);
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    private void applyTileMode(final ObjectDrawContext pen) {
        switch (this.getTileMode()) {
            case 0: {
                pen.setStartCap(1);
                pen.setEndCap(1);
                pen.setDashCap(0);
                break;
            }
            case 1: {
                pen.setStartCap(0);
                pen.setEndCap(0);
                pen.setDashCap(0);
                break;
            }
            case 2: {
                pen.setStartCap(2);
                pen.setEndCap(2);
                pen.setDashCap(2);
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        // The join is passed as an ordinal, so it depends on the declaration order of
        // LineJoinStyle: tileMode 0 gives ROUND, 1 gives MITER and 2 gives BEVEL.
        pen.setLineJoin(toLineJoin(this.getTileMode()).ordinal());
    }
    
    private void applyCap(final ObjectDrawContext pen) {
        switch (this.getKind()) {
            case 0: {
                pen.setAlignment(0);
                break;
            }
            case 1: {
                pen.setAlignment(1);
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    private static LineJoinStyle toLineJoin(final int tileMode) {
        switch (tileMode) {
            case 0: {
                return LineJoinStyle.ROUND;
            }
            case 1: {
                return LineJoinStyle.MITER;
            }
            case 2: {
                return LineJoinStyle.BEVEL;
            }
            default: {
                throw new IllegalArgumentException(MatrixTransform.decode(""));
            }
        }
    }
    
    public PdfElement2 getFill() {
        return this.fill;
    }
    
    public void setFill(final PdfElement2 fill) {
        this.fill = fill;
    }
    
    public double getWidth() {
        return this.width;
    }
    
    public void setWidth(final double width) {
        this.width = width;
    }
    
    public int getKind() {
        return this.kind;
    }
    
    public void setKind(final int kind) {
        this.kind = kind;
    }
    
    public int getTileMode() {
        return this.tileMode;
    }
    
    public void setTileMode(final int tileMode) {
        this.tileMode = tileMode;
    }
    
    public int getMode() {
        return this.mode;
    }
    
    public void setMode(final int mode) {
        this.mode = mode;
    }
    
    public PenStrokeStyle getStyle() {
        return this.style;
    }
    
    public void setStyle(final PenStrokeStyle style) {
        this.style = style;
    }
    
    public OutlineColorSpace getColorSpace() {
        return this.colorSpace;
    }
    
    public void setColorSpace(final OutlineColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }
    
    public SprmDescriptor getBrush() {
        if (this.paint == null) {
            this.paint = new PresetStyle();
        }
        return this.paint;
    }
    
    public void setBrush(final SprmDescriptor value) {
        this.paint = value;
    }
    
    public int getOpacity() {
        return this.opacity;
    }
    
    public void setOpacity(final int opacity) {
        this.opacity = opacity;
    }
    
    public ScaledFraction getPath() {
        return this.path;
    }
    
    public void setPath(final ScaledFraction path) {
        this.path = path;
    }
}
