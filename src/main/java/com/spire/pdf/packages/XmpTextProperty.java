package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * A simple XMP property: an element {@code prefix:name} whose value is its text.
 */
public class XmpTextProperty extends XmpElement {
    public XmpTextProperty(XmpMetadata metadata, XmlNode2 parent, String prefix, String name, String namespaceUri) {
        super(metadata, parent, prefix, name, namespaceUri);
    }

    /** The property's text, or null when the property is not written. */
    public String getValue() {
        XmlElement element = findElement();
        // Null here means the element is absent, as distinct from an element with no text.
        return element == null ? null : element.getInnerText();
    }

    /** Sets the property's text, writing the property first when it is not written. */
    public void setValue(String value) {
        // Null is written as no text; the element is created either way.
        getNode().setInnerText(value == null ? "" : value);
    }
}
