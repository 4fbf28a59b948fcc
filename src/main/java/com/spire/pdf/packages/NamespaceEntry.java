package com.spire.pdf.packages;

// An attribute of the document table XmlWellFormedWriter builds: its element, its name, namespace, prefix and
// value slots, and the next attribute of the same element.
public class NamespaceEntry {
    /**
     * Every field is an int: names, values and prefixes are held by slot number, not as strings.
     */
    public int ownerElement;
    public int nameSlot;
    public int uriSlot;
    public int valueSlot;
    public int prefixSlot;
    public int depth;
    public int prevNamespace;
    public int nextNamespace;
}
