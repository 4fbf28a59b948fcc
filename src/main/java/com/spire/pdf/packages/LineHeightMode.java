package com.spire.pdf.packages;

/**
 * How the height of a line box is worked out (the CSS line-stacking strategy): from the inline
 * boxes' line heights, from the block's line height, from the tallest box, or from the grid.
 */
public enum LineHeightMode {
    INLINE_LINE_HEIGHT(0),
    BLOCK_LINE_HEIGHT(1),
    MAX_HEIGHT(2),
    GRID_HEIGHT(3);

    /**
     * The codes match the constants' ordinals, 0 to 3.
     */
    private final long code;

    LineHeightMode(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    public static LineHeightMode fromCode(long code) {
        for (LineHeightMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        // Unlike the cap and join enums, which fall back to a default, an unknown code here
        // throws.
        throw new IllegalArgumentException("No line height mode for code " + code);
    }
}
