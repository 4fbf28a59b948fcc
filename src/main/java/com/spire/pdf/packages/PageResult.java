package com.spire.pdf.packages;

/**
 * Where the list layouter stands on the current page: whether an item broke onto the next page,
 * the text of the item and of its marker left over for that page, whether the marker was drawn,
 * the marker's width and the place of the item's text.
 */
public class PageResult {
    /** True when the item did not fit and goes on on the next page. */
    public boolean continued;
    /** The item text left over for the next page. */
    public String itemRemainder;
    /** The marker text left over for the next page. */
    public String markerRemainder;
    /** True when the item's marker has been drawn. */
    public boolean markerDrawn;
    /** The width the marker takes. */
    public float markerWidth;
    /** The left of the item's text. */
    public float x;
    /** The top of the next item. */
    public float y;
}
