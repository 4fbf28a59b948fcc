package com.spire.pdf.packages;

/**
 * The display property's values (CSS 2.1).
 */
public enum DisplayMode {
    INLINE,
    BLOCK,
    LIST_ITEM,
    INLINE_BLOCK,
    TABLE,
    INLINE_TABLE,
    TABLE_ROW_GROUP,
    TABLE_HEADER_GROUP,
    TABLE_FOOTER_GROUP,
    TABLE_ROW,
    TABLE_COLUMN_GROUP,
    TABLE_COLUMN,
    TABLE_CELL,
    TABLE_CAPTION,
    NONE;

    /** The value the keyword names ("list-item" is LIST_ITEM); INLINE, the initial value, for any other. */
    public static DisplayMode wrap(Object keyword) {
        // Hyphens become underscores and case is ignored, so "Table-Cell" gives TABLE_CELL; a null
        // keyword becomes "null" and yields INLINE.
        String key = String.valueOf(keyword).replace("-", "_");
        for (DisplayMode mode : values()) {
            if (mode.name().equalsIgnoreCase(key)) {
                return mode;
            }
        }
        return INLINE;
    }
}
