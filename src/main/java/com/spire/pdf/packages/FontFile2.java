package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One font of a TrueType/OpenType font file (a collection holds several): its table directory and
 * its tables, each read when first asked for, in the class that reads its tag ('head' HeadTable2,
 * 'maxp' MaxpTable2, 'hhea' HheaTable2, 'hmtx' HorizontalMetrics, 'loca' IndexToLocation, 'glyf'
 * GlyphTable2, 'cmap' CharMapTable, 'post' PostTable, 'OS/2' PdfRecord); the character to glyph
 * mapping of its 'cmap' table and its name.
 */
public class FontFile2 {

    /**
     * The array is kept as given, not copied, so later changes to it show in tables read
     * afterwards.
     */
    private final byte[] data;
    private final int directoryOffset;
    /**
     * The map is linked so getTags follows directory order. A repeated tag keeps its first place
     * but takes the later record.
     */
    private final Map<String, int[]> records = new LinkedHashMap<String, int[]>();
    /**
     * Holds the tables read so far, including null for tags with no table or no reader.
     */
    private final Map<String, Object> tables = new LinkedHashMap<String, Object>();

    /**
     * The font whose table directory starts at the offset of the file's data.
     */
    public FontFile2(byte[] data, int directoryOffset) {
        this.data = data;
        this.directoryOffset = directoryOffset;
        // The 12 bytes are the sfnt offset table (version, numTables, searchRange, entrySelector,
        // rangeShift); numTables is at +4.
        if (directoryOffset < 0 || directoryOffset + 12 > data.length) {
            throw new IllegalArgumentException("The font's table directory lies outside its file.");
        }
        int count = IntUnicodeTable.u16(data, directoryOffset + 4);
        for (int i = 0; i < count; i++) {
            // Records are 16 bytes each (tag, checksum, offset, length) after the header. With the
            // directory at 0, record i=2 starts at 44.
            int record = directoryOffset + 12 + 16 * i;
            // A cut-off directory keeps the whole records before the cut rather than failing.
            if (record + 16 > data.length) {
                break;
            }
            String tag = new TableTag(data, record).toString();
            long offset = IntUnicodeTable.u32(data, record + 8);
            long length = IntUnicodeTable.u32(data, record + 12);
            // The sum is done in long, so it cannot overflow. A table reaching past the data is
            // left out, as if the font had none.
            if (offset + length <= data.length) {
                records.put(tag, new int[] {(int) offset, (int) length});
            }
        }
    }

    public int getDirectoryOffset() {
        return directoryOffset;
    }

    /**
     * The tags of the font's tables, in the order of its table directory.
     */
    public String[] getTags() {
        return records.keySet().toArray(new String[0]);
    }

    /**
     * The table directory entry of the tag (its tag, offset and length), or null when the font
     * has no such table.
     */
    public TableRecord getRecord(TableTag tag) {
        int[] record = records.get(tag.toString());
        if (record == null) {
            return null;
        }
        TableRecord entry = new TableRecord();
        entry.tag = tag.toString();
        entry.offset = record[0];
        entry.length = record[1];
        // This rounds up to a multiple of 4, so a length of 13 gives 16 and 16 stays 16.
        entry.paddedLength = (entry.length + 3) & ~3L;
        return entry;
    }

    /**
     * The bytes of the table, or null when the font has none of that tag.
     */
    public byte[] getTableBytes(TableTag tag) {
        int[] record = records.get(tag.toString());
        if (record == null) {
            return null;
        }
        // A fresh copy is made on each call, so callers may change it freely.
        byte[] bytes = new byte[record[1]];
        System.arraycopy(data, record[0], bytes, 0, record[1]);
        return bytes;
    }

    /**
     * The table of the tag, read by the class of its tag; null when the font has no such table
     * or no class reads it.
     */
    public Object getTable(TableTag tag) {
        String name = tag.toString();
        // containsKey rather than get, so a null result is cached as well and never read again.
        if (tables.containsKey(name)) {
            return tables.get(name);
        }
        byte[] bytes = getTableBytes(tag);
        Object table = bytes == null ? null : readTable(tag, bytes);
        tables.put(name, table);
        return table;
    }

    private Object readTable(TableTag tag, byte[] bytes) {
        String name = tag.toString();
        if ("head".equals(name)) {
            return HeadTable2.read(new BigEndianReader(new ByteBuffer2(bytes)));
        }
        if ("maxp".equals(name)) {
            // version 0.5 (a CFF font's) holds the glyph count alone; the fields it lacks read as 0
            byte[] full = bytes.length < 32 ? java.util.Arrays.copyOf(bytes, 32) : bytes;
            return new MaxpTable2(new BigEndianReader(new ByteBuffer2(full)));
        }
        if ("hhea".equals(name)) {
            return new HheaTable2(new BigEndianReader(new ByteBuffer2(bytes)));
        }
        if ("hmtx".equals(name)) {
            // 'hmtx' needs numberOfHMetrics from 'hhea'; without 'hhea' it is read with 0.
            HheaTable2 hhea = (HheaTable2) getTable(TableTag.of("hhea"));
            return new HorizontalMetrics(bytes, hhea == null ? 0 : hhea.numberOfHMetrics);
        }
        if ("loca".equals(name)) {
            return new IndexToLocation(bytes);
        }
        if ("glyf".equals(name)) {
            return new GlyphTable2(bytes);
        }
        if ("cmap".equals(name)) {
            // This reads 'maxp' through getGlyphCount, so 0xFFFF is the limit when the font has
            // none.
            return new CharMapTable(bytes, getGlyphCount());
        }
        if ("post".equals(name) || "OS/2".equals(name)) {
            TableBuffer buffer = new TableBuffer();
            buffer.setData(bytes);
            return "post".equals(name) ? new PostTable(tag, buffer) : new PdfRecord(tag, buffer);
        }
        return null;
    }

