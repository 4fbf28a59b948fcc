package com.spire.pdf.packages;

// The data point markers' entry of the preset chart styles: filled like the data points and
// outlined in the series colour (StyleTable.getDefaultSpec), varied over the series as Style does.
public class DataPointMarkerStyle extends Style {
    public DataPointMarkerStyle(RenderContext2 context) {
        super(context, false);
        // Unlike the line entry, this takes the default spec and the sizes, and no group.
        setRoot(new StyleDefaults(StyleTable.getDefaultSpec(context.getStyleId()),
                StyleTable.getStyleSizes(context.getStyleId(), false), null));
    }

    // The automatic markers the series take in turn: diamond, square, triangle, x, star, circle, plus.
    private static final int[] markerTypes = new int[] { 3, 8, 10, 11, 9, 1, 7 };

    /** The marker of an automatic-marker series: the styles cycle the marker symbols over the series. */
    public int getMarkerType(int index) {
        // The index wraps every 7 series: series 7 takes diamond again and series 9 takes
        // triangle. A negative index throws ArrayIndexOutOfBoundsException.
        return markerTypes[index % markerTypes.length];
    }
}
