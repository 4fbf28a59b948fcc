package com.spire.pdf.packages;

/**
 * The {@code <xs:simpleContent>} of a complex type: an extension or restriction of a simple base type.
 */
public class SchemaSimpleContent extends AnnotatedSchemaItem {
    /**
     * Null until set; the setter does not check which kind it is given.
     */
    private AnnotatedSchemaItem content;

    /** The extension or the restriction. */
    public AnnotatedSchemaItem getContent() {
        return content;
    }

    public void setContent(AnnotatedSchemaItem value) {
        content = value;
    }
}
