package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/// <summary>
/// A reader of one element and all it holds (.NET XmlReader.ReadSubtree); its first read gives the element.
/// </summary>
public class XmlSubtreeReader extends XmlReader {
    /**
     * Package-private: only code in this package creates one, from an element node.
     */
    XmlSubtreeReader(Node element) {
        super(element);
    }
}
