/*
 * Node of a quad tree over an integer rectangle; a node with children splits its area into four
 * quadrants, and findLeaf walks down to the leaf that covers a point.
 */
package com.spire.pdf.packages;

public abstract class QuadTreeNode {

    public QuadTreeNode topLeft;
    public QuadTreeNode topRight;
    public QuadTreeNode bottomLeft;
    public QuadTreeNode bottomRight;
    public boolean hasChildren;
    public int left;
    public int top;
    public int width;
    public int height;

    public QuadTreeNode(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public QuadTreeNode findLeaf(int x, int y) {
        // The right and bottom edges are exclusive, so with left 0 and width 8, x values 0 to 7
        // are accepted and 8 throws.
        if (x < left || y < top || x >= left + width
                || y >= top + height)
            throw new ArgumentException2();
        QuadTreeNode node;
        // descend into the quadrant containing (x, y); the bottom-right child's corner is the split point
        for (node = this;
             node.hasChildren; node = (x < node.bottomRight.left ? (y < node.bottomRight.top ? node.topLeft : node.bottomLeft) :
                (y < node.bottomRight.top ? node.topRight : node.bottomRight))) {
        }
        return node;
    }
}
