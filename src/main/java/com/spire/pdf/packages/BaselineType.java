package com.spire.pdf.packages;

/**
 * The baseline an inline box aligns to (CSS/SVG alignment-baseline).
 */
public enum BaselineType {
    AUTO, BASELINE, BEFORE_EDGE, TEXT_BEFORE_EDGE, CENTRAL, MIDDLE, AFTER_EDGE, TEXT_AFTER_EDGE, IDEOGRAPHIC, ALPHABETIC, HANGING, MATHEMATICAL;

    /** The baseline with the name (any case, '-' or '_' between words), or null. */
    public static BaselineType fromName(String name) {
        for (BaselineType type : values()) {
            // A null name throws NullPointerException. '-' becomes '_', so "before-edge" finds
            // BEFORE_EDGE.
            if (type.name().equalsIgnoreCase(name.replace('-', '_'))) {
                return type;
            }
        }
        return null;
    }
}
