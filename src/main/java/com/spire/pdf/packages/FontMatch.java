/*
 * Wraps an AWT Font derived from a FontName family, recording the requested size, size unit,
 * charset and subset flag, and keeps the TextAttribute map the font was derived from. Most
 * constructors end in the FontName-based six-argument constructor, which calls initFont to check
 * the arguments, convert the size into unit 2 for TextAttribute.SIZE, apply the style bits and
 * derive the Font. deriveWithUnit and deriveWithUnits clone an instance and re-derive its font at
 * a new size, while toPoints, measure, getCapHeight and getStrikeSize scale values by the family's
 * leading-to-units-per-em ratio. After dispose, getFont throws, and so does every method that
 * reaches the font through it without catching.
 */
package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Wraps an AWT font together with its family, size, size unit, charset and
 * subset flag.
 */
public final class FontMatch implements DeepCloneable, Disposable, Cloneable {

	private static final char MAX_CODE = 0xff;
	/**
	 * Set by dispose; once true, getFont throws instead of returning the cleared font.
	 */
	private boolean disposed;
	private final FontName family;
	private Font font;
	private static final char NULL_CODE = 0;
	private static final char STEP_CODE = 1;
	private static final char UNIT_CODE_POINT = 2;
	private static final char CELL_CODE = 0x80;
	private static final char HEADER_CODE = 0x81;
	private static final char FOOTER_CODE = 0x81;
	private static final char TABLE_CODE = 0x82;
	private static final char ROW_CODE = 0x86;
	private static final char SYMBOL_CODE = 0x88;
	private static final char LEAD_CODE = 0xee;
	private static final char TRAIL_CODE = 0xb2;
	private static final char COLUMN_CODE = 0xb1;
	private static final char PAGE_CODE = 0xa3;
	private static final char MARGIN_CODE = 0x4d;
	private static final char MIN_CODE = 0xde;
	private static final char FILL_CODE = 0xa1;
	private static final char BOLD_CODE = 0xa2;
	private static final char ITALIC_CODE = 0xcc;
	private static final char UNDERLINE_CODE = 0xba;
	/**
	 * Unit in which size is stored; the Font-wrapping constructor leaves it at this default of 3.
	 */
	private int unit = 3;
	/**
	 * Name of the derived Font, which can differ from the family name when the fallback derivation
	 * in initFont is taken.
	 */
	private String fontName;
	/**
	 * Size as requested, in the unit held by unit, not the unit-2 value stored under
	 * TextAttribute.SIZE.
	 */
	private float size;
	private boolean subset;
	private String originalName;
	/**
	 * Attributes used to derive font; clones made through deepClone share this same map object.
	 */
	private final Map<TextAttribute, Object> attributes;
	public static float[] unitScales;
	private char charset;

	static {
		// Seven entries: the first three are 1.0 and the last four take
		// UnitConverter.getDeviceScale(), read once when the class loads.
		unitScales = new float[] { 1.0f, 1.0f, 1.0f,
				UnitConverter.getDeviceScale(),
				UnitConverter.getDeviceScale(),
				UnitConverter.getDeviceScale(),
				UnitConverter.getDeviceScale() };
	}

	@Override
	public Object deepClone() {
		// Object.clone copies fields shallowly, so the copy shares family and the attributes map
		// with this instance.
		return cloneObject();
	}

	/**
	 * The style name is turned into style bits by StyleFlags2.fromName; the raw name is kept so
	 * hasName and getOriginalName can report it.
	 */
	public FontMatch(String family, float size, String style) {
		this(family, size, new ClassRef<Integer>(
				StyleFlags2.fromName(style)));
		originalName = style;
	}

	public float getSize() {
		return size;
	}

