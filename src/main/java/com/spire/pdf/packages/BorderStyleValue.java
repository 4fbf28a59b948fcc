package com.spire.pdf.packages;

/**
 * The border-style, outline-style and column-rule-style property's values.
 */
public enum BorderStyleValue {
    /**
     * Order matters: ordinals are stored in computed styles through render and of, so reordering
     * or inserting a constant changes stored meaning.
     */
    NONE, HIDDEN, DOTTED, DASHED, SOLID, DOUBLE, GROOVE, RIDGE, INSET, OUTSET;

    /** The value with the given ordinal, as stored in computed styles. */
    public static BorderStyleValue of(int value) {
        // Outside 0 to 9 this throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The value the CSS keyword names ("groove" is GROOVE); NONE, the initial value, for any other. */
    public static BorderStyleValue fromValue(String keyword) {
        for (BorderStyleValue value : values()) {
            // String.valueOf turns a null keyword into "null", which matches no value, so null
            // gives NONE.
            if (value.getKeyword().equalsIgnoreCase(String.valueOf(keyword))) {
                return value;
            }
        }
        return NONE;
    }

    /** The CSS keyword of the value. */
    public String getKeyword() {
        return name().toLowerCase();
    }

    /** The ordinal, as stored in computed styles. */
    public int render() {
        return ordinal();
    }
}
