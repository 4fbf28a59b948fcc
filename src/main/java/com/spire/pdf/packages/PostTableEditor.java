package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TreeMap;

/**
 * Opens a TrueType/OpenType font file or font collection ('ttcf') and gives its fonts; writes a
 * font back out as a font file of its own.
 */
public class PostTableEditor {

    private static final long COLLECTION_TAG = 0x74746366L; // 'ttcf'

    private byte[] data;

    public PostTableEditor() {
    }

    /**
     * Reads the font file at the path.
     */
    public void open(String fileName) {
        try {
            data = Files.readAllBytes(Paths.get(fileName));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the font file " + fileName + ": " + e.getMessage(), e);
        }
    }

    /**
     * Reads the font file from the stream: the whole stream when it can seek (the stream keeps its
     * position), else from its position to its end.
     */
    public void open(StreamBase source) {
        // -1 marks a stream that cannot seek: it is read from where it stands and not rewound.
        long saved = source.canSeek() ? source.getPosition() : -1;
        if (saved >= 0) {
            source.setPosition(0L);
        }
        ByteBuffer2 buffer = new ByteBuffer2(source, TrueTypeFontParser.DEFAULT_BUFFER_SIZE);
        data = buffer.toByteArray();
        // Restores the caller's position, so the stream is left as it was found.
        if (saved >= 0) {
            source.setPosition(saved);
        }
    }

    /**
     * The number of fonts in the file (1 but for a collection).
     */
    public int getFontCount() {
        // A collection keeps its font count at byte 8, after tag and version; data under 12 bytes
        // counts as a single font.
        if (data.length >= 12 && IntUnicodeTable.u32(data, 0) == COLLECTION_TAG) {
            return (int) IntUnicodeTable.u32(data, 8);
        }
        return 1;
    }

    /**
     * The font of the given index in the file.
     */
    public FontFile2 build(int index) {
        if (data == null) {
            throw new IllegalStateException("No font file is open.");
        }
        // data is checked first because getFontCount reads it.
        if (index < 0 || index >= getFontCount()) {
            throw new IndexOutOfBoundsException("The font file has no font " + index + ".");
        }
        int offset = 0;
        if (data.length >= 12 && IntUnicodeTable.u32(data, 0) == COLLECTION_TAG) {
            // The collection's offsets are 4-byte entries from byte 12, so font 2 reads bytes 20
            // to 23.
            offset = (int) IntUnicodeTable.u32(data, 12 + 4 * index);
        }
        return new FontFile2(data, offset);
    }

    /**
     * Writes the font's tables to the stream as a font file of its own.
     */
    public static void write(StreamBase output, FontFile2 font) {
        // TreeMap gives writeFont the tables sorted by tag.
        TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
        for (String tag : font.getTags()) {
            tables.put(tag, font.getTableBytes(TableTag.of(tag)));
        }
        byte[] head = tables.get("head");
        if (head != null && head.length >= 12) {
            // Bytes 8 to 11 of head are checkSumAdjustment, cleared because the source file's
            // value does not hold for the rewritten file.
            head[8] = head[9] = head[10] = head[11] = 0;
        }
        byte[] file = TrueTypeFontParser.writeFont(tables);
        output.write(file, 0, file.length);
    }
}
