package com.spire.pdf.packages;

/**
 * The value one style property was given: a keyword or a number.
 */
public class StyleData<T> {
    private final T data;

    public StyleData(T data) {
        this.data = data;
    }

    public T getData() {
        return this.data;
    }

    /** The value as style sheet text. */
    public String render() {
        // String.valueOf gives "null" for a null value rather than throwing.
        return String.valueOf(this.data);
    }

    @Override
    public String toString() {
        return this.render();
    }
}
