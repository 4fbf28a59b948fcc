/*
 * Loads a CID-keyed font's widths, a two-value boundary pair, a code offset and an optional
 * CID-to-glyph table from the font object, then answers glyph, mapping and width queries from
 * those tables. The constructor seeds defaults and calls readWidths before decoding the glyph-map
 * stream, so every table is set before any query runs. Widths are stored in thousandths of a text
 * space unit, so getCharWidth and getSpaceWidth divide by 1000, while getRelativeWidth divides by
 * the default width. createGlyphByChar and getCharMapping both translate a code through cidToGid,
 * which mapCidToGid fills densely, with 0 in the gaps.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class CIDFont extends PdfCidFont
{
    private Dictionary<Character, Float> charWidths;
    /**
     * CID to glyph index; after mapCidToGid every key from 1 up to maxCid is present, and a value
     * of 0 marks a CID with no glyph.
     */
    private Dictionary<Integer, Integer> cidToGid;
    /**
     * Highest CID stored so far; mapCidToGid uses it to know which gaps are already filled.
     */
    private int maxCid;
    /**
     * Two numbers read from a font entry, defaulting to 880 and -1000 when that entry is absent.
     */
    private int[] boundaries;
    private int defaultWidth;
    /**
     * A second width table, used only by getRelativeWidth; it stays null when its entry is
     * missing.
     */
    private Dictionary<Character, Float> codeWidths;
    /**
     * Shift that getCharWidth adds to a printable one-character name when the code itself has no
     * width; 0 disables the fallback.
     */
    private int codeOffset;

    /**
     * Codes missing from cidToGid are passed to getGlyphByIndex unchanged, as if the code were
     * already a glyph index.
     */
    @Override
    public PdfPath2 createGlyphByChar(final char code, final float size) {
        // Widens the char to an int without sign extension.
        int newCode = code & '\uffff';
        if (this.cidToGid != null && this.cidToGid.containsKey(newCode)) {
            newCode = this.cidToGid.get_Item(newCode);
        }
        return this.getGlyphByIndex(newCode, size);
    }

    /**
     * Each table is optional and is skipped when findEntry returns null, so a font with no width
     * entries keeps the defaults set by the constructor.
     */
    private void readWidths(final PdfObject2 fontObject) {
        PdfObject2 info = findEntry(fontObject, "");
        if (info != null) {
            this.defaultWidth = VariantConverter.castTo(info, PdfNumber.class).intValue();
            // A default width of 0 is replaced by 1000, so width divisions always have a nonzero
            // divisor.
            if (this.defaultWidth == 0) {
                this.defaultWidth = 1000;
            }
        }
        final PdfObject2 FIRST_CHAR = findEntry(fontObject, "");
        int stage = 0;
        int charSpan = 0;
        int charStart = 0;
        if (FIRST_CHAR != null) {
            this.charWidths = new Dictionary<Character, Float>();
            PdfArray w;
            if (FIRST_CHAR instanceof PdfReference2) {
                w = VariantConverter.castTo(VariantConverter.castTo(FIRST_CHAR, PdfReference2.class).resolve(), PdfArray.class);
            }
            else {
                w = VariantConverter.castTo(FIRST_CHAR, PdfArray.class);
            }
            int i = 0;
            // A three-stage parser: stage 0 reads a first code, and stage 1 reads either an array
            // of widths for consecutive codes or a last code, which stage 2 pairs with one width
            // for the whole range. For example, [10 [500 600] 20 22 300] gives code 10 width 500,
            // code 11 width 600, and codes 20 to 22 width 300 each.
            while (i < w.size()) {
                if (stage == 0) {
                    charSpan = VariantConverter.castTo(w.get(i), PdfNumber.class).intValue();
                }
                else if (stage == 1) {
                    PdfObject2 item = w.get(i);
                    if (item instanceof PdfReference2) {
                        item = VariantConverter.castTo(item, PdfReference2.class).resolve();
                    }
                    if (item instanceof PdfArray) {
                        final PdfArray arr = VariantConverter.castTo(item, PdfArray.class);
                        for (int j = 0; j < arr.size(); ++j) {
                            final char ch = (char)(j + charSpan);
                            // Widths are read through intValue, so a fractional width loses its
                            // fraction before it is stored.
                            final float width = VariantConverter.castTo(arr.get(j), PdfNumber.class).intValue();
                            this.charWidths.set_Item(ch, width);
                        }
                        // Set to -1 so that the increment below returns the parser to stage 0 for
                        // the next group.
                        stage = -1;
                    }
                    else {
                        charStart = VariantConverter.castTo(item, PdfNumber.class).intValue();
                    }
                }
                else {
                    final int width2 = VariantConverter.castTo(w.get(i), PdfNumber.class).intValue();
                    putWidthRange(this.charWidths, charSpan, charStart, (float)width2);
                    stage = -1;
                }
                ++stage;
                ++i;
            }
        }
        if ((info = findEntry(fontObject, "")) != null) {
            final PdfArray bbox = VariantConverter.castTo(info, PdfArray.class);
            // castTo may yield null here; if so, the boundaries keep their defaults.
            if (bbox != null) {
                this.boundaries[0] = VariantConverter.castTo(bbox.get(0), PdfNumber.class).intValue();
                this.boundaries[1] = VariantConverter.castTo(bbox.get(1), PdfNumber.class).intValue();
            }
        }
        if ((info = findEntry(fontObject, "")) != null) {
            this.codeWidths = new Dictionary<Character, Float>();
            final PdfArray w = VariantConverter.castTo(info, PdfArray.class);
            // Resets the parser state so values left over from the first table do not carry into
            // this one.
            charSpan = (charStart = (stage = 0));
            int i = 0;
            while (i < w.size()) {
                if (stage == 0) {
                    // In this table an array can also appear at stage 0; it then starts at the
                    // most recent first code, which is 0 before any code has been read.
                    if (w.get(i) instanceof PdfArray) {
                        final PdfArray arr = VariantConverter.castTo(w.get(i), PdfArray.class);
                        for (int j = 0; j < arr.size(); ++j) {
                            final char ch = (char)(j + charSpan);
                            final float width = VariantConverter.castTo(arr.get(j), PdfNumber.class).intValue();
                            this.codeWidths.set_Item(ch, width);
                        }
                        stage = -1;
                    }
                    else {
                        charSpan = VariantConverter.castTo(w.get(i), PdfNumber.class).intValue();
                    }
                }
                else if (stage == 1) {
                    if (w.get(i) instanceof PdfArray) {
                        final PdfArray arr = VariantConverter.castTo(w.get(i), PdfArray.class);
                        for (int j = 0; j < arr.size(); ++j) {
                            final char ch = (char)(j + charSpan);
                            final float width = VariantConverter.castTo(arr.get(j), PdfNumber.class).intValue();
                            this.codeWidths.set_Item(ch, width);
                        }
                        stage = -1;
                    }
                    else {
                        charStart = VariantConverter.castTo(w.get(i), PdfNumber.class).intValue();
                    }
                }
                else {
                    final int width2 = VariantConverter.castTo(w.get(i), PdfNumber.class).intValue();
                    putWidthRange(this.codeWidths, charSpan, charStart, (float)width2);
                    stage = -1;
                }
                ++stage;
                ++i;
            }
        }
    }

    /**
     * Gives every code from first to last inclusive the same width; a range with last below first
     * writes nothing.
     */
    private static void putWidthRange(final Dictionary<Character, Float> widths, final int first, final int last, final float width) {
        // The long arithmetic avoids int overflow, and the cap of 65536 keeps the loop within the
        // char range; for first 20 and last 22 the count is 3.
        final long count = Math.min((long)last - first + 1L, 0x10000L);
        for (long n = 0; n < count; ++n) {
            widths.set_Item((char)(first + n), width);
        }
    }

    /**
     * The defaults must be set before readWidths runs, because it writes into the boundaries array
     * and overrides the default width.
     */
    public CIDFont(final String baseFont, final PdfObject2 fontObject, final FontDescriptor descriptor) {
        super(baseFont, fontObject, descriptor);
        this.maxCid = 0;
        this.codeOffset = 0;
        this.cidToGid = new Dictionary<Integer, Integer>();
        this.charWidths = null;
        this.codeWidths = null;
        this.defaultWidth = 1000;
        this.boundaries = new int[] { 880, -1000 };
        this.readWidths(fontObject);
        findEntry(fontObject, "CIDSystemInfo");
        final PdfObject2 encodingObject = findEntry(fontObject, "");
        final PdfObject2 codeOffsetObject = findEntry(fontObject, StringScrambler.unscramble(""));
        // The code offset is taken only when the entry is a number; any other kind of value leaves
        // it at 0.
        if (codeOffsetObject != null && codeOffsetObject instanceof PdfNumber) {
            this.codeOffset = VariantConverter.castTo(codeOffsetObject, PdfNumber.class).intValue();
        }
        if (encodingObject != null) {
            if (encodingObject instanceof PdfReference2) {
                final PdfStream stream = VariantConverter.castTo(VariantConverter.castTo(encodingObject, PdfReference2.class).resolve(), PdfStream.class);
                // The stream's filters are decoded first, so that getBytes returns the raw glyph
                // table.
                stream.decodeFilters();
                int cid = 0;
                final StreamBase in = new ByteBuffer2(stream.getBytes());
                try {
                    final ByteStreamReader d = new ByteStreamReader(in);
                    try {
                        // Reads big-endian 16-bit glyph indexes and assigns them to CIDs 0, 1, 2
                        // and so on; for example, the bytes 0x01 0x2C map the next CID to glyph
                        // 300.
                        while (in.getPosition() < in.getLength()) {
                            int high = 0;
                            int low = 0;
                            if (in.getPosition() < in.getLength()) {
                                high = d.readByte();
                            }
                            // With an odd byte count, the last entry has no low byte and takes it
                            // as 0.
                            if (in.getPosition() < in.getLength()) {
                                low = d.readByte();
                            }
                            this.mapCidToGid(cid++, (((high & 0xFF) << 8) + (low & 0xFF)));
                        }
                    }
                    finally {
                        d.close();
                    }
                }
                finally {
                    in.close();
                }
            }
            else if (encodingObject instanceof PdfStream) {
                final PdfStream stream = VariantConverter.castTo(encodingObject, PdfStream.class);
                int cid = 0;
                stream.decodeFilters();
                final StreamBase in = new ByteBuffer2(stream.getBytes());
                try {
                    final ByteStreamReader d = new ByteStreamReader(in);
                    try {
                        while (in.getPosition() < in.getLength()) {
                            int high = 0;
                            int low = 0;
                            if (in.getPosition() < in.getLength()) {
                                high = d.readByte();
                            }
                            if (in.getPosition() < in.getLength()) {
                                low = d.readByte();
                            }
                            this.mapCidToGid(cid++, (((high & 0xFF) << 8) + (low & 0xFF)));
                        }
                    }
                    finally {
                        d.close();
                    }
                }
                finally {
                    in.close();
                }
            }
        }
    }

    /**
     * Only the first width table decides this; the table read into codeWidths does not count.
     */
    @Override
    public boolean hasWidths() {
        if (this.charWidths == null) {
            return false;
        }
        return true;
    }

    public int[] getBoundaries() {
        return this.boundaries;
    }

    @Override
    public int getDefaultWidth() {
        return this.defaultWidth;
    }

    /**
     * The width of a space in text space units: a stored 250 gives 0.25, and a missing table or a
     * missing space falls back to the default width, so 1000 gives 1.0.
     */
    @Override
    public float getSpaceWidth() {
        if (this.charWidths == null) {
            return this.getDefaultWidth() / 1000.0f;
        }
        final Object[] newWidth = { 0.0f };
        final boolean got = this.charWidths.tryGetValue(Character.valueOf(' '), newWidth);
        final float width = Float.parseFloat(newWidth[0].toString());
        if (!got) {
            return this.getDefaultWidth() / 1000.0f;
        }
        return width / 1000.0f;
    }

    /**
     * Fills every CID between the old maximum and the new one with 0 when it is absent, then
     * stores the given glyph; for example, with maxCid 2, mapping 5 to 40 sets CIDs 3 and 4 to 0
     * and CID 5 to 40.
     */
    public void mapCidToGid(final int cid, final int gid) {
        if (cid > this.maxCid) {
            for (int i = this.maxCid + 1; i <= cid; ++i) {
                if (!this.cidToGid.containsKey(i)) {
                    this.cidToGid.addItem(i, 0);
                }
            }
            this.maxCid = cid;
        }
        this.cidToGid.set_Item(cid, gid);
    }

    // The character's width relative to the default width (1 where the font gives none); getCharWidth is the width in text space units.
    public float getRelativeWidth(final char charName, final String name) {
        if (this.codeWidths == null) {
            return 1.0f;
        }
        final Float w = this.codeWidths.get_Item(charName);
        if (w == null) {
            return 1.0f;
        }
        // For example, a stored width of 500 with the default width 1000 gives 0.5.
        return w / this.getDefaultWidth();
    }

    @Override
    public float getCharWidth(final char charName, final String name) {
        if (this.charWidths == null) {
            return this.getDefaultWidth() / 1000.0f;
        }
        final Object[] newWidth = { 0.0f };
        final boolean got = this.charWidths.tryGetValue(Character.valueOf(charName), newWidth);
        final float width = Float.parseFloat(newWidth[0].toString());
        if (!got) {
            // Fall back to the printable character shifted by the code offset.
            if (name != null && name.length() == 1) {
                final int ch = name.charAt(0);
                // Only names in the printable ASCII range 32 to 126 are shifted; for example, an
                // offset of 29 looks up name "A" (65) under code 94.
                if (this.codeOffset > 0 && ch < 127 && ch >= 32) {
                    final int tmp = this.codeOffset + ch;
                    // Puts the value from the failed lookup back into the holder before the second
                    // lookup.
                    newWidth[0] = width;
                    final boolean got2 = this.charWidths.tryGetValue((char)tmp, newWidth);
                    final float width2 = Float.parseFloat(newWidth[0].toString());
                    if (got2) {
                        return width2 / 1000.0f;
                    }
                }
            }
            return this.getDefaultWidth() / 1000.0f;
        }
        return width / 1000.0f;
    }

    /**
     * The width tables are cleared only when they were created, since each stays null without its
     * entry.
     */
    @Override
    public void dispose() {
        super.dispose();
        this.cidToGid.clear();
        if (this.charWidths != null) {
            this.charWidths.clear();
        }
        if (this.codeWidths != null) {
            this.codeWidths.clear();
        }
    }

    public Dictionary<Character, Float> getCharWidths() {
        return this.charWidths;
    }

    /**
     * A table lookup is tried first, then the font file, then the fallback font's index by code
     * and then by glyph name; with none of these, the code itself is used as the glyph index.
     */
    @Override
    public CharMapping getCharMapping(final char charName) {
        int gid = (charName & '\uffff');
        if (this.cidToGid != null && this.cidToGid.size() != 0) {
            if (this.cidToGid.containsKey(gid)) {
                gid = this.cidToGid.get_Item(gid);
            }
            // Glyph 0 here means either a gap that mapCidToGid filled or code 0 itself, and both
            // are handed to the superclass.
            if (gid == 0) {
                return super.getCharMapping(charName);
            }
        }
        else if (this.fontFile != null) {
            gid = charName;
        }
        else if (this.fallbackFont != null && (gid = this.fallbackFont.indexOfGlyph(gid)) == -1) {
            final String realCharName = EncodingTables.getGlyphName(charName);
            gid = this.fallbackFont.indexOfName(realCharName);
        }
        return new CharCode(gid);
    }
}
