package com.spire.pdf.packages;

/**
 * A writer that laid-out elements render themselves to (LayoutElement2.render): a group writes its
 * bounds, renders its children, then finishes.
 */
public interface ElementWriter2 {
    /**
     * Called before a group's children render; finish follows after them.
     */
    void writeBounds(FloatRect bounds);

    void finish();
}
