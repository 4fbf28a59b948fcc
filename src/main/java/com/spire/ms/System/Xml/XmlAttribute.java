package com.spire.ms.System.Xml;

import com.spire.pdf.packages.ItemType2;
import com.spire.pdf.packages.StringSourceA;
import com.spire.pdf.packages.XmlDocument;
import com.spire.pdf.packages.XmlNode2;

/**
 * An attribute of an element in the library's XML DOM: a qualified name, a text value, the
 * element that holds it, whether it is an ID, and the schema information attached to it.
 */
public class XmlAttribute extends XmlNode2 {
    private final StringSourceA name;
    private XmlNode2 ownerElement;
    private boolean idFlag;
    private Object attributeInfo;
    /**
     * Starts as "", and setValue turns null into "", so getValue never returns null.
     */
    private String value = "";

    public XmlAttribute(StringSourceA name, XmlDocument document) {
        super(document);
        this.name = name;
    }

    @Override
    public ItemType2 getNodeType() {
        return ItemType2.ATTRIBUTE;
    }

    @Override
    public String getNodeTypeName() {
        return "#attribute";
    }

    public String getName() {
        String prefix = getPrefix();
        // A null or empty prefix gives the bare local name, e.g. "lang"; with prefix "xml" it
        // gives "xml:lang".
        return prefix == null || prefix.isEmpty() ? getLocalName() : prefix + ":" + getLocalName();
    }

    @Override
    public String getPrefix() {
        return this.name.getPrefix();
    }

    public String getLocalName() {
        return this.name.getLocalName();
    }

    @Override
    public String getNamespaceURI() {
        return this.name.getNamespaceURI();
    }

    public String getNamespace() {
        return getNamespaceURI();
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public String getNodeName() {
        return getName();
    }

    @Override
    public void setNodeValue(String value) {
        // This follows the same null-to-"" rule through setValue.
        setValue(value);
    }

    public boolean isId() {
        return this.idFlag;
    }

    public void setIdFlag(boolean value) {
        this.idFlag = value;
    }

    public Object getAttributeInfo() {
        return this.attributeInfo;
    }

    public void setAttributeInfo(Object value) {
        this.attributeInfo = value;
    }

    /** The element the attribute is set on, or null while it is on none. */
    public XmlNode2 getOwnerElement() {
        return this.ownerElement;
    }

    public void setOwnerElement(XmlNode2 element) {
        this.ownerElement = element;
    }

    /** A copy with the same name, value and flags, on no element. */
    @Override
    public XmlNode2 cloneNode(boolean deep) {
        // The copy shares the name object and has no owner element. deep is ignored, so both kinds
        // of clone come out the same.
        XmlAttribute copy = new XmlAttribute(this.name, getOwnerDocument());
        copy.value = this.value;
        copy.idFlag = this.idFlag;
        // attributeInfo is shared by reference, not copied.
        copy.attributeInfo = this.attributeInfo;
        return copy;
    }
}
