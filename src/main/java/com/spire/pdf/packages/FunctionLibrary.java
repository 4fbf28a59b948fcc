package com.spire.pdf.packages;

/**
 * A namespace resolver that also resolves the functions an XPath expression calls by name.
 */
public abstract class FunctionLibrary implements INamespaceResolver {

    /** The function of the given namespace and local name taking arguments of the given types. */
    public abstract XPathEvaluator lookupFunction(String namespaceUri, String localName, int[] argTypes);

    /** The function of the given qualified name taking arguments of the given types. */
    public XPathEvaluator resolveFunction(QualifiedName name, int[] argTypes) {
        // The qualified name is split into namespace and local name; the argument types pass
        // through unchanged.
        return lookupFunction(name.getNamespaceUri(), name.getLocalPart(), argTypes);
    }
}