	private void initFont(final String family, final Font baseFont,
			final float fontSize, final int style, final int sizeUnit,
			final char charset, final boolean subset, final boolean findGlyph) {
		float metricSize = 0.0F;

		// Rejects NaN, infinite, zero and negative sizes, e.g. 0 or -1.5, before any state is
		// changed.
		if ((Float.isNaN(fontSize)) || (Float.isInfinite(fontSize))
				|| (fontSize <= 0.0F)) {
			throw new ArgumentException2(
					new StringBuilder().insert(0,
							MessageDecoder.decode("")).append(fontSize)
							.append(TextDecoder.decode("")).toString());
		}

		// Unit 1 is refused as a size unit; every other unit value passes this check.
		if (sizeUnit == 1) {
			throw new ArgumentException2(MessageDecoder.decode(""));

		}

		// Fails early if the family cannot supply the requested style bits, so a font is never
		// built with a style the family lacks.
		if (!FontName.isStyleAvailable(family, baseFont, style)) {
			throw new ArgumentException2(
					new StringBuilder().insert(0,
							TextDecoder.decode(""))
							.append(family)
							.append(MessageDecoder.decode(""))
							.append(EnumBase.getName(StyleFlags2.class, style))
							.append("").toString());
		}

		unit = sizeUnit;
		this.charset = charset;
		this.subset = subset;
		attributes.put(TextAttribute.FAMILY, family);
		attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
		size = fontSize;
		metricSize = size;

		// TextAttribute.SIZE always holds the size in unit 2; e.g. a size given in unit 3 is
		// converted with UnitConverter.toPoints(3, 2, size) first.
		if (unit != 2) {
			metricSize = UnitConverter.toPoints(unit, 2, size);
		}

		attributes.put(TextAttribute.SIZE, new Float(metricSize));
		// Passing false edits attributes in place, so the style keys land in the same map that is
		// stored in the field.
		applyStyle(attributes, style, false);

		font = baseFont.deriveFont(attributes);

		// Compares with this.family, so the constructor must assign family before calling
		// initFont; on a mismatch the FAMILY key is dropped and the font is derived from baseFont
		// at the unit-2 size, then with the remaining attributes.
		if (!font.getFamily().equals(this.family.getFamilyName())) {
			attributes.remove(TextAttribute.FAMILY);
			font = baseFont.deriveFont((float) metricSize)
					.deriveFont(attributes);
		}

		fontName = font.getName();
	}

	/**
	 * Copies the other instance's unit, family, charset, name, subset flag and size, but not
	 * originalName; the attributes field starts empty.
	 */
	public FontMatch(final FontMatch other, final int style) {
		this.charset = 1;
		this.subset = false;
		this.attributes = new HashMap();
		this.disposed = false;
		// applyStyle is asked for a copy, so the other font's attribute map is not modified when
		// the new style bits are applied.
		this.font = other.getFont().deriveFont(
				applyStyle(other.getFont().getAttributes(), style, true));
		unit = other.unit;
		family = other.family;
		charset = other.charset;
		fontName = other.getFontName();
		subset = other.isSubset();
		size = other.size;
	}

