package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * A property of an XMP schema description that its schema reads and writes as one text value
 * (the text of the element {@code prefix:name}).
 */
public class XmpStructProperty extends XmpTextProperty {
    public XmpStructProperty(XmpMetadata metadata, XmlNode2 parent, String prefix, String name, String namespaceUri) {
        // No behaviour of its own; all text handling is inherited from XmpTextProperty.
        super(metadata, parent, prefix, name, namespaceUri);
    }
}
