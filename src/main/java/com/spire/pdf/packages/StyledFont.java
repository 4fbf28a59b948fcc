/*
 * Font resource backed by metric data only: name, title, language and style flags come from the
 * MetricFontData source, metadata comes from a FontFileStream built over this font, and every
 * glyph, outline, filter or metrics request throws FontException. getSource() must hold a
 * MetricFontData, or the casts throw ClassCastException.
 */
package com.spire.pdf.packages;

public class StyledFont extends FontResource implements PdfContext {
	private FontFileStream metricsProvider =
			new FontFileStream(this);

	public StyledFont(FontDefinition fontInfo) {
		super(fontInfo);
	}

	@Override
	public int getFlags() {
		return computeStyleFlags();
	}

	@Override
	public String getName() {
		return ((MetricFontData) getSource()).getStyleName();
	}

	@Override
	public GlyphOutlineBase decodeWith(CharMapping id) {
		throw new FontException("Metric font is not supporded");
	}

	@Override
	public Type1FontInfo getMetrics() {
		throw new FontException("Metric font is not supporded");
	}

	@Override
	public CharMapping[] getFilters() {
		throw new FontException("Metric font is not supporded");
	}

	@Override
	public FontMetadata getMetadata() {
		return metricsProvider;
	}

	@Override
	public Catalog getCatalog() {
		return super.getCatalog();
	}

	@Override
	public void setMetrics(Type1FontInfo value) {
	 // Remains empty
	}

	@Override
	public Glyph getGlyphByName(String id) {
		throw new FontException("Metric font is not supporded");
	}

	@Override
	public String getTitle() {
		return ((MetricFontData) getSource()).getFamilyName();
	}

	// Derives style flags from the style name and the italic angle
	private int computeStyleFlags() {
		int styleFlags = 0;
		String styleName = ((MetricFontData) getSource()).getStyleName();
		double italicAngle = ((MetricFontData) getSource()).getItalicAngle();

		// A null style name skips both tests, so the result is 1 even when the italic angle is
		// nonzero.
		if (styleName != null) {
			String parseString = styleName.toLowerCase();
			if (parseString.contains("bold"))
				styleFlags |= 2;
			if (italicAngle != 0
					|| parseString.contains("italic")
					|| parseString.contains("oblique"))
				styleFlags |= 4;
		}

		// Neither bold nor italic gives 1; for example "Bold Oblique" gives 2 | 4 = 6, and
		// "Regular" with angle 0 gives 1.
		if (styleFlags == 0)
			styleFlags = 1;

		return styleFlags;
	}

	@Override
	public String getLanguage() {
		return ((MetricFontData) getSource()).getLanguageTag();
	}
}