	/**
	 * The clone keeps the source's unit; only size, the SIZE attribute and the derived font
	 * change, and the branch is chosen by newUnit first, then by the source unit.
	 */
	public static FontMatch deriveWithUnit(final FontMatch source,
			final int newUnit, final float newSize) {
		FontMatch fm = (FontMatch) source.deepClone();
		double metricSize = 0.0D;
		// When UnitConverter.isValidUnit accepts newUnit, the size is scaled from the font's
		// current point size and that same value also becomes the SIZE attribute.
		if (UnitConverter.isValidUnit(newUnit)) {
			fm.size = UnitConverter.convertScaled(2, source.getUnit(), newSize,
					fm.font.getSize());
			metricSize = fm.size;
		} else if (newUnit == 3) {
			if (UnitConverter.isValidUnit(source.getUnit())) {
				metricSize = UnitConverter.convertScaled(2, newUnit, newSize,
						fm.font.getSize());
				fm.size = (float) metricSize;
			} else {
				// Resolves to the three-argument String constructor, so the temporary font uses
				// size unit 0 and style 0 and is only read for its getCapHeight value.
				FontMatch metricFm = new FontMatch(fm.getFontName(),
						fm.getSize(), 0);
				metricSize = UnitConverter.convertScaled(source.getUnit(), 2, newSize,
						metricFm.getCapHeight());
				fm.size = (float) metricSize;
			}
		} else if (newUnit == 6) {
			if (UnitConverter.isValidUnit(source.getUnit())) {
				metricSize = UnitConverter.convertScaled(2, newUnit, newSize,
						fm.font.getSize());
				fm.size = (float) metricSize;
			} else if (source.getUnit() == 6) {
				metricSize = UnitConverter.convertScaled(2, newUnit, newSize,
						fm.getSize());
				fm.size = (float) metricSize;
			} else if (source.getUnit() == 3) {
				FontMatch metricFm = new FontMatch(fm.getFontName(),
						fm.getSize(), 0);
				metricSize = UnitConverter.convertScaled(2, 3,
						UnitConverter.getCachedHeightFactor(),
						metricFm.getCapHeight());
				fm.size = (float) metricSize;
			}
		} else if (newUnit == 5) {
			if (UnitConverter.isValidUnit(source.getUnit())) {
				metricSize = UnitConverter.convertScaled(2, newUnit, newSize,
						fm.font.getSize());
				fm.size = (float) metricSize;
			} else if (source.getUnit() == 3) {
				new FontMatch(fm.getFontName(), fm.getSize(), 0);
				metricSize = UnitConverter.convertScaled(6, newUnit, newSize, fm.getSize());
				fm.size = (float) metricSize;
			} else if (source.getUnit() == 6) {
				FontMatch metricFm = new FontMatch(fm.getFontName(),
						fm.getSize(), 0);
				fm.size = UnitConverter.toPoints(
						2,
						6,
						metricFm.getCapHeight()
								* UnitConverter.getCachedHeightFactor());
			}
		} else {
			// Any other target unit converts the font's point size with newUnit, then converts
			// that result with the source unit to give the stored size.
			metricSize = UnitConverter.toPoints(2, newUnit, fm.font.getSize());
			fm.size = UnitConverter.toPoints(2, source.getUnit(), (float) metricSize);
		}
		// Writes into the map shared with source, then re-derives from the family's base font
		// rather than from the cloned font.
		fm.attributes.put(TextAttribute.SIZE, new Float(metricSize));
		fm.font = fm.family.getFont().deriveFont(fm.attributes);
		return fm;
	}

	public boolean isUnderline() {
		try {
			// A value that is not an Integer raises ClassCastException, which the catch turns into
			// false.
			final Integer result = (Integer) getFont().getAttributes().get(
					TextAttribute.UNDERLINE);
			return (result == TextAttribute.UNDERLINE_ON);
		} catch (Exception e) {
			return false;
		}
	}

	public static FontMatch deriveFor(final PdfGraphics g,
			final FontMatch source) {
		// Uses the graphics page unit as the target, which matches the unit deriveWithUnits
		// records on the result.
		return deriveWithUnits(g, source, g
				.getPageUnit());
	}

	public static Font toFont(final FontMatch fontMatch) {
		if (fontMatch == null) {
			return null;
		} else {
			return fontMatch.getFont();
		}
	}

	/**
	 * Fixes size unit 3, charset 1 and no subset, taking the style bits from the reference holder.
	 */
	private FontMatch(final FontName fn, final float size,
			final ClassRef<Integer> sref) {
		this(fn, size, sref
				.value.intValue(), 3,
				(char) 1, false);
	}

	/**
	 * Wraps an existing Font: the family comes from loadFamily, the size is converted from the
	 * Font's size with toPoints(2, 3, ...), and attributes stays empty rather than being filled
	 * from the font.
	 */
	private FontMatch(final Font font) {
		this.charset = 1;
		this.subset = false;
		this.attributes = new HashMap();
		this.disposed = false;

		this.font = font;
		family = loadFamily(font.getFamily());
		size = UnitConverter.toPoints(2, 3, font.getSize());
		fontName = this.font.getName();
	}

	private FontMatch(final FontName fn, final float size, final int sizeUnit) {
		this(fn, size, 0, sizeUnit, (char) 1, false);
	}

	/**
	 * Scales the graphics value by this font, converting it first when neither
	 * the graphics unit nor the font unit is a base unit.
	 * 
	 * @param g
	 *            the graphics
	 * @return the scaled value
	 */
	public float measure(final PdfGraphics g) {
		// A null graphics argument is rejected before any page value is read.
		if (g == null) {
			throw new NullArgumentException(TextDecoder.decode(""));
		}

		float w = g.getPageScale();
		final int unit = g.getPageUnit();
		// The page scale is used unchanged when the page unit is 2 or 1, or when this font's unit
		// is 2 or 0; otherwise it is converted with the page unit first.
		if (unit == 2 || unit == 1) {
			// no conversion needed
		} else if (this.unit == 2 || this.unit == 0) {
			// no conversion needed
		} else {
			// convert width
			w = UnitConverter.toPoints(2, g.getPageUnit(),
					g.getPageScale());
		}

		// The result is then scaled like any other value, e.g. a scale of 1 becomes metric scale
		// times size in unit 4.
		w = toPoints(w);
		return w;
	}

