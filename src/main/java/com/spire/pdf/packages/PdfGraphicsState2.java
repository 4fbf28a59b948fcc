package com.spire.pdf.packages;

public class PdfGraphicsState2 extends GraphicsObject {
    private boolean visible;

    private PdfRectangle2 clipPath;
    private PdfRectangle2 transform = new PdfRectangle2();
    private DocumentOptions paint;
    private PdfGraphics canvas;
    private boolean pending;

    public PdfGraphicsState2(PdfGraphics canvas, PdfRectangle2 transform, PdfRectangle2 clipPath, DocumentOptions paint)
    {
        this.clipPath = new PdfRectangle2();

        this.canvas = canvas;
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

    public PdfRectangle2 getTransform() {
        return transform;
    }

    public void setPending(boolean value)
    {
        pending = value;
    }

    public boolean isPending(){return pending;}



    public void dispose() {
        canvas.dispose();
    }



    public PdfRectangle2 getClipPath() {
        return clipPath;
    }

    public PdfGraphics getCanvas() {
        return canvas;
    }

    public void setCanvas(PdfGraphics canvas) {
        this.canvas = canvas;
    }


}
