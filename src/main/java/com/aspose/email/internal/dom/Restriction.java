package com.aspose.email.internal.dom;

import com.aspose.email.internal.ai.RestrictionNode;
import org.w3c.dom.Node;

/// <summary>
/// A search restriction: an XML element whose attributes are its fields (getFields) and whose child
/// elements are its sub-restrictions (getChildren).
/// </summary>
public class Restriction extends RestrictionNode {
    /**
     * The node is kept as it is; its attributes and child elements are read as fields and
     * sub-restrictions.
     */
    protected Restriction(Node node) {
        super(node);
    }
}
