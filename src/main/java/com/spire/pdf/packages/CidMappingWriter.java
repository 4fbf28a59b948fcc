/*
 * CidMappingWriter writes the mapping entries of a character map for the font's cached glyphs. It
 * writes the entry count first and then one line per glyph, and it ends with an empty line. When
 * the owning font is a CID font that has a CID map, each character code is paired with its CID
 * from that map. Otherwise each code is paired with a formatted glyph name.
 */
package com.spire.pdf.packages;

public class CidMappingWriter extends CMapWriterBase
{
    private CharIndexMapper font;

    public CidMappingWriter(CharIndexMapper font)
    {
        super(false);
        this.font = font;
    }

    @Override
    public void writeMappings(PdfContentWriter3 writer)
    {
        GlyphEntry2[] glyphs = GlyphTable.createEntries(font.getCache());

        // Both conditions must hold. A CID font without a CID map falls through to the glyph-name
        // branch.
        if ((font.getOwner().hasCidMap()) && (font.getOwner().isCidFont())) {
            writer.writeFormatted2(TickMarks.xorDecode(""), NumberFormatter.formatInt(glyphs.length));

            for (int i = 0; i < glyphs.length; i++) {
                GlyphEntry2 entry = glyphs[i];
                // Glyph ids that are absent from the map get CID 0 from lookupCid.
                int cid = lookupCid(entry.getGlyphId(), font.getOwner().getCidMap());
                writer.writeFormatted3(ComponentSet.xorString(""), formatCharCode(entry.getCharCode()), Integer.toString(cid));
            }

            writer.writeLine("");
        } else {
            writer.writeFormatted2(TickMarks.xorDecode(""), NumberFormatter.formatInt(glyphs.length));

            for (int i = 0; i < glyphs.length; i++) {
                GlyphEntry2 entry = glyphs[i];
                writer.writeFormatted3(ComponentSet.xorString(""), formatCharCode(entry.getCharCode()), StringHelper.formatObjects(TickMarks.xorDecode(""), new Object[] { GlyphTable.formatGlyphName(entry.getCharCode()) }));
            }

            writer.writeLine("");
        }
    }

    private String formatCharCode(int value) {
        return formatCode(value);
    }

    /**
     * Returns 0 for a glyph index that the map does not contain, so the unboxing below only runs
     * on existing keys.
     */
    private int lookupCid(int glyphIndex, UsedCharSet map) {
        if (!map.containsKey(glyphIndex)) {
            return 0;
        }
        return ((Integer)map.get(glyphIndex)).intValue();
    }
}
