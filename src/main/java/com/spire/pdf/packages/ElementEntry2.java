package com.spire.pdf.packages;

// A node of the document table XmlWellFormedWriter builds; strings are kept as slots in its name and prefix tables.
public class ElementEntry2 {
    /**
     * Every field starts at 0 or false; the writer sets them directly, and nothing here checks
     * them.
     */
    public int firstChild;
    public int parentIndex;
    public int attrIndex;
    public int prevSibling;
    public int nextSibling;
    public int kind;
    public int nameSlot;
    public boolean closed;
    public int uriSlot;
    public int localSlot;
    public int textSlot;
    public int prefixSlot;
    public int valueSlot;
    public int attrEnd;
    public int namespaceStart;
    public int nsCount;
}
