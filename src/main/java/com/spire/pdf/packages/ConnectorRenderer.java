package com.spire.pdf.packages;

/**
 * The up and down bars of a line group: a bar of the given width centred on the category, from
 * the first series' point to the last series' point; an up bar where the last is the higher,
 * styled by the group's up bars and the style's up bar entry, else a down bar.
 */
public class ConnectorRenderer {
    private ConnectorRenderer() {
    }

    public static void addConnector(FloatPoint first, FloatPoint last, float width, ChartStyle bars, RenderContext2 context) {
        if (!bars.isVisible()) {
            return;
        }
        // A smaller y is the higher point here, so the bar is up when the last point's y is
        // smaller than or equal to the first's; equal points give an up bar.
        boolean up = last.getY() <= first.getY();
        float top = Math.min(first.getY(), last.getY());
        // For y values 40 and 70 the bar starts at 40 with height 30; equal points give a zero
        // height.
        float height = Math.abs(first.getY() - last.getY());
        // Centred on the first point's x: width 8 at x 100 spans 96 to 104.
        BorderLine bar = BorderLine.createFromRect(new FloatRect(first.getX() - width / 2.0F, top, width, height));
        if (up) {
            // Up bars take the fill brush with the catalog styles, down bars the line brush with
            // the shadings.
            NumberFormatter2.applyShapeStyle(bar, bars.getFillBrush(), null, context.getStyles().getCatalog(), 0);
        } else {
            NumberFormatter2.applyShapeStyle(bar, bars.getLineBrush(), null, context.getStyles().getShadings(), 0);
        }
        context.getCanvas().addChild(bar);
    }
}
