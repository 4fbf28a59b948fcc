package com.spire.pdf.packages;

/**
 * The child nodes of a node, as {@link XmlNode2#getChildNodes()} gives them.
 */
public abstract class NodeList extends XmlNodeList {
    /**
     * Protected, so only subclasses can make lists; no state is kept here.
     */
    protected NodeList() {
    }
}
