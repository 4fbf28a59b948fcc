package com.spire.pdf.packages;

/**
 * A node that holds element nodes: a head node, its items and its children.
 */
public interface NodeContainer {
    /**
     * The head node, which the accessors below give apart from it.
     */
    ElementNode getHead();

    ElementNode[] getItems();

    ElementNode[] getChildren();
}
