package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

// The document XmlWellFormedWriter has written: its name table, node, attribute and namespace tables, the
// string tables their slots point into, and the prefix index.
public class XmlWriterResult {
    private AbstractTextCodec nameTable;
    private ElementEntry2[] nodes;
    private NamespaceEntry[] attributes;
    private AttributeEntry3[] namespaces;
    private String[] nameStrings;
    private String[] prefixStrings;
    private Hashtable prefixIndex;

    /**
     * The arrays and table are stored as given, not copied, so later changes by the caller show
     * through.
     */
    public XmlWriterResult(AbstractTextCodec nameTable, ElementEntry2[] nodes, NamespaceEntry[] attributes,
                           AttributeEntry3[] namespaces, String[] nameStrings, String[] prefixStrings, Hashtable prefixIndex) {
        this.nameTable = nameTable;
        this.nodes = nodes;
        this.attributes = attributes;
        this.namespaces = namespaces;
        this.nameStrings = nameStrings;
        this.prefixStrings = prefixStrings;
        this.prefixIndex = prefixIndex;
    }
}
