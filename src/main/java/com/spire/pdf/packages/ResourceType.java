package com.spire.pdf.packages;

/**
 * The kinds of resource a page or form names in its resource dictionary. Each has the prefix of the
 * names given to its resources (as in /F1, /Im1) and the name of its kind; the index numbers the
 * kinds that a resource manager keeps lists of (fonts and images first).
 */
public enum ResourceType {
    /**
     * Each index equals the constant's ordinal, 0 to 7, so lists kept by index follow declaration
     * order.
     */
    FONT(0, "F", "Font"),
    IMAGE(1, "Im", "Image"),
    DEFAULT(2, "GS", "ExtGState"),
    COLOR_SPACE(3, "CS", "ColorSpace"),
    PATTERN(4, "P", "Pattern"),
    SHADING(5, "Sh", "Shading"),
    XOBJECT(6, "X", "XObject"),
    PROPERTIES(7, "Pr", "Properties");

    private final int index;
    /**
     * Holds the prefix, such as "Im", not the enum constant's own name().
     */
    private final String name;
    private final String typeName;

    ResourceType(int index, String name, String typeName) {
        this.index = index;
        this.name = name;
        this.typeName = typeName;
    }

    public int getIndex() {
        return index;
    }

    /** The prefix of the names given to resources of this kind. */
    public String getName() {
        return name;
    }

    /** The name of the kind. */
    public String getTypeName() {
        return typeName;
    }
}
