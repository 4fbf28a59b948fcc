/*
 * Fits a brush into the current clip region, after passing that region through a lazily created
 * PdfMargins2 state. render switches the brush to mode 4 and concatenates a rectangle-to-rectangle
 * matrix onto the brush's transform. duplicate gives the new painter the copy() of this painter's
 * state.
 */
package com.spire.pdf.packages;

public class BrushPainter implements Renderer2
{

    private PdfMargins2  state;
	
    public PdfMargins2 getState()
    {
        if (state == null)
        {
            state = new PdfMargins2();
        }
        return state;
    }
	
    @Override
    public Renderer2 duplicate()
    {
        BrushPainter duplicate = new BrushPainter();
        duplicate.setState(getState().copy());
        return duplicate;
    }
	
    public void setState(PdfMargins2 value)
    {
        state = value;
    }
	
    @Override
    public void render(Brush5 brush, RenderingContext context, PixelBounds bounds)
    {
        brush.setMode(4);
        FloatRect box = MathExtensions.toFloatRect(context.getClipRegion());
        FloatRect target;
        // A target with zero width or zero height has nothing to fit into, so render returns early
        // and the brush keeps its transform; only the mode has changed.
        if ((target = getState().applyTo(box)).getWidth() == 0 || 
            target.getHeight() == 0)
        {
            return;
        }
        LayoutPolicy matrix = LayoutPolicy.fromRectToRect(brush.getBounds(),
            target);
        // Appends the mapping to the existing transform instead of replacing it, so earlier
        // transforms still apply.
        brush.getTransform().concatenateWithOrder(matrix, 1);
    }
}
