/*
 * Reads TrueType and OpenType font data, either a single font or a collection of several fonts, to
 * describe fonts and to write copied or subset fonts. Each public entry point opens the font's
 * stream and puts a new TrueTypeReader in the shared reader field. It then calls selectFont to
 * position that reader on the requested font and loads the tables it needs into instance fields.
 * From those tables it either builds a Font2 or hands the table bytes to a TableWriter or
 * DataSink2 attached to the destination stream, and it closes the source stream in a finally
 * block. Tables are passed between methods only through fields, so each consumer depends on its
 * loaders having run earlier in the same call, and overlapping calls on one instance would
 * overwrite each other's state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.SortedList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Holds the parsed tables of the font currently selected; each public call first replaces the
 * reader and then reloads the tables that call needs.
 */
public class TrueTypeFontSubsetter {
    /**
     * Passed to computeCmapValue when buildFont fills a Font2; no method here assigns it, so it
     * stays null unless it is set from outside.
     */
    public Dictionary glyphMap;
    /**
     * Tags that writeCffSubset copies unchanged next to the rewritten CFF data; a tag is skipped
     * when the source font lacks that table.
     */
    private static String[] cffFontTables;
    private MaxpTable2 maxpTable;
    /**
     * Maps each family name to the directory offset of the first collection font that declares it;
     * filled by indexCollectionFonts and read by selectFont and buildFont.
     */
    private IDictionary tableOffsets;
    private HheaTable2 hheaTable;
    /**
     * Filled with GlyfSubsetter output by subsetWithGlyphMap and subsetByGlyphs and written by
     * writeFullFont, which needs all three set.
     */
    private ByteBuffer2 locaData;
    public FontInfo2 fontInfo;
    private Os2Table os2Table;
    private SortedList sortedTables;
    private PostTable2 postTable;
    private HmtxTable hmtxTable;
    private ByteBuffer2 hmtxData;
    private KernTable kernTable;
    /**
     * Set only by readFontFromBytesNamed and kept for later calls; getFontFlags searches it only
     * when no style bit was found elsewhere.
     */
    private String styleName;
    public BigEndianReader bigEndianReader;
    private HeadTable2 headTable;
    /**
     * Directory offsets listed in a collection header, in header order; valid only after
     * readCollectionHeader has returned true.
     */
    private long[] fontOffsets;
    private boolean isCollection;
    private ByteBuffer2 glyfData;
    private CmapTable3 cmapTable;
    private int fontCount;
    /**
     * Replaced at the start of each public call; every loader reads from whatever position this
     * reader was left at.
     */
    private TrueTypeReader reader;
    private NameTable2 nameTable;

    public TrueTypeFontSubsetter() {
        this.tableOffsets = CollectionFactory.createDictionary();
    }

    /**
     * Moves the buffer to the offset and lets the reader validate the table directory found there;
     * the reader stays on that font for the seeks that follow.
     */
    private boolean isValidFontAt(final int offset) {
        this.reader.getBuffer().setPosition(offset);
        return this.reader.isValid();
    }

    /**
     * Keeps the table in os2Table and also returns it, so copyCoreTables can change and serialize
     * it.
     */
    private Os2Table loadOs2Table() {
        this.reader.seekTable("");
        return this.os2Table = new Os2Table(this.reader.getReader());
    }

    /**
     * The counts are masked to unsigned 16 bits, so a stored -1 is passed on as 65535.
     */
    private void readHmtxTable(final int numberOfHMetrics, final int numGlyphs) {
        this.reader.seekTable("");
        this.hmtxTable = new HmtxTable(this.reader.getReader(), numberOfHMetrics & 0xFFFF, numGlyphs & 0xFFFF);
    }

    /**
     * Positions the reader on one font. For a collection it indexes every font by family name and
     * moves back to the named one. A plain font must validate at offset 0. Anything else throws.
     */
    private void selectFont(final String fontName) {
        this.isCollection = false;
        if (this.readCollectionHeader()) {
            this.isCollection = true;
            this.indexCollectionFonts();
            // The stored offset is masked to an unsigned 32-bit value before it is used as a
            // buffer position.
            final long offset = (Long)this.tableOffsets.get_Item(fontName) & 0xFFFFFFFFL;
            if (!this.isValidFontAt((int)((0L | offset) & 0xFFFFFFFFL))) {
                throw new IllegalStateException(ErrorText.getText(""));
            }
            return;
        }
        if (this.isValidFontAt(0)) {
            return;
        }
        throw new IllegalStateException(MessageText.getMessage(""));
    }