	public FontMatch(final String fontFamilyName, final float size,
			final ClassRef<Integer> sref) {
		this(fontFamilyName, size, sref.value
				.intValue(), 3, (char) 1, false);
	}

	/**
	 * Returns the reference size scaled by this font.
	 * 
	 * @return the scaled reference size
	 */
	public float getGlyphSize() {
		// Applies toPoints to UnitConverter.getCachedHeightFactor(), so the result grows linearly
		// with both the font size and the metric scale.
		return toPoints(UnitConverter.getCachedHeightFactor());
	}

	public boolean isBold2Style() {
		return this.getFont().isBold();
	}

	/**
	 * Returns the font size in unit 3, derived from the metric scale when the
	 * font uses another unit.
	 * 
	 * @return the font size in unit 3
	 */
	public float getCapHeight() {
		// In unit 3 the stored size is returned directly without touching the family metrics.
		if (unit == 3) {
			return getSize();
		}
		final float glyphSizeInMetricUnit = UnitConverter.toPoints(
				3,
				4,
				UnitConverter.getCachedHeightFactor());
		final float fontBasedGlyphSize = toPoints(UnitConverter
				.getCachedHeightFactor());
		final float metricScale = getMetricScale();
		// Dividing by metricScale cancels the factor toPoints multiplied in, leaving the unit-4
		// size times the reference factor; dividing by that factor's converted value yields the
		// size relative to unit 3.
		final float fontBasedGlyphSizeInMetricUnit = (float) ((double) fontBasedGlyphSize / (double) metricScale);
		return fontBasedGlyphSizeInMetricUnit / glyphSizeInMetricUnit;
	}

	public int getStyle() {
		int style = 0;
		// Bits follow applyStyle: 1 bold, 2 italic, 4 underline, 8 strikethrough; e.g. a bold
		// underlined font gives 1 | 4 = 5.
		if (isBold2Style()) {
			style |= 1;
		}
		if (isItalic2()) {
			style |= 2;
		}
		if (isUnderline()) {
			style |= 4;
		}
		if (isStrikethrough()) {
			style |= 8;
		}
		return style;
	}

	/**
	 * Returns the ratio of the two family metrics for the current style.
	 * 
	 * @return float
	 */
	private float getMetricScale() {
		// Ratio of the family's leading to its units per em for the current style bits, e.g. 2355
		// / 2048 ≈ 1.15; getStyle reads the font, so this throws after dispose.
		return (float) ((double) getFamily2()
				.getLeading(getStyle()) / (double) getFamily2()
				.getUnitsPerEm(getStyle()));
	}

	public FontMatch(final String family, final float size, final int style,
			final int sizeUnit, final char charset, final boolean subset) {
		// Resolves the family name with loadFamily, so an unknown name falls back to the default
		// font family.
		this(loadFamily(family), size, style, sizeUnit, charset, subset);
	}

	private static int getStyleFlags(final Font font) {
		int style = 0x0;

		final Map attributes = font.getAttributes();

		// WEIGHT
		Float weight = (Float) attributes.get(TextAttribute.WEIGHT);
		// Weights at or above WEIGHT_BOLD count as bold, so heavier weights also set bit 1.
		if (weight != null && weight >= TextAttribute.WEIGHT_BOLD) {
			style |= 0x1;
		}

		// ITALIC
		Float posture = (Float) attributes.get(TextAttribute.POSTURE);
		if (posture != null && posture == TextAttribute.POSTURE_OBLIQUE) {
			style |= 0x2;
		}

		// UNDERLINE
		Integer underline = (Integer) attributes.get(TextAttribute.UNDERLINE);
		if (underline != null && underline == TextAttribute.UNDERLINE_ON) {
			style |= 0x4;
		}

		// STRIKETHROUGH
		Boolean strikeThrough = (Boolean) attributes
				.get(TextAttribute.STRIKETHROUGH);
		if (strikeThrough != null
				&& strikeThrough == TextAttribute.STRIKETHROUGH_ON) {
			style |= 0x8;
		}

		return style;
	}

