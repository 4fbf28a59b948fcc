/*
 * Creates pens through the brush color that the context's style references supply; holding no
 * state, copies are just new instances.
 */
package com.spire.pdf.packages;

public class BrushRendererImpl implements BrushRenderer
{

    public BrushRendererImpl()
    {
    }

    @Override
    public ObjectDrawContext createPen(RenderingContext context)
    {
        return context.getStyleReferences().getBrushColor(context).createPen(context);
    }

    @Override
    public BrushRenderer copy()
    {
        return new BrushRendererImpl();
    }
}
