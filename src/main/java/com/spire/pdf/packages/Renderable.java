package com.spire.pdf.packages;

/**
 * A node of the drawing tree that may carry a decoration: the path of its underline or
 * strikethrough lines, drawn with it.
 */
public interface Renderable {

    /** The path that decorates this node, or null for none. */
    BorderLine getDecoration();
}
