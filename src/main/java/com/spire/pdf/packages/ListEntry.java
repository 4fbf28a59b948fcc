package com.spire.pdf.packages;

/**
 * A list a page writer has opened: its numbering type, its identifier and its current level.
 */
public class ListEntry {
    private final ListType type;
    private final String id;
    /**
     * Null until setLevel is called; the type and id never change.
     */
    private ListLevel level;

    public ListEntry(ListType type, String id) {
        this.type = type;
        this.id = id;
    }

    public ListType getType() {
        return this.type;
    }

    public String getId() {
        return this.id;
    }

    public void setLevel(ListLevel level) {
        this.level = level;
    }
}
