package com.spire.pdf.packages;

// An attribute of the document tables that MarkupParser and TableNavigableWriter build and DocumentNavigator reads.
public class AttributeEntry {
    // The element that has the attribute.
    public int nodeIndex;
    /**
     * The fields are public and unchecked; the table builders write them directly and readers get
     * them back as stored.
     */
    public String localName;
    public String namespaceUri;
    public String prefix;
    public String value;
    // The line number.
    public int depth;
    // The line position.
    public int attrCount;
    // The element's next attribute (0: none).
    public int nextElement;
}
