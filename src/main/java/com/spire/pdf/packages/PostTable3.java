/*
 * Parses and re-serializes a font's post table. readTable seeks to the table offset and reads the
 * fixed header fields in order. For version 2.0 it then builds glyph names from per-glyph name
 * indexes plus trailing length-prefixed strings, and for version 4.0 it formats a name from one
 * 16-bit value per glyph. The names land in two Hashtables, one from glyph index to name and one
 * from name to glyph index, which getGlyphName and getGlyphIndex query after ensureLoaded.
 * writeTable emits a fresh header only when the table is modified and otherwise defers to the base
 * class; read failures are printed and parsing continues.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class PostTable3 extends FontTable2 {

    /**
     * Stored as the float returned by readFixed; readTable and writeTable branch on it by exact
     * equality with 1.0, 2.0, 2.5, 3.0 and 4.0.
     */
    private float version;
    /**
     * Also read and written as a fixed value through readFixed and writeFixed.
     */
    private float italicAngle;
    private short underlinePosition;
    private short underlineThickness;
    /**
     * Read and written as an unsigned 32-bit value, so it is kept in a long; the constructor for a
     * new table sets it to 0.
     */
    private long isFixedPitch;
    private long minMemType42;
    private long maxMemType42;
    private long minMemType1;
    private long maxMemType1;
    /**
     * Name-to-glyph-index map filled alongside glyphNamesByIndex; when two glyphs share a name,
     * the later glyph index replaces the earlier one because each put overwrites the previous
     * value.
     */
    private Hashtable glyphIndexByName;
    /**
     * Glyph-index-to-name map filled by readTable; getGlyphName consults it before falling back to
     * the static glyphNames array.
     */
    private Hashtable glyphNamesByIndex;
    /**
     * Built-in name list, indexed directly by a version 2.0 name index of 257 or less, and by
     * getGlyphName for glyph indexes that have no entry in glyphNamesByIndex.
     */
    public static String[] glyphNames = {"", EncodedStrings.decode(""),
            ErrorMessages39.decode(""), "",
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""), "",
            "", "", "", EncodedStrings.decode(""), "", "", "", "", "", "", "", "", "",
            ErrorMessages39.decode(""), EncodedStrings.decode(""), "", "", "",
            ErrorMessages39.decode(""), EncodedStrings.decode(""), "", "", "", "",
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), "",
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), "",
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), "", EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""), EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""),
            ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode(""), ErrorMessages39.decode(""),
            EncodedStrings.decode("")};
    public static final String EMPTY_VALUE = "";
    public static final String EMPTY_NAME = "";

    /**
     * Like the other getters, calls ensureLoaded before returning the field that readTable fills.
     */
    public float getItalicAngle() {
        ensureLoaded();
        return this.italicAngle;
    }

    public long getMaxMemType1() {
        ensureLoaded();
        return this.maxMemType1;
    }

    /**
     * Prefers a name recorded by readTable. Otherwise, a glyph index inside the glyphNames array
     * returns that array entry, and an index at or past its end returns an empty string. For
     * example, index 5 with no map entry yields glyphNames[5].
     */
    public String getGlyphName(int index) {
        ensureLoaded();
        if (this.glyphNamesByIndex.containsKey(index) || index >= glyphNames.length) {
            if (this.glyphNamesByIndex.containsKey(index)) {
                return (String) this.glyphNamesByIndex.get(index);
            } else {
                return "";
            }
        } else {
            return glyphNames[index];
        }
    }

    public long getIsFixedPitch() {
        ensureLoaded();
        return this.isFixedPitch;
    }

    public short getUnderlineThickness() {
        ensureLoaded();
        return this.underlineThickness;
    }

    @Override
    public void loadHeader(DataReader reader) {
        super.loadHeader(reader);
    }

    public float getVersion() {
        ensureLoaded();
        return this.version;
    }

    /**
     * Builds a table description from an existing font file entry; both maps start empty and are
     * filled later by readTable.
     */
    public PostTable3(FontFileEntry entry, long offset, long length,
            long checksum) {
        super(entry, checksum, offset, length);
        this.glyphIndexByName = new Hashtable();
        this.glyphNamesByIndex = new Hashtable();
    }

    public long getMinMemType1() {
        ensureLoaded();
        return this.minMemType1;
    }

    public long getMaxMemType42() {
        ensureLoaded();
        return this.maxMemType42;
    }

    /**
     * Rebuilds the table bytes only when isModified reports a change. The writer emits the nine
     * header fields in the same order readTable reads them: two fixed values, two shorts and five
     * unsigned 32-bit values. writeBuffered then receives the writer, the buffer and the three
     * output arrays.
     */
    @Override
    public void writeTable(byte[][] content, long[] writtenLength,
            long[] writtenChecksum) {
        if (isModified()) {
            ByteBuffer2 output = new ByteBuffer2();
            try {
                PdfStreamWriter3 writer = new PdfStreamWriter3(output, true);
                try {
                    writer.writeFixed(this.version);
                    writer.writeFixed(this.italicAngle);
                    writer.writeShort(this.underlinePosition);
                    writer.writeShort(this.underlineThickness);
                    writer.writeUnsignedInt(this.isFixedPitch);
                    writer.writeUnsignedInt(this.minMemType42);
                    writer.writeUnsignedInt(this.maxMemType42);
                    writer.writeUnsignedInt(this.minMemType1);
                    writer.writeUnsignedInt(this.maxMemType1);
                    if (this.version == 1.0 || this.version == 2.0) {
                    } else if (this.version == 2.5) {
                    } else if (this.version == 3.0) {
                    } else if (this.version == 4.0) {
                    }
                    writeBuffered(writer, output, content,
                            writtenLength, writtenChecksum);
                } finally {
                    // The nested finally blocks run inner first, so the writer is disposed before
                    // the buffer is closed, even when writing throws.
                    if (writer != null) {
                        writer.dispose();
                    }
                }

            } finally {
                if (output != null) {
                    output.close();
                }
            }

        } else {
            // Unmodified tables are written by the base class.
            super.writeTable(content, writtenLength, writtenChecksum);
        }
    }

    /**
     * The base read runs first, then the reader is repositioned at this table's offset, so the
     * field reads start at the table's first byte whatever position the base call left. Each field
     * has its own try block, so a failed read is printed and that field keeps its previous value
     * while later fields are still attempted.
     */
    @Override
    public void readTable(DataReader reader) {
        super.readTable(reader);
        try {
            // The mask keeps the low 32 bits, treating the offset as unsigned 32-bit; for example,
            // 0x100000010 becomes 0x10.
            reader.seek(this.getOffset()
                    & 0xFFFFFFFFL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.version = reader.readFixed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.italicAngle = reader.readFixed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.underlinePosition = reader.readShort();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.underlineThickness = reader.readShort();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.isFixedPitch = reader.readUInt32();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.minMemType42 = reader.readUInt32();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.maxMemType42 = reader.readUInt32();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.minMemType1 = reader.readUInt32();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.maxMemType1 = reader.readUInt32();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Versions 1.0, 2.5 and 3.0 add no entries to the maps here. After reading such a table,
        // getGlyphName falls back to glyphNames and getGlyphIndex answers 0.
        if (this.version == 1.0) {
        } else if (this.version == 2.0) {
            // numGlyphs stays 0 if the count cannot be read, which skips both loops and leaves the
            // maps empty.
            int numGlyphs = 0;
            try {
                numGlyphs = (reader.readUnsignedShort() & 0xFFFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A count that differs from the maxp table's glyph count is reported, but parsing
            // continues with the count from this table.
            if (numGlyphs != getTables().getMaxpTable()
                    .getNumGlyphs()) {
                ErrorReporter
                        .report(ErrorMessages39.decode(""));
            }
            // Indexes are collected first because the name strings follow the whole index array,
            // so names can only be resolved after maxIndex is known.
            int[] glyphNameIndexes = new int[numGlyphs];
            int maxIndex = 0;
            for (int i = 0; i < (numGlyphs & 0xFFFF); i++) {
                int index = 0;
                try {
                    index = (reader.readUnsignedShort() & 0xFFFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // out-of-range name indexes are reported and replaced by 0
                if ((index & 0xFFFF) >= 32768) {
                    ErrorReporter
                            .report(TextFormatter.format(EncodedStrings.decode(""),
                                    i, index));
                    index = 0;
                }
                glyphNameIndexes[i] = index;
                // maxIndex is the largest name index seen, compared unsigned; it decides how many
                // strings are read next.
                if ((index & 0xFFFF) > (maxIndex & 0xFFFF)) {
                    maxIndex = index;
                }
            }
            // One string is read per index above 257; for example, maxIndex 260 gives pstringCount
            // 3, read into pstringData[0] to [2].
            int pstringCount = 0;
            if ((maxIndex & 0xFFFF) > 257) {
                pstringCount = (maxIndex & 0xFFFF) - 257;
            }
            String[] pstringData = new String[pstringCount];
            for (int i = 0; i < pstringCount; i++) {
                int length = 0;
                try {
                    // Each string is prefixed by one length byte; the & 0xFF below turns a signed
                    // byte such as -56 into 200.
                    length = reader.readByte();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pstringData[i] = reader.readString(length & 0xFF,
                            ErrorMessages39.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // indexes up to 257 use the standard names, higher ones the strings read above
            for (int i = 0; i < (numGlyphs & 0xFFFF); i++) {
                int index;
                // Only indexes below 257 + pstringCount get map entries; any other index leaves
                // that glyph without an entry in either map.
                if ((index = (glyphNameIndexes[i] & 0xFFFF)) < 257 + pstringCount) {
                    // Indexes 0 to 257 select glyphNames directly. Above that, the string position
                    // is index - 258, so index 258 maps to pstringData[0] and 259 to
                    // pstringData[1].
                    if (index <= 257) {
                        this.glyphNamesByIndex.put(i, glyphNames[index]);
                    } else {
                        this.glyphNamesByIndex.put(i, pstringData[index - 257
                                - 1]);
                    }
                    // The reverse entry reuses the name just stored, keeping both maps in step for
                    // this glyph.
                    this.glyphIndexByName.put(this.glyphNamesByIndex.get(i), i);
                }
            }
        } else if (this.version == 2.5) {
        } else if (this.version == 3.0) {
        } else if (this.version == 4.0) {
            // the index advances in the last statement of the loop body
            for (int i = 0; i < (getTables().getMaxpTable()
                    .getNumGlyphs() & 0xFFFF);) {
                try {
                    // Version 4.0 stores one 16-bit value per glyph, with the glyph count taken
                    // from the maxp table, and the name is produced by formatting that value.
                    int glyphIndex = reader.readUnsignedShort();
                    this.glyphNamesByIndex.put(i, TextFormatter.format(
                            EncodedStrings.decode(""),
                            glyphIndex));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reverse map gets the formatted name. Arguments are evaluated left to right,
                // so get(i) and the value i++ both use the current index before the loop advances.
                this.glyphIndexByName.put(this.glyphNamesByIndex.get(i), i++);
            }
        }
    }

    /**
     * Looks up the name in the map built by readTable; an unknown name yields 0, the same value
     * returned for glyph 0.
     */
    public int getGlyphIndex(String name) {
        ensureLoaded();
        if (!this.glyphIndexByName.containsKey(name)) {
            return 0;
        } else {
            return (Integer) this.glyphIndexByName.get(name);
        }
    }

    /**
     * Creates a new table with version 3.0, a version for which readTable records no per-glyph
     * names, and with isFixedPitch 0.
     */
    public PostTable3(FontTableSet tables) {
        super(tables);
        this.version = 3.0F;
        this.isFixedPitch = 0L;
    }

    public short getUnderlinePosition() {
        ensureLoaded();
        return this.underlinePosition;
    }

    public long getMinMemType42() {
        ensureLoaded();
        return this.minMemType42;
    }
}
