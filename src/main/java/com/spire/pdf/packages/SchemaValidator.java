package com.spire.pdf.packages;

/**
 * The {@code <xs:any>} wildcard particle: elements of the namespaces it names (a list of URIs or
 * ##any, ##other, ##local, ##targetNamespace) and how they are validated (process contents:
 * 0 none given, then skip, lax, strict).
 */
public class SchemaValidator extends Particle {
    /**
     * Null until set; holds the namespace list as written.
     */
    private String namespace;
    /**
     * Stays 0 until set, the value for no process contents given.
     */
    private int processContents;

    public SchemaValidator() {
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        namespace = value;
    }

    public int getProcessContents() {
        return processContents;
    }

    public void setProcessContents(int value) {
        processContents = value;
    }
}
