package com.spire.pdf.packages;

/**
 * A walk over the nodes of an XML document below a root (the DOM TreeWalker): the nodes it shows
 * (a mask of node kinds and a filter), the node it stands on, and the moves from it.
 */
public interface NodeTraversal extends Disposable {

    XmlNode2 getRoot();

    /** The mask of the node kinds the walk shows. */
    int getWhatToShow();

    NodeFilter getFilter();

    /** Whether the walk goes into the children of entity references. */
    boolean isEntityReferenceExpansion();

    XmlNode2 getCurrentNode();

    /**
     * As in the DOM TreeWalker, the current node may be set to any node, even one the filter
     * hides.
     */
    void setCurrentNode(XmlNode2 value);

    XmlNode2 parentNode();

    XmlNode2 firstChildNode();

    XmlNode2 lastChildNode();

    XmlNode2 nextSiblingNode();

    /**
     * A move that finds no visible node returns null and leaves the current node in place.
     */
    XmlNode2 previousNode();

    XmlNode2 nextNode();

    XmlNode2 lastNode();
}
