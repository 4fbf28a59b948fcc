package com.spire.pdf.packages;

/**
 * Lays text out in a rectangle: the flow is one column the size of the rectangle, and the lines
 * are built for a LayoutSpan target.
 */
public class TextLine2 implements ProfileSource {
    private final ColumnLayout flow;
    private final LayoutSpan target = new LayoutSpan();

    public TextLine2(FloatRect bounds) {
        // The flow is built once here, and getSource and getRuns both return this same object.
        this.flow = new ColumnLayout(1, 0.0D, bounds);
    }

    @Override
    public FlowContext getSource() {
        return flow;
    }

    @Override
    public LinesBuilder getTarget() {
        return target;
    }

    /** The flow the lines are laid out in. */
    public ColumnLayout getRuns() {
        return flow;
    }
}
