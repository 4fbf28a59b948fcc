package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * The 'cmap' table of a TrueType font as the subsetting writer keeps it: one character-to-glyph
 * map (read from the font's best Unicode subtable, else its symbol subtable) and its language,
 * written back as the subtables the concrete table gives ({@link #getSubtables}).
 */
public abstract class CmapTable3 {

    /** PDF font descriptor flag of a font that uses a symbol encoding. */
    private static final int SYMBOLIC = 4;
    /** PDF font descriptor flag of a font whose characters are in the standard Latin set. */
    private static final int NONSYMBOLIC = 32;

    protected UsedCharSet charMap;
    protected int language;

    protected CmapTable3(UsedCharSet charMap, int language) {
        this.charMap = charMap;
        this.language = language;
    }

    /**
     * The subtables the table is written as.
     */
    public abstract NameRecord[] getSubtables();

    /**
     * Whether the table maps Unicode characters (false for a symbol font's table).
     */
    public abstract boolean isUnicode();

    public UsedCharSet getCharMap() {
        return charMap;
    }

    /**
     * Reads the table at the reader's position: the Windows UCS-4 subtable (3,10) of format 12,
     * else the Windows BMP (3,1) or a Unicode platform subtable of format 4, else the Windows
     * symbol subtable (3,0).
     */
    public static CmapTable3 read(BigEndianReader reader) {
        // Subtable offsets count from the table's start, so it is kept to turn them into stream
        // positions.
        long start = reader.getStream().getPosition();
        reader.readUInt16(); // version
        int count = reader.readUInt16();
        EncodingRecord ucs4 = null;
        EncodingRecord bmp = null;
        EncodingRecord symbol = null;
        for (int i = 0; i < count; i++) {
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            long offset = reader.readUInt32();
            EncodingRecord record = new EncodingRecord(platformId, encodingId, start + offset);
            // Windows (3,10) and Unicode (0,4) or (0,6) go to the UCS-4 slot; the first such
            // record wins.
            if (platformId == 3 && encodingId == 10 || platformId == 0 && (encodingId == 4 || encodingId == 6)) {
                ucs4 = ucs4 == null ? record : ucs4;
            } else if (platformId == 3 && encodingId == 1 || platformId == 0) {
                bmp = bmp == null ? record : bmp;
            } else if (platformId == 3 && encodingId == 0) {
                // For symbol records, the last one wins.
                symbol = record;
            }
        }
        // formatAt moves the stream, so all records are read first. A subtable of another format
        // falls through to the next choice.
        if (ucs4 != null && formatAt(reader, ucs4) == 12) {
            CmapFormat4Subtable table = CmapFormat4Subtable.read(reader, ucs4);
            return new WindowsCmapTable(table.getContent(), table.getLanguage());
        }
        if (bmp != null && formatAt(reader, bmp) == 4) {
            BmpCmapSubtable table = BmpCmapSubtable.read(reader, bmp);
            return new WindowsCmapTable(table.getContent(), table.getLanguage());
        }
        if (symbol != null && formatAt(reader, symbol) == 4) {
            BmpCmapSubtable table = BmpCmapSubtable.read(reader, symbol);
            return new SymbolCmapTable(table.getContent(), table.getLanguage());
        }
        throw new IllegalStateException("The font has no Unicode or symbol cmap subtable of format 4 or 12.");
    }

    private static int formatAt(BigEndianReader reader, EncodingRecord record) {
        reader.getStream().seek(record.getOffset());
        return reader.readUInt16();
    }

    /**
     * The glyph with its index and the first character that maps to it (0 when none does).
     */
    public GlyphInfo getGlyph(int glyphIndex) {
        GlyphInfo glyph = new GlyphInfo();
        glyph.glyphIndex = glyphIndex;
        for (int i = 0; i < charMap.size(); i++) {
            // The first character in the map's order that maps to the glyph wins. When none does,
            // charCode is left as GlyphInfo sets it.
            if ((Integer) charMap.valueAt(i) == glyphIndex) {
                glyph.charCode = charMap.keyAt(i);
                break;
            }
        }
        return glyph;
    }

    /**
     * The glyph a character maps to, with the character: glyph 0 (.notdef) when the table has no
     * mapping for it.
     */
    public GlyphInfo lookupGlyph(int charCode) {
        GlyphInfo glyph = new GlyphInfo();
        Object glyphIndex = charMap.get(charCode);
        glyph.glyphIndex = glyphIndex == null ? 0 : (Integer) glyphIndex;
        glyph.charCode = charCode;
        return glyph;
    }

    /**
     * Keeps the mappings of the characters used only.
     */
    public void restrictTo(UsedCharSet usedChars) {
        UsedCharSet kept = new UsedCharSet();
        for (int i = 0; i < charMap.size(); i++) {
            int c = charMap.keyAt(i);
            // Unused characters are dropped. A used character the table lacks is not added.
            if (usedChars.containsKey(c)) {
                kept.put(c, charMap.valueAt(i));
            }
        }
        charMap = kept;
    }

    /**
     * The font descriptor flag the table gives: symbolic for a symbol font's table, else
     * nonsymbolic.
     */
    public int getFlags() {
        return this instanceof SymbolCmapTable ? SYMBOLIC : NONSYMBOLIC;
    }

    /**
     * The advance width (in font units) of each mapped character whose glyph the font has (below
     * numGlyphs), by character code; the character's glyph goes into glyphMap when one is given.
     */
    public Dictionary<Integer, Integer> computeCmapValue(HmtxTable hmtx, int numGlyphs, Dictionary glyphMap) {
        Dictionary<Integer, Integer> widths = new Dictionary<Integer, Integer>();
        for (int i = 0; i < charMap.size(); i++) {
            int c = charMap.keyAt(i);
            int glyph = (Integer) charMap.valueAt(i);
            // Glyph 0 and indices at or past numGlyphs are skipped, so hmtx is never asked for a
            // glyph the font lacks.
            if (glyph <= 0 || glyph >= numGlyphs) {
                continue;
            }
            // The mask reads the width as an unsigned 16-bit value.
            widths.set_Item(c, hmtx.getMetric(glyph).advanceWidth & 0xFFFF);
            if (glyphMap != null) {
                glyphMap.set_Item(c, glyph);
            }
        }
        return widths;
    }

    /**
     * The table's bytes: version 0, an encoding record for each subtable, then the subtables.
     */
    public byte[] toBytes() throws Exception {
        NameRecord[] subtables = getSubtables();
        byte[][] data = new byte[subtables.length][];
        for (int i = 0; i < subtables.length; i++) {
            data[i] = subtables[i].toBytes();
        }
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            BigEndianWriter writer = new BigEndianWriter(stream);
            writer.writeUInt16(0);
            writer.writeUInt16(subtables.length);
            // The first subtable follows the 4-byte header and an 8-byte record per subtable: two
            // subtables put it at 4 + 16 = 20.
            long offset = 4 + 8L * subtables.length;
            for (int i = 0; i < subtables.length; i++) {
                writer.writeUInt16(subtables[i].getPlatformId());
                writer.writeUInt16(subtables[i].getEncodingId());
                writer.writeUInt32(offset);
                // Each subtable starts where the previous one ends, in the order of the records.
                offset += data[i].length;
            }
            for (byte[] bytes : data) {
                writer.write(bytes, 0, bytes.length);
            }
            return stream.toByteArray();
        } finally {
            // The stream is closed even when writing throws.
            stream.close();
        }
    }
}
