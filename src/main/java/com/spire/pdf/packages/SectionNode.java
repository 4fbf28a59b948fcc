package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A section of a document written to a word-processing file: its content (paragraphs, tables,
 * text boxes and images, each {@link Visitable}) and its number in the body, from 1.
 */
public class SectionNode implements Visitable {
    private final ArrayList children = new ArrayList();
    /**
     * The section's number in the body, from 1; 0 until set.
     */
    private int order;

    public ArrayList getChildren() {
        return children;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        order = value;
    }

    @Override
    public void accept(Visitor visitor) {
        // Hands only this node to the visitor; visiting the children is left to it.
        visitor.visit(this);
    }
}
