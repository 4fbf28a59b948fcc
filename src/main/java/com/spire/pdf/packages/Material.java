package com.spire.pdf.packages;

/**
 * One line of the source as RegionGrower takes it up: pointers to the line's elements, in order,
 * and which of them a region has taken (by the element's index in the line).
 */
public class Material {
    private final VisitedElements elements;
    private final boolean[] used;

    public Material(TextFragmentList line) {
        elements = new VisitedElements();
        for (int i = 0; i < line.size3(); i++) {
            elements.addElement(line.getTextPointer(i));
        }
        used = new boolean[elements.size()];
    }

    public VisitedElements getElements() {
        return elements;
    }

    public boolean isUsed(int index) {
        return used[index];
    }

    public void markUsed(int index) {
        used[index] = true;
    }
}
