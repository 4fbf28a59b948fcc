/*
 * Holds a name, namespace and variant triple, with a hash cached from namespace and name and a
 * resolved string computed on first use. equals and hashCode agree, because the hash leaves out
 * variant while equals compares it as well.
 */
package com.spire.pdf.packages;

public class QualifiedName {
    public void setValues(String localName, String namespaceURI, String prefix) {
        this.name = localName;
        this.namespace = namespaceURI;
        this.variant = prefix;
        // namespace and name must be non-null; an empty name adds 0, so ("", "ns", p) hashes to
        // "ns".hashCode().
        this.cachedHash = this.namespace.hashCode() + (this.name.length() > 0 ? this.name.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        QualifiedName obj = other instanceof QualifiedName ? (QualifiedName) other : null;
        // Comparing the cached hash first rejects most unequal names before any field comparison.
        if (obj != null && obj.cachedHash == this.cachedHash && ObjectUtils.areEqual(obj.namespace, this.namespace)
                && ObjectUtils.areEqual(obj.variant, this.variant) && ObjectUtils.areEqual(obj.name, this.name)) {
            return true;
        }
        return false;
    }

    public String resolve(NameResolver val) {
        // Only the first call consults val; later calls return the stored string whatever resolver
        // is passed.
        if (this.resolved == null) {
            this.resolved = val.resolve(this.name, this.namespace);
        }
        return this.resolved;
    }

    public QualifiedName(String name, String namespace, String variant) {
        this.setValues(name, namespace, variant);
    }

    @Override
    public int hashCode() {
        return this.cachedHash;
    }

    public String name;
    public String namespace;
    public String variant;
    private String resolved;
    public int cachedHash;

}
