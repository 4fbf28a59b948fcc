package com.spire.pdf.packages;

/** How content is spread over a multi-column box (the CSS column-fill keywords). */
public enum ColumnFill {
    /** The columns are filled to equal heights. */
    BALANCE,
    /** The columns are filled one after another. */
    AUTO
}
