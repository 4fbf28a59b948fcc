package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;

/**
 * Resolves namespace prefixes and namespace URIs of the scope in which a reader or context stands.
 */
public interface INamespaceResolver {
    /** The namespace URI bound to the prefix, or null when the prefix is not bound. */
    String lookupNamespace(String prefix);

    /** The prefix bound to the namespace URI, or null when none is. */
    String lookupPrefix(String namespaceUri);

    /** The prefix-to-namespace bindings in scope, by the scope kind given. */
    IGenericDictionary<String, String> getNamespacesInScope(int scope);
}
