package com.spire.pdf.packages;

/**
 * Writes text wrapped at word boundaries to a given width: the first line is indented by one
 * amount and the lines that continue it by another, and each written text ends its line.
 */
public class LineWrapper {
    private final int width;

    public LineWrapper(int width) {
        this.width = width;
    }

    public void write(BufferedTextWriter writer, int first, int indent, String text) {
        String newLine = System.lineSeparator();
        int column = writeSpaces(writer, first);
        boolean lineStart = true;
        // Splitting on single spaces gives empty words wherever spaces run together. These are
        // skipped, so a run of spaces becomes one.
        String[] words = text.split(" ");
        for (String word : words) {
            if (word.length() == 0) {
                continue;
            }
            // A word moves to a new line only once the current line holds something, so a word
            // longer than the width is still written and overflows. For example, at width 10,
            // after "aaaa" (column 4) a five-letter word fits, since 4 + 1 + 5 = 10.
            if (!lineStart && column + 1 + word.length() > this.width) {
                writer.writeString(newLine);
                column = writeSpaces(writer, indent);
                lineStart = true;
            }
            if (!lineStart) {
                writer.writeChar(' ');
                column++;
            }
            writer.writeString(word);
            column += word.length();
            lineStart = false;
        }
        // Every call ends its line, even when the text is empty.
        writer.writeString(newLine);
    }

    private static int writeSpaces(BufferedTextWriter writer, int count) {
        for (int i = 0; i < count; i++) {
            writer.writeChar(' ');
        }
        return count;
    }
}
