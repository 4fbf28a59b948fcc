/*
 * Lets XPath walk the library's DOM through a navigator over a reparsed text copy of one node. The
 * constructor serializes and parses the node once; every member after that forwards to the inner
 * navigator. Navigators passed back in for moves or comparisons are first unwrapped, so the inner
 * navigator always sees its own kind.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathDocument;
import com.spire.ms.System.Xml.XPathNavigator;

import java.io.StringReader;

/**
 * An XPath navigator over a node of the library's DOM, handed on to the JDK: the node's markup is read
 * by XPathDocument's DOM parser when the navigator is made, and the navigator walks that copy,
 * starting on the node (the root for a document). Later changes to the DOM are not seen.
 */
public class NodeNavigator extends XPathNavigator
{
    /**
     * The navigator every member delegates to; it walks the parsed copy, so positions refer to
     * that copy and not to live DOM nodes.
     */
    private final XPathNavigator inner;

    public NodeNavigator(NavigableDocument source)
    {
        XmlNode2 node = source.getNode();
        // The outer XML of the node becomes a standalone document, and the navigator starts on
        // that document's root.
        this.inner = new XPathDocument(new StringReader(node.getOuterXml())).createNavigator();
        // A document node is already at the root of its copy. For any other node, the navigator
        // steps down to the first child of the copy's root, where the node's own markup was
        // parsed.
        if (node.getNodeType() != ItemType2.DOCUMENT)
        {
            this.inner.moveToFirstChild();
        }
    }

    /**
     * Wraps an existing inner navigator without serializing or parsing again; deepClone relies on
     * this.
     */
    private NodeNavigator(XPathNavigator inner)
    {
        this.inner = inner;
    }

    /**
     * Another NodeNavigator is replaced by its inner navigator. Any other navigator is passed
     * through as it is.
     */
    private static XPathNavigator unwrap(XPathNavigator other)
    {
        return other instanceof NodeNavigator ? ((NodeNavigator) other).inner : other;
    }

    @Override
    public XPathNavigator deepClone()
    {
        // The copy gets its own cloned inner navigator, so moving either navigator leaves the
        // other where it was.
        return new NodeNavigator(this.inner.deepClone());
    }

    @Override
    public int getNodeType()
    {
        return this.inner.getNodeType();
    }

    @Override
    public String getLocalName()
    {
        return this.inner.getLocalName();
    }

    @Override
    public String getName()
    {
        return this.inner.getName();
    }

    @Override
    public String getNamespaceURI()
    {
        return this.inner.getNamespaceURI();
    }

    @Override
    public String getPrefix()
    {
        return this.inner.getPrefix();
    }

    @Override
    public String getBaseURI()
    {
        return this.inner.getBaseURI();
    }

    @Override
    public String getValue()
    {
        return this.inner.getValue();
    }

    @Override
    public boolean isEmptyElement()
    {
        return this.inner.isEmptyElement();
    }

    @Override
    public boolean moveTo(XPathNavigator other)
    {
        // The target is unwrapped first, so the inner navigator is asked to move to a navigator of
        // its own kind.
        return this.inner.moveTo(unwrap(other));
    }

    @Override
    public boolean moveToFirstAttribute()
    {
        return this.inner.moveToFirstAttribute();
    }

    @Override
    public boolean moveToNextAttribute()
    {
        return this.inner.moveToNextAttribute();
    }

    @Override
    public boolean moveToFirstNamespace(int scope)
    {
        return this.inner.moveToFirstNamespace(scope);
    }

    @Override
    public boolean moveToNextNamespace(int scope)
    {
        return this.inner.moveToNextNamespace(scope);
    }

    @Override
    public boolean moveToNext()
    {
        return this.inner.moveToNext();
    }

    @Override
    public boolean moveToPrevious()
    {
        return this.inner.moveToPrevious();
    }

    @Override
    public boolean moveToFirstChild()
    {
        return this.inner.moveToFirstChild();
    }

    @Override
    public boolean moveToParent()
    {
        return this.inner.moveToParent();
    }

    @Override
    public boolean moveToId(String id)
    {
        return this.inner.moveToId(id);
    }

    @Override
    public boolean isSamePosition(XPathNavigator other)
    {
        // Position is compared on the unwrapped navigators, so two wrappers over the same copy
        // compare by their inner positions.
        return this.inner.isSamePosition(unwrap(other));
    }

    @Override
    public AbstractTextCodec getNameTable()
    {
        return this.inner.getNameTable();
    }
}
