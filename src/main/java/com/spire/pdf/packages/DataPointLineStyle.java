package com.spire.pdf.packages;

// The data point lines' entry of the preset chart styles (the lines of line and scatter series):
// the series colour at the style's line width (StyleTable.getStyleSpec), with the style's effects,
// varied over the series as Style does.
public class DataPointLineStyle extends Style {
    public DataPointLineStyle(RenderContext2 context) {
        super(context, false);
        // The spec and group are picked by the context's style id, and no sizes are given.
        setRoot(new StyleDefaults(StyleTable.getStyleSpec(context.getStyleId()), null,
                StyleTable.getGroup(context.getStyleId())));
    }
}
