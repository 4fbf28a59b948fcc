package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A subtable of a TrueType font's 'cmap' table (OpenType spec, "cmap — Character to Glyph Index
 * Mapping Table"): the glyph of each character code, read from a subtable of format 0 (byte
 * encoding), 4 (segments of the BMP), 6 (trimmed table) or 12 (segmented coverage); other
 * formats map nothing.
 */
public class IntUnicodeTable {

    private final int platformId;
    private final int encodingId;
    private final Map<Integer, Integer> glyphs = new HashMap<Integer, Integer>();

    /**
     * Reads the subtable at the given offset of the font data.
     */
    public IntUnicodeTable(int platformId, int encodingId, byte[] data, int offset, int glyphCount) {
        this.platformId = platformId;
        this.encodingId = encodingId;
        read(data, offset, glyphCount, glyphs);
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    /**
     * The glyph of the character code, 0 (the missing glyph) when the subtable maps none.
     */
    public int getGlyphIndex(int code) {
        Integer glyph = glyphs.get(code);
        return glyph == null ? 0 : glyph;
    }

    /**
     * The character codes and glyphs the subtable maps.
     */
    public Map<Integer, Integer> getMappings() {
        // The live map, not a copy; changes show up in getGlyphIndex.
        return glyphs;
    }

    /**
     * Adds the mappings of the subtable at the offset to the map; a code keeps the glyph it has
     * already. Glyph 0 and glyphs at or past glyphCount are left out.
     */
    public static void read(byte[] data, int offset, int glyphCount, Map<Integer, Integer> map) {
        // All fields are big-endian, as u16 and u32 read them.
        int format = u16(data, offset);
        switch (format) {
            case 0:
                for (int c = 0; c < 256; c++) {
                    // The 256 glyph bytes follow the format, length and language words.
                    put(map, c, data[offset + 6 + c] & 0xFF, glyphCount);
                }
                break;
            case 4: {
                // The field at +6 holds twice the segment count.
                int segCount = u16(data, offset + 6) / 2;
                int ends = offset + 14;
                // The +2 skips the pad word between the end codes and the start codes.
                int starts = ends + 2 * segCount + 2;
                int deltas = starts + 2 * segCount;
                int rangeOffsets = deltas + 2 * segCount;
                for (int i = 0; i < segCount; i++) {
                    int end = u16(data, ends + 2 * i);
                    int start = u16(data, starts + 2 * i);
                    // A signed delta, added modulo 65536: code 0x41 with delta -29 gives glyph 36.
                    int delta = (short) u16(data, deltas + 2 * i);
                    int rangeOffsetAt = rangeOffsets + 2 * i;
                    int rangeOffset = u16(data, rangeOffsetAt);
                    // Code 0xFFFF is never mapped, so the final segment of a format 4 subtable
                    // adds nothing.
                    for (int c = start; c <= end && c != 0xFFFF; c++) {
                        int glyph;
                        if (rangeOffset == 0) {
                            glyph = (c + delta) & 0xFFFF;
                        } else {
                            // The range offset counts from its own position in the data, not from
                            // the table start.
                            int at = rangeOffsetAt + rangeOffset + 2 * (c - start);
                            // Codes whose glyph entry lies past the data are skipped, not read.
                            if (at + 1 >= data.length) {
                                continue;
                            }
                            glyph = u16(data, at);
                            // Glyph 0 stays the missing glyph; the delta is not applied to it.
                            if (glyph != 0) {
                                glyph = (glyph + delta) & 0xFFFF;
                            }
                        }
                        put(map, c, glyph, glyphCount);
                    }
                }
                break;
            }
            case 6: {
                // First code at +6, entry count at +8, glyph words from +10.
                int first = u16(data, offset + 6);
                int count = u16(data, offset + 8);
                for (int i = 0; i < count; i++) {
                    put(map, first + i, u16(data, offset + 10 + 2 * i), glyphCount);
                }
                break;
            }
            case 12: {
                // The group count follows the format, pad, 32-bit length and 32-bit language; each
                // group takes 12 bytes.
                long groups = u32(data, offset + 12);
                for (long i = 0; i < groups; i++) {
                    int group = offset + 16 + (int) (12 * i);
                    long start = u32(data, group);
                    // Codes are capped at 0x10FFFF, the highest Unicode code point, which bounds
                    // the loop.
                    long end = Math.min(u32(data, group + 4), 0x10FFFFL);
                    long glyph = u32(data, group + 8);
                    for (long c = start; c <= end; c++) {
                        // Glyphs out of range, including ones that wrap negative in the cast, are
                        // dropped by put.
                        put(map, (int) c, (int) (glyph + c - start), glyphCount);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private static void put(Map<Integer, Integer> map, int code, int glyph, int glyphCount) {
        // The first mapping of a code wins; glyph 0 and glyphs at or past glyphCount are never
        // stored.
        if (glyph > 0 && glyph < glyphCount && !map.containsKey(code)) {
            map.put(code, glyph);
        }
    }

    static int u16(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    static long u32(byte[] data, int offset) {
        // Built in a long so values at or above 0x80000000 stay positive.
        return ((long) u16(data, offset) << 16) | u16(data, offset + 2);
    }
}
