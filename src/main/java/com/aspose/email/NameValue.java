package com.aspose.email;

/**
 * A name that a parameter refers to: a URI, a file name or a property name, compared by its text.
 */
class NameValue {
    private final String value;

    NameValue(String value) {
        // Null is stored as empty, so equals and hashCode never see null, and a null name equals
        // an empty one.
        this.value = value != null ? value : "";
    }

    /**
     * Gets the text.
     */
    final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NameValue && ((NameValue) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
