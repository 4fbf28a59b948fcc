package com.spire.pdf.packages;

/**
 * A row of a chart legend: its entries side by side, each in a cell of the width it is given, on
 * one canvas that the legend offsets to the row's place.
 */
public class LegendItem
{
    private final LayoutNode canvas = new LayoutNode();

    private float width;

    private float height;

    /** Adds an entry in a cell of the given size, to the right of the entries placed before. */
    public void place(LayoutNode content, FloatSize size)
    {
        LayoutNode cell = new LayoutNode();
        cell.setTransform(new LayoutPolicy());
        // The cell starts at the running width, before this entry is added, so each entry sits
        // right of the ones before it.
        cell.getTransform().setTranslation(width, 0.0F);
        cell.addChild(content);
        canvas.addChild(cell);
        // Advances by the given size, not the content's size; widths 30 and 50 put the third cell
        // at 80.
        width += size.getWidth();
        height = Math.max(height, size.getHeight());
    }

    /** The row's size: the widths of its cells together, the height of its tallest cell. */
    public FloatSize getSize()
    {
        return new FloatSize(width, height);
    }

    public LayoutNode getCanvas()
    {
        return canvas;
    }
}
