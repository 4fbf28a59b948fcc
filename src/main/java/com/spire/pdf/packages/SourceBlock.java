package com.spire.pdf.packages;

/**
 * The colour specification an ICC profile is read from: the profile bytes and the parameters
 * they were read under.
 */
public class SourceBlock {
    public Pipeline pipeline;

    private final byte[] data;

    public SourceBlock(Pipeline pipeline, byte[] data) {
        this.pipeline = pipeline;
        this.data = data;
    }

    /** The bytes of the ICC profile. */
    public byte[] getData() {
        return this.data;
    }

    /** The text with the indent put before it and after each line end inside it. */
    public static String indent(String indent, CharSequence text) {
        StringBuilder target = new StringBuilder(text);
        // The last character of the line separator, so both "\r\n" and "\n" are matched on '\n'.
        char eol = System.lineSeparator().charAt(System.lineSeparator().length() - 1);
        int i = target.length();
        // Walks backwards so that insertions do not shift the positions still to be checked.
        // "a\nb" with "  " gives "  a\n  b", and a trailing line end gets an indent after it too.
        while (--i > 0) {
            if (target.charAt(i) == eol) {
                target.insert(i + 1, indent);
            }
        }
        return indent + target.toString();
    }
}
