/*
 * Event arguments carrying a canvas, a paint options object and its own transform and clip
 * rectangles, plus visible and pending flags that handlers can set and read back.
 */
package com.spire.pdf.packages;

public class PdfGraphicsState2 extends EventArgs {
    private boolean visible;

    private Rect clipPath;
    private Rect transform = new Rect();
    private DocumentOptions paint;
    private PdfGraphics canvas;
    private boolean pending;

    public PdfGraphicsState2(PdfGraphics canvas, Rect transform, Rect clipPath, DocumentOptions paint)
    {
        this.clipPath = new Rect();

        this.canvas = canvas;
        // The passed rectangles are written into Rect instances this object created, rather than
        // stored by reference; a null transform or clipPath fails here with NullPointerException.
        transform.CloneTo(this.transform);
        clipPath.CloneTo(this.clipPath);
        this.paint = paint;
    }

    public void setVisible(boolean value)
    {
        visible = value;
    }

    public  boolean isVisible()
    {
        return visible;
    }

    public DocumentOptions getPaint() {

        return paint;
    }

    public Rect getTransform() {
        return transform;
    }

    public void setPending(boolean value)
    {
        pending = value;
    }

    public boolean isPending(){return pending;}



    /**
     * Disposing the event disposes the canvas it holds.
     */
    public void dispose() {
        canvas.dispose();
    }



    public Rect getClipPath() {
        return clipPath;
    }

    public PdfGraphics getCanvas() {
        return canvas;
    }

    public void setCanvas(PdfGraphics canvas) {
        this.canvas = canvas;
    }


}
