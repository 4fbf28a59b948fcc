/*
 * Holds a name's namespace URI, prefix and local name as a mutable key; equals and hashCode both
 * use all three parts, so keys match only when each part does, with null matching null.
 */
package com.spire.pdf.packages;

/**
 * The key of an interned name: its namespace URI, prefix and local name. Two keys are equal
 * when all three are.
 */
public class InternKey {
    private String namespaceUri;
    private String prefix;
    private String localName;

    public InternKey(String namespaceUri, String prefix, String localName) {
        set(namespaceUri, prefix, localName);
    }

    /**
     * Replaces all three parts in place; a key already stored in a hash map must not be changed
     * this way, or its hash no longer matches the bucket it sits in.
     */
    public void set(String namespaceUri, String prefix, String localName) {
        this.namespaceUri = namespaceUri;
        this.prefix = prefix;
        this.localName = localName;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getLocalName() {
        return localName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InternKey)) {
            return false;
        }
        InternKey other = (InternKey) obj;
        return java.util.Objects.equals(namespaceUri, other.namespaceUri)
                && java.util.Objects.equals(prefix, other.prefix)
                && java.util.Objects.equals(localName, other.localName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(namespaceUri, prefix, localName);
    }
}
