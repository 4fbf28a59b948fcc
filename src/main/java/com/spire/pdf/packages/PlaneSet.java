package com.spire.pdf.packages;

/** The blocks of one unit of a JPEG scan, in coding order. */
public class PlaneSet {
    private final BlockPlane[] items;

    public PlaneSet(int count) {
        // Every slot starts null until the caller fills it.
        this.items = new BlockPlane[count];
    }

    /**
     * This is the array itself, so writes to it change this set.
     */
    public BlockPlane[] getItems() {
        return items;
    }
}
