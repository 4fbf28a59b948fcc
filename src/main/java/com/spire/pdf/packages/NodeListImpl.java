package com.spire.pdf.packages;

/**
 * The child nodes of a node as a live list: it follows the node's children as they are added and
 * removed.
 */
public class NodeListImpl extends NodeList {
    private final XmlNode2 parent;

    public NodeListImpl(XmlNode2 parent) {
        this.parent = parent;
    }

    @Override
    public int getLength() {
        int count = 0;
        // The children are counted afresh on every call, so the count follows additions and
        // removals at the cost of a full walk.
        for (XmlNode2 child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            count++;
        }
        return count;
    }

    @Override
    public XmlNode2 item(int index) {
        // A negative index gives null, and so does an index past the last child; neither throws.
        if (index < 0) {
            return null;
        }
        XmlNode2 child = parent.getFirstChild();
        for (int i = 0; child != null && i < index; i++) {
            child = child.getNextSibling();
        }
        return child;
    }
}
