package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/// <summary>
/// An element of an XML document: XmlNode under the name its users call.
/// </summary>
public class ElementNode extends QueryNode {
    /**
     * Wraps a DOM node; all behaviour comes from QueryNode.
     */
    protected ElementNode(Node node) {
        super(node);
    }
}
