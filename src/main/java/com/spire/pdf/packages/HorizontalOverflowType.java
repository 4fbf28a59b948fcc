package com.spire.pdf.packages;

/**
 * Where the columns of a grid that do not fit the page width go when horizontal overflow is allowed:
 * onto the next page, next to the pages of the first columns (NextPage), or after all the pages of
 * the first columns (LastPage).
 */
public enum HorizontalOverflowType {
    NextPage,
    LastPage
}
