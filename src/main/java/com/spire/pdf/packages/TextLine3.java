package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The lines of one element of a text: its spans broken into lines no wider than the flow less
 * the element's margins (a line takes spans while they fit, and at least one; a stretching span,
 * a space, never starts a new line), each laid out in the flow with the element's line spacing
 * and alignment.
 */
public class TextLine3 {
    private final ElementProvider element;
    private final ProfileSource serviceLocator;
    private final ArrayList lines = new ArrayList();
    private LineBlock context;

    public TextLine3(ElementProvider element, ProfileSource serviceLocator) {
        this.element = element;
        this.serviceLocator = serviceLocator;
    }

    public ElementProvider getElement() {
        return element;
    }

    /** The column of the flow the element starts in. */
    public LineBlock getContext() {
        return context;
    }

    public void setContext(LineBlock value) {
        context = value;
    }

    /**
     * Breaks the element's spans into lines and lays each out in flow, in order. Lines are added
     * to the kept list and it is never cleared, so a second call adds every line again.
     */
    public void layoutIn(FlowContext flow, boolean isChartShape) {
        TextLineStyle style = element.getStyle();
        double leftMargin = style.getLeftMargin().computeValue(element);
        double rightMargin = style.getRightMargin().computeValue(element);
        // The width a line may fill. Both margins are taken off here and also passed to
        // layoutLine, e.g. a flow of 200 with margins 10 and 15 gives 175.
        double width = flow.getWidth() - leftMargin - rightMargin;
        ArrayList spans = element.getItems();
        int start = 0;
        // An element with no spans lays out no line.
        while (start < spans.size()) {
            int end = start;
            double used = 0.0D;
            while (end < spans.size()) {
                ShapeInfo span = (ShapeInfo) spans.get(end);
                // A zero-width span counts nothing; every other span counts its getMaxX.
                double spanWidth = span.getStroke() == SpanType.ZERO_WIDTH ? 0.0D : span.getMaxX();
                // Only a fixed span can overflow and end the line. The first span of a line is
                // always taken, so no line is empty and a span wider than width gets a line of its
                // own.
                if (end > start && span.getStroke() == SpanType.FIXED && used + spanWidth > width) {
                    break;
                }
                used += spanWidth;
                end++;
            }
            LineLayout line = new LineLayout(width, new SpanList(spans, start, end - start), serviceLocator,
                    serviceLocator.getTarget());
            flow.layoutLine(line, style.getLineSpacing(), leftMargin, rightMargin, style.getAlignment(), isChartShape);
            msArrayList.add(lines, line);
            start = end;
        }
    }

    /** The laid-out lines that found room in the flow. */
    public LayoutNode buildNode() {
        LayoutNode node = new LayoutNode();
        for (int i = 0; i < lines.size(); i++) {
            LineLayout line = (LineLayout) lines.get(i);
            if (line.isStroked()) {
                node.addChild(line.getFill());
            }
        }
        return node;
    }
}
