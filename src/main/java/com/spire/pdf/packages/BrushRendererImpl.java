package com.spire.pdf.packages;

public class BrushRendererImpl implements BrushRenderer
{

    public BrushRendererImpl()
    {
    }

    @Override
    public ObjectDrawContext renderBrush(RenderingContext context)
    {
        return context.getBrush().getRenderer(context).renderBrush(context);
    }

    @Override
    public BrushRenderer createCopy()
    {
        return new BrushRendererImpl();
    }
}
