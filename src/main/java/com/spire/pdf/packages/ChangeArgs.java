package com.spire.pdf.packages;

/**
 * The arguments of a change notice from an XML document: the node that was inserted, removed or
 * changed.
 */
public class ChangeArgs extends EventArgs {

    /**
     * Final and set once, so a notice always names the same node.
     */
    private final XmlNode2 node;

    public ChangeArgs(XmlNode2 node) {
        this.node = node;
    }

    public XmlNode2 getNode() {
        return node;
    }
}