    /**
     * Returns one FontInfo2 per font: several for a collection, one for a valid plain font. It
     * returns an empty array when there is no data, when the data is not a font, or when any
     * exception occurs; the exception is printed rather than passed on.
     */
    public FontInfo2[] readFonts(final FontData fontData) {
        try {
            if (!fontData.hasData()) {
                return new FontInfo2[0];
            }
            final StreamBase openStream = fontData.openStream();
            try {
                this.reader = new TrueTypeReader(openStream);
                // The collection header is tested first because it also starts at offset 0, where
                // a plain font's directory would otherwise be looked for.
                if (this.readCollectionHeader()) {
                    return this.readCollectionFonts(fontData);
                }
                if (this.isValidFontAt(0)) {
                    final FontInfo2 fontInfo2 = this.readFontInfo(fontData, false);
                    return new FontInfo2[] { fontInfo2 };
                }
                return new FontInfo2[0];
            }
            finally {
                if (openStream != null) {
                    openStream.close();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return new FontInfo2[0];
        }
    }

    /**
     * Loads head, hhea and maxp before hmtx because the hmtx reader needs the metric and glyph
     * counts, and it needs head before the glyf subsetter because head gives the loca format.
     * After subsetting, the edited tables are serialized into the builder.
     */
    private void subsetTables(final UsedCharSet usedChars, final UsedCharSet oldToNewGlyphIndexes, final DataSink2 fontBuilder) throws Exception {
        this.loadHeadTable();
        this.loadHheaTable();
        this.loadMaxpTable();
        this.readHmtxTable(this.hheaTable.numberOfHMetrics, this.maxpTable.numGlyphs);
        this.loadCmapTable();
        final PostTable2 createPostTable2 = this.createPostTable2();
        final GlyfSubsetter glyfSubsetter = new GlyfSubsetter(this.reader.getReader(), this.headTable.isLongIndexToLocFormat());
        final int subsetGlyphs = glyfSubsetter.subsetGlyphs(this.getTableEntry("loca"), this.getTableEntry(""), this.hmtxTable, oldToNewGlyphIndexes);
        // The subsetter's glyph count must match the number of entries in the old-to-new map; on a
        // mismatch it throws before anything is written.
        if ((subsetGlyphs & 0xFFFF) != oldToNewGlyphIndexes.size()) {
            throw new IllegalStateException(ErrorText.getText(""));
        }
        this.maxpTable.numGlyphs = subsetGlyphs;
        // Setting numberOfHMetrics equal to numGlyphs gives every kept glyph a full metric record;
        // with 12 glyphs kept, both counts become 12.
        this.hheaTable.numberOfHMetrics = subsetGlyphs;
        this.cmapTable.restrictTo(usedChars);
        createPostTable2.remapGlyphs(oldToNewGlyphIndexes);
        // maxp, hhea, cmap and post are serialized only after their counts and glyph references
        // have been changed above, so they must stay after those edits.
        fontBuilder.put("loca", glyfSubsetter.getLocaOutput().toByteArray());
        fontBuilder.put("", glyfSubsetter.getLocaBuffer().toByteArray());
        fontBuilder.put("", glyfSubsetter.getGlyfBuffer().toByteArray());
        fontBuilder.put("maxp", this.maxpTable.toBytes());
        fontBuilder.put("hhea", this.hheaTable.toBytes());
        fontBuilder.put("cmap", this.cmapTable.toBytes());
        fontBuilder.put("post", createPostTable2.toBytes());
    }

    private void loadHeadTable() {
        this.reader.seekTable("head");
        this.headTable = HeadTable2.read(this.reader.getReader());
    }

    /**
     * Builds the Font2 description from tables that readFontFromStream loads first: head, name,
     * OS/2, hhea, maxp, hmtx, cmap and kern. Ascent, descent and line gap come from one of three
     * metric sources, and a long OS/2 header then adjusts them.
     */
    private Font2 buildFont(final String fontName) {
        final Font2 trueTypeFont = new Font2();
        trueTypeFont.setCollection(this.isCollection);
        if (this.isCollection) {
            // A name missing from tableOffsets gives offset 0.
            trueTypeFont.setTableOffset(this.tableOffsets.contains(fontName) ? ((0L | (Long)this.tableOffsets.get_Item(fontName)) & 0xFFFFFFFFL) : 0L);
        }
        // If the source has the table under this tag, the font is marked as CFF, and its CID state
        // and private dictionary size come from the parsed CFF data.
        if (this.reader.getTables().containsKey("")) {
            trueTypeFont.setCff(true);
            final CffFont cffFont = this.loadCffFont();
            trueTypeFont.setCidFont(cffFont.isCidFont());
            if (cffFont.isCidFont()) {
                trueTypeFont.setPrivateDictSize(cffFont.getPrivateDict().getSize());
            }
        }
        trueTypeFont.setUnitsPerEm(this.headTable.unitsPerEm);
        trueTypeFont.setXMin(this.headTable.xMin);
        trueTypeFont.setYMin(this.headTable.yMin);
        trueTypeFont.setXMax(this.headTable.xMax);
        trueTypeFont.setYMax(this.headTable.yMax);
        trueTypeFont.setOs2Table(this.os2Table);
        trueTypeFont.setNameTable(this.nameTable);
        if (trueTypeFont.usesTypoMetrics()) {
            trueTypeFont.setAscent(this.os2Table.typoAscender);
            trueTypeFont.setDescent(this.os2Table.typoDescender);
            trueTypeFont.setLineGap(((0 | this.os2Table.typoAscender) & 0xFFFF) + ((0 | this.os2Table.typoDescender) & 0xFFFF));
        }
        else if (this.os2Table.hasFlag128()) {
            trueTypeFont.setAscent(this.os2Table.winAscent);
            trueTypeFont.setDescent(-this.os2Table.winDescent);
            trueTypeFont.setLineGap(this.os2Table.winAscent - this.os2Table.winDescent + this.os2Table.typoLineGap);
        }
        else {
            // The extra gap is how much hhea's lineGap exceeds the amount by which the typo span
            // falls short of the hhea span, with 0 as the floor. For typo 800 and 200, hhea
            // ascender 900, descender -250 and lineGap 100: 100 - (1000 - 1150) = 250, so the line
            // gap is 1000 + 250 = 1250.
            trueTypeFont.setAscent(this.os2Table.typoAscender);
            trueTypeFont.setDescent(this.os2Table.typoDescender);
            trueTypeFont.setLineGap(((0 | this.os2Table.typoAscender) & 0xFFFF) + ((0 | this.os2Table.typoDescender) & 0xFFFF) + Math.max(0, this.hheaTable.lineGap - ((this.os2Table.typoAscender & 0xFFFF) + (this.os2Table.typoDescender & 0xFFFF) - (this.hheaTable.ascender - this.hheaTable.descender))));
        }
        // The amount by which ascent plus descent exceeds unitsPerEm is split between ascent and
        // descent, with the odd unit going to descent. For ascent 900, descent 300 and 1000 units:
        // excess 200, both grow by 100, extra gap int(0.3 * 1200) - 200 = 160, and the line gap
        // becomes 1000 + 400 + 160 = 1560.
        if (this.os2Table.isLongHeader()) {
            final int excess = trueTypeFont.getAscent() + trueTypeFont.getDescent() - (this.headTable.unitsPerEm & 0xFFFF);
            final int ascentShare = excess / 2;
            final int descentShare = excess - ascentShare;
            final int extraGap = (int)(0.3 * (trueTypeFont.getAscent() + trueTypeFont.getDescent())) - excess;
            trueTypeFont.setAdjustedBaseline(excess);
            final int lineGapExtra = (extraGap > 0) ? extraGap : 0;
            trueTypeFont.setAscent(trueTypeFont.getAscent() + ascentShare);
            trueTypeFont.setDescent(trueTypeFont.getDescent() + descentShare);
            trueTypeFont.setLineGap(trueTypeFont.getAscent() + trueTypeFont.getDescent() + lineGapExtra);
        }
        // The caret slope is converted to degrees and negated; a rise of 1 with a run of 0 gives
        // atan2 = 90 and an angle of -90.
        trueTypeFont.setItalicAngle((float)(-Math.atan2(this.hheaTable.caretSlopeRise, this.hheaTable.caretSlopeRun) * 180.0 / 3.141592653589793));
        trueTypeFont.setWeight(this.os2Table.weightClass);
        trueTypeFont.setXHeight(this.os2Table.xHeight);
        trueTypeFont.setFamilyClass(this.os2Table.fsFamily);
        trueTypeFont.setCapHeight(this.os2Table.capHeight);
        trueTypeFont.setStemV(this.os2Table.stemV);
        trueTypeFont.setStemH(this.os2Table.stemH);
        trueTypeFont.setFontFlags(this.getFontFlags());
        trueTypeFont.setAvgWidth(this.os2Table.avgWidth);
        trueTypeFont.setLongHeader(this.os2Table.isLongHeader());
        trueTypeFont.setFlags(this.cmapTable.getFlags() | this.os2Table.computeFlagBits());
        trueTypeFont.setNumGlyphs(this.maxpTable.numGlyphs);
        trueTypeFont.setCmapValue(this.cmapTable.computeCmapValue(this.hmtxTable, trueTypeFont.getNumGlyphs(), this.glyphMap));
        trueTypeFont.setCmapTable(this.cmapTable);
        // Fixed pitch requires bit 0x4 of fsSelection to be set and bit 0x8 to be clear, so 0x4
        // gives true and 0xC gives false.
        final boolean fixedPitch = (0x4 & (0xFFFF & this.os2Table.fsSelection)) != 0x0 && (0x8 & (0xFFFF & this.os2Table.fsSelection)) == 0x0;
        trueTypeFont.setFixedPitch(fixedPitch);
        trueTypeFont.setKernPairCount(this.kernTable.getPairCount());
        return trueTypeFont;
    }

    /**
     * Checks for a collection header at offset 0 and, if one is found, reads its font count and
     * directory offsets into fields. It returns false for a different tag, for any version other
     * than the two accepted values, or for a negative count.
     */
    private boolean readCollectionHeader() {
        this.reader.getReader().getByteBuffer().setPosition(0L);
        if (!"".equals(new String(this.reader.getReader().readBytes(4)))) {
            return false;
        }
        final int version = this.reader.getReader().readInt32();
        if (version != 65536 && version != 131072) {
            return false;
        }
        this.fontCount = this.reader.getReader().readInt32();
        if (this.fontCount < 0) {
            return false;
        }
        // The array starts at no more than 64 entries and doubles only as entries are actually
        // read, so a large declared count does not allocate at once; a count of 100 grows 64 to
        // 100.
        long[] offsets = new long[Math.min(this.fontCount, 64)];
        for (int i = 0; i < this.fontCount; ++i) {
            if (i == offsets.length) {
                offsets = Arrays.copyOf(offsets, (int)Math.min((long)this.fontCount, offsets.length * 2L));
            }
            offsets[i] = this.reader.getReader().readUInt32();
        }
        this.fontOffsets = offsets;
        // a version 2 header carries three more values, which are skipped
        if (131072 == version) {
            this.reader.getReader().readUInt32();
            this.reader.getReader().readUInt32();
            this.reader.getReader().readUInt32();
        }
        return true;
    }

    /**
     * Writes the selected font's tables unchanged into a new font with the same sfnt version. For
     * a collection this yields only the named font.
     */
    public void copyFont(final Font2 font, final StreamBase dstStream) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        final StreamBase openStream = font.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(font.getFontName());
            final TableWriter sfntWriter = new TableWriter((int) this.reader.getHeader().sfntVersion);
            final Iterator keys = this.reader.getTables().getKeys().iterator();
            while (keys.hasNext()) {
                final String tag = (String)keys.next();
                sfntWriter.put(tag, this.reader.getTableData(tag));
            }
            sfntWriter.attach(dstStream);
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    /**
     * Unlike copyTable, this writes the given bytes whether or not the source font has the tag.
     */
    private void addTable(final TableWriter builder, final String tag, final byte[] data) {
        builder.put(tag, data);
    }

    /**
     * Requires the reader to be on a font's table directory. Head, name and OS/2 are loaded before
     * getFontFlags, which reads all three. Every family and PostScript name is stored under itself
     * as key, so a repeated name gives one key.
     */
    private FontInfo2 readFontInfo(final FontData fontData, final boolean isTtc) {
        this.loadHeadTable();
        this.loadNameTable();
        this.loadOs2Table();
        final boolean hasCff = this.reader.getTables().containsKey("");
        final int fontFlags = this.getFontFlags();
        final String familyName = this.nameTable.getName(NameRecordIds.FAMILY_NAME_ID);
        final String postScriptName = this.nameTable.getName(NameRecordIds.POSTSCRIPT_NAME_ID);
        final NameCollection familyNames = new NameCollection(false);
        for (final String name : this.nameTable.getNames(NameRecordIds.FAMILY_NAME_ID)) {
            familyNames.set_Item(name, name);
        }
        final NameCollection postScriptNames = new NameCollection(false);
        for (final String name : this.nameTable.getNames(NameRecordIds.POSTSCRIPT_NAME_ID)) {
            postScriptNames.set_Item(name, name);
        }
        return new FontInfo2(fontData, familyName, postScriptName, familyNames, postScriptNames, fontFlags, isTtc, hasCff);
    }

    /**
     * Rejects a null font, map or destination stream. It writes the subset tables first, then
     * head, name and OS/2, then the remaining copied tables, and attaches the builder to the
     * destination last. With fixOs2Compatibility the OS/2 table is normalized rather than copied
     * raw.
     */
    public void subsetToBuilder(final Font2 font, final UsedCharSet usedChars, final UsedCharSet oldToNewGlyphIndexes, final StreamBase dstStream, final DataSink2 fontBuilder, final boolean fixOs2Compatibility) throws Exception {
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (oldToNewGlyphIndexes == null) {
            throw new NullPointerException(MessageText.getMessage(""));
        }
        if (dstStream == null) {
            throw new NullPointerException(ErrorText.getText(""));
        }
        final StreamBase openStream = font.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(font.getFontName());
            // The builder is primed with the source font's table count before any table is put.
            fontBuilder.setPriority(this.reader.getHeader().tableCount);
            this.subsetTables(usedChars, oldToNewGlyphIndexes, fontBuilder);
            this.copyCoreTables(fontBuilder, fixOs2Compatibility);
            this.copyOptionalTables(fontBuilder);
            fontBuilder.attach(dstStream);
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    private void loadNameTable() {
        this.reader.seekTable("name");
        this.readNameRecords();
    }

    /**
     * Starts from head's macStyle when the OS/2 version is 0, otherwise from the OS/2 style flags.
     * Bits 0x1 and 0x2 are then added when the full name contains the matching text. styleName is
     * searched only if neither source set any bit.
     */
    private int getFontFlags() {
        int flags = ((0 | this.os2Table.os2Version) & 0xFFFF) == 0x0 ? this.headTable.getMacStyle() : this.os2Table.getStyleFlags();
        final String text = this.nameTable.findName(NameRecordIds.FULL_NAME_ID);
        if (StringUtils2.containsText(text, ErrorText.getText(""), true)) {
            flags |= 0x1;
        }
        if (StringUtils2.containsText(text, MessageText.getMessage(""), true)) {
            flags |= 0x2;
        }
        if (flags == 0) {
            if (StringUtils2.containsText(this.styleName, ErrorText.getText(""), true)) {
                flags |= 0x1;
            }
            if (StringUtils2.containsText(this.styleName, MessageText.getMessage(""), true)) {
                flags |= 0x2;
            }
        }
        return flags;
    }

    /**
     * Assembles a complete font from the fields filled by the two glyph subset methods. copyTable
     * skips tags the source lacks, while addTable always writes, so the derived tables must be
     * non-null. postTable must come from createPostTable2.
     */
    private void writeFullFont(final StreamBase dstStream) {
        // the tables' toBytes declare Exception; writing to memory throws none, so any is a failure
        try {
            final TableWriter sfntWriter = new TableWriter((int) this.reader.getHeader().sfntVersion);
            this.copyTable(sfntWriter, "head");
            this.addTable(sfntWriter, "hhea", this.hheaTable.toBytes());
            this.addTable(sfntWriter, "maxp", this.maxpTable.toBytes());
            this.addTable(sfntWriter, "", this.hmtxData.toByteArray());
            this.copyTable(sfntWriter, "");
            this.copyTable(sfntWriter, "prep");
            this.copyTable(sfntWriter, "");
            this.addTable(sfntWriter, "loca", this.locaData.toByteArray());
            this.addTable(sfntWriter, "", this.glyfData.toByteArray());
            this.addTable(sfntWriter, "cmap", this.cmapTable.toBytes());
            this.copyTable(sfntWriter, "");
            this.copyTable(sfntWriter, "name");
            this.addTable(sfntWriter, "post", this.postTable.toBytes());
            sfntWriter.attach(dstStream);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Returns a new PostTable2 apart from the postTable field, for the TrueTypeFontWriter in
     * subsetUsingBuilder.
     */
    private PostTable2 readPostTable() throws Exception {
        this.reader.getTables().get_Item("post");
        this.reader.seekTable("post");
        return new PostTable2(this.reader.getReader());
    }

    /**
     * Same subset steps as subsetTables, but the glyph outputs are kept in fields and written by
     * writeFullFont. The cmap is cut to usedChars and post glyph references are remapped before
     * writing.
     */
    public void subsetWithGlyphMap(final Font2 font, final UsedCharSet usedChars, final UsedCharSet oldToNewGlyphIndexes, final StreamBase dstStream) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (oldToNewGlyphIndexes == null) {
            throw new NullPointerException(ErrorText.getText(""));
        }
        if (dstStream == null) {
            throw new NullPointerException(MessageText.getMessage(""));
        }
        final StreamBase openStream = font.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(font.getFontName());
            this.loadHeadTable();
            this.loadHheaTable();
            this.loadMaxpTable();
            this.loadHmtxTable();
            this.loadCmapTable();
            this.createPostTable2();
            final GlyfSubsetter glyfSubsetter = new GlyfSubsetter(this.reader.getReader(), this.headTable.isLongIndexToLocFormat());
            final int glyphCount = glyfSubsetter.subsetGlyphs(this.getTableEntry("loca"), this.getTableEntry(""), this.hmtxTable, oldToNewGlyphIndexes) & 0xFFFF;
            if ((glyphCount & 0xFFFF) != oldToNewGlyphIndexes.size()) {
                throw new IllegalStateException(ErrorText.getText(""));
            }
            this.locaData = glyfSubsetter.getLocaOutput();
            this.glyfData = glyfSubsetter.getLocaBuffer();
            this.hmtxData = glyfSubsetter.getGlyfBuffer();
            this.maxpTable.numGlyphs = glyphCount;
            this.hheaTable.numberOfHMetrics = glyphCount;
            this.cmapTable.restrictTo(usedChars);
            this.postTable.remapGlyphs(oldToNewGlyphIndexes);
            this.writeFullFont(dstStream);
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    /**
     * Subsets glyphs only: there is no count check, and cmap and post are written as loaded, so
     * characters can still map to glyph indexes from the original font.
     */
    public void subsetByGlyphs(final Font2 font, final UsedCharSet usedGlyphs, final StreamBase dstStream) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (dstStream == null) {
            throw new NullPointerException(MessageText.getMessage(""));
        }
        final StreamBase openStream = font.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(font.getFontName());
            this.loadHeadTable();
            this.loadHheaTable();
            this.loadMaxpTable();
            this.loadHmtxTable();
            this.loadCmapTable();
            this.createPostTable2();
            final GlyfSubsetter glyfSubsetter = new GlyfSubsetter(this.reader.getReader(), this.headTable.isLongIndexToLocFormat());
            final int glyphCount = glyfSubsetter.subsetGlyphs(this.getTableEntry("loca"), this.getTableEntry(""), this.hmtxTable, usedGlyphs) & 0xFFFF;
            this.locaData = glyfSubsetter.getLocaOutput();
            this.glyfData = glyfSubsetter.getLocaBuffer();
            this.hmtxData = glyfSubsetter.getGlyfBuffer();
            this.maxpTable.numGlyphs = glyphCount;
            this.hheaTable.numberOfHMetrics = glyphCount;
            this.writeFullFont(dstStream);
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    /**
     * Load order matters: loadHmtxTable throws unless hhea and maxp are already loaded, and
     * buildFont reads every table loaded here.
     */
    private Font2 readFontFromStream(final StreamBase stream, final String fontName) {
        this.reader = new TrueTypeReader(stream);
        this.selectFont(fontName);
        this.loadHeadTable();
        this.loadNameTable();
        this.loadOs2Table();
        this.loadHheaTable();
        this.loadMaxpTable();
        this.loadHmtxTable();
        this.loadCmapTable();
        this.loadKernTable();
        return this.buildFont(fontName);
    }

    private void loadHheaTable() {
        this.reader.seekTable("hhea");
        this.hheaTable = new HheaTable2(this.reader.getReader());
    }

    /**
     * An empty KernTable stands in when the font has no kern table, so buildFont can still ask for
     * a pair count.
     */
    private void loadKernTable() {
        if (this.reader.getTables().containsKey("kern")) {
            this.reader.seekTable("kern");
            this.kernTable = KernTable.parse(this.reader.getReader());
            return;
        }
        this.kernTable = new KernTable();
    }

    /**
     * Throws with the tag in the message when the font has no such table, rather than returning
     * null.
     */
    private TableRecord getTableEntry(final String tableName) {
        final TableRecord tableEntry = this.reader.getTables().get_Item(tableName);
        if (tableEntry == null) {
            throw new IllegalStateException(StringHelper.formatObjects(MessageText.getMessage(""), tableName));
        }
        return tableEntry;
    }

    /**
     * Reads each collection font's directory and name table and records its family names. If fonts
     * 0 and 1 both declare the same family name, only font 0's offset is stored. The reader is
     * left on the last font, so selectFont has to reposition it.
     */
    private void indexCollectionFonts() {
        if (this.fontCount <= 0) {
            throw new IllegalStateException(ErrorText.getText(""));
        }
        for (int i = 0; i < this.fontCount; ++i) {
            this.reader.getBuffer().setPosition(this.fontOffsets[i]);
            this.reader.readTableDirectory();
            this.reader.seekTable("name");
            this.readNameRecords();
            for (final String familyName : this.nameTable.getNames(NameRecordIds.FAMILY_NAME_ID)) {
                if (!this.tableOffsets.contains(familyName)) {
                    this.tableOffsets.addItem(familyName, this.fontOffsets[i]);
                }
            }
        }
    }

    /**
     * The Font2 keeps its FontData so later subset and copy calls can reopen the same source.
     */
    public Font2 readFont(final FontData fontData, final String fontName) {
        final StreamBase openStream = fontData.openStream();
        try {
            final Font2 font = this.readFontFromStream(openStream, fontName);
            font.setFontData(fontData);
            return font;
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    public Font2 readFontFromBytes(final byte[] fontData, final String fontName) {
        return this.readFont(new ByteArrayValue(fontData), fontName);
    }

    /**
     * Like subsetToBuilder without OS/2 normalization, but the builder is a TrueTypeFontWriter. It
     * is built from the post table and usedChars before subsetTables changes any table.
     */
    public void subsetUsingBuilder(final Font2 trueTypeFont, final UsedCharSet usedChars, final UsedCharSet oldToNewGlyphIndexes, final StreamBase dstStream) throws Exception {
        if (trueTypeFont == null) {
            throw new NullPointerException("font");
        }
        if (oldToNewGlyphIndexes == null) {
            throw new NullPointerException(MessageText.getMessage(""));
        }
        if (dstStream == null) {
            throw new NullPointerException(ErrorText.getText(""));
        }
        final StreamBase openStream = trueTypeFont.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(trueTypeFont.getFontName());
            final TrueTypeFontWriter trueTypeFontWriter = new TrueTypeFontWriter(trueTypeFont, this.readPostTable(), usedChars);
            trueTypeFontWriter.setPriority(this.reader.getHeader().tableCount);
            this.subsetTables(usedChars, oldToNewGlyphIndexes, trueTypeFontWriter);
            this.copyCoreTables(trueTypeFontWriter, false);
            this.copyOptionalTables(trueTypeFontWriter);
            trueTypeFontWriter.attach(dstStream);
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    /**
     * Only checks that the fields are non-null, so tables left over from an earlier call on this
     * instance would also pass the check.
     */
    private void loadHmtxTable() {
        if (this.hheaTable == null) {
            throw new IllegalStateException(MessageText.getMessage(""));
        }
        if (this.maxpTable == null) {
            throw new IllegalStateException(ErrorText.getText(""));
        }
        this.reader.seekTable("");
        this.hmtxTable = new HmtxTable(this.reader.getReader(), this.hheaTable.numberOfHMetrics & 0xFFFF, this.maxpTable.numGlyphs & 0xFFFF);
    }

    /**
     * Parses the name table at the reader's current position. Format must be 0. Each record is
     * decoded only when its platform and encoding pair has a code page, and its string is read at
     * table start + stringOffset + record offset; a table at 1000 with stringOffset 200 and offset
     * 30 reads at 1230.
     */
    private void readNameRecords() {
        final long position = this.reader.getReader().getByteBuffer().getPosition();
        if ((0xFFFF & this.reader.getReader().readUInt16()) != 0x0) {
            throw new IllegalStateException(MessageText.getMessage(""));
        }
        final int recordCount = this.reader.getReader().readUInt16();
        final int stringOffset = this.reader.getReader().readUInt16();
        this.nameTable = new NameTable2();
        for (int i = 0; i < (0xFFFF & recordCount); ++i) {
            final int platformId = 0xFFFF & this.reader.getReader().readUInt16();
            final int encodingId = 0xFFFF & this.reader.getReader().readUInt16();
            final int languageId = 0xFFFF & this.reader.getReader().readUInt16();
            final int nameId = 0xFFFF & this.reader.getReader().readUInt16();
            final int length = 0xFFFF & this.reader.getReader().readUInt16();
            final int offset = 0xFFFF & this.reader.getReader().readUInt16();
            CodePage2 encoding = null;
            // Platform 0 and platform 3 with encodings 0, 1 or 10 decode as UTF-16BE. Platform 1
            // with encodings 0 to 3 or 25 uses code page 1252. Any other pair is skipped.
            switch (platformId) {
                case 0: {
                    encoding = CodePage2.getUtf16BeEncoding();
                    break;
                }
                case 1: {
                    switch (encodingId) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 25: {
                            encoding = CodePage2.forCodePage(1252);
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    // Platform 2 encodings other than 0 and 1 fall back to ISO-8859-1.
                    String encodingName = "ISO-8859-1";
                    switch (encodingId) {
                        case 0: {
                            encodingName = ErrorText.getText("");
                            break;
                        }
                        case 1: {
                            encodingName = MessageText.getMessage("");
                            break;
                        }
                        case 2: {
                            encodingName = "ISO-8859-1";
                            break;
                        }
                    }
                    encoding = CodePage2.forName(encodingName);
                    break;
                }
                case 3: {
                    switch (encodingId) {
                        case 0:
                        case 1:
                        case 10: {
                            encoding = CodePage2.getUtf16BeEncoding();
                            break;
                        }
                    }
                    break;
                }
            }
            if (encoding != null) {
                // The record position is saved and restored after reading the string, so the loop
                // continues with the next 12-byte record.
                final int recordPosition = (int)this.reader.getReader().getByteBuffer().getPosition();
                this.reader.getReader().getByteBuffer().setPosition(position + (0xFFFF & stringOffset) + offset);
                final byte[] bytes = this.reader.getReader().readBytes(length);
                final String decoded = encoding.decodeToString(bytes);
                try {
                    this.nameTable.addRecord(NameRecordIds.nameIdFor(nameId), languageId, decoded);
                }
                catch (Exception ex) {
                    // a record that cannot be added is skipped
                }
                this.reader.getReader().getByteBuffer().setPosition(recordPosition);
            }
        }
    }

    /**
     * Copies the raw bytes of a table when the source has it; a missing table is skipped without
     * error.
     */
    private void copyTable(final DataSink2 builder, final String tag) {
        if (this.reader.getTables().containsKey(tag)) {
            builder.put(tag, this.reader.getTableData(tag));
        }
    }

    /**
     * Reads one FontInfo2 per directory offset, in header order, each marked as coming from a
     * collection; a non-positive count gives an empty array.
     */
    private FontInfo2[] readCollectionFonts(final FontData fontData) {
        if (this.fontCount <= 0) {
            return new FontInfo2[0];
        }
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.fontCount; ++i) {
            this.reader.getBuffer().setPosition(this.fontOffsets[i]);
            this.reader.readTableDirectory();
            msArrayList.add(list, this.readFontInfo(fontData, true));
        }
        final FontInfo2[] array = new FontInfo2[list.size()];
        for (int j = 0; j < list.size(); ++j) {
            array[j] = (FontInfo2)list.get(j);
        }
        return array;
    }

    /**
     * When fixOs2Compatibility is set, the OS/2 table is parsed again from the source, normalized
     * and serialized instead of being copied raw.
     */
    private void copyCoreTables(final DataSink2 fontBuilder, final boolean fixOs2Compatibility) throws Exception {
        this.copyTable(fontBuilder, "head");
        this.copyTable(fontBuilder, "name");
        if (fixOs2Compatibility) {
            final Os2Table os2 = this.loadOs2Table();
            os2.normalizeFlags();
            fontBuilder.put("", os2.toBytes());
            return;
        }
        this.copyTable(fontBuilder, "");
    }

    private void copyOptionalTables(final DataSink2 fontBuilder) throws Exception {
        this.copyTable(fontBuilder, "");
        this.copyTable(fontBuilder, "prep");
        this.copyTable(fontBuilder, "");
    }

    /**
     * The style name stays on the instance and affects getFontFlags in later calls too.
     */
    public Font2 readFontFromBytesNamed(final byte[] fontData, final String styleName, final String fontName) {
        this.styleName = styleName;
        return this.readFont(new ByteArrayValue(fontData), fontName);
    }

    private CffFont loadCffFont() {
        this.reader.seekTable("");
        return CffFont.read(this.reader.getReader());
    }

    private void loadMaxpTable() {
        this.reader.seekTable("maxp");
        this.maxpTable = new MaxpTable2(this.reader.getReader());
    }

    /**
     * Only head is needed, because it gives the loca format the glyph extractor uses; emHeight is
     * passed through to extractGlyphs.
     */
    public Hashtable getGlyphInfo(final Font2 font, final UsedCharSet oldToNewGlyphIndexes, final int emHeight) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (oldToNewGlyphIndexes == null) {
            throw new NullPointerException(ErrorText.getText(""));
        }
        final StreamBase openStream = font.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(font.getFontName());
            this.loadHeadTable();
            return new GlyfSubsetter(this.reader.getReader(), this.headTable.isLongIndexToLocFormat()).extractGlyphs(this.getTableEntry("loca"), this.getTableEntry(""), oldToNewGlyphIndexes, emHeight);
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    private void loadCmapTable() {
        this.reader.seekTable("cmap");
        this.cmapTable = CmapTable3.read(this.reader.getReader());
    }

    /**
     * Stores the parsed table in postTable, which remapGlyphs and writeFullFont use later, and
     * also returns it.
     */
    private PostTable2 createPostTable2() {
        this.reader.seekTable("post");
        return this.postTable = new PostTable2(this.reader.getReader());
    }

    public Font2 readFontFile(final String fileName, final String fontName) {
        return this.readFont(new StringOperand(fileName), fontName);
    }

    /**
     * Subsets the CFF char strings to usedGlyphs. It then writes either the bare CFF data or a
     * font that holds the rewritten CFF table plus those cffFontTables tags the source has. Null
     * font, glyph set or stream is rejected.
     */
    public void writeCffSubset(final Font2 font, final UsedCharSet usedGlyphs, final StreamBase dstStream, final boolean writeOnlyCffData) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (usedGlyphs == null) {
            throw new NullPointerException(ErrorText.getText(""));
        }
        if (dstStream == null) {
            throw new NullPointerException(MessageText.getMessage(""));
        }
        final StreamBase openStream = font.getFontData().openStream();
        try {
            this.reader = new TrueTypeReader(openStream);
            this.selectFont(font.getFontName());
            this.reader.seekTable("");
            final CffFont cffFont = CffFont.read(this.reader.getReader());
            cffFont.subsetCharStrings(usedGlyphs);
            if (writeOnlyCffData) {
                cffFont.writeTo(dstStream);
            }
            else {
                final TableWriter sfntWriter = new TableWriter((int) this.reader.getHeader().sfntVersion);
                sfntWriter.put("", cffFont.toBytes());
                for (final String tag : TrueTypeFontSubsetter.cffFontTables) {
                    if (this.reader.getTables().containsKey(tag)) {
                        sfntWriter.put(tag, this.reader.getTableData(tag));
                    }
                }
                sfntWriter.attach(dstStream);
            }
        }
        finally {
            if (openStream != null) {
                openStream.close();
            }
        }
    }

    static {
        // Fixed list read by writeCffSubset; order here is the order in which tables are put into
        // the writer.
        TrueTypeFontSubsetter.cffFontTables = new String[] { "head", "hhea", "", "maxp", "cmap", "", "name", "post" };
    }
}
