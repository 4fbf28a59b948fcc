package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Namespace manager of an XML document: binds prefixes to namespace URIs for the XPath queries made
 * on the document. The prefixes "xml" and "xmlns" are always bound; the empty prefix is bound to the
 * empty namespace until another binding replaces it.
 */
public class NodeEventHandler implements INamespaceResolver
{
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    private final AbstractTextCodec nameTable;
    private final Map<String, String> bindings = new LinkedHashMap<String, String>();

    public NodeEventHandler(AbstractTextCodec nameTable)
    {
        this.nameTable = nameTable;
        // "xml" and "xmlns" are bound from the start and can never be bound again.
        bindings.put("xml", XML_NAMESPACE);
        bindings.put("xmlns", XMLNS_NAMESPACE);
    }

    public AbstractTextCodec getNameTable()
    {
        return nameTable;
    }

    /** Binds the prefix to the namespace URI, replacing any earlier binding of the prefix. */
    public void addNamespace(String prefix, String uri)
    {
        if (prefix == null || uri == null)
        {
            // Names the first null argument; the prefix is checked first.
            throw new NullArgumentException(prefix == null ? "prefix" : "uri");
        }
        // Rebinding is rejected even to the same URI.
        if ("xml".equals(prefix) || "xmlns".equals(prefix))
        {
            throw new IllegalArgumentException("Prefix \"" + prefix + "\" cannot be bound again.");
        }
        // Replacing a binding keeps its original place in the order, because LinkedHashMap keeps
        // the first insertion order.
        bindings.put(prefix, uri);
    }

    private final java.util.ArrayDeque<Map<String, String>> savedScopes = new java.util.ArrayDeque<Map<String, String>>();

    /** Opens a scope: bindings added from now on are undone by the matching {@link #popScope()}. */
    public void pushScope()
    {
        // A full copy of the bindings, so the matching pop also brings back any binding that was
        // replaced since.
        savedScopes.push(new LinkedHashMap<String, String>(bindings));
    }

    /** Closes the innermost scope, restoring the bindings it opened with; false when none is open. */
    public boolean popScope()
    {
        if (savedScopes.isEmpty())
        {
            return false;
        }
        // Cleared and refilled from the snapshot, which restores the snapshot's order as well.
        bindings.clear();
        bindings.putAll(savedScopes.pop());
        return true;
    }

    /** The same as {@link #addNamespace(String, String)}. */
    public void put(String prefix, String uri)
    {
        addNamespace(prefix, uri);
    }

    /** The same as {@link #addNamespace(String, String)}. */
    public void addNode(String prefix, String uri)
    {
        addNamespace(prefix, uri);
    }

    /** The namespace URI bound to the prefix; the flag (names already atomized) changes nothing here. */
    public String get(String prefix, boolean atomized)
    {
        return lookupNamespace(prefix);
    }

    /** The bound prefixes, "xml" and "xmlns" first, in the order they were bound. */
    public com.spire.ms.System.Collections.IEnumerator<String> iterator()
    {
        // Iterates over a copy of the keys, so binding during iteration does not affect it. An
        // unbound empty prefix is not listed.
        return new com.spire.ms.System.Collections.ArrayList<String>(bindings.keySet()).iterator();
    }

    /** Whether the prefix is bound. */
    public boolean hasNamespace(String prefix)
    {
        // The empty prefix always counts as bound, matching lookupNamespace.
        return prefix != null && (prefix.length() == 0 || bindings.containsKey(prefix));
    }

    @Override
    public String lookupNamespace(String prefix)
    {
        if (prefix == null)
        {
            return null;
        }
        String uri = bindings.get(prefix);
        // An unbound empty prefix gives "" (no namespace); any other unbound prefix gives null.
        if (uri == null && prefix.length() == 0)
        {
            return "";
        }
        return uri;
    }

    @Override
    public String lookupPrefix(String namespaceUri)
    {
        if (namespaceUri == null)
        {
            return null;
        }
        // When several prefixes share a URI, the earliest bound wins, so "xml" and "xmlns" come
        // before any added prefix.
        for (Map.Entry<String, String> binding : bindings.entrySet())
        {
            if (binding.getValue().equals(namespaceUri))
            {
                return binding.getKey();
            }
        }
        return null;
    }

    /** The bindings: with scope 0 (all) the "xml" and "xmlns" ones too, else only those added. */
    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scope)
    {
        Dictionary<String, String> result = new Dictionary<String, String>();
        for (Map.Entry<String, String> binding : bindings.entrySet())
        {
            boolean builtIn = "xml".equals(binding.getKey()) || "xmlns".equals(binding.getKey());
            if (scope == 0 || !builtIn)
            {
                result.addItem(binding.getKey(), binding.getValue());
            }
        }
        return result;
    }
}
