/*
 * Builds one TextLine3 per element of a text body and lays the lines out in order inside the flow
 * context taken from the service locator. buildLayout then collects each line's node under a new
 * LayoutNode. layout must run before buildLayout, because the lines array is created only during
 * layout.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class TextLayout {
    private TextBody textBody;
    private ProfileSource serviceLocator;
    private FlowContext flow;
    private TextLine3[] lines;

    public LayoutNode buildLayout() {
        LayoutNode xmlNode = new LayoutNode();
        for (TextLine3 line : lines) {
            xmlNode.addChild(line.buildNode());
        }
        return xmlNode;
    }

    public void layout(TextBody textBody, ProfileSource serviceLocator) {
        // The two-argument form lays the text out as a non-chart shape.
        layout(textBody, serviceLocator, false);
    }

    private void layoutFlow(FlowContext flow) {
        layoutLines(flow, false);
    }

    private void layoutLines(FlowContext flow, boolean isChartShape) {
        for (int i = 0; i < this.lines.length; i++) {
            TextLine3 line = this.lines[i];
            ElementProvider element = line.getElement();
            // Spacing comes from each element's style. The metrics value is set as space before
            // every line but the first, and the margins value as space after every line but the
            // last.
            double lineHeight = element.getStyle().getMetrics().measure(element);
            double leading = element.getStyle().getMargins().measure(element);
            if (i != 0) {
                flow.setSpaceBefore(lineHeight);
            }
            line.layoutIn(flow, isChartShape);
            if (i != lines.length - 1) {
                flow.setSpaceAfter(leading);
            }
        }
    }

    private void createLines(TextBody textBody, FlowContext flow) {
        ArrayList elements = textBody.getElements();
        lines = new TextLine3[elements.size()];
        for (int i = 0; i < elements.size(); i++) {
            ElementProvider element = (ElementProvider) elements.get(i);
            // Every line is given the flow's context before any line is laid out.
            TextLine3 line = new TextLine3(element, this.serviceLocator);
            line.setContext(flow.getContext());
            lines[i] = line;
        }
    }

    public void layout(TextBody textBody, ProfileSource serviceLocator, boolean isChartShape) {
        this.textBody = textBody;
        this.serviceLocator = serviceLocator;
        flow = serviceLocator.getSource();
        createLines(this.textBody, this.flow);
        layoutLines(this.flow, isChartShape);
    }
}
