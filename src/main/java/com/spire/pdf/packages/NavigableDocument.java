/*
 * Wraps an XML node so XPath navigation can run over it. Each createNavigator call returns a fresh
 * NodeNavigator bound to this wrapper.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class NavigableDocument implements Navigable {
    private XmlNode2 node;

    public NavigableDocument(XmlNode2 node) {
        this.node = node;
    }

    public XmlNode2 getNode() {
        return this.node;
    }

    @Override // com.spire.pdf.packages.Navigable
    public XPathNavigator createNavigator() {
        return new NodeNavigator(this);
    }
}
