package com.spire.pdf.packages;

/**
 * Shared settings of the schema datatypes and validation.
 */
public final class ElementParser {

    private ElementParser() {
    }

    /**
     * Whether datatypes follow the reference framework strictly: anySimpleType values are then
     * strings, and boolean values have no tokenized type. Off by default.
     */
    public static boolean enabled = false;
}
