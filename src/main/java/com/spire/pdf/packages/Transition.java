package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Transition {
    private final String value;

    private Transition(String value) {
        this.value = value;
    }

    public static Transition of(String value) {
        return new Transition(value);
    }

    @Override
    public String toString() {
        // String.valueOf makes a null value print "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
