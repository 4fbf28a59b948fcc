package com.spire.pdf.packages;

/**
 * A block of page elements that the page analysis holds together: words merged into one run,
 * or a lone element wrapped on its own (SpaceNormalizer makes them). Its elements are counted
 * and read row by row.
 */
public class ElementBlock extends ElementGroup {

    public ElementBlock() {
    }

    /**
     * The number of elements in the block.
     */
    public int size() {
        return countElements();
    }

    /**
     * The element at the index, counting row by row.
     */
    public LayoutElement get(int index) {
        // Each row's size is taken off in turn: with rows of 2 and 3 elements, index 3 is element
        // 1 of row 1. Empty rows are passed over.
        int remaining = index;
        for (int i = 0; i < layout.getLineCount(); i++) {
            int count = layout.getLine(i).size();
            if (remaining < count) {
                return (LayoutElement) layout.getLine(i).get(remaining);
            }
            remaining -= count;
        }
        // An index past the last element throws, with the index as the message.
        throw new IndexOutOfBoundsException(Integer.toString(index));
    }
}
