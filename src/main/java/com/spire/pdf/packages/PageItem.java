/*
 * Holds a name with an offset and a flags value, fixed at construction, and formats them for
 * display through PageItemFormatter.
 */
package com.spire.pdf.packages;

public class PageItem {
    private String name;
    private int offset;
    private int flags;
    
    /**
     * Offset and flags default to 0.
     */
    public PageItem(final String name) {
        this(name, 0, 0);
    }
    
    public PageItem(final String name, final int offset, final int flags) {
        this.name = name;
        this.offset = offset;
        this.flags = flags;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String toDisplayString() {
        // A null name skips formatting and yields PageItemFormatter.EMPTY; toString gives the same
        // result.
        if (this.name == null) {
            return PageItemFormatter.EMPTY;
        }
        return PageItemFormatter.format(this.name, this.offset, this.flags);
    }
    
    public int getOffset() {
        return this.offset;
    }
    
    public int getFlags() {
        return this.flags;
    }
    @Override
    public String toString() {
        return this.toDisplayString();
    }
}
