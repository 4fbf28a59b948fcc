package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Reads a TrueType/OpenType font for embedding it in a PDF (OpenType spec, "Font file"): the
 * metrics of the font descriptor ({@link #getSettings}), the glyph of each character and its
 * advance (in 1/1000 em), the ToUnicode map of the used characters and a subset of the font
 * that keeps the glyph outlines of the used characters only (glyph ids stay the same, so an
 * Identity-H encoding still holds).
 * <p>
 * The static {@link #parseFont} reads the same tables for the header of an embedded OpenType
 * (EOT) font.
 */
public class TrueTypeFontParser {
    private static final StringIndex tableTags = new StringIndex(new String[]{"", "head", "name"});

    // Reads the table directory and collects header values and the Windows (3/1/1033) name records.
    public static ArchiveHeader parseFont(StreamBase fontData, long fontSize) throws Exception {
        long fileSize = fontSize;
        ArchiveHeader fontInfo = new ArchiveHeader();
        fontInfo.seed = fileSize;
        fontInfo.formatCode = 131073L;
        fontInfo.size = 0L;
        if ((fileSize & 0xffffffffL) < 12) {
            return null;
        }
        FontFileParser fontFile = new FontFileParser();
        fontFile.read(fontData);
        if ((fileSize & 0xffffffffL) < 12 + (UShortValue.toInt(fontFile.numTables) * 16)) {
            return null;
        }
        boolean bHead = false;
        boolean bName = false;
        boolean bCmap = false;
        UShortValue[] nameBuffer1 = null;
        int nameBufferSize1 = 0;
        UShortValue[] nameBuffer2 = null;
        int nameBufferSize2 = 0;
        UShortValue[] nameBuffer3 = null;
        int nameBufferSize3 = 0;
        UShortValue[] nameBuffer4 = null;
        int nameBufferSize4 = 0;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= UShortValue.toInt(fontFile.numTables)) {
                break;
            }
            long offset = fontFile.tables[i2].offset;
            long tableSize = fontFile.tables[i2].length;
            if ((fileSize & 0xffffffffL) < (offset & 0xffffffffL) || (fileSize & 0xffffffffL) < (tableSize & 0xffffffffL)
                    || (fileSize & 0xffffffffL) < (offset & 0xffffffffL) + (tableSize & 0xffffffffL)) {
                return null;
            }
            String szTableTag = fontFile.tables[i2].tag;
            switch (tableTags.indexOf(szTableTag)) {
                case 0:
                    if ((fileSize & 0xffffffffL) >= (offset & 0xffffffffL) + 96) {
                        bHead = true;
                        fontData.seek(offset & 0xffffffffL, 0);
                        Os2Table tableHead = new Os2Table(new BigEndianReader(fontData));
                        for (int j = 0; j < 10; j++) {
                            fontInfo.salt[j] = tableHead.panose[j];
                        }
                        fontInfo.mode = (byte) (tableHead.fsSelection & 1);
                        fontInfo.totalSize = tableHead.weightClass;
                        fontInfo.type = tableHead.widthClass;
                        for (int j2 = 0; j2 < 4; j2++) {
                            fontInfo.tags[j2] = new long[] {tableHead.unicodeRange1, tableHead.unicodeRange2, tableHead.unicodeRange3, tableHead.unicodeRange4}[j2];
                        }
                        for (int j3 = 0; j3 < 2; j3++) {
                            fontInfo.seeds[j3] = new long[] {tableHead.codePageRange1, tableHead.codePageRange2}[j3];
                        }
                        break;
                    } else {
                        return null;
                    }
                case 1:
                    if ((fileSize & 0xffffffffL) >= (offset & 0xffffffffL) + 54) {
                        bName = true;
                        fontData.seek(offset & 0xffffffffL, 0);
                        HeadTable2 tableName = HeadTable2.read(new BigEndianReader(fontData));
                        fontInfo.checksum = tableName.checkSumAdjustment;
                        break;
                    } else {
                        return null;
                    }
                case 2:
                    if ((fileSize & 0xffffffffL) >= (offset & 0xffffffffL) + 6) {
                        bCmap = true;
                        EotNameTable tableCmap = new EotNameTable();
                        fontData.seek(offset & 0xffffffffL, 0);
                        tableCmap.read(fontData);
                        for (int j4 = 0; j4 < UShortValue.toInt(tableCmap.count); j4++) {
                            if ((fileSize & 0xffffffffL) < (offset & 0xffffffffL) + 6 + ((j4 + 1) * 12)) {
                                return null;
                            }
                            if (UShortValue.toInt(tableCmap.records[j4].platformId) == 3 && UShortValue.toInt(tableCmap.records[j4].encodingId) == 1 && UShortValue.toInt(tableCmap.records[j4].languageId) == 1033) {
                                if ((fileSize & 0xffffffffL) < (offset & 0xffffffffL) + UShortValue.toInt(tableCmap.stringOffset) + UShortValue.toInt(tableCmap.records[j4].offset) + UShortValue.toInt(tableCmap.records[j4].length)) {
                                    return null;
                                }
                                int nameBufferSize = UShortValue.toInt(tableCmap.records[j4].length);
                                fontData.seek((offset & 0xffffffffL) + UShortValue.toInt(tableCmap.stringOffset) + UShortValue.toInt(tableCmap.records[j4].offset), 0);
                                BigEndianReader reader = new BigEndianReader(fontData);
                                UShortValue[] nameBuffer = new UShortValue[nameBufferSize];
                                for (int k = 0; k < (nameBufferSize & 65535); k++) {
                                    if (fontData.getPosition() < fontData.getLength() - 2) {
                                        nameBuffer[k] = UShortValue.fromInt(reader.readShort() & 65535);
                                    } else {
                                        fontData.setPosition(fontData.getLength() - 2);
                                        nameBuffer[k] = UShortValue.fromInt(reader.readShort() & 65535);
                                    }
                                }
                                switch (UShortValue.toInt(tableCmap.records[j4].nameId)) {
                                    case 1:
                                        nameBufferSize1 = nameBufferSize;
                                        nameBuffer1 = nameBuffer;
                                        break;
                                    case 2:
                                        nameBufferSize2 = nameBufferSize;
                                        nameBuffer2 = nameBuffer;
                                        break;
                                    case 4:
                                        nameBufferSize3 = nameBufferSize;
                                        nameBuffer3 = nameBuffer;
                                        break;
                                    case 5:
                                        nameBufferSize4 = nameBufferSize;
                                        nameBuffer4 = nameBuffer;
                                        break;
                                }
                            }
                        }
                        break;
                    } else {
                        return null;
                    }
            }
            if (bName) {
                if (bCmap) {
                    if (bHead) {
                        break;
                    }
                }
            }
            i = i2 + 1;
        }
        fontInfo.kind = 1;
        fontInfo.attributes = 20556;
        fontInfo.hashes[0] = 0;
        fontInfo.hashes[1] = 0;
        fontInfo.hashes[2] = 0;
        fontInfo.hashes[3] = 0;
        fontInfo.version = 0;
        fontInfo.nameLength = nameBufferSize1;
        fontInfo.nameBytes = toBytes(nameBuffer1, nameBufferSize1);
        fontInfo.extraLength = nameBufferSize2;
        fontInfo.extraBytes = toBytes(nameBuffer2, nameBufferSize2);
        fontInfo.listLength = nameBufferSize4;
        fontInfo.extraData = toBytes(nameBuffer4, nameBufferSize4);
        fontInfo.codeLength = nameBufferSize3;
        fontInfo.extraBlock = toBytes(nameBuffer3, nameBufferSize3);
        fontInfo.timestamp = 100 + (nameBufferSize1 & 65535) + (nameBufferSize2 & 65535) + (nameBufferSize4 & 65535) + (nameBufferSize3 & 65535) + (fontSize & 0xffffffffL);
        return fontInfo;
    }

    // Writes only the characters after a '+' prefix when one is present.
    public static byte[] joinBytes(UShortValue[] _string, int length) throws Exception {
        String szTmp = "";
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= _string.length) {
                break;
            }
            szTmp = StringHelper.appendChar(szTmp, (char) UShortValue.toInt(_string[i2]));
            i = i2 + 1;
        }
        int nPos = szTmp.indexOf("+");
        if (nPos > 0) {
            ByteBuffer2 memStream = new ByteBuffer2();
            try {
                PdfWriter2 writer2 = new PdfWriter2(memStream);
                long length2 = (length & 65535) / 2;
                for (int j = nPos + 1; j < szTmp.length(); j++) {
                    writer2.writeUInt16(UShortValue.toInt(_string[j]));
                }
                return memStream.toByteArray();
            } finally {
                if (memStream != null) {
                    memStream.close();
                }
            }
        }
        return toBytes(_string, length);
    }

    public static byte[] toBytes(UShortValue[] _string, int length) throws Exception {
        ByteBuffer2 memStream = new ByteBuffer2();
        try {
            PdfWriter2 writer2 = new PdfWriter2(memStream);
            long nBufferSize = (length & 65535) / 2;
            for (int i = 0; i < (nBufferSize & 0xffffffffL); i++) {
                writer2.writeUInt16(UShortValue.toInt(_string[i]));
            }
            return memStream.toByteArray();
        } finally {
            if (memStream != null) {
                memStream.close();
            }
        }
    }

    /**
     * The buffer size of the streams the font is read through.
     */
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    private static final long COLLECTION_TAG = 0x74746366L; // 'ttcf'

    /**
     * The tables written to a subset, when the font has them (the glyph outlines, their
     * metrics and hinting, and the tables viewers read the names and codes from).
     */
    private static final String[] SUBSET_TABLES = {
            "OS/2", "cmap", "cvt ", "fpgm", "glyf", "head", "hhea", "hmtx", "loca", "maxp", "name", "post", "prep"};

    private BigEndianReader reader;
    private final FontMatch font;
    private byte[] data;
    private int fontOffset;
    private final Map<String, int[]> tableRecords = new HashMap<String, int[]>();
    private int unitsPerEm = 1000;
    private int glyphCount;
    private int[] advances = new int[0];
    private long[] glyphOffsets;
    private final Map<Integer, Integer> unicodeGlyphs = new HashMap<Integer, Integer>();
    private final Map<Integer, Integer> symbolGlyphs = new HashMap<Integer, Integer>();
    private final Map<Integer, Integer> glyphChars = new HashMap<Integer, Integer>();
    private boolean symbolic;
    private GlyphInfo settings;
    private PostTable postTable;

    /**
     * Glyphs that callers map to character codes of their own (an XPS run's glyph indices that
     * the cmap reaches from no character), by glyph id and by character code; a symbol font keeps
     * them in the alternate pair. They stand behind the cmap: a code the cmap maps is not looked
     * up here.
     */
    private final Dictionary<Integer, GlyphInfo> glyphs = new Dictionary<Integer, GlyphInfo>();
    private final Dictionary<Integer, GlyphInfo> glyphsByCode = new Dictionary<Integer, GlyphInfo>();
    private final Dictionary<Integer, GlyphInfo> alternateGlyphs = new Dictionary<Integer, GlyphInfo>();
    private final Dictionary<Integer, GlyphInfo> alternateGlyphsByCode = new Dictionary<Integer, GlyphInfo>();

    /**
     * The Unicode text that the ToUnicode map gives for a character code in place of the code
     * itself (see {@link #registerUnicode}).
     */
    private final Map<Integer, Integer> unicodeOverrides = new HashMap<Integer, Integer>();

    /**
     * A parser of the font read from the stream; a collection's font is the one of the font's
     * family.
     */
    public TrueTypeFontParser(ByteBuffer2 stream, FontMatch font) {
        this.font = font;
        setReader(stream);
    }

    public TrueTypeFontParser(ByteBuffer2 stream) {
        this(stream, null);
    }

    public TrueTypeFontParser() {
        this.font = null;
    }

    public void setReader(ByteBuffer2 stream) {
        reader = stream == null ? null : new BigEndianReader(stream);
    }

    public BigEndianReader getReader() {
        return reader;
    }

    /**
     * The font's metrics as the font descriptor gives them (read by {@link #reload}).
     */
    public GlyphInfo getSettings() {
        return settings;
    }

    public int getGlyphCount() {
        return glyphCount;
    }

    /**
     * Whether the font maps its characters through a symbol cmap (3,0) only.
     */
    public boolean isSymbolic() {
        return symbolic;
    }

    public PostTable getPostTable() {
        return postTable;
    }

    public boolean hasTable(String tag) {
        return tableRecords.containsKey(tag);
    }

    /**
     * The offset and length of the table in the font data, or null when the font has no such table.
     */
    public int[] getTableRecord(String tag) {
        return tableRecords.get(tag);
    }

    /**
     * Reads the font again from the reader's stream, from its start.
     */
    public void reload() {
        StreamBase stream = reader.getSource();
        stream.setPosition(0L);
        data = new byte[(int) stream.getLength()];
        int read = 0;
        while (read < data.length) {
            int n = stream.readBytes(data, read, data.length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        stream.setPosition(0L);
        readFont();
    }

    public void dispose() {
        data = null;
        glyphOffsets = null;
        tableRecords.clear();
        unicodeGlyphs.clear();
        symbolGlyphs.clear();
        glyphChars.clear();
        glyphs.clear();
        glyphsByCode.clear();
        alternateGlyphs.clear();
        alternateGlyphsByCode.clear();
        unicodeOverrides.clear();
        reader = null;
    }

    /** The glyphs mapped to codes of the caller's own, by glyph id. */
    public Dictionary<Integer, GlyphInfo> getGlyphs() {
        return glyphs;
    }

    /** The glyphs mapped to codes of the caller's own, by character code. */
    public Dictionary<Integer, GlyphInfo> getGlyphsByCode() {
        return glyphsByCode;
    }

    /** The glyphs a symbol font maps to codes of the caller's own, by glyph id. */
    public Dictionary<Integer, GlyphInfo> getAlternateGlyphs() {
        return alternateGlyphs;
    }

    /** The glyphs a symbol font maps to codes of the caller's own, by character code. */
    public Dictionary<Integer, GlyphInfo> getAlternateGlyphsByCode() {
        return alternateGlyphsByCode;
    }

    /**
     * Maps each character of the text to the glyph that the XPS Indices attribute gives for it
     * (entries separated by ';', each "[(chars[:glyphs])]glyphIndex[,advance[,uOffset[,vOffset]]]"),
     * where the cmap maps the character to no glyph. Characters of a cluster (more than one
     * character or glyph) and entries without a glyph index are left to the cmap.
     */
    public void registerGlyphs(String text, String indices) {
        if (text == null || indices == null) {
            return;
        }
        Dictionary<Integer, GlyphInfo> byId = symbolic ? alternateGlyphs : glyphs;
        Dictionary<Integer, GlyphInfo> byCode = symbolic ? alternateGlyphsByCode : glyphsByCode;
        String[] entries = indices.split(";", -1);
        int charIndex = 0;
        int entry = 0;
        while (entry < entries.length && charIndex < text.length()) {
            String value = entries[entry].trim();
            int charCount = 1;
            int glyphCount = 1;
            if (value.startsWith("(")) {
                int close = value.indexOf(')');
                if (close < 0) {
                    return;
                }
                String[] cluster = value.substring(1, close).split(":");
                charCount = parseIndex(cluster[0], 1);
                glyphCount = cluster.length > 1 ? parseIndex(cluster[1], 1) : 1;
                value = value.substring(close + 1);
            }
            int comma = value.indexOf(',');
            String glyphPart = (comma < 0 ? value : value.substring(0, comma)).trim();
            if (charCount == 1 && glyphCount == 1 && glyphPart.length() > 0) {
                int glyphId = parseIndex(glyphPart, -1);
                int code = text.charAt(charIndex);
                if (glyphId >= 0 && (glyphCount == 0 || glyphId < glyphCount) && lookupCmap((char) code) == null
                        && !byCode.containsKey(code)) {
                    GlyphInfo info = new GlyphInfo();
                    info.glyphIndex = glyphId;
                    info.charCode = code;
                    info.width = getGlyphWidth(glyphId);
                    byCode.set_Item(code, info);
                    if (!byId.containsKey(glyphId)) {
                        byId.set_Item(glyphId, info);
                    }
                }
            }
            charIndex += charCount;
            entry += Math.max(glyphCount, 1);
        }
    }

    /**
     * Makes the ToUnicode map give each character of the text as the character at the same
     * place of the original text (when both are as long), so that text written with codes of the
     * caller's own extracts as the original.
     */
    public void registerUnicode(String text, String original) {
        if (text == null || original == null || text.length() != original.length()) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != original.charAt(i)) {
                unicodeOverrides.put((int) text.charAt(i), (int) original.charAt(i));
            }
        }
    }

    private static int parseIndex(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private void readFont() {
        tableRecords.clear();
        unicodeGlyphs.clear();
        symbolGlyphs.clear();
        glyphChars.clear();
        fontOffset = 0;
        if (u32(0) == COLLECTION_TAG) {
            fontOffset = pickCollectionFont();
        }
        readTableDirectory(fontOffset);
        if (!hasTable("head") || !hasTable("maxp") || !hasTable("hhea") || !hasTable("hmtx")) {
            throw new IllegalStateException("The font lacks a required table (head, maxp, hhea or hmtx).");
        }
        int head = offsetOf("head");
        unitsPerEm = u16(head + 18);
        if (unitsPerEm == 0) {
            unitsPerEm = 1000;
        }
        glyphCount = u16(offsetOf("maxp") + 4);
        readAdvances();
        readGlyphOffsets();
        readCmap();
        postTable = readPostTable();
        settings = readSettings();
    }

    /**
     * The offset of the collection's font whose family is the font's, else of its first font.
     */
    private int pickCollectionFont() {
        int count = (int) u32(8);
        int first = (int) u32(12);
        if (font == null || font.getFamily2() == null) {
            return first;
        }
        String family = font.getFamily2().getFamilyName();
        for (int i = 0; i < count; i++) {
            int offset = (int) u32(12 + 4 * i);
            readTableDirectory(offset);
            if (hasTable("name") && family != null && family.equalsIgnoreCase(readName(1))) {
                return offset;
            }
        }
        return first;
    }

    private void readTableDirectory(int offset) {
        tableRecords.clear();
        int count = u16(offset + 4);
        for (int i = 0; i < count; i++) {
            int record = offset + 12 + 16 * i;
            String tag = tagAt(record);
            int tableOffset = (int) u32(record + 8);
            int length = (int) u32(record + 12);
            if (tableOffset >= 0 && length >= 0 && (long) tableOffset + length <= data.length) {
                tableRecords.put(tag, new int[] {tableOffset, length});
            }
        }
    }

    private void readAdvances() {
        int count = u16(offsetOf("hhea") + 34);
        int hmtx = offsetOf("hmtx");
        int hmtxLength = lengthOf("hmtx");
        count = Math.max(1, Math.min(count, hmtxLength / 4));
        advances = new int[Math.max(glyphCount, count)];
        int last = 0;
        for (int i = 0; i < advances.length; i++) {
            if (i < count) {
                last = u16(hmtx + 4 * i);
            }
            advances[i] = last;
        }
    }

    private void readGlyphOffsets() {
        glyphOffsets = null;
        if (!hasTable("loca") || !hasTable("glyf")) {
            return;
        }
        boolean longOffsets = s16(offsetOf("head") + 50) != 0;
        int loca = offsetOf("loca");
        int entries = Math.min(glyphCount + 1, lengthOf("loca") / (longOffsets ? 4 : 2));
        glyphOffsets = new long[entries];
        for (int i = 0; i < entries; i++) {
            glyphOffsets[i] = longOffsets ? u32(loca + 4 * i) : 2L * u16(loca + 2 * i);
        }
    }

    /**
     * Reads the Unicode mapping (Windows UCS-4 or BMP, else a Unicode platform table) and the
     * Windows symbol mapping, then the character of each glyph (the lowest that maps to it).
     */
    private void readCmap() {
        symbolic = false;
        if (!hasTable("cmap")) {
            return;
        }
        int cmap = offsetOf("cmap");
        int count = u16(cmap + 2);
        int unicodeTable = -1;
        int unicodeRank = Integer.MAX_VALUE;
        int symbolTable = -1;
        int macTable = -1;
        for (int i = 0; i < count; i++) {
            int record = cmap + 4 + 8 * i;
            int platform = u16(record);
            int encoding = u16(record + 2);
            int offset = cmap + (int) u32(record + 4);
            int rank = Integer.MAX_VALUE;
            if (platform == 3 && encoding == 10) {
                rank = 0;
            } else if (platform == 3 && encoding == 1) {
                rank = 1;
            } else if (platform == 0) {
                rank = 2;
            } else if (platform == 3 && encoding == 0) {
                symbolTable = offset;
            } else if (platform == 1 && encoding == 0) {
                macTable = offset;
            }
            if (rank < unicodeRank) {
                unicodeRank = rank;
                unicodeTable = offset;
            }
        }
        if (unicodeTable >= 0) {
            readCmapSubtable(unicodeTable, unicodeGlyphs);
        }
        if (symbolTable >= 0) {
            readCmapSubtable(symbolTable, symbolGlyphs);
        } else if (unicodeTable < 0 && macTable >= 0) {
            readCmapSubtable(macTable, symbolGlyphs);
        }
        symbolic = unicodeGlyphs.isEmpty() && !symbolGlyphs.isEmpty();
        Map<Integer, Integer> codes = symbolic ? symbolGlyphs : unicodeGlyphs;
        for (Map.Entry<Integer, Integer> e : new TreeMap<Integer, Integer>(codes).entrySet()) {
            int code = e.getKey();
            if (symbolic && code >= 0xF000 && code <= 0xF0FF) {
                code -= 0xF000;
            }
            Integer old = glyphChars.get(e.getValue());
            if (old == null || code < old) {
                glyphChars.put(e.getValue(), code);
            }
        }
    }

    private void readCmapSubtable(int offset, Map<Integer, Integer> map) {
        IntUnicodeTable.read(data, offset, glyphCount, map);
    }

    private PostTable readPostTable() {
        if (!hasTable("post")) {
            return null;
        }
        TableBuffer buffer = new TableBuffer();
        buffer.setData(Arrays.copyOfRange(data, offsetOf("post"), offsetOf("post") + lengthOf("post")));
        return new PostTable(TableTag.of("post"), buffer);
    }

    private GlyphInfo readSettings() {
        GlyphInfo info = new GlyphInfo();
        int head = offsetOf("head");
        int hhea = offsetOf("hhea");
        info.ascender = scale(s16(hhea + 4));
        info.descender = scale(s16(hhea + 6));
        info.lineGap = scale(s16(hhea + 8));
        info.leading = info.lineGap;
        info.styleBits = u16(head + 44);
        info.flags = info.styleBits & 3;
        info.bbox = new Rectangle2(scale(s16(head + 36)), scale(s16(head + 38)),
                scale(s16(head + 40)), scale(s16(head + 42)));
        info.ascent = info.ascender;
        info.descent = info.descender;
        info.capHeight = info.ascender;
        info.weight = (short) ((info.flags & 1) != 0 ? 700 : 400);
        info.marginTop = 1.52f;
        info.yOffset = 1.52f;
        if (hasTable("OS/2") && lengthOf("OS/2") >= 78) {
            int os2 = offsetOf("OS/2");
            info.weight = (short) u16(os2 + 4);
            int subscript = s16(os2 + 12);
            int superscript = s16(os2 + 20);
            if (subscript > 0) {
                info.marginTop = (float) unitsPerEm / subscript;
            }
            if (superscript > 0) {
                info.yOffset = (float) unitsPerEm / superscript;
            }
            info.ascent = scale(u16(os2 + 74));
            info.descent = -scale(u16(os2 + 76));
            if (u16(os2) >= 2 && lengthOf("OS/2") >= 90 && s16(os2 + 88) > 0) {
                info.capHeight = scale(s16(os2 + 88));
            }
        }
        info.stemV = 50 + (info.weight / 65f) * (info.weight / 65f);
        if (postTable != null) {
            FixedPoint angle = postTable.getItalicAngle();
            info.italicAngle = (short) angle.integer + (angle.fraction & 0xFFFF) / 65536f;
            info.visible = postTable.getIsFixedPitch() != 0;
        }
        info.locked = symbolic;
        info.fontFamily = readName(1);
        info.displayName = readName(4);
        info.text = readName(6);
        if (info.text == null || info.text.length() == 0) {
            info.text = info.fontFamily == null ? "" : info.fontFamily.replace(" ", "");
        }
        info.widths = new int[256];
        Charset winAnsi = Charset.forName("windows-1252");
        for (int code = 0; code < 256; code++) {
            char c = symbolic ? (char) code : new String(new byte[] {(byte) code}, winAnsi).charAt(0);
            GlyphEntry2 glyph = getGlyph(c);
            info.widths[code] = glyph.isEmpty() ? advanceOf(0) : glyph.advance;
        }
        return info;
    }

    /**
     * The name of the given ID (1 family, 4 full name, 6 PostScript name): the Windows English
     * one, else the Macintosh Roman one, else any Windows one.
     */
    private String readName(int nameId) {
        if (!hasTable("name")) {
            return null;
        }
        return readName(data, offsetOf("name"), nameId);
    }

    /** The name of the given ID from the name table at the offset of the font data, as above. */
    static String readName(byte[] data, int name, int nameId) {
        int count = IntUnicodeTable.u16(data, name + 2);
        int strings = name + IntUnicodeTable.u16(data, name + 4);
        String best = null;
        int bestRank = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            int record = name + 6 + 12 * i;
            if (record + 12 > data.length || IntUnicodeTable.u16(data, record + 6) != nameId) {
                continue;
            }
            int platform = IntUnicodeTable.u16(data, record);
            int encoding = IntUnicodeTable.u16(data, record + 2);
            int language = IntUnicodeTable.u16(data, record + 4);
            int length = IntUnicodeTable.u16(data, record + 8);
            int offset = strings + IntUnicodeTable.u16(data, record + 10);
            if (offset + length > data.length) {
                continue;
            }
            int rank;
            if (platform == 3 && language == 0x409) {
                rank = 0;
            } else if (platform == 1 && encoding == 0 && language == 0) {
                rank = 1;
            } else if (platform == 3 || platform == 0) {
                rank = 2;
            } else {
                continue;
            }
            if (rank < bestRank) {
                bestRank = rank;
                Charset charset = Charset.forName(platform == 1 ? "x-MacRoman" : "UTF-16BE");
                best = new String(data, offset, length, charset);
            }
        }
        return best;
    }

    /**
     * The glyph of the character, or an empty entry when the font has none for it.
     */
    public GlyphEntry2 getGlyph(char c) {
        Integer glyph = lookup(c);
        if (glyph == null) {
            return new GlyphEntry2();
        }
        return new GlyphEntry2(glyph, advanceOf(glyph), c);
    }

    /**
     * The glyph of the given id with the character that maps to it, or an empty entry when no
     * character does.
     */
    public GlyphEntry2 getGlyphByIndex(int glyphId) {
        Integer c = glyphChars.get(glyphId);
        if (c == null) {
            return new GlyphEntry2();
        }
        return new GlyphEntry2(glyphId, advanceOf(glyphId), c);
    }

    /**
     * The character code that maps to the glyph of the given id (the lowest, when several do),
     * or the space's code when none does, which callers read as a glyph they must map themselves.
     */
    public int getCharCode(int glyphId) {
        Integer c = glyphChars.get(glyphId);
        if (c == null) {
            GlyphInfo registered = (symbolic ? alternateGlyphs : glyphs).get(glyphId);
            return registered == null ? ' ' : registered.charCode;
        }
        return c;
    }

    public boolean hasGlyph(char c) {
        return lookup(c) != null;
    }

    /**
     * The advance of the character's glyph in 1/1000 em (the missing glyph's when the font has
     * none for it).
     */
    public int getGlyphWidth(char c) {
        Integer glyph = lookup(c);
        return advanceOf(glyph == null ? 0 : glyph);
    }

    /**
     * The advance of the glyph of the given id in 1/1000 em.
     */
    public int getGlyphWidth(int glyphId) {
        return advanceOf(glyphId);
    }

    private Integer lookup(char c) {
        Integer glyph = lookupCmap(c);
        if (glyph == null) {
            GlyphInfo registered = (symbolic ? alternateGlyphsByCode : glyphsByCode).get((int) c);
            if (registered != null) {
                glyph = registered.glyphIndex;
            }
        }
        return glyph;
    }

    private Integer lookupCmap(char c) {
        if (!symbolic) {
            return unicodeGlyphs.get((int) c);
        }
        Integer glyph = symbolGlyphs.get((int) c);
        if (glyph == null && c < 0x100) {
            glyph = symbolGlyphs.get(0xF000 | c);
        }
        if (glyph == null && c >= 0xF000 && c <= 0xF0FF) {
            glyph = symbolGlyphs.get(c - 0xF000);
        }
        return glyph;
    }

    private int advanceOf(int glyph) {
        if (advances.length == 0) {
            return 0;
        }
        return scale(advances[Math.min(glyph, advances.length - 1)]);
    }

    /**
     * The glyph id (key) and character (value) of each used character the font has a glyph for,
     * as the ToUnicode map of an Identity-H font gives them.
     */
    public Dictionary buildCharMap(Dictionary<Character, Character> usedChars) {
        Dictionary<Integer, Integer> map = new Dictionary<Integer, Integer>();
        for (KeyValuePair<Character, Character> kv : (Iterable<KeyValuePair<Character, Character>>) usedChars) {
            GlyphEntry2 glyph = getGlyph(kv.getKey());
            if (!glyph.isEmpty() && !map.containsKey(glyph.glyphId)) {
                Integer unicode = unicodeOverrides.get((int) kv.getKey().charValue());
                map.addItem(glyph.glyphId, unicode != null ? unicode : (int) kv.getKey().charValue());
            }
        }
        return map;
    }

    /**
     * A font of the tables in {@link #SUBSET_TABLES} whose 'glyf' table keeps the outlines of the
     * missing glyph, of the used characters' glyphs and of the glyphs these are composed of; the
     * other glyphs are left empty. The 'loca' table is written with long offsets.
     */
    public byte[] subsetFont(Dictionary<Character, Character> usedChars) {
        if (glyphOffsets == null) {
            // no 'glyf' outlines to subset: the font as read
            return data.clone();
        }
        TreeSet<Integer> glyphs = new TreeSet<Integer>();
        glyphs.add(0);
        for (KeyValuePair<Character, Character> kv : (Iterable<KeyValuePair<Character, Character>>) usedChars) {
            Integer glyph = lookup(kv.getKey());
            if (glyph != null) {
                glyphs.add(glyph);
            }
        }
        ArrayList<Integer> pending = new ArrayList<Integer>(glyphs);
        while (!pending.isEmpty()) {
            int glyph = pending.remove(pending.size() - 1);
            for (int component : componentsOf(glyph)) {
                if (glyphs.add(component)) {
                    pending.add(component);
                }
            }
        }

        ByteBuffer2 glyf = new ByteBuffer2();
        int locaCount = glyphOffsets.length;
        byte[] loca = new byte[4 * locaCount];
        int glyfStart = offsetOf("glyf");
        int written = 0;
        for (int i = 0; i < locaCount; i++) {
            putU32(loca, 4 * i, written);
            if (i + 1 < locaCount && glyphs.contains(i)) {
                int start = (int) glyphOffsets[i];
                int length = (int) (glyphOffsets[i + 1] - glyphOffsets[i]);
                if (length > 0 && glyfStart + start + length <= data.length) {
                    glyf.write(data, glyfStart + start, length);
                    written += length;
                    while (written % 4 != 0) {
                        glyf.writeByte((byte) 0);
                        written++;
                    }
                }
            }
        }

        TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
        for (String tag : SUBSET_TABLES) {
            if (hasTable(tag)) {
                tables.put(tag, Arrays.copyOfRange(data, offsetOf(tag), offsetOf(tag) + lengthOf(tag)));
            }
        }
        tables.put("glyf", glyf.toArray());
        tables.put("loca", loca);
        byte[] head = tables.get("head");
        putU32(head, 8, 0);
        head[50] = 0;
        head[51] = 1;
        return writeFont(tables);
    }

    /**
     * The glyphs a composite glyph is made of (none for a simple glyph).
     */
    private int[] componentsOf(int glyph) {
        if (glyphOffsets == null || glyph + 1 >= glyphOffsets.length
                || glyphOffsets[glyph + 1] <= glyphOffsets[glyph]) {
            return new int[0];
        }
        int at = offsetOf("glyf") + (int) glyphOffsets[glyph];
        int end = offsetOf("glyf") + (int) glyphOffsets[glyph + 1];
        if (s16(at) >= 0) {
            return new int[0];
        }
        ArrayList<Integer> components = new ArrayList<Integer>();
        at += 10;
        while (at + 4 <= end) {
            int flags = u16(at);
            components.add(u16(at + 2));
            at += 4;
            at += (flags & 0x0001) != 0 ? 4 : 2; // ARG_1_AND_2_ARE_WORDS
            if ((flags & 0x0008) != 0) { // WE_HAVE_A_SCALE
                at += 2;
            } else if ((flags & 0x0040) != 0) { // WE_HAVE_AN_X_AND_Y_SCALE
                at += 4;
            } else if ((flags & 0x0080) != 0) { // WE_HAVE_A_TWO_BY_TWO
                at += 8;
            }
            if ((flags & 0x0020) == 0) { // MORE_COMPONENTS
                break;
            }
        }
        int[] result = new int[components.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = components.get(i) < glyphCount ? components.get(i) : 0;
        }
        return result;
    }

    /**
     * An sfnt file of the tables (sorted by tag), each padded to four bytes, with the table
     * checksums and the head table's checkSumAdjustment.
     */
    static byte[] writeFont(TreeMap<String, byte[]> tables) {
        int count = tables.size();
        int power = 1;
        int log = 0;
        while (power * 2 <= count) {
            power *= 2;
            log++;
        }
        int size = 12 + 16 * count;
        for (byte[] table : tables.values()) {
            size += (table.length + 3) & ~3;
        }
        byte[] out = new byte[size];
        putU32(out, 0, 0x00010000L);
        putU16(out, 4, count);
        putU16(out, 6, power * 16);
        putU16(out, 8, log);
        putU16(out, 10, count * 16 - power * 16);
        int record = 12;
        int offset = 12 + 16 * count;
        int headOffset = -1;
        for (Map.Entry<String, byte[]> e : tables.entrySet()) {
            byte[] table = e.getValue();
            String tag = e.getKey();
            for (int i = 0; i < 4; i++) {
                out[record + i] = (byte) tag.charAt(i);
            }
            System.arraycopy(table, 0, out, offset, table.length);
            putU32(out, record + 4, checksum(out, offset, (table.length + 3) & ~3));
            putU32(out, record + 8, offset);
            putU32(out, record + 12, table.length);
            if ("head".equals(tag)) {
                headOffset = offset;
            }
            record += 16;
            offset += (table.length + 3) & ~3;
        }
        if (headOffset >= 0) {
            putU32(out, headOffset + 8, (0xB1B0AFBAL - checksum(out, 0, out.length)) & 0xFFFFFFFFL);
        }
        return out;
    }

    private static long checksum(byte[] bytes, int offset, int length) {
        long sum = 0;
        for (int i = offset; i < offset + length; i += 4) {
            long word = 0;
            for (int j = 0; j < 4; j++) {
                word = (word << 8) | (i + j < bytes.length ? bytes[i + j] & 0xFF : 0);
            }
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }

    private int scale(int units) {
        return Math.round(units * 1000f / unitsPerEm);
    }

    private int offsetOf(String tag) {
        int[] record = tableRecords.get(tag);
        if (record == null) {
            throw new IllegalStateException("The font has no '" + tag + "' table.");
        }
        return record[0];
    }

    private int lengthOf(String tag) {
        int[] record = tableRecords.get(tag);
        return record == null ? 0 : record[1];
    }

    private String tagAt(int offset) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) (data[offset + i] & 0xFF);
        }
        return new String(chars);
    }

    private int u16(int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private int s16(int offset) {
        return (short) u16(offset);
    }

    private long u32(int offset) {
        return ((long) u16(offset) << 16) | u16(offset + 2);
    }

    private static void putU16(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) value;
    }

    private static void putU32(byte[] bytes, int offset, long value) {
        putU16(bytes, offset, (int) (value >> 16));
        putU16(bytes, offset + 2, (int) value);
    }
}