	@Obfuscation(exclude = false)
	public boolean hasName() {
		// True only when a style name string was given and is neither null nor empty.
		if (!StringHelper.isEmptyOrNull(originalName)) {
			return true;
		}
		return false;
	}

	public String getFontName() {
		return fontName;
	}

	public FontMatch(final String family, final float size, final int style,
			final int sizeUnit) {
		this(family, size, style, sizeUnit, (char) 1, false);
	}

	public float getStrikeSize() {
		if (unit == 6) {
			return getSize();
		}

		final float glyphSizeInMetricUnit = UnitConverter.toPoints(
				6,
				4,
				UnitConverter.getCachedHeightFactor());

		final float fontBasedGlyphSize = toPoints(UnitConverter
				.getCachedHeightFactor());

		final float metricScale = getMetricScale();
		final float fontBasedGlyphSizeInMetricUnit = (float) ((double) fontBasedGlyphSize / (double) metricScale);

		return fontBasedGlyphSizeInMetricUnit / glyphSizeInMetricUnit;
	}

	@Override
	public boolean equals(final Object obj) {
		// Equality and hashCode depend only on the derived Font, so two instances with different
		// units, charsets or subset flags but the same Font are equal.
		final FontMatch f = obj instanceof FontMatch ? (FontMatch) obj : null;
		if (f != null && getFont().equals(f.getFont())) {
			return true;
		}
		return false;
	}

	public static FontMatch deriveWithUnits(final PdfGraphics g,
			final FontMatch source, final int unit) {
		final FontMatch fm = (FontMatch) source.deepClone();

		double size = fm.size;

		// Converts the stored size from the source unit to the target unit with the page scale,
		// e.g. a source in unit 3 drawn on a page in unit 2.
		size = UnitConverter.convertScaled(source.getUnit(), unit, g
				.getPageScale(), fm.size);

		fm.attributes.put(TextAttribute.SIZE, new Float((float) size));

		fm.font = fm.family.getFont().deriveFont(fm.attributes);
		fm.size = (float) size;
		// Records the page unit of g, not the unit argument, as the clone's unit.
		fm.unit = g.getPageUnit();
		return fm;
	}

	public static FontName loadFamily(final String fontName) {
		// Any exception from the FontName constructor is swallowed and replaced by the default
		// font family.
		try {
			return new FontName(fontName);
		} catch (Exception e) {
			return FontName.getDefaultFont2();
		}
	}

	/**
	 * Checks whether the input name starts with an @ sign.
	 * 
	 * @param name
	 *            an input string
	 * @return true if input name starts with @ sign; otherwise return false
	 */
	private static boolean startsWithAt(final String name) {
		// Null, empty and names without a leading '@' all give false; "@Name" gives true.
		if (name == null || name.length() <= 0 || name.charAt(0) != '@') {
			return false;
		}
		return true;
	}

	public FontMatch(final FontName fontFamilyName, final float size,
			final int style, final int sizeUnit) {
		this(fontFamilyName, size, style, sizeUnit, (char) 1, false);
	}

	public static Font createFont(final String fontFamilyName,
			final float size, final FontRegistry2 fontRegistry) {
		String actualFontFamilyName = fontFamilyName;
		Font font = fontRegistry.getFont(actualFontFamilyName);
		// A family missing from the registry is replaced by the family for FontName.keywordFor(1),
		// loaded through DefaultFontSource.
		if (font == null) {
			final String defFontFamilyName = FontName
					.keywordFor(1);

			font = new DefaultFontSource().getFont(defFontFamilyName);

			actualFontFamilyName = defFontFamilyName;
		}

		final int[] localUnit = new int[1];
		final char[] localCharset = new char[1];
		final boolean[] localSubset = new boolean[1];
		final Map[] localAttributes = new Map[1];
		final float[] localSize = new float[1];
		final Font[] localFont = new Font[1];
		final String[] localFontName = new String[1];
		// Uses style 0, unit 3, charset 1 and no subset; the one-element arrays stand in for
		// fields because no instance exists here.
		FontMatch.initFontArrays(actualFontFamilyName, font, size,
				0,
				3, (char) 1, false,

				localUnit, localCharset, localSubset, localAttributes,
				localSize, localFont, localFontName);

		// Only the derived Font is kept; the other array results are discarded.
		return localFont[0];
	}

