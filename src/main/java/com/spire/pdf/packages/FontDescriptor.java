package com.spire.pdf.packages;

import java.awt.geom.Rectangle2D;

public class FontDescriptor {
	public static final int FIXED_PITCH = 1;
	public static final int SERIF_FLAG = 2;
	public static final int SYMBOLIC = 4;
	public static final int SCRIPT = 8;
	public static final int NONSYMBOLIC = 32;
	public static final int ITALIC = 64;
	public static final int ALL_CAP = 65536;
	public static final int SMALL_CAP = 131072;
	public static final int FORCE_BOLD = 262144;

	public FontDescriptor(PdfObject2 fontObject) {
		this.setStemV(0);
		PdfNumber ascent = VariantConverter.castTo(lookupObject(fontObject, "Ascent"), PdfNumber.class);
		if (null != ascent)
			this.setAscent(ascent.intValue());
		PdfNumber descent = VariantConverter.castTo(lookupObject(fontObject, "Descent"), PdfNumber.class);
		if (null != descent)
			this.setDescent(descent.intValue());
		PdfNumber capHeight = VariantConverter.castTo(lookupObject(fontObject, "CapHeight"), PdfNumber.class);
		if (capHeight != null)
			this.setCapHeight(capHeight.intValue());
		PdfNumber flags = VariantConverter.castTo(lookupObject(fontObject, "Flags"), PdfNumber.class);
		this.setFlags(flags.intValue());
		String fontName = getString(fontObject, "FontName");
		this.setFontName(fontName);
		PdfNumber italic = VariantConverter.castTo(lookupObject(fontObject, "ItalicAngle"), PdfNumber.class);
		this.setItalicAngle(italic.intValue());
		PdfNumber stemV = VariantConverter.castTo(lookupObject(fontObject, "StemV"), PdfNumber.class);
		if (null != stemV)
			this.setStemV(stemV.intValue());
		PdfObject2 fontBBox = lookupObject(fontObject, "FontBBox");
		if (null != fontBBox) {
			FloatRect bbox = PdfFont2.toFloatRect(fontBBox);
			this.setFontBBox(bbox);
		}
		if (hasKey(fontObject, "AvgWidth")) {
			PdfNumber avgWidth = VariantConverter.castTo(lookupObject(fontObject, "AvgWidth"), PdfNumber.class);
			this.setAvgWidth(avgWidth.intValue());
		}
		if (hasKey(fontObject, "FontFile")) {
			PdfObject2 fontFI = lookupObject(fontObject, "FontFile");
			this.setFontFile(fontFI);
		}
		if (hasKey(fontObject, "FontFile2")) {
			PdfObject2 fontFI = lookupObject(fontObject, "FontFile2");
			this.setFontFile2(fontFI);
		}
		if (hasKey(fontObject, "FontFile3")) {
			PdfObject2 fontFI = lookupObject(fontObject, "FontFile3");
			this.setFontFile3(fontFI);
		}
		if (hasKey(fontObject, "Leading")) {
			PdfNumber leading = VariantConverter.castTo(lookupObject(fontObject, "Leading"), PdfNumber.class);
			this.setLeading(leading.intValue());
		}
		if (hasKey(fontObject, "MaxWidth")) {
			PdfNumber maxWidth = VariantConverter.castTo(lookupObject(fontObject, "MaxWidth"), PdfNumber.class);
			this.setMaxWidth(maxWidth.intValue());
		}
		if (hasKey(fontObject, "MissingWidth")) {
			PdfNumber missingWidth = VariantConverter.castTo(lookupObject(fontObject, "MissingWidth"),
					PdfNumber.class);
			this.setMissingWidth(missingWidth.intValue());
		}
		if (hasKey(fontObject, "StemH")) {
			PdfNumber stemH = VariantConverter.castTo(lookupObject(fontObject, "StemH"), PdfNumber.class);
			this.setStemH(stemH.intValue());
		}
		if (hasKey(fontObject, "XHeight")) {
			PdfNumber xHeight = VariantConverter.castTo(lookupObject(fontObject, "XHeight"), PdfNumber.class);
			this.setXHeight(xHeight.intValue());
		}
		if (hasKey(fontObject, "CharSet")) {
			PdfObject2 charSet = lookupObject(fontObject, "CharSet");
			this.setCharSet(charSet);
		}
		if (hasKey(fontObject, "FontFamily")) {
			String fontFamily = getString(fontObject, "FontFamily");
			this.setFontFamily(fontFamily);
		}
		if (hasKey(fontObject, "FontWeight")) {
			PdfNumber fontWeight = VariantConverter.castTo(lookupObject(fontObject, "FontWeight"), PdfNumber.class);
			this.setFontWeight(fontWeight.intValue());
		}
		if (hasKey(fontObject, "FontStretch")) {
			String fontStretch = getString(fontObject, "FontStretch");
			this.setFontStretch(fontStretch);
		}
	}

