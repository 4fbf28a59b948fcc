package com.aspose.email.internal.ai;

import com.aspose.email.internal.xml.ElementNode;
import org.w3c.dom.Node;

/// <summary>
/// An element of a search restriction tree: an XML element under the name its users call.
/// </summary>
public class RestrictionNode extends ElementNode {
    /**
     * Protected: only this package and subclasses can create one.
     */
    protected RestrictionNode(Node node) {
        super(node);
    }
}
