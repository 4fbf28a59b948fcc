package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The theme's style matrix as the style references read it: its line styles and fill styles,
 * in the theme's order (a reference's index 1 is the first).
 */
public class StyleMatrix
{
    private final ArrayList<BrushRenderer> lines = new ArrayList<BrushRenderer>();
    private final ArrayList<PdfElement2> fills = new ArrayList<PdfElement2>();

    /**
     * Lines are kept in the order added, and that order decides which line each index finds.
     */
    public void addLine(BrushRenderer line)
    {
        lines.add(line);
    }

    public void addFill(PdfElement2 fill)
    {
        fills.add(fill);
    }

    /** The line style at the index (0-based); no line where the matrix has none there. */
    public BrushRendererState getState(int index)
    {
        // Any index out of range, negative included, gives an empty state rather than an
        // exception.
        return index >= 0 && index < lines.size() ? new BrushRendererState(lines.get(index)) : new BrushRendererState();
    }

    /** The line style at the index (0-based), or null where the matrix has none there. */
    public BrushRenderer getLine(int index)
    {
        // Callers pass the reference's index less one, so reference index 1 reads entry 0.
        return index >= 0 && index < lines.size() ? lines.get(index) : null;
    }

    /** A copy of the fill style at the index (0-based), or null where the matrix has none there. */
    public PdfElement2 getFill(int index)
    {
        // A null stored fill gives null, the same as an index out of range.
        return index >= 0 && index < fills.size() && fills.get(index) != null ? fills.get(index).copy() : null;
    }
}
