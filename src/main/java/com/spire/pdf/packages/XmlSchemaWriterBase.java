package com.spire.pdf.packages;

import java.util.IdentityHashMap;

import com.spire.ms.System.Xml.XmlAttribute;

/**
 * The base of the generated XML serialization writers (the schema writer): elements, attributes,
 * xsi:type and xsi:nil markers and qualified names written on an XmlWriter. An object whose element
 * is open may not be written again inside itself (a circular reference).
 */
public abstract class XmlSchemaWriterBase {
    /** The XML Schema instance namespace (xsi:type, xsi:nil). */
    public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Must be set before any write method; every write goes through it.
     */
    private XmlWriter writer;
    /**
     * Null until endDocument. Until then no circular check is made. The map is keyed by identity,
     * so equal but distinct objects do not count as a circle.
     */
    private IdentityHashMap<Object, Object> objectsInUse;
    /**
     * Counts generated prefixes: q1, q2 and so on. It is never reset, so numbers keep rising
     * across documents written by this object.
     */
    private int prefixCount;

    /** Writes the object as the document's root element. */
    public abstract void write(Object obj);

    /** Registers the writers of the types the serializer knows by callback. */
    public abstract void initCallbacks();

    public XmlWriter getWriter() {
        return writer;
    }

    public void setWriter(XmlWriter writer) {
        this.writer = writer;
    }

    /** Writes the XML declaration. */
    public void startDocument() {
        writer.writeStartDocument();
    }

    /**
     * Starts tracking the objects written under the next top-level element; the generated writers
     * call it after startDocument, before the root element.
     */
    public void endDocument() {
        objectsInUse = new IdentityHashMap<Object, Object>();
    }

    /** Starts the element of an object; throws where the object's element is already open. */
    public void writeStartElement(String name, String ns, Object o) {
        if (o != null && objectsInUse != null) {
            if (objectsInUse.containsKey(o)) {
                // Throws before anything of the repeated element is written.
                throw new IllegalStateException("circular reference: " + o.getClass().getName());
            }
            objectsInUse.put(o, o);
        }
        writer.writeQualifiedStartElement(null, name, ns);
    }

    /** Ends the element of an object. */
    public void writeEndElement(Object o) {
        // Removing the object on close lets the same object appear again as a later sibling; only
        // nesting inside itself throws.
        writer.writeEndElement();
        if (o != null && objectsInUse != null) {
            objectsInUse.remove(o);
        }
    }

    /** Writes the element of a null value: empty, marked xsi:nil="true". */
    public void writeEmptyElement(String name, String ns) {
        writer.writeQualifiedStartElement(null, name, ns);
        // xsi:nil is an attribute, so it must be written while the start tag is still open.
        writer.writeElementFull(null, "nil", XSI_NAMESPACE, "true");
        writer.writeEndElement();
    }

    /** Writes the xsi:type attribute naming the object's type in the given namespace. */
    public void writeNamespaceDecl(String typeName, String typeNs) {
        // formatQName runs first, so any new prefix declaration is written before the xsi:type
        // attribute that uses it.
        writer.writeElementFull(null, "type", XSI_NAMESPACE, formatQName(new QualifiedName(typeName, typeNs)));
    }

    /**
     * Writes the namespace declarations an object carries (its xmlns attributes) on the current
     * element; a prefix that is already bound to the same namespace in scope is not declared again.
     */
    public void writeNamespaces(NamespaceTable namespaces) {
        if (namespaces == null) {
            return;
        }
        for (QualifiedName declaration : namespaces.toArray()) {
            String prefix = declaration.getLocalPart();
            String ns = declaration.getNamespaceUri();
            // This also skips an empty prefix when the lookup gives the empty prefix for that
            // namespace.
            if (prefix != null && prefix.equals(writer.lookupPrefix(ns))) {
                continue;
            }
            if (prefix == null || prefix.length() == 0) {
                // A null or empty prefix declares the default namespace.
                writer.writeElementFull(null, "xmlns", null, ns);
            } else {
                writer.writeElementFull("xmlns", prefix, null, ns);
            }
        }
    }

    /** Writes an attribute the object model kept without knowing it, as it was read. */
    public void writeUnhandledAttribute(XmlAttribute attribute, Object container) {
        if (attribute == null) {
            return;
        }
        writer.writeElementFull(attribute.getPrefix(), attribute.getLocalName(), attribute.getNamespaceURI(),
                attribute.getValue());
    }

    /** Writes an attribute; a null value writes nothing. */
    public void writeAttributeValue(String localName, String ns, String value) {
        if (value == null) {
            return;
        }
        writer.writeElementFull(null, localName, ns, value);
    }

    /** Writes a literal XML node in place of an element; a null node writes a nil element where nullable. */
    public void writeNode(XmlNode2 node, String name, String ns, boolean isNullable, boolean any) {
        // A null node that is not nullable writes nothing at all.
        if (node == null) {
            if (isNullable) {
                writeEmptyElement(name, ns);
            }
            return;
        }
        node.writeTo(writer);
    }

    /** The error for an object of a type the writer does not know. */
    public RuntimeException newUnsupportedType(Object o) {
        // Only builds the error; the caller throws it.
        return new IllegalArgumentException("unsupported type: " + (o == null ? "null" : o.getClass().getName()));
    }

    /**
     * The qualified name as it is written in an attribute value: prefix:local, where the namespace
     * gets a new prefix declared on the current element if it has none in scope; null for a null or
     * empty name.
     */
    public String formatQName(QualifiedName name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String ns = name.getNamespaceUri();
        if (ns == null || ns.length() == 0) {
            return name.getLocalPart();
        }
        String prefix = writer.lookupPrefix(ns);
        if (prefix == null) {
            // The new prefix is declared on the current element, so this must run while its start
            // tag is open.
            prefix = "q" + (++prefixCount);
            writer.writeElementFull("xmlns", prefix, null, ns);
        }
        // An empty prefix means the default namespace, so only the local name is written.
        return prefix.length() == 0 ? name.getLocalPart() : prefix + ":" + name.getLocalPart();
    }
}
