package com.aspose.email.internal.emfio;

import com.aspose.email.internal.io.MapiStreamReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads text stored as UTF-16LE code units, such as the family name of a font.
 */
public final class UnicodeTextReader {

    private UnicodeTextReader() {
    }

    /**
     * Reads the given number of UTF-16LE characters; the text ends at the first NUL, if any.
     */
    public static String readText(int length, MapiStreamReader reader) {
        // Two bytes per character; a negative length reads nothing.
        byte[] bytes = reader.readBytes(2 * Math.max(length, 0));
        String text = new String(bytes, StandardCharsets.UTF_16LE);
        // Drops the first NUL and everything after it, so "Arial\0\0" becomes "Arial".
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }
}
