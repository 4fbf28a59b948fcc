package com.spire.pdf.packages;

/**
 * One member of an enumeration map: its name, the label it is written as, and its value.
 */
public class EnumMapEntry {
    private final String name;
    private final String label;
    private final long value;

    /**
     * Name, label and value are stored as given, without checks.
     */
    public EnumMapEntry(String name, String label, long value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Held as a long, so flag values of any integer width fit.
     */
    public long getValue() {
        return value;
    }
}
