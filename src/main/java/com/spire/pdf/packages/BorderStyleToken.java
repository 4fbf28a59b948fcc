package com.spire.pdf.packages;

/**
 * The line style of a border, as CSS names it (border-style): the values BorderStyleConverter
 * reads and writes. BorderStyle is a different thing: a border-style record.
 */
public enum BorderStyleToken
{
    /**
     * These constants are declared alphabetically, so their ordinals differ from
     * BorderStyleValue's. Never convert between the two enums by ordinal.
     */
    DASHED,
    DOTTED,
    DOUBLE,
    GROOVE,
    HIDDEN,
    INSET,
    NONE,
    OUTSET,
    RIDGE,
    SOLID;

    /** The style with the given CSS keyword (any case), or null when the text names none. */
    public static BorderStyleToken fromString(String keyword)
    {
        // A null keyword returns null. Matching ignores case, so "Solid" gives SOLID.
        if (keyword != null)
        {
            for (BorderStyleToken style : values())
            {
                if (style.name().equalsIgnoreCase(keyword))
                {
                    return style;
                }
            }
        }
        return null;
    }
}