	/**
	 * The descriptor's baseline, measured from the bottom of the glyphs: its Descent, which a
	 * font program's ascender and descender are set against.
	 */
	public int getBaseline() {
		return getDescent();
	}

	/**
	 * The vertical offset a text line's glyphs are drawn with: the descriptor's Leading (0 when
	 * it gives none).
	 */
	public int getMetricOffset() {
		return getLeading();
	}

	/**
	 * The spacing added to the glyph box height for a line: the descriptor's Leading (0 when it
	 * gives none).
	 */
	public int getWidth() {
		return getLeading();
	}

	/**
	 * The descriptor's metrics for placing glyphs: the descriptor itself, whose values are in
	 * glyph units (getUnits).
	 */
	public FontDescriptor getMetrics() {
		return this;
	}

	/** The units per em of the descriptor's metrics: 1000, the glyph space of PDF font metrics. */
	public float getUnits() {
		return 1000.0F;
	}

	/**
	 * The vertical advance from the top of a text line to its baseline that a glyph is drawn
	 * with: the descriptor's Ascent.
	 */
	public float getAdvanceWidth() {
		return getAscent();
	}

	/**
	 * Makes the descriptor usable for drawing: a descriptor without a FontBBox gets an empty box
	 * at the origin, as its readers take the box's location and size.
	 */
	public void validate() {
		if (getFontBBox() == null) {
			setFontBBox(new FloatRect());
		}
	}

	public FontDescriptor(String fontName) {
		this.setFontName(fontName);
	}

	// The lowest bit of the descriptor flags marks a fixed-pitch font.
	public boolean isFixedPitch() {
		if (flags % 2 == 1)
			return true;
		return false;
	}

	public int getFlags() {
		return flags;
	}

	// Bold: the ForceBold flag, or a weight of 700 or more.
	public boolean isBold() {
		return (flags & FORCE_BOLD) != 0 || fontWeight >= 700;
	}

	// The embedded font program, decoded: the FontFile2 (TrueType) stream, else FontFile3, else FontFile;
	// null when the font is not embedded.
	public ByteBuffer2 getFontProgram() {
		PdfObject2 file = getFontFile2() != null ? getFontFile2() : getFontFile3() != null ? getFontFile3() : getFontFile();
		if (file instanceof PdfReference2)
			file = ((PdfReference2) file).resolve();
		PdfStream stream = VariantConverter.castTo(file, PdfStream.class);
		if (stream == null)
			return null;
		stream.decodeFilters();
		byte[] data = stream.getBytes();
		return new ByteBuffer2(data, 0, data.length);
	}

	// The Symbolic flag: the font uses glyphs outside the standard Latin character set.
	public boolean isSymbolic() {
		return (flags & SYMBOLIC) != 0;
	}

	public int getStemH() {
		return stemH;
	}

	public String getFontFamily() {
		return fontFamily;
	}

