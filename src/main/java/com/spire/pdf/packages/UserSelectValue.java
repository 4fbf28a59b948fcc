package com.spire.pdf.packages;

/**
 * A computed user-select value, kept as the CSS text it was written in.
 */
public class UserSelectValue {
    private final String text;

    public UserSelectValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the kept text unchanged, so it writes out as read.
        return this.text;
    }
}
