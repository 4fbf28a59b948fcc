package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * A TrueType/OpenType font face as read from its tables: its names, metrics, bounding box,
 * style and the tables a subsetter writes it from. The reader sets the values; text layout and
 * font embedding read them.
 */
public class Font2 {

    private boolean collection;
    private long tableOffset;
    private boolean cff;
    private boolean cidFont;
    private int privateDictSize;
    private int unitsPerEm;
    private int xMin;
    private int yMin;
    private int xMax;
    private int yMax;
    private Os2Table os2Table;
    private NameTable2 nameTable;
    private int ascent;
    private int descent;
    private int lineGap;
    private int adjustedBaseline;
    private float italicAngle;
    private int weight;
    private int xHeight;
    private int familyClass;
    private int capHeight;
    private int stemV;
    private int stemH;
    private int fontFlags;
    private int avgWidth;
    private boolean longHeader;
    private int flags;
    /**
     * getGlyphInfos and getAdvance read this as a width map only when it is a Dictionary.
     */
    private Object cmapValue;
    private CmapTable3 cmapTable;
    private int numGlyphs;
    private boolean fixedPitch;
    private int kernPairCount;
    private FontData fontData;
    private String styleName;

    public Font2() {
    }

    /**
     * Whether the font is one of a font collection (TTC).
     */
    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean value) {
        collection = value;
    }

    /**
     * Where the font's table directory starts in its collection's data.
     */
    public long getTableOffset() {
        return tableOffset;
    }

    public void setTableOffset(long value) {
        tableOffset = value;
    }

    /**
     * Whether the glyphs are CFF outlines (an OpenType CFF font).
     */
    public boolean isCff() {
        return cff;
    }

    public void setCff(boolean value) {
        cff = value;
    }

    /**
     * Whether the CFF outlines are CID-keyed.
     */
    public boolean isCidFont() {
        return cidFont;
    }

    public void setCidFont(boolean value) {
        cidFont = value;
    }

    /**
     * The size of the CFF Private DICT.
     */
    public int getPrivateDictSize() {
        return privateDictSize;
    }

    public void setPrivateDictSize(int value) {
        privateDictSize = value;
    }

    /**
     * The glyph units per em (head table).
     */
    public int getUnitsPerEm() {
        return unitsPerEm;
    }

    public void setUnitsPerEm(int value) {
        unitsPerEm = value;
    }

    /**
     * The font bounding box (head table), in glyph units.
     */
    public int getXMin() {
        return xMin;
    }

    public void setXMin(int value) {
        xMin = value;
    }

    public int getYMin() {
        return yMin;
    }

    public void setYMin(int value) {
        yMin = value;
    }

    public int getXMax() {
        return xMax;
    }

    public void setXMax(int value) {
        xMax = value;
    }

    public int getYMax() {
        return yMax;
    }

    public void setYMax(int value) {
        yMax = value;
    }

    /**
     * The OS/2 table.
     */
    public Os2Table getOs2Table() {
        return os2Table;
    }

    public void setOs2Table(Os2Table value) {
        os2Table = value;
    }

    /**
     * The names of the name table.
     */
    public NameTable2 getNameTable() {
        return nameTable;
    }

    public void setNameTable(NameTable2 value) {
        nameTable = value;
    }

    /**
     * The ascent, descent and line gap, in glyph units.
     */
    public int getAscent() {
        return ascent;
    }

    public void setAscent(int value) {
        ascent = value;
    }

    public int getDescent() {
        return descent;
    }

    public void setDescent(int value) {
        descent = value;
    }

    /**
     * The descent as a percentage of the em.
     */
    public float getDescentPercent() {
        // Float division: a descent of -200 with 1000 units per em gives 20; zero units per em
        // gives Infinity or NaN.
        return 100.0F * Math.abs(descent) / unitsPerEm;
    }

    public int getLineGap() {
        return lineGap;
    }

    public void setLineGap(int value) {
        lineGap = value;
    }

    /**
     * How far the baseline was moved when ascent and descent were made to fill the em.
     */
    public int getAdjustedBaseline() {
        return adjustedBaseline;
    }

    public void setAdjustedBaseline(int value) {
        adjustedBaseline = value;
    }

    /**
     * The italic angle in degrees, counter-clockwise from the vertical.
     */
    public float getItalicAngle() {
        return italicAngle;
    }

    public void setItalicAngle(float value) {
        italicAngle = value;
    }

    /**
     * The weight class (OS/2).
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int value) {
        weight = value;
    }

    public int getXHeight() {
        return xHeight;
    }

    public void setXHeight(int value) {
        xHeight = value;
    }

    /**
     * The OS/2 family class.
     */
    public int getFamilyClass() {
        return familyClass;
    }

    public void setFamilyClass(int value) {
        familyClass = value;
    }

    public int getCapHeight() {
        return capHeight;
    }

    public void setCapHeight(int value) {
        capHeight = value;
    }

    public int getStemV() {
        return stemV;
    }

    public void setStemV(int value) {
        stemV = value;
    }

    public int getStemH() {
        return stemH;
    }

    public void setStemH(int value) {
        stemH = value;
    }

    /**
     * The style bits: 1 bold, 2 italic.
     */
    public int getFontFlags() {
        return fontFlags;
    }

    public void setFontFlags(int value) {
        fontFlags = value;
    }

    public int getAvgWidth() {
        return avgWidth;
    }

    public void setAvgWidth(int value) {
        avgWidth = value;
    }

    /**
     * Whether the OS/2 table is of a version with the longer header.
     */
    public boolean isLongHeader() {
        return longHeader;
    }

    public void setLongHeader(boolean value) {
        longHeader = value;
    }

    /**
     * The font descriptor flags the cmap and OS/2 tables give.
     */
    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    /**
     * What the cmap table computed from the metrics and glyph map.
     */
    public Object getCmapValue() {
        return cmapValue;
    }

    public void setCmapValue(Object value) {
        cmapValue = value;
    }

    /**
     * The cmap table.
     */
    public CmapTable3 getCmapTable() {
        return cmapTable;
    }

    /**
     * The glyphs of the font, as its cmap table maps them to characters.
     */
    public CmapTable3 getGlyphSet() {
        // Same table as getCmapTable.
        return cmapTable;
    }

    /**
     * Whether the cmap table maps every character of the text to a glyph.
     */
    public boolean supportsText(String text) {
        // Without a cmap table no text is supported, not even empty text.
        if (cmapTable == null) {
            return false;
        }
        // Steps by code point, so a surrogate pair counts as one character; empty text gives true.
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            Object glyph = cmapTable.getCharMap().get(c);
            // Glyph 0 is the missing-glyph glyph, so mapping to it counts as unsupported.
            if (glyph == null || (Integer) glyph == 0) {
                return false;
            }
            i += Character.charCount(c);
        }
        return true;
    }

    /** The characters of the face by glyph index, from the characters its cmap maps. */
    public GlyphCharLookup getNames() {
        // Built anew from getGlyphInfos on each call.
        return new GlyphCharLookup(getGlyphInfos());
    }

    /**
     * Each character the cmap table maps, with its glyph index and the glyph's advance width
     * (the widths the face keeps by character; 0 for a character it keeps none for).
     */
    public GlyphMetricList getGlyphInfos() {
        GlyphMetricList infos = new GlyphMetricList();
        if (cmapTable == null) {
            return infos;
        }
        UsedCharSet charMap = cmapTable.getCharMap();
        // Widths come from cmapValue only when it is a Dictionary keyed by character code.
        Dictionary widths = cmapValue instanceof Dictionary ? (Dictionary) cmapValue : null;
        for (int i = 0; i < charMap.size(); i++) {
            int charCode = charMap.keyAt(i);
            Object width = widths != null && widths.containsKey(charCode) ? widths.get_Item(charCode) : null;
            // Glyph indices must be Integers; a character with no width gets 0.
            infos.getList().add(new GlyphMetric(charCode, (Integer) charMap.valueAt(i),
                    width == null ? 0 : (Integer) width, 0));
        }
        return infos;
    }

    /**
     * The advance of the character at the font size: its width in font units, as the widths
     * getGlyphInfos reads, scaled by size / units per em; 0 for a character without a width.
     */
    public float getAdvance(int charCode, float size) {
        Dictionary widths = cmapValue instanceof Dictionary ? (Dictionary) cmapValue : null;
        Object width = widths != null && widths.containsKey(charCode) ? widths.get_Item(charCode) : null;
        // Zero units per em gives 0 rather than a division by zero.
        if (width == null || getUnitsPerEm() == 0) {
            return 0;
        }
        // A width of 500 at size 12 with 1000 units per em gives 6.
        return (Integer) width * size / getUnitsPerEm();
    }

    public void setCmapTable(CmapTable3 value) {
        cmapTable = value;
    }

    public boolean isFixedPitch() {
        return fixedPitch;
    }

    public void setFixedPitch(boolean value) {
        fixedPitch = value;
    }

    /**
     * The number of kerning pairs.
     */
    public int getKernPairCount() {
        return kernPairCount;
    }

    public void setKernPairCount(int value) {
        kernPairCount = value;
    }

    /**
     * The data the font was read from.
     */
    public FontData getFontData() {
        return fontData;
    }

    /** The bytes the font was read from (none where it has no data). */
    public byte[] getData() {
        // A new empty array on each call when there is no data.
        return fontData == null ? new byte[0] : fontData.getBytes();
    }

    public void setFontData(FontData value) {
        fontData = value;
    }

    /**
     * The style name the font was registered under.
     */
    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    /**
     * Takes on the glyph space and vertical extent of a font program: its units per em, and its
     * ascender and descender as the ascent and descent; a header without units per em changes
     * nothing.
     */
    public void applyTransform(FontProgramTables.Header header) {
        if (header == null || header.getUnitsPerEm() <= 0) {
            return;
        }
        // The line gap and the bounding box stay as they were.
        setUnitsPerEm(header.getUnitsPerEm());
        setAscent(header.getAscender());
        setDescent(header.getDescender());
    }

    /**
     * The style bits (1 bold, 2 italic; 0 regular).
     */
    public int getStyle() {
        // The same bits as getFontFlags.
        return fontFlags;
    }

    public int getBoxLeft() {
        return xMin;
    }

    public int getBoxBottom() {
        return yMin;
    }

    public int getBoxRight() {
        return xMax;
    }

    public int getBoxTop() {
        return yMax;
    }

    /**
     * Whether the font's licence restricts it from embedding (OS/2 fsType: Restricted License embedding).
     */
    public boolean isRestricted() {
        // Only the low four bits are compared, and only the value 2 counts: fsType 0x0002 is
        // restricted, 0x0008 is not.
        return os2Table != null && (os2Table.fsType & 0x000F) == 2;
    }

    /**
     * Whether the font is registered under a bold style that the face itself lacks (weight below
     * semi-bold), so that its bold is drawn.
     */
    public boolean isSyntheticBold() {
        // "bold" may appear anywhere in the name in any case, so "SemiBold" matches; a weight of
        // 600 or more means the face is bold already.
        return styleName != null && styleName.toLowerCase().contains("bold") && weight < 600;
    }

    /**
     * Whether the font is registered under an italic or oblique style that the face itself lacks
     * (upright: italic angle 0), so that its slant is drawn.
     */
    public boolean isSyntheticItalic() {
        // Any nonzero italic angle means the face slants on its own.
        if (styleName == null || italicAngle != 0) {
            return false;
        }
        String style = styleName.toLowerCase();
        return style.contains("italic") || style.contains("oblique");
    }

    /**
     * Whether the face carries its own font program, which a writer can embed.
     */
    public boolean isEmbedded() {
        return fontData != null && fontData.hasData();
    }

    /**
     * The name of the embedded font program: its PostScript name, else its name.
     */
    public String getEmbeddedName() {
        String postScript = getPostScriptName();
        // Falls back to the full name, then the family name; null when the name table has none of
        // them.
        return postScript != null ? postScript : getName();
    }

    /**
     * Whether line spacing follows the OS/2 typographic metrics (fsSelection bit 7, USE_TYPO_METRICS).
     */
    public boolean usesTypoMetrics() {
        return os2Table != null && (os2Table.fsSelection & 0x80) != 0;
    }

    private String name(NameRecordIds id) {
        // A face without a name table has no names, and every name getter gives null.
        return nameTable == null ? null : nameTable.getName(id);
    }

    public String getFamilyName() {
        return name(NameRecordIds.FAMILY_NAME_ID);
    }

    public String getFullName() {
        return name(NameRecordIds.FULL_NAME_ID);
    }

    public String getPostScriptName() {
        return name(NameRecordIds.POSTSCRIPT_NAME_ID);
    }

    /**
     * The full name, else the family name.
     */
    public String getName() {
        String full = getFullName();
        return full != null ? full : getFamilyName();
    }

    /**
     * The number of glyphs ('maxp' table).
     */
    public int getNumGlyphs() {
        return numGlyphs;
    }

    public void setNumGlyphs(int value) {
        numGlyphs = value;
    }

    /**
     * Whether the font must be written out alone before it is embedded: a font of a collection
     * shares its data with the others.
     */
    public boolean requiresSerialization() {
        // Same as isCollection: only a face from a collection must be written out alone.
        return isCollection();
    }

    /**
     * The data the font was read from, as a source of streams.
     */
    public FontStreamSource getFontSource() {
        // A new source over the bytes on each call; an empty one when there is no data.
        return new MemorySource(fontData == null ? new byte[0] : fontData.getBytes());
    }

    /**
     * A mapper that hands out glyph indices for the characters it is asked for, in the order they
     * are first asked, and writes the font subset to those glyphs (compressed: as a builder does).
     */
    public CharIndexMapper getCharMapper(boolean compressed) {
        // A new mapper on each call, so the order of glyphs handed out is kept per mapper, not per
        // face.
        return new GlyphIndexWriter(this, compressed);
    }

    /**
     * The name the font is picked by within its data (a collection's fonts are indexed by family name).
     */
    public String getFontName() {
        // The family name, not the full name that getName prefers.
        return getFamilyName();
    }

    /**
     * Whether the face is one for right-to-left text: its OS/2 Unicode ranges claim Hebrew (bit 11)
     * or Arabic (bit 13).
     */
    public boolean isRightToLeft() {
        // The mask (1 << 11) | (1 << 13) tests both bits at once; either one makes the face
        // right-to-left.
        return os2Table != null && (os2Table.unicodeRange1 & ((1L << 11) | (1L << 13))) != 0;
    }

    /**
     * The text with its Arabic letters in their contextual forms (ShapingEngine, as
     * ShapingTransformer shapes), as the face draws it; other text as it is.
     */
    public String shape(String text) {
        // Null, and text that needs no shaping, come back as the same instance.
        if (text == null || !ShapingEngine.needsShaping(text)) {
            return text;
        }
        // The direction comes from the face's Unicode ranges, not from the text.
        return new ShapingEngine().shapeLogical(text, isRightToLeft());
    }
}