	public String getFontStretch() {
		return fontStretch;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setDescent(int descent) {
		this.descent = descent;
	}

	public void setFontStretch(String fontStretch) {
		this.fontStretch = fontStretch;
	}

	public PdfObject2 getCharSet() {
		return charSet;
	}

	public void setItalicAngle(int angle) {
		this.italicAngle = angle;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}

	public void setFontBBox(FloatRect fontBBox) {
		this.fontBBox = fontBBox;
	}

	public int getFontWeight() {
		return fontWeight;
	}

	public FloatRect getFontBBox() {
		return fontBBox;
	}

	public PdfObject2 getFontFile3() {
		return fontFile3;
	}

	public void setFontWeight(int fontWeight) {
		this.fontWeight = fontWeight;
	}

	public PdfObject2 getFontFile2() {
		return fontFile2;
	}

	public void setLeading(int leading) {
		this.leading = leading;
	}

	public PdfObject2 lookupObject(PdfObject2 obj, String key) {
		return PdfFont2.findEntry(obj, key);
	}

	public int getAscent() {
		return ascent;
	}

	public void setFontFile(PdfObject2 fontFile) {
		this.fontFile = fontFile;
	}

	public void setFontFile2(PdfObject2 fontFile) {
		this.fontFile2 = fontFile;
	}

	public void setFontFile3(PdfObject2 fontFile) {
		this.fontFile3 = fontFile;
	}

	public Rectangle2D getFontBBoxRect() {
		return FloatRect.toRectangle2D(this.getFontBBox());
	}

	public void setFontBBoxRect(Rectangle2D bbox) {
		this.setFontBBox(FloatRect.fromRectangle2D(bbox));
	}

	public int getStemV() {
		return stemV;
	}

	public int getItalicAngle() {
		return italicAngle;
	}

	public int getDescent() {
		return descent;
	}

	public int getMissingWidth() {
		return missingWidth;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setAscent(int ascent) {
		this.ascent = ascent;
	}

	public void setStemV(int stemV) {
		this.stemV = stemV;
	}

	public PdfObject2 getFontFile() {
		return fontFile;
	}

	public void setCharSet(PdfObject2 charSet) {
		this.charSet = charSet;
	}

	public void setStemH(int stemH) {
		this.stemH = stemH;
	}

	public boolean hasKey(PdfObject2 obj, String key) {
		if (PdfFont2.findEntry(obj, key) != null)
			return true;
		return false;
	}

	public String getString(PdfObject2 obj, String key) {
		return PdfFont2.getNameOrString(obj, key);
	}

	public String getFontName() {
		return fontName;
	}

	public int getXHeight() {
		return xHeight;
	}

	public void setXHeight(int xHeight) {
		this.xHeight = xHeight;
	}

	public boolean hasNoFontFile() {
		if (fontFile == null && fontFile2 == null && fontFile3 == null)
			return true;
		return false;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setCapHeight(int capHeight) {
		this.capHeight = capHeight;
	}

	public int getAvgWidth() {
		return avgWidth;
	}

	public int getLeading() {
		return leading;
	}

	public int getCapHeight() {
		return capHeight;
	}

	public void setAvgWidth(int width) {
		this.avgWidth = width;
	}

	public void setMissingWidth(int missingWidth) {
		this.missingWidth = missingWidth;
	}

	private String fontName;
	private PdfObject2 fontFile;
	private PdfObject2 fontFile2;
	private PdfObject2 fontFile3;
	private int flags;
	private int capHeight;
	private String fontStretch;
	private int avgWidth = 0;
	private int missingWidth = 0;
	private int stemV;
	private int descent;
	private int stemH = 0;
	private int xHeight = 0;
	private int leading = 0;
	private int maxWidth = 0;
	private int italicAngle;
	private FloatRect fontBBox;
	private String fontFamily;
	private int ascent;
	private int fontWeight;
	private PdfObject2 charSet;
}
