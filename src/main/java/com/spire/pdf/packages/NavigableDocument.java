package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class NavigableDocument implements Navigable {
    private XmlNode3 node;

    public NavigableDocument(XmlNode3 node) {
        this.node = node;
    }

    public XmlNode3 getNode() {
        return this.node;
    }

    @Override // com.spire.pdf.packages.Navigable
    public XPathNavigator createNavigator() {
        return new NodeNavigator(this);
    }
}
