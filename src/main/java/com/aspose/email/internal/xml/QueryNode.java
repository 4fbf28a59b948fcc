package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/// <summary>
/// A node of an XML document: XmlNode under the name its users call.
/// </summary>
public class QueryNode extends XmlNode {
    /**
     * Registers itself as the node's wrapper, so wrap() returns this object.
     */
    protected QueryNode(Node node) {
        super(node);
    }
}
