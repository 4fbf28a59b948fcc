// Stand-in: the fill-overlay effect renderer (DrawingML fillOverlay), not rebuilt; it keeps the blend mode and fills it is read with and hands the node back as it is.
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The fill-overlay effect of a shape's effect list: a blend mode (its index, as PdfObjectParser reads
 * it) and the fills laid over the shape. It comes first among the effects (priority 0).
 */
public class LextTextLayout extends ImageRenderer
{
    private int kind;
    /**
     * Fills are kept in the order they are added.
     */
    private final List<PdfElement2> fills = new ArrayList<PdfElement2>();

    public LextTextLayout(final ResourceProvider3 services) {
        // Always uses the default units.
        super(services, Units.DEFAULT);
    }

    public void setKind(final int value) {
        this.kind = value;
    }

    public void add(final PdfElement2 fill) {
        this.fills.add(fill);
    }

    @Override
    public LayoutNode transform(final LayoutNode node) {
        return node;
    }

    @Override
    public int getPriority() {
        // Priority 0 puts this effect first among the effects.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
