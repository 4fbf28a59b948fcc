package com.aspose.email.internal.xml;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// The XML text writer that the contact store writes a contact's properties with; its callers name
/// the writer's steps after the parts of a contact (version, begin, property, parameter, value, end).
/// </summary>
public class VCardWriter extends XmlTextWriter {
    public VCardWriter(Stream stream, EncodingProvider encoding) {
        super(stream, encoding);
    }

    /// <summary>0 None, 1 Indented.</summary>
    public void writeVersion(int formatting) {
        setFormatting(formatting);
    }

    public void writeBegin() {
        writeStartDocument();
    }

    public void writeProperty(String prefix, String localName, String namespaceUri) {
        writeStartElement(prefix, localName, namespaceUri);
    }

    public void writeParameter(String prefix, String localName, String namespaceUri, String value) {
        writeAttributeString(prefix, localName, namespaceUri, value);
    }

    public void writeSimpleValue(String localName, String value) {
        writeElementString(localName, value);
    }

    public void writeValue(String localName, String namespaceUri, String value) {
        writeQualifiedElementString(localName, namespaceUri, value);
    }

    public void writeEnd() {
        writeEndElement();
    }
}
