package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Reads a qualified name by the namespace declarations of a style sheet element (prefix to URI; the
 * default namespace under the empty prefix).
 */
public final class RuleLookup
{
    private RuleLookup()
    {
    }

    public static QualifiedName lookup(String name, Hashtable namespaces)
    {
        int colon = name.indexOf(':');
        // A name that begins with a colon has an empty prefix and is rejected: ":x" throws.
        if (colon == 0)
        {
            throw new ArgumentException2("Invalid name: " + name);
        }
        // Only the first colon splits, so "a:b:c" gives the local name "b:c". A prefix with no
        // declaration gives the empty URI instead of failing.
        String prefix = colon < 0 ? "" : name.substring(0, colon);
        Object uri = namespaces.get_Item(prefix);
        return new QualifiedName(colon < 0 ? name : name.substring(colon + 1), uri == null ? "" : (String) uri);
    }
}
