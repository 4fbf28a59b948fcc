package com.spire.pdf.packages;

/**
 * A writer of the structure of a laid-out element tree (LayoutElement2.writeTo): a group is
 * written as an element with its name and area, a spaced block as a block of its width and
 * height, shown or not; each holds its children and is then closed.
 */
public interface StructureWriter {
    /**
     * Each startElement is paired with an endElement once the group's children are written.
     */
    void startElement(String name, FloatRect area);

    void endElement();

    void open(float width, float height, boolean visible);

    void close();
}
