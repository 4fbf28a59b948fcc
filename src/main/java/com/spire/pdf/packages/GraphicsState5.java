package com.spire.pdf.packages;

import java.awt.Shape;

public final class GraphicsState5
{

    public int renderMode;
    public int leading;
    public Shape clip;
    public int unit;
    public float scale;
    public int horizontalScale;
    public AffineMatrix2 ctm;
    public IntPoint paint;
    public PathResult path;
    public int charSpacing;
    public int textRise;
    public int wordSpacing;
    public AffineMatrix2 textMatrix;
    public int blendMode;
    private GraphicsState5 parent;

    public GraphicsState5 getParent()
    {
        return parent;
    }

    public void applyTo(PdfGraphics graphics)
    {
        graphics.setCompositingMode(blendMode);
        graphics.setCompositingQuality(wordSpacing);
        graphics.setClipRegion(path);
        graphics.setInterpolationMode(leading);
        graphics.setPageScale(scale);
        graphics.setPageUnit(unit);
        graphics.setPixelOffsetMode(renderMode);
        graphics.setOrigin(paint);
        graphics.setSmoothingMode(horizontalScale);
        graphics.applyMatrix(ctm);
        graphics.setTransform3(textMatrix);
        graphics.setTextContrast(charSpacing);
        graphics.setTextRenderingHint(textRise);
        graphics.getGraphics2D().setClip(clip);
    }

    public GraphicsState5(PdfGraphics graphics, boolean reset)
    {
        this(graphics, AffineMatrix2.IDENTITY, reset);
    }

    public void applyClip(PdfGraphics graphics)
    {
        graphics.getGraphics2D().setClip(clip);
    }

    private void reset(PdfGraphics graphics, AffineMatrix2 matrix)
    {
        if(clip == null)
            graphics.clipShape(graphics.getClipShape());
        graphics.setCompositingMode(0);
        graphics.setCompositingQuality(0);
        graphics.setClipRegion(PathResult.EMPTY);
        graphics.setInterpolationMode(3);
        graphics.setPageScale(1.0F);
        graphics.setPageUnit(1);
        graphics.setPixelOffsetMode(0);
        graphics.setSmoothingMode(3);
        graphics.setOrigin(IntPoint.ORIGIN);
        graphics.transform2(ScreenUnits.scaleTransform(ctm.toAffineTransform(), unit, scale));
        graphics.transform2(matrix.toAffineTransform());
        graphics.setTextContrast(4);
        graphics.setTextRenderingHint(0);
    }

    public void setParent(GraphicsState5 value)
    {
        parent = value;
    }

    public GraphicsState5(PdfGraphics graphics, AffineMatrix2 matrix, boolean reset)
    {
        parent = null;
        blendMode = graphics.getCompositingMode();
        wordSpacing = graphics.getCompositingQuality();
        path = graphics.getPathResult();
        clip = graphics.getGraphics2D().getClip();
        leading = graphics.getInterpolationMode();
        scale = graphics.getPageScale();
        unit = graphics.getPageUnit();
        renderMode = graphics.getPixelOffsetMode();
        paint = graphics.getOrigin();
        horizontalScale = graphics.getSmoothingMode();
        ctm = graphics.getCurrentMatrix();
        textMatrix = graphics.getCurrentTransform3();
        charSpacing = graphics.getTextContrast();
        textRise = graphics.getTextRenderingHint();
        if(reset)
            reset(graphics, matrix);
    }
}