	public int getUnit() {
		return unit;
	}

	public FontMatch(final FontName fn, final float size) {
		this(fn, size, 0, 3, (char) 1, false);
	}

	public boolean isStrikethrough() {
		try {
			final Boolean result = (Boolean) getFont().getAttributes().get(
					TextAttribute.STRIKETHROUGH);
			return (result == TextAttribute.STRIKETHROUGH_ON);
		} catch (Exception e) {
			return false;
		}
	}

	public FontMatch(final String family, final float size, final int style,
			final int sizeUnit, final char charset) {
		this(family, size, style, sizeUnit, charset, false);
	}

	public FontName getFamily2() {
		return family;
	}

	public FontMatch(final String family, final float size) {
		this(family, size, 0, 3, (char) 1, false);
	}

	public FontMatch(final FontName fontFamilyName, final float size,
			final int style, final int sizeUnit, final char charset,
			final boolean subset) {
		this.charset = 1;
		this.subset = false;
		this.attributes = new HashMap();
		this.disposed = false;
		// Fields get their defaults above before this check, and the check runs before family is
		// assigned.
		if (fontFamilyName == null) {
			throw new NullArgumentException(MessageDecoder.decode(""));
		}

		// Must precede initFont, whose family-name comparison reads this field.
		this.family = fontFamilyName;
		initFont(fontFamilyName.getFamilyName(),
				fontFamilyName.getFont(), size, style, sizeUnit, charset,
				subset, false);
	}

	/**
	 * Scales the given value by the metric scale and the font size converted
	 * to unit 4.
	 * 
	 * @param size
	 *            value to scale
	 * @return the scaled value
	 */
	public float toPoints(final float size) {
		// Multiplies three factors; e.g. a metric scale of 1.2, a size of 10 in unit 4 and an
		// argument of 2 give 24.
		final float scale = getMetricScale();

		return scale
				* UnitConverter.toPoints(unit, 4,
						this.size) * size;
	}

	public boolean isItalic2() {
		return getFont().isItalic();
	}

	@Override
	public String toString() {
		return new StringBuilder().insert(0,
				TextDecoder.decode("")).append(
				getFontName()).append(MessageDecoder.decode("")).append(getSize()).append(
				TextDecoder.decode("")).append(
				getStyle()).append(MessageDecoder.decode("")).append(getUnit()).append("").toString();
	}

	public static Map applyStyle(final Map attributes, final int style,
			final boolean copy) {

		final Map map;
		if (copy) {
			// Hashtable throws on null values, so entries with null values are skipped while
			// copying.
			map = new Hashtable(attributes.size());
			for (Object key : attributes.keySet()) {
				Object value = attributes.get(key);
				if (value != null) {
					map.put(key, value);
				}
			}

		} else {
			// Without copy the caller's map is edited and returned, as initFont relies on.
			map = attributes;
		}

		// BOLD
		if ((style & 1) == 1) {
			map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
		} else {
			map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
		}

		// ITALIC
		if ((style & 2) == 2) {
			map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
		} else {
			map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		}

		// UNDERLINE
		if ((style & 4) == 4) {
			map.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		} else {
			// A cleared bit removes the key rather than storing an off value.
			map.remove(TextAttribute.UNDERLINE);
		}

		// STRIKE THROUGH
		if ((style & 8) == 8) {
			map.put(TextAttribute.STRIKETHROUGH,
					TextAttribute.STRIKETHROUGH_ON);
		} else {
			map.remove(TextAttribute.STRIKETHROUGH);
		}

		return map;

	}

	@Override
	public void dispose() {
		// Clears the font reference; later calls to getFont throw instead of returning null.
		font = null;
		disposed = true;
	}

	public char getCharset() {
		return charset;
	}

