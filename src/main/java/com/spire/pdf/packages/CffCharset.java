package com.spire.pdf.packages;

/**
 * The charset of a CFF font (Adobe TN #5176, 13): the string id (SID) of each glyph, indexed by
 * glyph id, and the inverse table, the glyph id of each SID. NameTable.buildIndexTable fills both.
 */
public class CffCharset {
    private int[] glyphs;
    private int[] indexTable;

    /** The SID of each glyph, by glyph id. */
    public int[] getGlyphs() {
        return glyphs;
    }

    public void setGlyphs(int[] value) {
        glyphs = value;
    }

    /** The glyph id of each SID (0, .notdef, for a SID no glyph has). */
    public int[] getIndexTable() {
        return indexTable;
    }

    public void setIndexTable(int[] value) {
        indexTable = value;
    }

    /**
     * Reads a charset (formats 0, 1 and 2) at the reader's position for a font of nGlyphs glyphs;
     * glyph 0, .notdef, has SID 0 and no entry.
     */
    public static CffCharset read(CffReader reader, int nGlyphs) {
        int[] sids = new int[Math.max(nGlyphs, 1)];
        int format = reader.readByte();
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
                    int left = format == 1 ? reader.readByte() : reader.readInt();
                    for (int i = 0; i <= left && gid < nGlyphs; i++) {
                        sids[gid++] = first + i;
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown CFF charset format " + format);
        }
        CffCharset charset = new CffCharset();
        charset.setGlyphs(sids);
        int maxSid = 0;
        for (int sid : sids) {
            maxSid = Math.max(maxSid, sid);
        }
        int[] index = new int[maxSid + 1];
        for (int i = sids.length - 1; i > 0; i--) {
            index[sids[i]] = i;
        }
        charset.setIndexTable(index);
        return charset;
    }

    /** The size in bytes of the charset as {@link #write} writes it (format 0). */
    public int getDataSize() {
        return 1 + 2 * (glyphs.length - 1);
    }

    public int getSize() {
        return getDataSize();
    }

    /** Writes the charset in format 0: the SID of every glyph after .notdef. */
    public void write(CffWriterTarget writer) {
        writer.writeByte((short) 0);
        for (int i = 1; i < glyphs.length; i++) {
            writer.writeUnsignedShort(glyphs[i]);
        }
    }
}
