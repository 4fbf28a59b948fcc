/*
 * Builds a chart element whose root style is picked from a fixed table of preset style defaults,
 * keyed by the render context's style id. A static initializer fills the shared table once, when
 * the class loads. Each constructor then only reads it, looking up the context's id and passing
 * the result to setRoot. Each entry bundles an optional ShapeMarker, a FillStyle and an optional
 * EffectSettings.
 */
package com.spire.pdf.packages;

public class PresetTable extends ChartElement {

	/**
	 * Shared by all instances and written only in the static block, with eighteen keys in runs of
	 * three: 1-3, 9-11, 17-19, 25-27, 33-35 and 41-43.
	 */
	private static GlyphMap table = new GlyphMap();
	static {
		// Within most runs the fill follows one pattern: the first key tints by 85, the second
		// tints by 95, and the third shades the theme color by 25.
		table.put(1, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, 0, ColorModifiers.tint(85.0)), null));
		table.put(2, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, 0, ColorModifiers.tint(95.0)), null));
		table.put(3, new StyleDefaults(new ShapeMarker(0, 12, null),
				new FillStyle(0, ColorModifiers.themeColor, ColorModifiers.shade(25.0)), null));
		// Keys 9-11 repeat 1-3 but add an EffectSettings whose first argument is 0 instead of
		// null.
		table.put(9, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, 0, ColorModifiers.tint(85.0)),
				new EffectSettings(0, 0, null)));
		table.put(10, new StyleDefaults(new ShapeMarker(0, 12, null), new FillStyle(0, 0, ColorModifiers.tint(95.0)),
				new EffectSettings(0, 0, null)));
		table.put(11, new StyleDefaults(new ShapeMarker(0, 12, null),
				new FillStyle(0, ColorModifiers.themeColor, ColorModifiers.shade(25.0)), new EffectSettings(0, 0, null)));
		// From key 17 the marker is null and the fill's first argument is 2. The EffectSettings
		// first argument is 1 for 17-19 and 2 for 25-27.
		table.put(17, new StyleDefaults(null, new FillStyle(2, 0, ColorModifiers.tint(85.0)), new EffectSettings(1, 0, null)));
		table.put(18, new StyleDefaults(null, new FillStyle(2, 0, ColorModifiers.tint(95.0)), new EffectSettings(1, 0, null)));
		table.put(19, new StyleDefaults(null, new FillStyle(2, ColorModifiers.themeColor, ColorModifiers.shade(25.0)),
				new EffectSettings(1, 0, null)));
		table.put(25, new StyleDefaults(null, new FillStyle(2, 0, ColorModifiers.tint(85.0)), new EffectSettings(2, 0, null)));
		table.put(26, new StyleDefaults(null, new FillStyle(2, 0, ColorModifiers.tint(95.0)), new EffectSettings(2, 0, null)));
		table.put(27, new StyleDefaults(null, new FillStyle(2, ColorModifiers.themeColor, ColorModifiers.shade(25.0)),
				new EffectSettings(2, 0, null)));
		table.put(33, new StyleDefaults(new ShapeMarker(0, 0, null), new FillStyle(0, 0, ColorModifiers.tint(85.0)), null));
		table.put(34, new StyleDefaults(new ShapeMarker(0, 0, null), new FillStyle(0, 0, ColorModifiers.tint(95.0)), null));
		// Key 35 is the only entry whose marker also uses the theme color, tinted by 25.
		table.put(35, new StyleDefaults(new ShapeMarker(0, ColorModifiers.themeColor, ColorModifiers.tint(25.0)),
				new FillStyle(0, ColorModifiers.themeColor, ColorModifiers.shade(25.0)), null));
		table.put(41, new StyleDefaults(null, new FillStyle(2, 0, ColorModifiers.tint(85.0)), new EffectSettings(2, 0, null)));
		// Key 42 breaks its run's pattern, since its fill has no color modifier.
		table.put(42, new StyleDefaults(null, new FillStyle(2, 0, null), new EffectSettings(2, 0, null)));
		table.put(43, new StyleDefaults(null, new FillStyle(2, ColorModifiers.themeColor, ColorModifiers.shade(25.0)),
				new EffectSettings(2, 0, null)));
	}

	public PresetTable(RenderContext2 renderContext2) {
		super(renderContext2);
		// The entry is looked up on every construction, and which one is used depends only on the
		// context's style id.
		this.setRoot(table.lookup(renderContext2.getStyleId()));
	}
}
