package com.aspose.email.internal.xml;

import com.aspose.email.internal.ai.zgz;
import org.w3c.dom.Node;

/// <summary>
/// An element (.NET System.Xml.XmlElement); also the wrapper of the other non-document nodes.
/// </summary>
public class XmlElement extends zgz {
    protected XmlElement(Node node) {
        super(node);
    }

    public String getTagName() {
        return getName();
    }

    /**
     * True when the node has no children of any kind, text included. Attributes do not count.
     */
    public boolean isEmpty() {
        return !hasChildNodes();
    }
}