    /**
     * The number of glyphs ('maxp' table; 0xFFFF when the font has none).
     */
    public int getGlyphCount() {
        MaxpTable2 maxp = (MaxpTable2) getTable(TableTag.of("maxp"));
        return maxp == null ? 0xFFFF : maxp.numGlyphs;
    }

    /**
     * The glyph of the character in the font's Unicode cmap (Windows UCS-4, Windows BMP, then
     * Unicode platform subtables); with symbolFallback the Windows symbol subtable is asked too,
     * by the character and by the character moved into 0xF000-0xF0FF. 0 is the missing glyph.
     */
    public int findGlyph(char c, boolean symbolFallback) {
        CharMapTable cmap = (CharMapTable) getTable(TableTag.of("cmap"));
        if (cmap == null) {
            return 0;
        }
        // Platform 3 encoding 10 (UCS-4) and 3/1 (BMP) come first, then Unicode platform
        // encodings. A subtable that gives 0 passes to the next one.
        int[][] unicode = {{3, 10}, {3, 1}, {0, 4}, {0, 3}, {0, 6}, {0, 2}, {0, 1}, {0, 0}};
        for (int[] id : unicode) {
            IntUnicodeTable table = cmap.getSubtable(id[0], id[1]);
            if (table != null) {
                int glyph = table.getGlyphIndex(c);
                if (glyph != 0) {
                    return glyph;
                }
            }
        }
        if (symbolFallback) {
            IntUnicodeTable symbol = cmap.getSubtable(3, 0);
            if (symbol != null) {
                int glyph = symbol.getGlyphIndex(c);
                // Symbol fonts place their codes at 0xF000-0xF0FF, so 'A' (0x41) is also tried as
                // 0xF041. This applies only below 0x100.
                if (glyph == 0 && c < 0x100) {
                    glyph = symbol.getGlyphIndex(0xF000 | c);
                }
                // Once a symbol subtable exists, its answer is returned even when it is 0.
                return glyph;
            }
        }
        return 0;
    }

    /**
     * The glyph of the character (as {@link #findGlyph}), after the substitutes replace it when
     * they name another character for it.
     */
    public int lookupGlyphIndex(char c, boolean symbolFallback, IGenericDictionary<String, String> substitutes) {
        String key = String.valueOf(c);
        // Only the substitute's first character is used. A null or empty substitute leaves the
        // character as it was.
        if (substitutes != null && substitutes.containsKey(key)) {
            String substitute = substitutes.get_Item(key);
            if (substitute != null && substitute.length() > 0) {
                c = substitute.charAt(0);
            }
        }
        return findGlyph(c, symbolFallback);
    }

    /**
     * Whether the font has a glyph for the character.
     */
    public boolean hasChar(char c) {
        return findGlyph(c, true) != 0;
    }

    /** The font's name, by which a document's font table knows it: {@link #getFontName}. */
    public String getName() {
        return getFontName();
    }

    /** The data of the font file, to be read or embedded whole. */
    public FontData getStream() {
        return new FontData(data);
    }

    /**
     * Whether the font's licence lets it be embedded in a document: its 'OS/2' fsType is not
     * Restricted License embedding (2), as Font2.isRestricted reads it; a font without the table
     * sets no restriction.
     */
    public boolean isEmbeddable() {
        byte[] os2 = getTableBytes(TableTag.of("OS/2"));
        if (os2 == null || os2.length < 10) {
            return true;
        }
        // fsType is at offset 8. Its low four bits are the usage permissions, so 0x0102 counts as
        // 2 and is refused, while 0x0008 is allowed. A table under 10 bytes sets no restriction.
        return (IntUnicodeTable.u16(os2, 8) & 0x000F) != 2;
    }

    /**
     * The font's full name ('name' table, name ID 4), else its family name (ID 1); the Windows
     * English record first, then the Macintosh Roman one, then any Unicode one.
     */
    public String getFontName() {
        String name = readName(4);
        // This falls back to the family name, and gives null when neither is found.
        return name != null ? name : readName(1);
    }

    private String readName(int nameId) {
        int[] record = records.get("name");
        // The whole file data is passed with the table's offset, not a copy of the table.
        return record == null ? null : TrueTypeFontParser.readName(data, record[0], nameId);
    }
}
