package com.aspose.email.internal.ej;

import com.aspose.email.internal.emfio.UnicodeTextReader;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the text and glyph data of the EMF+ string records.
 */
public final class TextDataReader {

    private TextDataReader() {
    }

    /**
     * Reads the given number of UTF-16LE characters.
     */
    public static String readString(int length, MapiStreamReader reader) {
        return UnicodeTextReader.readText(length, reader);
    }

    /**
     * Reads the given number of 16-bit glyph values (unsigned).
     */
    public static int[] readGlyphs(int count, MapiStreamReader reader) {
        // A negative count gives an empty array and reads nothing from the stream.
        int[] glyphs = new int[Math.max(count, 0)];

        for (int i = 0; i < glyphs.length; i++) {
            // The mask makes the signed 16-bit read unsigned, so -1 becomes 65535.
            glyphs[i] = reader.readInt16() & 0xFFFF;
        }

        return glyphs;
    }

    /**
     * Turns glyph values that are UTF-16 characters (the record's character-map lookup option) into
     * Unicode code points, joining surrogate pairs; the font's character map is not at hand here, so
     * the code points stand for the glyphs.
     */
    public static int[] lookupGlyphs(int[] glyphs) {
        char[] chars = new char[glyphs.length];

        for (int i = 0; i < glyphs.length; i++) {
            // Values above 0xFFFF would be cut to their low 16 bits. Those from readGlyphs always
            // fit.
            chars[i] = (char) glyphs[i];
        }

        // Joining pairs can shorten the result: 0xD83D, 0xDE00 give the single code point 0x1F600.
        // A lone surrogate stays as its own value.
        return new String(chars).codePoints().toArray();
    }
}
