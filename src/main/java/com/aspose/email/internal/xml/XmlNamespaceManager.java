/*
 * Keeps an ordered prefix-to-URI table that XPath evaluation reads through the NamespaceContext
 * methods, which delegate to lookupNamespace and lookupPrefix. The constructor binds the xml and
 * xmlns prefixes before any caller can add entries. addNamespace overwrites an existing prefix in
 * place, so the order of first binding decides which prefix a reverse lookup finds first.
 */
package com.aspose.email.internal.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * Namespace prefixes for XPath queries: prefix to URI and back. The "xml" and "xmlns"
 * prefixes are always bound.
 */
public class XmlNamespaceManager implements NamespaceContext {
    /**
     * Only handed back by getNameTable; nothing else in this class reads it.
     */
    private final Object nameTable;
    /**
     * Insertion-ordered, so lookupPrefix and getPrefixes report prefixes in the order they were
     * first bound, and re-putting a prefix keeps its original position.
     */
    private final Map<String, String> namespaces = new LinkedHashMap<String, String>();

    public XmlNamespaceManager(Object nameTable) {
        this.nameTable = nameTable;
        namespaces.put(XMLConstants.XML_NS_PREFIX, XMLConstants.XML_NS_URI);
        namespaces.put(XMLConstants.XMLNS_ATTRIBUTE, XMLConstants.XMLNS_ATTRIBUTE_NS_URI);
    }

    public Object getNameTable() {
        return nameTable;
    }

    public void addNamespace(String prefix, String uri) {
        if (prefix == null || uri == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(prefix == null ? "prefix" : "uri");
        }
        namespaces.put(prefix, uri);
    }

    public void removeNamespace(String prefix, String uri) {
        // Removes only when the given URI matches the current binding; a null or different URI
        // leaves the table unchanged.
        if (uri != null && uri.equals(namespaces.get(prefix))) {
            namespaces.remove(prefix);
        }
    }

    public boolean hasNamespace(String prefix) {
        return namespaces.containsKey(prefix);
    }

    /**
     * The URI bound to the prefix, or null.
     */
    public String lookupNamespace(String prefix) {
        // A null prefix is looked up as the empty default prefix, which stays unbound until a
        // caller adds it.
        return namespaces.get(prefix == null ? "" : prefix);
    }

    /**
     * The first prefix bound to the URI, or null.
     */
    public String lookupPrefix(String uri) {
        for (Map.Entry<String, String> e : namespaces.entrySet()) {
            if (e.getValue().equals(uri)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public String getNamespaceURI(String prefix) {
        String uri = lookupNamespace(prefix);
        // An unbound prefix is reported as the empty namespace string rather than null, as
        // NamespaceContext expects.
        return uri == null ? XMLConstants.NULL_NS_URI : uri;
    }

    @Override
    public String getPrefix(String namespaceURI) {
        return lookupPrefix(namespaceURI);
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceURI) {
        List<String> prefixes = new ArrayList<String>();
        for (Map.Entry<String, String> e : namespaces.entrySet()) {
            if (e.getValue().equals(namespaceURI)) {
                prefixes.add(e.getKey());
            }
        }
        return prefixes.iterator();
    }
}
