package com.spire.pdf.packages;

/**
 * The {@code <xs:selector>} or {@code <xs:field>} of an identity constraint: the XPath expression it
 * holds.
 */
public class SchemaXPath extends AnnotatedSchemaItem {
    private String xpath;

    public SchemaXPath() {
    }

    public String getXPath() {
        return xpath;
    }

    public void setXPath(String value) {
        xpath = value;
    }
}
