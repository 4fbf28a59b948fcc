package com.spire.pdf.packages;

/**
 * Filters the nodes a DOM traversal (node iterator or tree walker) shows: 1 accepts the node, 2 rejects
 * it with its subtree, 3 skips the node but keeps its children.
 */
public interface NodeFilter {
    short FILTER_ACCEPT = 1;
    short FILTER_REJECT = 2;
    short FILTER_SKIP = 3;

    /**
     * Returns one of the three constants above for the node.
     */
    short acceptNode(XmlNode2 node);
}
