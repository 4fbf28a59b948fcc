package com.aspose.email.internal.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/// <summary>
/// An ordered list of nodes (.NET System.Xml.XmlNodeList). It iterates its nodes as the node names
/// that callers cast it to, so it is declared with a raw Iterable.
/// </summary>
@SuppressWarnings("rawtypes")
public class XmlNodeList implements Iterable {
    /**
     * The nodes are held as DOM nodes. XmlNode.wrap runs on every get and on every iteration.
     */
    private final List<Node> nodes = new ArrayList<Node>();

    /**
     * The items are copied when the list is built, so later changes to the DOM NodeList are not
     * seen here.
     */
    public XmlNodeList(NodeList list) {
        for (int i = 0; i < list.getLength(); i++) {
            nodes.add(list.item(i));
        }
    }

    public XmlNodeList(List<Node> list) {
        nodes.addAll(list);
    }

    public int getCount() {
        return nodes.size();
    }

    public int size() {
        return nodes.size();
    }

    /**
     * An index out of range returns null instead of throwing.
     */
    public XmlNode get(int index) {
        return index >= 0 && index < nodes.size() ? XmlNode.wrap(nodes.get(index)) : null;
    }

    public XmlNode get_Item(int index) {
        return get(index);
    }

    public XmlNode item(int index) {
        return get(index);
    }

    /**
     * Unlike get, this returns the node unwrapped and throws when the index is out of range.
     */
    Node getDomNode(int index) {
        return nodes.get(index);
    }

    /**
     * Iterates a snapshot of wrapped nodes, so removing through the iterator leaves this list
     * unchanged.
     */
    public Iterator iterator() {
        ArrayList<XmlNode> list = new ArrayList<XmlNode>();
        for (Node n : nodes) {
            list.add(XmlNode.wrap(n));
        }
        return list.iterator();
    }
}
