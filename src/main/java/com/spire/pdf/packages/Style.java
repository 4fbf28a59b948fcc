/*
 * Builds a chart element's root defaults from StyleTable for the context's style id: a special
 * marker, fill sizes chosen for 3D or flat charts, and an effect group. pickValue blends the
 * context value with the fill modifiers, and getDefault blends it with the line colours.
 */
package com.spire.pdf.packages;

public class Style extends ChartElement {
    public Style(RenderContext2 renderContext2,boolean is3D) {
        super(renderContext2);
        ShapeMarker scheme = StyleTable.getSpecialStyle(renderContext2.getStyleId());
        FillStyle colors = StyleTable.getStyleSizes(renderContext2.getStyleId(),is3D);
        EffectSettings styleGroup = StyleTable.getGroup(renderContext2.getStyleId());
        StyleDefaults styleDefaults = new StyleDefaults(scheme,colors,styleGroup);
        setRoot(styleDefaults);
    }

    @Override
    public ColorModifier pickValue(int context) {
        return blendColor(context,getRoot().getFillDefaults().getModifiers());
    }

    @Override
    public ColorModifier getDefault(int context) {
       return blendColor(context,getRoot().getLineDefaults().getColors());
    }
}
