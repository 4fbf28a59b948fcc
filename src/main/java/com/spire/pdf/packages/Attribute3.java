package com.spire.pdf.packages;

/**
 * A named attribute of a written element (name="value").
 */
public class Attribute3 {
    private final String name;
    private String value;

    public Attribute3(String name) {
        this.name = name;
    }

    public Attribute3(String name, Object value) {
        this.name = name;
        this.value = value == null ? null : value.toString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The attribute as written: name="value". */
    public String getText() {
        return name + "=\"" + (value == null ? "" : value) + "\"";
    }

    @Override
    public String toString() {
        return getText();
    }
}
