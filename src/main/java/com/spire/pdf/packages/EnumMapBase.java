package com.spire.pdf.packages;

/**
 * Translates the members of an enumeration to and from the labels they are written as.
 */
public abstract class EnumMapBase {
    /**
     * The label (or labels, for flags) of a value of the enumeration.
     */
    public abstract String formatValue(String enumTypeName, Object value);

    /**
     * The member name (or names, for flags) that a label stands for.
     */
    public abstract String parseValue(String enumTypeName, String label);
}
