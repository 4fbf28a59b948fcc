package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class PageBreak {
    private final String value;

    private PageBreak(String value) {
        this.value = value;
    }

    public static PageBreak of(String value) {
        return new PageBreak(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
