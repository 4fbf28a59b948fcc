package com.spire.pdf.packages;

/**
 * A region that RegionGrower grows down the page: it starts from one element and takes in, line by
 * line, the element of the next line that overlaps it; its bounds are those of all it holds.
 */
public class RegionElement extends ElementGroup {

    public RegionElement(ElementPointer seed) {
        // The seed is added first, so the group starts with one element.
        addElement(seed);
    }

    /** Takes in the element the pointer stands on. */
    public void addElement(ElementPointer elementPointer) {
        // Only the pointer's cell is kept, not the pointer.
        add(elementPointer.getCell());
    }
}
