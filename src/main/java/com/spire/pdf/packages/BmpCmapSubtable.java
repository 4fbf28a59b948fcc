package com.spire.pdf.packages;

/**
 * A 'cmap' subtable of format 4 (segment mapping to delta values), which maps the characters of
 * the Basic Multilingual Plane: read into a character-to-glyph map, and written from one with a
 * segment for each run of consecutive characters whose glyphs are consecutive too, closed by the
 * 0xFFFF segment the format requires.
 */
public class BmpCmapSubtable extends NameRecord {

    private final int language;

    public BmpCmapSubtable(int platformId, int encodingId, UsedCharSet content, int language) {
        super(platformId, encodingId, content);
        this.language = language;
    }

    public int getLanguage() {
        return language;
    }

    /**
     * Reads the format 4 subtable the record points to.
     */
    public static BmpCmapSubtable read(BigEndianReader reader, EncodingRecord record) {
        reader.getStream().seek(record.getOffset());
        int format = reader.readUInt16();
        if (format != 4) {
            throw new IllegalStateException("The cmap subtable is of format " + format + ", not 4.");
        }
        int length = reader.readUInt16();
        int language = reader.readUInt16();
        // The table stores segCountX2, twice the number of segments, so it is halved here.
        int segCount = reader.readUInt16() / 2;
        reader.readUInt16(); // searchRange
        reader.readUInt16(); // entrySelector
        reader.readUInt16(); // rangeShift
        int[] ends = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            ends[i] = reader.readUInt16();
        }
        reader.readUInt16(); // reservedPad
        int[] starts = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            starts[i] = reader.readUInt16();
        }
        int[] deltas = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            deltas[i] = reader.readShort();
        }
        int[] rangeOffsets = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            rangeOffsets[i] = reader.readUInt16();
        }
        // Whatever the subtable holds after the 16 fixed bytes and the four 2-byte arrays per
        // segment is glyphIdArray. For example, length 56 with 4 segments gives (56 - 16 - 32) / 2
        // = 4 glyph ids. A length too short for that gives none rather than a negative count.
        int glyphIdCount = Math.max(0, (length - 16 - 8 * segCount) / 2);
        int[] glyphIds = new int[glyphIdCount];
        for (int i = 0; i < glyphIdCount; i++) {
            glyphIds[i] = reader.readUInt16();
        }
        UsedCharSet map = new UsedCharSet();
        for (int i = 0; i < segCount; i++) {
            // 0xFFFF is never mapped, whichever segment covers it.
            for (int c = starts[i]; c <= ends[i] && c != 0xFFFF; c++) {
                int glyph;
                if (rangeOffsets[i] == 0) {
                    glyph = (c + deltas[i]) & 0xFFFF;
                } else {
                    // idRangeOffset counts in bytes from its own entry into glyphIdArray
                    int index = rangeOffsets[i] / 2 + (c - starts[i]) - (segCount - i);
                    // An index outside glyphIdArray, or an entry of 0, leaves the character
                    // unmapped.
                    if (index < 0 || index >= glyphIds.length || glyphIds[index] == 0) {
                        continue;
                    }
                    glyph = (glyphIds[index] + deltas[i]) & 0xFFFF;
                }
                // Glyph 0 is not stored, so the map holds only characters that have a real glyph.
                if (glyph != 0) {
                    map.put(c, glyph);
                }
            }
        }
        return new BmpCmapSubtable(record.getPlatformId(), record.getEncodingId(), map, language);
    }

    @Override
    public void write(BigEndianWriter out) {
        UsedCharSet content = getContent();
        // segments of consecutive characters with consecutive glyphs
        java.util.List<int[]> segments = new java.util.ArrayList<int[]>();
        for (int i = 0; i < content.size(); i++) {
            int c = content.keyAt(i);
            // The loop stops at the first such key, so no key after it is written either.
            if (c >= 0xFFFF) {
                break;
            }
            int glyph = (Integer) content.valueAt(i);
            int[] last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
            // A segment grows only while the character and its glyph both go up by one, so a
            // single idDelta fits the whole run. For example, 'A'->36 and 'B'->37 share a segment,
            // and 'C'->40 starts a new one.
            if (last != null && c == last[1] + 1 && glyph == last[2] + (c - last[0])) {
                last[1] = c;
            } else {
                segments.add(new int[] {c, c, glyph});
            }
        }
        // the closing segment maps 0xFFFF to glyph 0 (idDelta 1)
        segments.add(new int[] {0xFFFF, 0xFFFF, 0x10000});
        int segCount = segments.size();
        // 2 x the largest power of two not above segCount
        int searchRange = 2 * Integer.highestOneBit(segCount);
        out.writeUInt16(4);
        // The length is 16 fixed bytes plus 8 bytes per segment. No glyphIdArray is written,
        // because every idRangeOffset is 0.
        out.writeUInt16(16 + 8 * segCount);
        out.writeUInt16(language);
        out.writeUInt16(2 * segCount);
        out.writeUInt16(searchRange);
        out.writeUInt16(Integer.numberOfTrailingZeros(searchRange / 2));
        out.writeUInt16(2 * segCount - searchRange);
        for (int[] s : segments) {
            out.writeUInt16(s[1]);
        }
        out.writeUInt16(0); // reservedPad
        for (int[] s : segments) {
            out.writeUInt16(s[0]);
        }
        for (int[] s : segments) {
            // idDelta is the glyph minus the start character, modulo 65536. For the closing
            // segment, 0x10000 - 0xFFFF = 1, and 0xFFFF + 1 wraps to glyph 0.
            out.writeUInt16((s[2] - s[0]) & 0xFFFF);
        }
        // Every idRangeOffset is 0, so each glyph comes from idDelta alone.
        for (int i = 0; i < segCount; i++) {
            out.writeUInt16(0);
        }
    }
}
