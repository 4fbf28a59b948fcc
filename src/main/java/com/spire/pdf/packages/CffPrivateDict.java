package com.spire.pdf.packages;

/**
 * The charset of a CFF font as CffFont reads and writes it (Adobe TN #5176, 13): read at the top
 * DICT's charset offset (operator 15) in format 0, 1 or 2, written back in format 0 where
 * CidFont lays it out. Its SID table is the CffCharset's.
 */
public class CffPrivateDict extends CffCharset {

    /**
     * Reads a charset at the reader's position for a font of nGlyphs glyphs; glyph 0, .notdef,
     * has SID 0 and no entry.
     */
    public static CffPrivateDict read(CffReader reader, int nGlyphs) {
        // At least one entry, so .notdef keeps its slot even when nGlyphs is 0.
        int[] sids = new int[Math.max(nGlyphs, 1)];
        int format = reader.readByte();
        // Glyph 0 has no entry in the data, so reading starts at glyph 1.
        int gid = 1;
        switch (format) {
            case 0:
                while (gid < nGlyphs) {
                    sids[gid++] = reader.readInt();
                }
                break;
            case 1:
            case 2:
                while (gid < nGlyphs) {
                    int first = reader.readInt();
                    // nLeft counts the glyphs after first: first 100 with nLeft 2 gives 100, 101,
                    // 102. Format 1 reads it with readByte, format 2 with readInt.
                    int left = format == 1 ? reader.readByte() : reader.readInt();
                    // A range running past the last glyph is cut off at nGlyphs.
                    for (int i = 0; i <= left && gid < nGlyphs; i++) {
                        sids[gid++] = first + i;
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown CFF charset format " + format);
        }
        CffPrivateDict charset = new CffPrivateDict();
        charset.setGlyphs(sids);
        int maxSid = 0;
        for (int sid : sids) {
            maxSid = Math.max(maxSid, sid);
        }
        int[] index = new int[maxSid + 1];
        // Walking down from the end, the lowest glyph wins when glyphs share a SID; glyph 0 is
        // skipped, so unused SIDs stay 0.
        for (int i = sids.length - 1; i > 0; i--) {
            index[sids[i]] = i;
        }
        charset.setIndexTable(index);
        return charset;
    }

    /** The size in bytes of the charset as {@link #write} writes it (format 0). */
    public int getDataSize() {
        // One format byte plus two bytes per glyph after .notdef: 10 glyphs take 19 bytes.
        return 1 + 2 * (getGlyphs().length - 1);
    }

    public int getSize() {
        return getDataSize();
    }

    /** Writes the charset in format 0: the SID of every glyph after .notdef. */
    public void write(CffWriterTarget writer) {
        writer.writeByte((short) 0);
        int[] sids = getGlyphs();
        for (int i = 1; i < sids.length; i++) {
            writer.writeUnsignedShort(sids[i]);
        }
    }
}
