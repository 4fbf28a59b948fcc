package com.spire.pdf.packages;

/**
 * A document that makes walks over its nodes (DOM traversal): both walks stand on the root and show
 * the node kinds of the mask that the filter accepts.
 */
public interface DocumentTraversal {
    /**
     * whatToShow is a bit mask of DOM node kinds; the filter further narrows the nodes shown.
     */
    NodeIterator createPrimary(XmlNode2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion);

    NodeIterator createSecondary(XmlNode2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion);
}
