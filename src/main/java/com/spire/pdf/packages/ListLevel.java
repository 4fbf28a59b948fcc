package com.spire.pdf.packages;

/**
 * The nesting level of a list that a page writer has opened.
 */
public class ListLevel {
    /**
     * Fixed at construction; a new level takes a new instance.
     */
    private final int level;

    public ListLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }
}
