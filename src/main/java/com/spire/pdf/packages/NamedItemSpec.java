package com.spire.pdf.packages;

/**
 * A named item of a record or list item: its id, its name, and its number in the source that
 * holds it.
 */
public class NamedItemSpec {
    public String id;
    public String name;
    public int index;
    /**
     * Plain mutable holder: fields stay null or 0 until a caller sets them.
     */
    public IndexSource indexSource;
}
