package com.spire.pdf.packages;

/**
 * A drawing surface over a bitmap: its graphics paint into the bitmap's pixels, so a page or node
 * rendered through them can be saved as an image afterwards. Closing it releases the graphics;
 * the bitmap stays with its owner.
 */
public class BitmapCanvas {
    private final PdfBitmap2 bitmap;
    private PdfGraphics graphics;

    public BitmapCanvas(PdfBitmap2 bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap");
        }
        this.bitmap = bitmap;
    }

    /** Opens the graphics over the bitmap, once. */
    public void initialize() {
        if (graphics == null) {
            graphics = PdfGraphics.wrapCanvas(bitmap.getNativeBitmap());
        }
    }

    public PdfGraphics getGraphics() {
        initialize();
        return graphics;
    }

    /** The graphics a renderer draws into. */
    public PdfGraphics getTarget() {
        return getGraphics();
    }

    public void fillRectangle(Color3 color, float x, float y, float width, float height) {
        // The brush paints in the colour's own colour space.
        Brush4 brush = new Brush4(color.toColorSpace());
        getGraphics().fillRectangleF(brush, x, y, width, height);
    }

    /**
     * Disposes only the graphics, never the bitmap. A later getGraphics opens new graphics over
     * the same bitmap.
     */
    public void release() {
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
    }

    /**
     * Same as dispose: both only release the graphics.
     */
    public void close() {
        release();
    }

    public void dispose() {
        release();
    }
}
