package com.spire.pdf.packages;

/**
 * One line of the source as RegionGrower takes it in: pointers to its elements, in order, and which
 * of them have already gone into a region.
 */
public class Material {
    private final VisitedElements elements = new VisitedElements();
    private final boolean[] used;

    public Material(TextFragmentList line) {
        for (int i = 0; i < line.size3(); i++) {
            elements.addElement(line.getTextPointer(i));
        }
        // Sized after all elements are added, so used[i] belongs to element i; an out-of-range
        // index throws.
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
