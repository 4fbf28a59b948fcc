package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ListValue {
    private final float value;

    /** The value a property takes when none is given: nothing read, 0. */
    public static final ListValue DEFAULT_VALUE = empty();

    /** A value of the given number (as a list parser reads it). */
    public ListValue(float value) {
        this.value = value;
    }

    /** A value with nothing read: 0. */
    public static ListValue empty() {
        return new ListValue(0f);
    }

    public static ListValue create(float value) {
        return new ListValue(value);
    }

    @Override
    public String toString() {
        // Prints as a float: 0 gives "0.0" and 1.5f gives "1.5".
        return String.valueOf(this.value);
    }
}
