package com.spire.pdf.packages;

public interface ValueResolver {
    XPathValue evaluate(QualifiedName name, NameContext nameContext);

    XPathValue lookup(String name);

    QualifiedName parseName(String name);

    String escape(String value);
}
