package com.spire.pdf.packages;

/**
 * One step of the restricted XPath of an identity constraint's selector or field: the current node
 * ("."), a child element or an attribute ("@"), named, any name ("*") or any name in a namespace
 * ("prefix:*").
 */
public class RuleStep {
    /** The step is "." (the current node). */
    public boolean isSelf;
    /** The step is an attribute step. */
    public boolean isAttribute;
    /** The step matches any name ("*"). */
    public boolean anyName;
    /** The namespace of a "prefix:*" step, else null. */
    public String namespaceUri;
    /** The local name of a named step, else null. */
    public String localName;
    /** The namespace of a named step ("" for none). */
    public String qualifiedUri = "";

    /**
     * Every flag starts false and every name null; qualifiedUri starts as "", so a named step with
     * no namespace needs nothing set.
     */
    public RuleStep() {
    }
}
