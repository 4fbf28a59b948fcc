package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * Reads the qualified names that style sheet attributes give as text
 * (<code>prefix:local</code> or <code>local</code>), resolving the prefix in
 * the namespaces in scope at the navigator's node. An unprefixed name is in no
 * namespace.
 */
public final class XslQualifiedNames {

    private XslQualifiedNames() {
    }

    public static QualifiedName createNamed(String name, XPathNavigator node) {
        // Splits at the first colon only, so the local part keeps any later colon.
        int colon = name.indexOf(':');
        if (colon < 0) {
            // No prefix means no namespace, given as the empty namespace string.
            return new QualifiedName(name, StringHelper.EMPTY_STRING);
        }
        if (colon == 0) {
            // A leading colon leaves an empty prefix, which is rejected.
            throw new ArgumentException2("Invalid name: " + name);
        }
        String prefix = name.substring(0, colon);
        String ns = node.lookupNamespace(prefix);
        // A null lookup means the prefix is not declared at this node.
        if (ns == null) {
            throw new ArgumentException2("Undeclared prefix: " + prefix);
        }
        return new QualifiedName(name.substring(colon + 1), ns);
    }

    /** A whitespace-separated list of qualified names. */
    public static QualifiedName[] createNamedList(String names, XPathNavigator node) {
        String[] parts = StringUtils.splitWhitespace(names);
        QualifiedName[] result = new QualifiedName[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // One bad name fails the whole list.
            result[i] = createNamed(parts[i], node);
        }
        return result;
    }
}
