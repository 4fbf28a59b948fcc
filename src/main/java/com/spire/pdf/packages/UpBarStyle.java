package com.spire.pdf.packages;

// The up bars' entry of the preset chart styles: the light counterpart of the down bars
// (PresetTable), the light colour for the grey and colourful styles and a tint of the accent for
// the single-accent styles, outlined in the text colour, with the down bars' effects.
public class UpBarStyle extends ChartElement {
    /**
     * Keyed by chart style id; only the twelve odd ids put below have an entry.
     */
    private static GlyphMap bars = new GlyphMap();

    static {
        // Ids come in pairs sharing outline and effects: the first fills with colour 1, the second
        // with a 25 tint of the theme colour.
        bars.put(1, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, 1, null), null));
        bars.put(3, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), null));
        bars.put(9, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, 1, null), new EffectSettings(0, 0, null)));
        bars.put(11, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), new EffectSettings(0, 0, null)));
        // Ids 17 to 27 and 41, 43 have no outline, only fill and effects.
        bars.put(17, new StyleDefaults(null, new FillStyle(2, 1, null), new EffectSettings(1, 0, null)));
        bars.put(19, new StyleDefaults(null, new FillStyle(2, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), new EffectSettings(1, 0, null)));
        bars.put(25, new StyleDefaults(null, new FillStyle(2, 1, null), new EffectSettings(2, 0, null)));
        bars.put(27, new StyleDefaults(null, new FillStyle(2, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), new EffectSettings(2, 0, null)));
        bars.put(33, new StyleDefaults(new ShapeMarker(0, 0, null), new FillStyle(0, 1, null), null));
        // Unlike 3, id 35 outlines in the same tinted theme colour it fills with.
        bars.put(35, new StyleDefaults(new ShapeMarker(0, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), new FillStyle(0, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), null));
        bars.put(41, new StyleDefaults(null, new FillStyle(2, 1, null), new EffectSettings(2, 0, null)));
        bars.put(43, new StyleDefaults(null, new FillStyle(2, ColorModifiers.themeColor, ColorModifiers.tint(25.0)), new EffectSettings(2, 0, null)));
    }

    public UpBarStyle(RenderContext2 context) {
        super(context);
        setRoot(bars.get(context.getStyleId()));
    }
}
