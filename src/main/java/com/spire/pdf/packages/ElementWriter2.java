package com.spire.pdf.packages;

/**
 * What a laid-out element tree is rendered to (LayoutElement2.render and write): a group writes
 * its bounds, renders its children and then finishes (ElementGroup3.render).
 */
public interface ElementWriter2 {
    void writeBounds(FloatRect bounds);

    void finish();
}
