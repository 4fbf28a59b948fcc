package com.spire.pdf.packages;

/**
 * A node of an adaptive Huffman tree: a leaf holds a symbol, an inner node has two children; the
 * weight of an inner node is the sum of its children's.
 */
public class HuffmanNode {
    public int index;
    public int symbol;
    public int weight;
    public HuffmanNode parent;
    public HuffmanNode left;
    public HuffmanNode right;

    public boolean isLeaf() {
        return this.left == null && this.right == null;
    }

    public void setLeft(HuffmanNode node) {
        this.left = node;
        // Also sets the child's parent, so node must not be null.
        node.parent = this;
    }

    public void setRight(HuffmanNode node) {
        this.right = node;
        node.parent = this;
    }

    /**
     * Sets the weight of every inner node below and at this one from its leaves.
     *
     * @return this node's weight.
     */
    public int initialize() {
        // Leaves keep their own weight. An inner node needs both children here, because one
        // missing child throws NullPointerException.
        if (!isLeaf()) {
            this.weight = this.left.initialize() + this.right.initialize();
        }
        return this.weight;
    }
}
