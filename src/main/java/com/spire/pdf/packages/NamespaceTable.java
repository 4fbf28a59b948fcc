package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The namespace declarations a schema item carries (its xmlns attributes): prefixes and the
 * namespace URIs they stand for. A prefix is declared once; declaring it again replaces its URI.
 */
public class NamespaceTable
{
    /**
     * LinkedHashMap keeps first-declaration order; redeclaring a prefix changes its URI but not
     * its place.
     */
    private final Map<String, String> namespaces = new LinkedHashMap<String, String>();

    public NamespaceTable()
    {
    }

    /** Declares the prefix (the empty string for the default namespace) for the namespace URI. */
    public void add(String prefix, String ns)
    {
        // A null prefix is stored as "", the same key as the default namespace.
        namespaces.put(prefix == null ? "" : prefix, ns);
    }

    /** The declarations in the order they were made, each as a name whose local part is the prefix. */
    public QualifiedName[] toArray()
    {
        // An empty table gives an empty array, never null.
        QualifiedName[] result = new QualifiedName[namespaces.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : namespaces.entrySet())
        {
            result[i++] = new QualifiedName(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
