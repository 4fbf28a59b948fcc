package com.spire.pdf.packages;

/**
 * The legend key of a bubble series: a bubble (a circle in the key's box) styled as the series'
 * data points are, with the 3-D data point defaults where the bubbles are drawn in 3-D.
 */
public class Marker3DFactory {
    private Marker3DFactory() {
    }

    public static BorderLine create3DPath(int seriesIndex, boolean is3D, SeriesPoints dpt, FloatRect kvPos, RenderContext2 context) {
        // The ellipse fills the key's box, so it is a circle only when the box is square.
        BorderLine path = BorderLine.createEllipse(kvPos);
        // The 3-D bubbles take their defaults from getStyle, the others from getDefaultFonts.
        ChartElement defaults = is3D ? context.getStyles().getStyle() : context.getStyles().getDefaultFonts();
        NumberFormatter2.applyShapeStyle(path, dpt.getLineStyle(), null, defaults, seriesIndex);
        return path;
    }
}
