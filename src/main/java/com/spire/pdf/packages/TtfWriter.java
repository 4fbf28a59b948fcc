package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Writes a TrueType font ({@link CustomFontSource}) as a font file: the tables of its TrueType
 * program, with a name table that names it by the font name its program's name table was given.
 */
public class TtfWriter {

    private final CustomFontSource font;
    private final StreamBase output;

    private TtfWriter(CustomFontSource font, StreamBase output) {
        this.font = font;
        this.output = output;
    }

    public static TtfWriter create(CustomFontSource font, StreamBase output) {
        return new TtfWriter(font, output);
    }

    public void write() {
        byte[] program = font.getProgram().getTableSource().programBytes;
        ByteBuffer2 source = new ByteBuffer2(program, false);
        try {
            TrueTypeReader reader = new TrueTypeReader(source);
            reader.readTableDirectory();
            // The output keeps the source program's sfnt version.
            TableWriter sfntWriter = new TableWriter((int) reader.getHeader().sfntVersion);
            String fontName = font.getProgram().getNameTable().getFontName();
            Iterator keys = reader.getTables().getKeys().iterator();
            while (keys.hasNext()) {
                String tag = (String) keys.next();
                // Only the name table is replaced, and only when a font name is known. Every other
                // table is copied byte for byte.
                if ("name".equals(tag) && fontName != null) {
                    sfntWriter.put(tag, nameTable(fontName, font.getStyleName()));
                } else {
                    sfntWriter.put(tag, reader.getTableData(tag));
                }
            }
            sfntWriter.attach(output);
        } finally {
            // The source buffer is closed even when reading or writing fails.
            source.close();
        }
    }

    // A name table (format 0) of Windows Unicode names in US English: the family, the style
    // (when known), the full name and the PostScript name (the font name without spaces).
    private static byte[] nameTable(String fontName, String styleName) {
        // names and nameIds go in parallel. A null style name leaves out nameID 2, and no record
        // or string is written for it.
        String[] names = {fontName, styleName, fontName, fontName.replace(" ", "")};
        int[] nameIds = {1, 2, 4, 6};
        int count = 0;
        for (String name : names) {
            if (name != null) {
                count++;
            }
        }
        ByteBuffer2 table = new ByteBuffer2();
        try {
            BigEndianWriter writer = new BigEndianWriter(table);
            // The header holds format 0, the record count, and the string storage offset, which is
            // 6 header bytes plus 12 per record. Four names give 54.
            writer.writeUInt16(0);
            writer.writeUInt16(count);
            writer.writeUInt16(6 + 12 * count);
            int offset = 0;
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null) {
                    // This is the UTF-16BE byte length: 2 bytes per BMP character, so "Arial" is
                    // 10.
                    int length = names[i].getBytes(StandardCharsets.UTF_16BE).length;
                    // Platform 3 is Windows, encoding 1 is Unicode BMP, and language 0x0409 is US
                    // English.
                    writer.writeUInt16(3);
                    writer.writeUInt16(1);
                    writer.writeUInt16(0x0409);
                    writer.writeUInt16(nameIds[i]);
                    writer.writeUInt16(length);
                    // The offset counts from the start of string storage and is a running total of
                    // the earlier strings' lengths.
                    writer.writeUInt16(offset);
                    offset += length;
                }
            }
            // Strings are written in the same order, and skipping the same nulls, as the records,
            // so each record's offset matches its string.
            for (String name : names) {
                if (name != null) {
                    writer.write(name.getBytes(StandardCharsets.UTF_16BE));
                }
            }
            return table.toByteArray();
        } finally {
            table.close();
        }
    }
}
