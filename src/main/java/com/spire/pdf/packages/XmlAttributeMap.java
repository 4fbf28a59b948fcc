package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The attributes of an element, in document order, found by qualified name or by local name and
 * namespace URI. Setting an attribute replaces one of the same name.
 */
public class XmlAttributeMap implements Iterable<XmlAttribute> {
    private final XmlNode2 owner;
    private final List<XmlAttribute> items = new ArrayList<XmlAttribute>();

    public XmlAttributeMap(XmlNode2 owner) {
        this.owner = owner;
    }

    public XmlNode2 getOwner() {
        return owner;
    }

    public int size() {
        return items.size();
    }

    public XmlAttribute get_Item(int index) {
        // An index out of range gives null rather than throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public XmlAttribute getNamedItem(String name) {
        for (XmlAttribute attribute : items) {
            // Matches the qualified name. The name must not be null once the map holds an
            // attribute.
            if (name.equals(attribute.getName())) {
                return attribute;
            }
        }
        return null;
    }

    /** Whether an attribute of this name is in the map. */
    public boolean containsKey(String name) {
        return getNamedItem(name) != null;
    }

    /** The attribute with the local name in the namespace. */
    public XmlAttribute getNamedItem(String localName, String namespaceURI) {
        // The argument order is swapped: local name first here, namespace URI first in
        // getNamedItemNS.
        return getNamedItemNS(namespaceURI, localName);
    }

    public XmlAttribute getNamedItemNS(String namespaceURI, String localName) {
        // A null namespace URI on either side counts as "", so null matches an attribute with no
        // namespace.
        String namespace = namespaceURI == null ? "" : namespaceURI;
        for (XmlAttribute attribute : items) {
            String attributeNamespace = attribute.getNamespaceURI() == null ? "" : attribute.getNamespaceURI();
            if (localName.equals(attribute.getLocalName()) && namespace.equals(attributeNamespace)) {
                return attribute;
            }
        }
        return null;
    }

    /** Adds the attribute, replacing one of the same qualified name; returns the replaced one or null. */
    public XmlAttribute setNamedItem(XmlAttribute attribute) {
        for (int i = 0; i < items.size(); i++) {
            // The replacement keeps the old attribute's position, unlike append.
            if (items.get(i).getName().equals(attribute.getName())) {
                return items.set(i, attribute);
            }
        }
        items.add(attribute);
        return null;
    }

    public XmlAttribute addNamedItem(XmlAttribute attribute) {
        return setNamedItem(attribute);
    }

    /** Adds the attribute at the end, replacing one of the same qualified name; returns the attribute. */
    public XmlAttribute append(XmlAttribute attribute) {
        // Unlike setNamedItem, a replaced attribute loses its place, and the new one always goes
        // last.
        XmlAttribute old = getNamedItem(attribute.getName());
        if (old != null) {
            items.remove(old);
        }
        items.add(attribute);
        return attribute;
    }

    public XmlAttribute removeNamedItem(String name) {
        XmlAttribute attribute = getNamedItem(name);
        if (attribute != null) {
            items.remove(attribute);
        }
        return attribute;
    }

    public XmlAttribute removeNamedItemNS(String namespaceURI, String localName) {
        XmlAttribute attribute = getNamedItemNS(namespaceURI, localName);
        if (attribute != null) {
            items.remove(attribute);
        }
        return attribute;
    }

    /** Removes the attribute; returns it, or null when it is not in the map. */
    public XmlAttribute removeItem(XmlAttribute attribute) {
        return items.remove(attribute) ? attribute : null;
    }

    @Override
    public Iterator<XmlAttribute> iterator() {
        // This iterates the map's own list. Changing the map during iteration may throw
        // ConcurrentModificationException.
        return items.iterator();
    }
}
