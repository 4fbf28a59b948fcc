package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ListValue {
    private final float value;
    private final ListElement element;

    private ListValue(float value) {
        this.value = value;
        this.element = null;
    }

    /** The value a list parser read: its number, or 0 for a keyword (kept as the element). */
    public ListValue(ListElement element) {
        this.value = element != null && element.getValue() != null ? element.getValue().getValue() : 0f;
        this.element = element;
    }

    /** A value with nothing read: 0 and no element. */
    public static ListValue empty() {
        return new ListValue(0f);
    }

    /** The element this value was read from, or null. */
    public ListElement getElement() {
        return this.element;
    }

    public static ListValue create(float value) {
        return new ListValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
