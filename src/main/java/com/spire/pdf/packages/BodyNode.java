package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The body of a document written to a word-processing file: its sections ({@link SectionNode}),
 * in order.
 */
public class BodyNode implements Visitable {
    private final ArrayList<SectionNode> items = new ArrayList<SectionNode>();

    /**
     * This is the field itself, so sections added to it belong to the body in the order they are
     * added.
     */
    public ArrayList<SectionNode> getItems() {
        return items;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
