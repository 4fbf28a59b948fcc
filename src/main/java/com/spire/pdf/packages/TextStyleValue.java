package com.spire.pdf.packages;

/**
 * The values of the text style property (text-decoration-style): how a text decoration line is
 * drawn.
 */
public enum TextStyleValue {
    SOLID, DOUBLE, DOTTED, DASHED, WAVY;

    /** The value the CSS keyword names ("wavy" is WAVY); SOLID, the initial value, for any other. */
    public static TextStyleValue fromValue(String keyword) {
        for (TextStyleValue value : values()) {
            // String.valueOf turns a null keyword into "null", which matches no constant, so null
            // gives SOLID.
            if (value.getKeyword().equalsIgnoreCase(String.valueOf(keyword))) {
                return value;
            }
        }
        return SOLID;
    }

    /** The CSS keyword of the value. */
    public String getKeyword() {
        // Each keyword is its constant's name in lower case, so renaming a constant changes the
        // CSS it reads and writes.
        return name().toLowerCase();
    }
}
