package com.spire.pdf.packages;

/**
 * One parsed value of a style property together with the token it was read from.
 */
public class Item<T> {
    private final Token token;
    private final T value;

    /**
     * Neither the token nor the value is checked for null.
     */
    public Item(Token token, T value) {
        this.token = token;
        this.value = value;
    }

    public Token getToken() {
        return this.token;
    }

    public T getValue() {
        return this.value;
    }

    /** The value, under the name some readers give it. */
    public T getItem() {
        return this.value;
    }

    /**
     * A null value prints as "null" rather than throwing.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
