package com.spire.pdf.packages;

/**
 * The {@code <xs:import>} of a schema: the namespace of the components it brings in and, as for an
 * include, the location of the schema document that has them.
 */
public class SchemaImport extends AnnotatedSchemaItem {
    /**
     * The namespace the imported components belong to; null until set.
     */
    private String namespace;

    public SchemaImport() {
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        namespace = value;
    }
}
