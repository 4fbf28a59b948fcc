package com.spire.pdf.packages;

import java.text.Normalizer;

/**
 * The text helpers of a page's text search and extraction (FileValidator checks and reads files;
 * this is its other role): a search pattern in composed Unicode form, a right-to-left run put in
 * reading order, and line breaks found and taken out.
 */
public final class FileValidator2
{
    private FileValidator2()
    {
    }

    /**
     * The text in Unicode composed form (NFC), so a pattern typed with combining marks matches the
     * same characters written precomposed; null stays null.
     */
    public static String normalizeText(String text)
    {
        // NFC composes canonical equivalents only. Compatibility forms such as ligatures stay as
        // they are.
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** The text with its characters in the opposite order (surrogate pairs kept whole). */
    public static String reverseText(String text)
    {
        // Combining marks end up before their base character. Only surrogate pairs are kept
        // together.
        return text == null ? null : new StringBuilder(text).reverse().toString();
    }

    /** Whether the text holds a carriage return or a line feed. */
    public static boolean containsLineBreak(String text)
    {
        // Null gives false rather than throwing.
        return text != null && (text.indexOf('\r') >= 0 || text.indexOf('\n') >= 0);
    }

    /** The text without its carriage returns and line feeds. */
    public static String stripBreaks(String text)
    {
        // No space replaces a break, so the words on either side of it join.
        return text == null ? null : text.replace("\r", "").replace("\n", "");
    }
}