	/**
	 * @param fontName
	 *            font name
	 * @param baseFont
	 *            basic font
	 * @param fontSize
	 *            font size
	 * @param style
	 *            font style
	 * @param sizeUnit
	 *            size unit
	 * @param charset
	 *            character set
	 * @param subset
	 *            subset flag
	 * @param localUnit
	 *            size unit
	 * @param localCharset
	 *            character set
	 * @param localSubset
	 *            subset flag
	 * @param localAttributes
	 *            text attribute set
	 * @param localSize
	 *            font size
	 * @param localFont
	 *            the font
	 * @param localFontName
	 *            font name
	 */
	private static void initFontArrays(final String fontName,
			final Font baseFont, final float fontSize, final int style,
			final int sizeUnit, final char charset, final boolean subset,

			final int[] localUnit, final char[] localCharset,
			final boolean[] localSubset, final Map[] localAttributes,
			final float[] localSize, final Font[] localFont,
			final String[] localFontName) {
		float metricSize = 0.0F;

		// Same checks as initFont, applied before any output array is written.
		if ((Float.isNaN(fontSize)) || (Float.isInfinite(fontSize))
				|| (fontSize <= 0.0F)) {
			throw new ArgumentException2(TextDecoder.decode(""));

		}

		if (sizeUnit == 1) {
			throw new ArgumentException2(MessageDecoder.decode(""));

		}

		if (!FontName
				.isStyleAvailable(fontName, baseFont, style)) {
			throw new ArgumentException2(
					new StringBuilder().insert(0,
							TextDecoder.decode("")).append(
							fontName).append(MessageDecoder.decode("")).append(
							EnumBase.getName(StyleFlags2.class, style))
							.append("").toString());
		}

		// Results go to element 0 of each array and a fresh attribute map is created, so no
		// instance state is touched.
		localUnit[0] = sizeUnit;
		localCharset[0] = charset;
		localSubset[0] = subset;
		localAttributes[0] = new HashMap();
		localAttributes[0].put(TextAttribute.FAMILY, fontName);
		localAttributes[0].put(TextAttribute.POSTURE,
				TextAttribute.POSTURE_REGULAR);
		localAttributes[0].put(TextAttribute.WEIGHT,
				TextAttribute.WEIGHT_REGULAR);
		localSize[0] = fontSize;
		metricSize = localSize[0];

		if (localUnit[0] != 2) {
			metricSize = UnitConverter.toPoints(localUnit[0],
					2, localSize[0]);
		}

		localAttributes[0].put(TextAttribute.SIZE, new Float(metricSize));
		applyStyle(localAttributes[0], style, false);

		localFont[0] = baseFont.deriveFont(localAttributes[0]);

		// String.matches treats fontName as a regular expression that must match the whole family
		// name of the derived font.
		if (!localFont[0].getFamily().matches(fontName)) {
			localAttributes[0].remove(TextAttribute.FAMILY);
			localFont[0] = baseFont.deriveFont((float) metricSize)
					.deriveFont(localAttributes[0]);
		}

		localFontName[0] = localFont[0].getName();
	}

	public int getFontHeight() {
		final FontName keyword = this.getFamily2();
		final Font font = this.getFont();
		// The height comes from FontName.fontContainer's metrics for the current font, so it
		// throws after dispose like getFont.
		final int fontHeight = FontName.fontContainer
				.getFontMetrics(font).getHeight();
		return fontHeight;
	}

	public Font getFont() {
		// Disposal is checked on every access, including the calls made by equals, hashCode and
		// the style queries.
		if (disposed) {
			throw new ArgumentException2(TextDecoder.decode(""));

		}
		return font;
	}

	public Object cloneObject() {
		try {
			// A CloneNotSupportedException is rethrown unchecked, so callers such as deepClone
			// need no checked handling.
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public FontMatch(final FontName fontFamilyName, final float size,
			final int style, final int sizeUnit, final char charset) {
		this(fontFamilyName, size, style, sizeUnit, charset, false);
	}

	public FontMatch(final String fontFamilyName, final float size,
			final int sizeUnit) {
		// The subset flag comes from the name: only a family name beginning with '@' sets it.
		this(fontFamilyName, size, 0, sizeUnit, (char) 1,
				startsWithAt(fontFamilyName));
	}

	@Obfuscation(exclude = false)
	public String getOriginalName() {
		return originalName;
	}

	public boolean isSubset() {
		return subset;
	}

	public static FontMatch wrap(final Font font) {
		if (font == null) {
			return null;
		}
		// A null font gives a null wrapper instead of an exception.
		return new FontMatch(font);
	}

	@Override
	public int hashCode() {
		// Consistent with equals, since both use only the derived Font.
		return getFont().hashCode();

	}
}
