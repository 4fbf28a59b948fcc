package com.spire.pdf.packages;

/** How a view is split: not at all, into rows or into columns. */
public enum SplitMode {
    NONE, ROWS, COLUMNS;

    /** The keyword of the mode ("none", "rows", "columns"). */
    public String format() {
        // Each call builds a new converter, and none is kept.
        return new SplitModeConverter().format(this);
    }

    /** The mode its keyword names. */
    public static SplitMode fromValue(String value) {
        return new SplitModeConverter().parse(value);
    }
}
