package com.aspose.email.internal.dom;

/**
 * A named field of a search restriction, with its value as text.
 */
public class RestrictionField {
    private final String name;
    private final String value;

    public RestrictionField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getStringValue() {
        return value;
    }

    /**
     * This is the same as getStringValue: the text is returned unconverted.
     */
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // This gives "name=value", and a null part prints as "null".
        return name + "=" + value;
    }
}
