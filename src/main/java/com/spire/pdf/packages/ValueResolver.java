/*
 * Contract for resolving names during XPath evaluation: evaluate, look up, parse names, escape
 * values.
 */
package com.spire.pdf.packages;

public interface ValueResolver {
    XPathValue evaluate(QualifiedName name, FunctionArguments nameContext);

    XPathValue lookup(String name);

    QualifiedName parseName(String name);

    String escape(String value);
}
