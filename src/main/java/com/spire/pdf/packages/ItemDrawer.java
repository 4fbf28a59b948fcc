package com.spire.pdf.packages;

/**
 * Draws a line of text on a graphics in a solid colour. A subclass sets the graphics' quality
 * settings (text rendering hint, smoothing, interpolation) in {@link #configure()}, and measures
 * the runs of the text in {@link #measure}; the line is drawn in the box its measure gives.
 */
public abstract class ItemDrawer {
    private PdfGraphics graphics;
    private String text;
    private FontMatch font;

    /** The graphics being drawn on, whose settings {@link #configure()} changes. */
    public PdfGraphics getRenderState() {
        return this.graphics;
    }

    /**
     * Measures the run of {@code length} characters from {@code index}, placed at the point that
     * {@code xValues} and {@code yValues} hold; {@code xValues} receives the point after the run.
     */
    public abstract FloatSize measure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext);

    /** Sets the graphics' quality settings for the text. */
    public abstract void configure();

    /** Measures the run with the graphics, in the font being drawn. */
    public FloatSize defaultMeasure(int index, int length, ByteArrayHolder2<Float> xValues, ByteArrayHolder2<Float> yValues, FontRenderContext2 renderContext) {
        // The run is [index, index + length). An index or length outside the text throws.
        String run = this.text.substring(index, index + length);
        FloatPoint origin = new FloatPoint(xValues.value, yValues.value);
        FloatSize size = this.graphics.measureStringAtPoint(run, this.font, origin, renderContext);
        // Only x advances, so the runs measured one after another sit side by side on a line. For
        // example, x 10 plus width 25 gives 35, and y stays put.
        xValues.value = xValues.value + size.getWidth();
        return size;
    }

    /** Draws the text with its top left corner at (x, y); the graphics' settings are restored after. */
    public void draw(PdfGraphics graphics, String text, FontMatch font, float x, float y, ArgbColor color, FontRenderContext2 context) {
        // Null or empty text draws nothing and leaves the graphics untouched.
        if (text == null || text.length() == 0) {
            return;
        }
        this.graphics = graphics;
        this.text = text;
        this.font = font;
        // The state is saved before configure so its quality settings do not outlast this call.
        GraphicsState5 state = graphics.save();
        try {
            configure();
            ByteArrayHolder2<Float> xValues = new ByteArrayHolder2<Float>(x);
            ByteArrayHolder2<Float> yValues = new ByteArrayHolder2<Float>(y);
            // The whole text is measured once from (x, y), and that size sets the box it is drawn
            // in.
            FloatSize size = measure(0, text.length(), xValues, yValues, context);
            graphics.drawStringInRectFormatted(text, font, new Brush4(color), new FloatRect(x, y, size.getWidth(), size.getHeight()), context);
        } finally {
            // The graphics are restored even when drawing throws. The fields are cleared, so
            // defaultMeasure works only while draw runs.
            graphics.restore(state);
            this.graphics = null;
            this.text = null;
            this.font = null;
        }
    }
}
