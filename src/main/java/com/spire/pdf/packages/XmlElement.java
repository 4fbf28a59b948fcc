/*
 * Represents an element node whose qualified name lives in tag, which supplies its prefix, local
 * name, namespace URI and full name. An XmlAttributeMap created with the element holds its
 * attributes; new attributes come from the owner document. Child and sibling lookups build a
 * NodeIterator through the owner document's createSecondary and convert the node they reach with
 * VariantConverter.as. The node given to setLastNode is what getLastNode returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;
import java.util.Iterator;

public class XmlElement extends XmlNode2 implements SeekableRange {
	/**
	 * Qualified name of the element; setBaseURI replaces it as a whole.
	 */
	public StringSourceA tag;
	private XmlNode2 parentNode2;
	private XmlAttributeMap attributes;
	private Object userData;

	public void removeAttribute(String name) {
		attributes.removeNamedItem(name);
	}

	/**
	 * Rebuilds tag with the given string in its first slot, keeping the old local name and
	 * namespace URI.
	 */
	@Override
	public void setBaseURI(String baseURI) {
		tag = new StringSourceA(baseURI, tag.getLocalName(), tag.getNamespaceURI(), this.getOwnerDocument());
	}

	public XmlAttribute setAttributeNode(XmlAttribute newAttr) {
		return attributes.setNamedItem(newAttr);
	}

	public XmlAttribute getAttributeNodeNS(String namespaceURI, String localName) {
		return attributes.getNamedItemNS(namespaceURI, localName);
	}

	/**
	 * The first child reached by an iterator started at this element, converted to XmlElement.
	 */
	@Override
	public XmlElement getFirstElement() {
		NodeIterator nodes = this.getOwnerDocument().createSecondary(this, 1, null, false);
		try {
			return VariantConverter.as(nodes.firstChildNode(), XmlElement.class);
		} finally {

		}
	}

	public XmlAttribute getAttributeNode(String name) {
		return attributes.getNamedItem(name);
	}

	/**
	 * Does nothing when no attribute matches the namespace and local name.
	 */
	public void setIdAttributeNS(String namespaceURI, String localName, boolean v) {
		XmlAttribute attr;
		if ((attr = getAttributeNodeNS(namespaceURI, localName)) != null) {
			attr.setIdFlag(v);
		}
	}

	/**
	 * Updates the value in place when the attribute exists; otherwise creates one through the
	 * owner document, sets its value and adds it to the map.
	 */
	public void setAttribute(String name, String value) {
		XmlAttribute attr;
		if ((attr = getAttributeNode(name)) != null) {
			attr.setValue(value);
			return;
		}
		attr = getOwnerDocument().createAttribute(name);
		attr.setValue(value);
		setAttributeNode(attr);
	}

	public void removeAttributeNS(String namespaceURI, String localName) {
		attributes.removeNamedItemNS(namespaceURI, localName);
	}

	/**
	 * Builds a new XmlElementList over this element on each call.
	 */
	public XmlNodeList getElementsByTagNameNS(String namespaceUri, String localName) {
		return new  XmlElementList(this, namespaceUri, localName);
	}

	@Override
	public void setLastNode(XmlNode2 newParent) {
		parentNode2 = newParent;
	}

	/**
	 * Each element gets its own attribute map, bound to this element.
	 */
	public XmlElement(StringSourceA tag1, XmlDocument DOMOwner) {
		super(DOMOwner);
		tag = tag1;
		attributes = new  XmlAttributeMap(this);
	}

	@Override
	public ItemType2 getNodeType() {
		return ItemType2.ELEMENT;
	}

	/**
	 * Upper-cases the prefix from tag, not the local name; getNodeTypeName returns this same
	 * value.
	 */
	public String getUpperTagName() {
		return this.getPrefix().toUpperCase();
	}

	@Override
	public String getNodeTypeName() {
		return getUpperTagName();
	}

	/**
	 * getNodeValue returns the namespace URI, so the clone is created in this element's namespace
	 * under the same full name. Each attribute is deep-cloned into the clone's map, and children
	 * are cloned recursively only when childs is true.
	 */
	@Override
	public XmlNode2 cloneNode(boolean childs) {

		XmlElement clone = this.getOwnerDocument().createElementNS(this.getNodeValue(), this.getNodeName());

		if (this.hasAttributes()) {
			Iterator iterator = attributes.iterator();
			while (iterator.hasNext()) {
				XmlAttribute attr = (XmlAttribute) ((XmlAttribute) iterator.next()).cloneNode(true);
				clone.getAttributeMap().append(attr);
			}
		}

		if (childs) {
			for (XmlNode2 child = this.getFirstChild(); child != null; child = child.getNextSibling()) {
				clone.appendChild(child.cloneNode(childs));
			}
		}

		return clone;
	}

	@Override
	public String getPrefix() {

		return tag.getPrefix();
	}

	/**
	 * The length of an XmlElementList built over this element.
	 */
	@Override
	public long getOffset() {
		return new  XmlElementList(this).getLength();
	}

	/**
	 * Null without a next sibling; otherwise an iterator started at that sibling steps with
	 * nextSiblingNode and the result is converted to XmlElement.
	 */
	@Override
	public XmlElement getEnd() {

		XmlElement returnValue;

		if ((this.getNextSibling()) == null) {
			returnValue = null;
		} else {
			NodeIterator nodes = getOwnerDocument().createSecondary(this.getNextSibling(), 1, null, false);

			try {
				returnValue = VariantConverter.as(nodes.nextSiblingNode(), XmlElement.class);
			} finally {
			}
		}
		return returnValue;
	}

	/**
	 * Mirrors getEnd: null without a previous sibling, otherwise the iterator started there steps
	 * with previousNode.
	 */
	@Override
	public XmlElement getStart() {
		XmlElement returnValue;
		XmlNode2 previous;

		previous = this.getPreviousSibling();
		if (previous == null) {
			returnValue = null;
		} else {
			NodeIterator nodes = getOwnerDocument().createSecondary(previous, 1, null, false);

			try {
				returnValue = VariantConverter.as(nodes.previousNode(), XmlElement.class);
			} finally {

			}
		}
		return returnValue;
	}

	@Override
	public XmlNode2 getLastNode() {
		return parentNode2;
	}

	/**
	 * Returns the namespace URI, the same value as getNamespaceURI.
	 */
	@Override
	public String getNodeValue() {
		return tag.getNamespaceURI();
	}

	/** The namespace of the element's name (the node's own, not the document's). */
	@Override
	public String getNamespaceURI() {
		return tag.getNamespaceURI();
	}

	/** The element's child nodes, as the selector matchers read them. */
	public NodeList getItems() {
		return getChildNodes();
	}

	/**
	 * A new NodeListImpl over this element on each call.
	 */
	public NodeListImpl getChildNodes2() {

		return new  NodeListImpl(this);
	}

	/**
	 * The last child, reached with lastChildNode on an iterator started at this element.
	 */
	@Override
	public XmlElement getLast() {
		NodeIterator nodes = this.getOwnerDocument().createSecondary(this, 1, null, false);

		try {

			return VariantConverter.as(nodes.lastChildNode(), XmlElement.class);
		} finally {

		}

	}

	@Override
	public XmlAttributeMap getAttributeMap() {
		return attributes;
	}

	public XmlAttribute addAttributeNode(XmlAttribute newAttr) {
		return attributes.addNamedItem(newAttr);
	}

	@Override
	public String getNodeName() {
		return tag.getName();
	}

	/**
	 * Looks up the attribute by namespace, passing qualifiedName as the name; an existing one gets
	 * the new value, otherwise a new one is created through the owner document, given the value
	 * and added.
	 */
	public void setAttributeNS(String namespaceUri, String qualifiedName, String value) {
		XmlAttribute attr;
		if ((attr = (attributes.getNamedItemNS(namespaceUri, qualifiedName))) != null) {
			attr.setValue(value);
			return;
		}
		attr = getOwnerDocument().createAttributeNS(namespaceUri, qualifiedName);

		attr.setValue(value);
		setAttributeNode(attr);
	}

	/**
	 * Returns one element, not a list: the first match for NameFilter(name), searching from the
	 * first child with nextSiblingNode; null when there are no children.
	 */
	public XmlElement getElementsByTagName(String name) {
		if (this.getFirstChild() == null) 
			return null;
		else
			return VariantConverter.as(new NodeIterator(this.getFirstChild(), 1, (new  NameFilter(name)), false).nextSiblingNode(), XmlElement.class);
	}

	public XmlNodeList getElementsByName(String tagName) {
		return new  XmlElementList(this, tagName);
	}

	/**
	 * Returns null, not an empty string, when no attribute has that name.
	 */
	public String getAttribute(String name) {
		XmlAttribute attr;
		if ((attr = getAttributeNode(name)) != null) {
			return attr.getValue();
		}
		return null;
	}

	// written in the short form <name/>; an element made empty has no children left
	private boolean empty;

	public boolean isEmpty() {
		return empty;
	}

	/**
	 * Setting true removes every child first; setting false leaves the existing children in place.
	 */
	public void setEmpty(boolean value) {
		if (value) {
			removeAllChildren();
		}
		empty = value;
	}

	// the namespace a prefix is bound to here: the innermost xmlns declaration on this element or an ancestor
	public String lookupNamespace(String prefix) {
		// A null or empty prefix looks for the default declaration "xmlns"; prefix "p" looks for
		// "xmlns:p".
		String declaration = prefix == null || prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix;
		// Climbs from this element through its parents and stops at the first node that is not an
		// XmlElement; returns null when no level declares the prefix.
		for (XmlNode2 node = this; node instanceof XmlElement; node = node.getParentNode()) {
			if (((XmlElement) node).hasAttribute(declaration)) {
				return ((XmlElement) node).getAttribute(declaration);
			}
		}
		return null;
	}

	public boolean hasAttribute(String name) {
		if (getAttributeMap().getNamedItem(name) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Finds the attribute by the name of idAttr, so it flags whatever attribute this element holds
	 * under that name; does nothing when there is none.
	 */
	public void setIdAttributeNode(XmlAttribute idAttr, boolean value) {
		XmlAttribute attr;
		if ((attr = getAttributeNode(idAttr.getName())) != null) {
			attr.setIdFlag(value);
		}
	}

	public boolean hasAttributeNS(String namespaceURI, String localName) {
		if (attributes.getNamedItemNS(namespaceURI, localName) != null) {
			return true;
		}
		return false;
	}

	public XmlAttribute removeAttributeNode(XmlAttribute oldAttr) {
		return attributes.removeItem(oldAttr);
	}

	/**
	 * Does nothing when no attribute has that name.
	 */
	public void setIdAttribute(String name, boolean v) {

		XmlAttribute attr;

		if((attr = getAttributeNode(name)) != null) {
			attr.setIdFlag(v);
		}
	}

	/**
	 * A caller-owned value; the element only stores it and hands it back.
	 */
	public Object getUserData() {
		return userData;
	}

	/**
	 * Returns null when no attribute matches the namespace and local name.
	 */
	public String getAttributeNS(String namespaceURI, String localName) {
		XmlAttribute attr;
		if ((attr = (attributes.getNamedItemNS(namespaceURI, localName))) != null) {
			return attr.getValue();
		}
		return null;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
