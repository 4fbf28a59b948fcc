package com.spire.pdf.packages;

/**
 * An object freed from a cross-reference table: the number it was stored under, kept for reuse,
 * and the entry it held.
 */
public class FreedEntry {
    /** The number a freed entry is keyed by. */
    public static class Key {
        private final int number;

        public Key(int number) {
            this.number = number;
        }

        public int getNumber() {
            return this.number;
        }
    }

    private final Key key;
    private final Object value;

    /**
     * Each entry makes its own key from the number; the value is kept as given.
     */
    public FreedEntry(int number, Object value) {
        this.key = new Key(number);
        this.value = value;
    }

    public Key getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }
}
