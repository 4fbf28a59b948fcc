package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * An entity of an XMP packet (a schema description, a property or a container node) standing as an
 * element {@code prefix:name} under a parent element of the packet's XML tree. The element is looked up
 * with {@link #findElement()} and written on demand with {@link #createElement()}.
 */
public abstract class XmpElement {
    private XmpMetadata metadata;
    private XmlNode2 parentNode;
    private String elementPrefix;
    private String elementName;
    private String elementNamespace;

    protected XmpElement(XmlNode2 parent, String prefix, String localName, String namespaceURI) {
        this(null, parent, prefix, localName, namespaceURI);
    }

    protected XmpElement(XmpMetadata metadata, XmlNode2 parent, String prefix, String localName, String namespaceURI) {
        this.metadata = metadata;
        this.parentNode = parent;
        this.elementPrefix = prefix;
        this.elementName = localName;
        this.elementNamespace = namespaceURI;
    }

    /** The metadata (XMP packet) this entity belongs to. */
    public XmpMetadata getMetadata() {
        return metadata;
    }

    public XmpMetadata getDocument() {
        return getMetadata();
    }

    /** The element under which this entity's element stands. */
    public XmlElement getParentNode() {
        return VariantConverter.castTo(parentNode, XmlElement.class);
    }

    /** The packet's rdf:RDF element. */
    public XmlElement getRootNode() {
        // Needs the metadata; an entity made with the four-argument constructor has none.
        return getMetadata().getRdfNode();
    }

    public String getElementPrefix() {
        return elementPrefix;
    }

    public String getElementName() {
        return elementName;
    }

    public String getElementNamespace() {
        return elementNamespace;
    }

    /** This entity's element in the tree, or null when it is not written yet. */
    public XmlElement findElement() {
        // With no prefix the bare local name is searched, e.g. "title" instead of "dc:title".
        String path = elementPrefix == null || elementPrefix.length() == 0
                ? elementName : elementPrefix + ":" + elementName;
        // The prefix is resolved through the metadata's namespace manager, so the metadata must be
        // set.
        return VariantConverter.castTo(
                getParentNode().selectSingleNode(path, getMetadata().getNamespaceManager()),
                XmlElement.class);
    }

    /** Writes this entity's element under the parent element. */
    public void createElement() {
        // Appends without checking for an existing element; calling it twice leaves two elements,
        // so updateNode is the guarded way.
        XmlElement element = getMetadata().createElement(elementPrefix, elementName, elementNamespace);
        getParentNode().appendChild(element);
    }

    /** This entity's element, written first when it is not in the tree yet. */
    public XmlElement getNode() {
        XmlElement element = findElement();
        if (element == null) {
            // Looked up again so the element returned is the one now in the tree.
            updateNode();
            element = findElement();
        }
        return element;
    }

    /** Whether this entity's element stands in the tree. */
    public boolean isPersisted() {
        return findElement() != null;
    }

    /** Whether this entity is new, its element to be written only when first needed. */
    public boolean isNewNode() {
        // Exactly the negation of isPersisted.
        return !isPersisted();
    }

    /** Writes the element of an entity that is not new and is not in the tree yet. */
    public void initialize() {
        if (!isNewNode() && !isPersisted()) {
            updateNode();
        }
    }

    /** Writes this entity's element when it is not in the tree. */
    public void updateNode() {
        // Checked first, so repeated calls and commit write the element at most once.
        if (findElement() == null) {
            createElement();
        }
    }

    public void commit() {
        updateNode();
    }
}
