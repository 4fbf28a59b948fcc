package com.aspose.email.internal.xml;

/// <summary>
/// An XML document: XmlDocument under the name its users call.
/// </summary>
public class QueryWriterBuffer extends XmlDocument {
    /**
     * Starts with a new empty DOM document from XmlDocument.newBuilder().
     */
    public QueryWriterBuffer() {
    }
}
