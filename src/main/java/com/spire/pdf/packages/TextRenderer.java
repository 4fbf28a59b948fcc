/*
 * Draws a string with a font and paint at a point, picking render settings from the graphics' text
 * rendering hint. Each public entry point reduces to dispatchDraw, which calls dispatchDrawFlagged
 * with the flag off. That method makes a FontRenderContext2 if none is given and picks one of six
 * private drawers by hint. Each drawer builds an anonymous ItemDrawer: configure sets render-state
 * values, and measure defers to defaultMeasure. It then takes the colour from a Brush4 or the
 * default colour and draws at x and y. Width and height travel along but never reach the draw
 * call.
 */
package com.spire.pdf.packages;

public class TextRenderer {

    /**
     * Used for hint 1: sets text rendering hint 3 and measures with the default measurer.
     */
    private static void drawLineText(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
ItemDrawer drawer = new ItemDrawer() {
    @Override
    public FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        return defaultMeasure(index, length, xValues, yValues, renderContext);
    }

    @Override
    public void configure() {
        this.getRenderState().setTextRenderingHint(3);
    }
};
ArgbColor color;
FontRenderContext2 drawContext;
// Only a Brush4 supplies a colour; any other paint, including null, falls back to
// ArgbColor.getDefaultColor(). Both branches use the caller's context.
if (paint instanceof Brush4) {
    color = ((Brush4) paint).getColor();
    drawContext = context;
} else {
color = ArgbColor.getDefaultColor();
drawContext = context;
}

drawer.draw(graphics, text, font, x, y, color, drawContext);
}

    /**
     * Used for hint 2; its setup matches drawLineText.
     */
    private static void drawLineTextAlt(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
ItemDrawer drawer = new ItemDrawer() {
    @Override
    public FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        return defaultMeasure(index, length, xValues, yValues, renderContext);
    }

    @Override
    public void configure() {
        this.getRenderState().setTextRenderingHint(3);
    }
};
ArgbColor color;
FontRenderContext2 drawContext;
if (paint instanceof Brush4) {
    color = ((Brush4) paint).getColor();
    drawContext = context;
} else {
color = ArgbColor.getDefaultColor();
drawContext = context;
}

drawer.draw(graphics, text, font, x, y, color, drawContext);
}

    /**
     * Fallback for any hint outside 1 to 5: configure is empty, so the render state is left as it
     * is.
     */
    private static void drawLineTextPlain(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
ItemDrawer drawer = new ItemDrawer() {
    @Override
    public FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        return defaultMeasure(index, length, xValues, yValues, renderContext);
    }

    @Override
    public void configure() {
    }
};
ArgbColor color;
FontRenderContext2 drawContext;
if (paint instanceof Brush4) {
    color = ((Brush4) paint).getColor();
    drawContext = context;
} else {
color = ArgbColor.getDefaultColor();
drawContext = context;
}

drawer.draw(graphics, text, font, x, y, color, drawContext);
}

    /**
     * The bounds are unpacked so that dispatch sees the same arguments as the point-based entry
     * points.
     */
    public static void drawTextWithStyle(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, FloatRect bounds, FontRenderContext2 context) {
float x = bounds.getX();
float y = bounds.getY();
float width = bounds.getWidth();
float height = bounds.getHeight();
dispatchDraw(graphics, text, font, paint, x, y, width, height, context);
}

    /**
     * Used for hint 4: sets three render-state values (text hint 4, smoothing 2, interpolation 6)
     * before drawing.
     */
    private static void drawStyledText(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
ItemDrawer drawer = new ItemDrawer() {
    @Override
    public FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        return defaultMeasure(index, length, xValues, yValues, renderContext);
    }

    @Override
    public void configure() {
        this.getRenderState().setTextRenderingHint(4);
        this.getRenderState().setSmoothingMode(2);
        this.getRenderState().setInterpolationMode(6);
    }
};
ArgbColor color;
FontRenderContext2 drawContext;
if (paint instanceof Brush4) {
    color = ((Brush4) paint).getColor();
    drawContext = context;
} else {
color = ArgbColor.getDefaultColor();
drawContext = context;
}

drawer.draw(graphics, text, font, x, y, color, drawContext);
}

    public static void drawTextWithSize(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, FontRenderContext2 context) {
// Positive infinity fills width and height, because only a point is given.
dispatchDraw(graphics, text, font, paint, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, context);
}

    /**
     * Used for hint 5: sets text rendering hint 3, as the line drawers do.
     */
    private static void drawTextSingle(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
ItemDrawer drawer = new ItemDrawer() {
    @Override
    public FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        return defaultMeasure(index, length, xValues, yValues, renderContext);
    }

    @Override
    public void configure() {
        this.getRenderState().setTextRenderingHint(3);
    }
};
ArgbColor color;
FontRenderContext2 drawContext;
if (paint instanceof Brush4) {
    color = ((Brush4) paint).getColor();
    drawContext = context;
} else {
color = ArgbColor.getDefaultColor();
drawContext = context;
}

drawer.draw(graphics, text, font, x, y, color, drawContext);
}

    /**
     * Used for hint 3; its setup matches drawStyledText.
     */
    private static void drawStyledTextAlt(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
ItemDrawer drawer = new ItemDrawer() {
    @Override
    public FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        return defaultMeasure(index, length, xValues, yValues, renderContext);
    }

    @Override
    public void configure() {
        this.getRenderState().setTextRenderingHint(4);
        this.getRenderState().setSmoothingMode(2);
        this.getRenderState().setInterpolationMode(6);
    }
};
ArgbColor color;
FontRenderContext2 drawContext;
if (paint instanceof Brush4) {
    color = ((Brush4) paint).getColor();
    drawContext = context;
} else {
color = ArgbColor.getDefaultColor();
drawContext = context;
}

drawer.draw(graphics, text, font, x, y, color, drawContext);
}

    public static void drawTextAtPosition(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y) {
// A null context is replaced by a new FontRenderContext2 during dispatch.
dispatchDraw(graphics, text, font, paint, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
}

    private static void dispatchDrawFlagged(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context, boolean flagged) {
// The hint is read from the graphics once, before any drawer runs, and alone decides the branch.
int mode = graphics.getTextRenderingHint();
if (context == null) {
context = new FontRenderContext2();
}

// When flagged, bit 0 is ORed into the context flags, so flags 4 become 5. A context passed in by
// the caller is changed in place.
if (flagged) {
context.setFlags(context.getFlags() | 1);
}

// the graphics' rendering mode selects the drawer setup
switch (mode) {
case 1:
drawLineText(graphics, text, font, paint, x, y, width, height, context);
break;
case 2:
drawLineTextAlt(graphics, text, font, paint, x, y, width, height, context);
break;
case 3:
drawStyledTextAlt(graphics, text, font, paint, x, y, width, height, context);
break;
case 4:
drawStyledText(graphics, text, font, paint, x, y, width, height, context);
break;
case 5:
drawTextSingle(graphics, text, font, paint, x, y, width, height, context);
break;
default:
drawLineTextPlain(graphics, text, font, paint, x, y, width, height, context);
break;
}

}

    private static void dispatchDraw(PdfGraphics graphics, String text, FontMatch font, TransformablePaint paint, float x, float y, float width, float height, FontRenderContext2 context) {
// Every path through this method passes false, so the context flags are left alone.
dispatchDrawFlagged(graphics, text, font, paint, x, y, width, height, context, false);
}
}
