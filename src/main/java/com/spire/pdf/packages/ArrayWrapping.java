package com.spire.pdf.packages;

/**
 * How ByteCodec3.formatBytes wraps the bytes it writes out: not at all, in braces or in parentheses.
 * The brackets themselves and the template placeholders are among the code's hidden strings, so a
 * wrapping carries no template text of its own.
 */
public enum ArrayWrapping {
    NONE, BRACES, PARENS;

    public String getTemplate() {
        // Every constant returns the empty string.
        return "";
    }
}
