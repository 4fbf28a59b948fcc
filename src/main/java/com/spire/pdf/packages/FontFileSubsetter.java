package com.spire.pdf.packages;

import java.util.TreeMap;

/**
 * Writes one font of a font collection (a TrueType collection shares its tables among its
 * fonts) out as a font file of its own: the tables its table directory names, copied into a new
 * sfnt file with a table directory and checksums of its own.
 */
public class FontFileSubsetter {

    public FontFileSubsetter() {
    }

    /**
     * Writes the font file of the font to the stream, at the stream's position.
     */
    public void write(Font2 font, StreamBase output) {
        byte[] data = font.getFontData() == null ? new byte[0] : font.getFontData().getBytes();
        // A font without data gives an empty array, which the check below then rejects.
        int directory = (int) font.getTableOffset();
        if (directory < 0 || directory + 12 > data.length) {
            throw new IllegalStateException("The font's table directory lies outside its data.");
        }
        int count = u16(data, directory + 4);
        // The sorted map gives the new directory in tag order, as sfnt expects. A repeated tag
        // keeps its last table.
        TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
        for (int i = 0; i < count; i++) {
            int record = directory + 12 + 16 * i;
            char[] tag = new char[4];
            for (int j = 0; j < 4; j++) {
                // Each tag byte is taken as a Latin-1 character.
                tag[j] = (char) (data[record + j] & 0xFF);
            }
            long offset = u32(data, record + 8);
            long length = u32(data, record + 12);
            // A table reaching past the data fails the whole write, and nothing is written.
            if (offset + length > data.length) {
                throw new IllegalStateException("The font's table '" + new String(tag) + "' lies outside its data.");
            }
            byte[] table = new byte[(int) length];
            System.arraycopy(data, (int) offset, table, 0, (int) length);
            tables.put(new String(tag), table);
        }
        if (tables.containsKey("head") && tables.get("head").length >= 12) {
            // the checksum adjustment is computed again over the new file
            byte[] head = tables.get("head");
            head[8] = head[9] = head[10] = head[11] = 0;
        }
        byte[] file = TrueTypeFontParser.writeFont(tables);
        output.write(file, 0, file.length);
    }

    private static int u16(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private static long u32(byte[] data, int offset) {
        // For example, bytes 00 01 00 00 give 65536; long keeps values at or above 0x80000000
        // positive.
        return ((long) u16(data, offset) << 16) | u16(data, offset + 2);
    }
}
