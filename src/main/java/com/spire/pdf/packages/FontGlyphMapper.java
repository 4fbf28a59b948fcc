/*
 * Maps characters to glyph codes and back for a TrueType font program. Forward lookups use the
 * font's best cmap subtable, which is fetched on first use and cached. Reverse lookup goes through
 * the font's glyph names and a standard name table. setGlyphMapping writes into the cmap source
 * directly.
 */
package com.spire.pdf.packages;

public class FontGlyphMapper implements Catalog {
    private TrueTypeFont fontFile;
    private CmapTable2 cmap = null;
    private CmapTable2 resolveCmap() {
        // Caches only a non-null subtable; while the source or subtable is absent, each call
        // checks again and returns null.
        if ((cmap == null) && (fontFile.getProgram().getCmapSource() != null))
            cmap = fontFile.getProgram().getCmapSource().getBestSubtable();
        return cmap;
    }
    public FontGlyphMapper(TrueTypeFont fontFile){
        cmap = null;
        this.fontFile=fontFile;
    }
    private char[] charBuffer = null;

    @Override
    public CharMapping findGlyph(char unicode) {
        CmapTable2 cmap = null;
        CharCode result = null;
        // Without a cmap the result is null rather than a glyph-0 mapping.
        if ((cmap = resolveCmap()) != null) {
            int glyphIndex = cmap.getGlyphIndex(unicode);
            // Symbol fonts map single-byte codes into the 0xF000 range.
            if ((glyphIndex == 0) && (unicode < 256))
                glyphIndex = cmap.getGlyphIndex((char) (0xF000 + unicode));
            result = new CharCode(glyphIndex);
        }
        return result;
    }


    @Override
    public CharMapping getGlyph(char unicode) {
        return findGlyph(unicode);
    }

    @Override
    public CharMapping getGlyphVariant(GlyphParameters encoding, char value) {
        final PlatformEncoding record;
        CharCode result = null;
        if ((record = VariantConverter.castTo(encoding, PlatformEncoding.class)) != null) {
            // Takes the first subtable listed for the record's platform and encoding IDs.
            CmapTable2 table = fontFile.getProgram().getCmapSource()
                    .getSubtables(record.getPlatformId(), record.getEncodingId())[0];
            int glyphIndex = table.getGlyphIndex(value);
            result = new CharCode(glyphIndex);
        }
        return result;
    }


    @Override
    public char getCharCode(CharMapping gid) {
        char c = 0;
        final CharCode glyphId;
        if ((glyphId = VariantConverter.castTo(gid, CharCode.class)) != null) {
            // The result stays 0 when the mapping is not a CharCode, when the font has no glyph
            // names, or when the name is .notdef.
            if (fontFile.getProgram().getGlyphNames() != null) { //we have glyph names
                String glyphName = fontFile.getProgram().getGlyphNames().getGlyphName(glyphId.getCode());
                if (!".notdef".equals(glyphName))
                    c = (char) StandardGlyphTable.getInstance()
                            .getCode(glyphName); //inverse glyph name table lookup
            } //nothing to do, if no glyph names available
        }
        return c;
    }


    @Override
    public void setGlyphMapping(int code, char value) {

        // The arguments reach setGlyph in the order value, then code.
        fontFile.getProgram().getCmapSource().setGlyph(value, code);

    }
}
