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
    public PaintSettings paint;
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
        graphics.setBlendMode(blendMode);
        graphics.setWordSpacing(wordSpacing);
        graphics.setPath(path);
        graphics.setLeading(leading);
        graphics.setScale(scale);
        graphics.setUnit(unit);
        graphics.setRenderMode(renderMode);
        graphics.setPaint(paint);
        graphics.setHorizontalScale(horizontalScale);
        graphics.setCtm(ctm);
        graphics.setTransform3(textMatrix);
        graphics.setCharSpacing(charSpacing);
        graphics.setTextRise(textRise);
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
            graphics.setClipShape(graphics.getClipShape());
        graphics.setBlendMode(0);
        graphics.setWordSpacing(0);
        graphics.setPath(PathResult.EMPTY);
        graphics.setLeading(3);
        graphics.setScale(1.0F);
        graphics.setUnit(1);
        graphics.setRenderMode(0);
        graphics.setHorizontalScale(3);
        graphics.resetTextState();
        graphics.transform2(ScreenUnits.scaleTransform(ctm.toAffineTransform(), unit, scale));
        graphics.transform2(matrix.toAffineTransform());
        graphics.setCharSpacing(4);
        graphics.setTextRise(0);
    }

    public void setParent(GraphicsState5 value)
    {
        parent = value;
    }

    public GraphicsState5(PdfGraphics graphics, AffineMatrix2 matrix, boolean reset)
    {
        paint = new PaintSettings();
        parent = null;
        blendMode = graphics.getBlendMode();
        wordSpacing = graphics.getWordSpacing();
        path = graphics.getPath();
        clip = graphics.getGraphics2D().getClip();
        leading = graphics.getLeading();
        scale = graphics.getScale();
        unit = graphics.getPageUnit();
        renderMode = graphics.getRenderMode();
        paint = graphics.getPaint();
        horizontalScale = graphics.getHorizontalScale();
        ctm = graphics.getCtm();
        textMatrix = graphics.getTextMatrix();
        charSpacing = graphics.getCharSpacing();
        textRise = graphics.getTextRise();
        if(reset)
            reset(graphics, matrix);
    }
}
