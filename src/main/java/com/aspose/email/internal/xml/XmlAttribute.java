package com.aspose.email.internal.xml;

/**
 * An attribute of an XML element, over the DOM attribute node.
 */
public class XmlAttribute {
    private final org.w3c.dom.Attr node;

    public XmlAttribute(org.w3c.dom.Attr node) {
        this.node = node;
    }

    /**
     * The DOM node this attribute stands for.
     */
    public org.w3c.dom.Attr getDomNode() {
        return node;
    }

    /**
     * The qualified name (prefix:local, or local alone).
     */
    public String getName() {
        return node.getName();
    }

    public String getLocalName() {
        // An attribute created without a namespace has no local name, so its qualified name stands
        // in.
        return node.getLocalName() != null ? node.getLocalName() : node.getName();
    }

    public String getNamespaceURI() {
        // An empty string, never null, when the attribute has no namespace, as in XmlNode.
        return node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
    }

    public String getPrefix() {
        return node.getPrefix() == null ? "" : node.getPrefix();
    }

    public String getValue() {
        return node.getValue();
    }

    public void setValue(String value) {
        node.setValue(value);
    }

    public org.w3c.dom.Document getOwnerDocument() {
        return node.getOwnerDocument();
    }

    @Override
    public String toString() {
        return getName() + "=\"" + getValue() + "\"";
    }
}
