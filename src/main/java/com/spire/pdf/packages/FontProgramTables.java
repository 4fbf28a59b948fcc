package com.spire.pdf.packages;

/**
 * The program of a font: the header metrics (units per em, ascender, descender), the sources its
 * TrueType, CFF or Type 1 program is read from, its encoding information, its cmap and its glyph
 * names. A TrueType face ({@link CustomFontSource}) fills it from its own tables.
 */
public class FontProgramTables {

    /**
     * The header, encoding information and name table are made once and never replaced; only their
     * contents change.
     */
    private final Header header = new Header();
    private final EncodingInfo encodingInfo = new EncodingInfo();
    /**
     * At most one source is used: getStream prefers the TrueType tables, then CFF, then Type 1.
     */
    private ProgramSource tableSource;
    private ProgramSource cffSource;
    private ProgramSource type1Source;
    private CmapTable4 cmapSource;
    private PostTable glyphNames;
    private final NameTable nameTable = new NameTable();

    public FontProgramTables() {
    }

    /**
     * The program of a TrueType font file (one face): its header (from the head and hhea
     * tables), its bytes as its TrueType source, its cmap and the glyph names of its post table.
     */
    public FontProgramTables(byte[] fontFile, Font2 face, Header fontHeader) {
        // The parser reads the whole file, and reload must run before getTableRecord and
        // getPostTable are asked.
        TrueTypeFontParser parser = new TrueTypeFontParser(new ByteBuffer2(fontFile, false));
        parser.reload();
        // The metrics are copied field by field, so later changes to fontHeader do not reach this
        // header. fontHeader must not be null.
        header.setUnitsPerEm(fontHeader.getUnitsPerEm());
        header.setAscender(fontHeader.getAscender());
        header.setDescender(fontHeader.getDescender());
        // Without a face the encoding information keeps its defaults: a null name and zero weight,
        // flags and count.
        if (face != null) {
            encodingInfo.setName(face.getPostScriptName());
            encodingInfo.setWeight(face.getWeight());
            encodingInfo.setFlags(face.getFontFlags());
            encodingInfo.setCharCount(face.getNumGlyphs());
        }
        // With the tables source set, getStream always returns it, and its getName gives
        // FontFile2.
        tableSource = new FontStreamWrapper(this);
        // The file's own array is kept, not copied.
        tableSource.programBytes = fontFile;
        // A font without a cmap table leaves the cmap source null.
        int[] cmap = parser.getTableRecord("cmap");
        if (cmap != null) {
            // The first two entries of the cmap's table record place the subtable reader in the
            // file.
            cmapSource = new CmapTable4(null, 0L, cmap[0], cmap[1]);
            // The header is read from the whole file through a fresh reader, not through the
            // parser.
            cmapSource.loadHeader(new DataReader(new MemorySource(fontFile)));
        }
        // Null when the font has no post table.
        glyphNames = parser.getPostTable();
    }

    /**
     * The units per em, ascender and descender.
     */
    public Header getHeader() {
        return header;
    }

    public EncodingInfo getEncodingInfo() {
        return encodingInfo;
    }

    /**
     * The source the program is read from: its TrueType tables, else its CFF program, else its
     * Type 1 program (null when it has none).
     */
    public ProgramSource getStream() {
        if (tableSource != null) {
            return tableSource;
        }
        // A CFF source hides a Type 1 source; both are hidden while a tables source is set.
        return cffSource != null ? cffSource : type1Source;
    }

    /**
     * The TrueType program (the font file's tables), or null.
     */
    public ProgramSource getTableSource() {
        return tableSource;
    }

    public void setTableSource(ProgramSource value) {
        tableSource = value;
    }

    /**
     * The CFF program, or null.
     */
    public ProgramSource getCffSource() {
        return cffSource;
    }

    public void setCffSource(ProgramSource value) {
        cffSource = value;
    }

    /**
     * The Type 1 program, or null.
     */
    public ProgramSource getType1Source() {
        return type1Source;
    }

    public void setType1Source(ProgramSource value) {
        type1Source = value;
    }

    /**
     * The cmap: its subtables by platform and encoding, and its best subtable.
     */
    public CmapTable4 getCmapSource() {
        return cmapSource;
    }

    /**
     * The glyph names (the post table), or null when the font has none.
     */
    public PostTable getGlyphNames() {
        return glyphNames;
    }

    /**
     * The name the font is written under ({@link TtfWriter}).
     */
    public NameTable getNameTable() {
        return nameTable;
    }

    /**
     * The name a font program is given, or null when it keeps the names of its own name table.
     */
    public static class NameTable {
        /**
         * Null until set, so the font keeps the names of its own name table.
         */
        private String fontName;

        public String getFontName() {
            return fontName;
        }

        public void setFontName(String value) {
            fontName = value;
        }
    }

    /**
     * A font's header metrics, in glyph units.
     */
    public static class Header {
        /**
         * In glyph units, such as 2048 units per em with an ascender of 1638.
         */
        private int unitsPerEm;
        private int ascender;
        private int descender;

        public int getUnitsPerEm() {
            return unitsPerEm;
        }

        public void setUnitsPerEm(int value) {
            unitsPerEm = value;
        }

        public int getAscender() {
            return ascender;
        }

        public void setAscender(int value) {
            ascender = value;
        }

        public int getDescender() {
            return descender;
        }

        public void setDescender(int value) {
            descender = value;
        }
    }

    /**
     * What a font program tells of its encoding: its kind, its number of characters, its flags,
     * name, index (in a collection) and weight.
     */
    public static class EncodingInfo {
        private int encodingType;
        private int charCount;
        private int flags;
        private String name;
        private int index;
        private int weight;

        public int getEncodingType() {
            return encodingType;
        }

        public void setEncodingType(int value) {
            encodingType = value;
        }

        public int getCharCount() {
            return charCount;
        }

        public void setCharCount(int value) {
            charCount = value;
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int value) {
            flags = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int value) {
            index = value;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int value) {
            weight = value;
        }
    }

    /**
     * A source a font program's bytes are read from.
     */
    public abstract static class ProgramSource {
        /**
         * Lets getName tell which of the program's sources this one is.
         */
        protected final FontProgramTables program;
        public byte[] programBytes;

        protected ProgramSource(FontProgramTables program) {
            this.program = program;
        }

        /**
         * The font descriptor key of the stream that holds this program: FontFile2 for TrueType
         * tables, FontFile3 for a CFF program, FontFile for a Type 1 program.
         */
        public String getName() {
            // Matched by identity, so a source not held as the tables or CFF source of its own
            // program is named FontFile.
            if (this == program.tableSource) {
                return "FontFile2";
            }
            return this == program.cffSource ? "FontFile3" : "FontFile";
        }

        /**
         * Gives the program's bytes, their offset and their length, each in the first element of
         * its array.
         */
        public void loadTables(byte[][] bytes, long[] offset, long[] length) {
            // Each array must have at least one element. The offset is always 0 because the bytes
            // are the whole program.
            bytes[0] = programBytes;
            offset[0] = 0L;
            // With no bytes set, bytes[0] is null and the length is 0.
            length[0] = programBytes == null ? 0L : programBytes.length;
        }
    }
}
