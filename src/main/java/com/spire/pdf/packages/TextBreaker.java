package com.spire.pdf.packages;

/**
 * Reads a text by lines, words and characters for the string layouter. A word is a run of
 * characters up to the next space or tab, or a single space or tab; lines end at a carriage
 * return, a line feed or both. Reading moves the position; the current line and the next word are
 * looked at without moving it.
 */
public class TextBreaker {
    /** The characters that separate words. */
    public static final char[] WHITESPACE = new char[] { ' ', '\t' };

    private String text;
    private int position;

    public TextBreaker(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        this.text = text;
    }

    /** How many characters of the text are one of the given characters. */
    public static int countChars(String text, char[] chars) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        int count = 0;
        // Each character counts at most once, even if it appears twice in chars.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char wanted : chars) {
                if (c == wanted) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /** Whether the text is blank: not empty, and only spaces and tabs. */
    public static boolean startsWithBlank(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhitespace(char c) {
        for (char w : WHITESPACE) {
            if (c == w) {
                return true;
            }
        }
        return false;
    }

    public int length() {
        return text.length();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        // Clamped to 0 through the length. For example, -3 gives 0, and length plus 5 gives
        // length.
        position = Math.max(0, Math.min(value, text.length()));
    }

    /** Whether the whole text has been read. */
    public boolean isDone() {
        return position >= text.length();
    }

    /** The character at the position, or '\0' at the end. */
    public char getCurrentChar() {
        return position < text.length() ? text.charAt(position) : '\0';
    }

    /** Reads one character. */
    public void back() {
        if (position < text.length()) {
            position++;
        }
    }

    /** Reads count characters (fewer at the end). */
    public void fail(int count) {
        setPosition(position + count);
    }

    /** The next word, without reading it; null at the end. */
    public String next() {
        int end = wordEnd();
        return end < 0 ? null : text.substring(position, end);
    }

    /** Reads the next word. */
    public void advance() {
        int end = wordEnd();
        if (end >= 0) {
            position = end;
        }
    }

    /**
     * The exclusive end of the next word, or -1 at the end. For "ab cd", position 0 gives 2 ("ab")
     * and position 2 gives 3 (" ").
     */
    private int wordEnd() {
        if (position >= text.length()) {
            return -1;
        }
        int end = position;
        // A space or tab is a word by itself.
        if (isWhitespace(text.charAt(end))) {
            return end + 1;
        }
        while (end < text.length()) {
            char c = text.charAt(end);
            if (isWhitespace(c) || c == '\r' || c == '\n') {
                break;
            }
            end++;
        }
        // A line break at the position would give an empty word and no progress, so it is taken as
        // a one-character word.
        return end == position ? position + 1 : end;
    }

    /** The line at the position, without its line break, not read; null at the end. */
    public String currentLine() {
        if (position >= text.length()) {
            return null;
        }
        return text.substring(position, lineEnd());
    }

    /** Reads the line at the position and its line break. */
    public void nextLine() {
        int end = lineEnd();
        // A \r, a \n, or \r\n is one break, but \n\r is two. For example, "a\r\nb" read from 0
        // moves to 3.
        if (end < text.length() && text.charAt(end) == '\r') {
            end++;
        }
        if (end < text.length() && text.charAt(end) == '\n') {
            end++;
        }
        position = end;
    }

    private int lineEnd() {
        int end = position;
        while (end < text.length() && text.charAt(end) != '\r' && text.charAt(end) != '\n') {
            end++;
        }
        return end;
    }

    /** Reads the rest of the text. */
    public String getRemaining() {
        // Moves the position to the end, so isDone is true afterwards.
        String rest = text.substring(Math.min(position, text.length()));
        position = text.length();
        return rest;
    }

    public void close() {
        // Later reads see an empty text; isDone is true and next returns null.
        text = "";
        position = 0;
    }
}
