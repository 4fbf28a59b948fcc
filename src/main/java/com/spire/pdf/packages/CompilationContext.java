package com.spire.pdf.packages;

/**
 * An XML schema ({@code <xs:schema>}) as a whole: the item that the declarations in it are
 * compiled and validated against, and the ancestor that {@link SchemaItem#getAncestorSchema()}
 * looks for.
 */
public class CompilationContext extends SchemaItem {
    private String targetNamespace;

    public CompilationContext() {
    }

    /** The namespace of the names the schema declares, or null for none. */
    public String getTargetNamespace() {
        return this.targetNamespace;
    }

    public void setTargetNamespace(String value) {
        this.targetNamespace = value;
    }
}
