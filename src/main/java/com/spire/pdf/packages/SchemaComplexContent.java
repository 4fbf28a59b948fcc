package com.spire.pdf.packages;

/**
 * The {@code <xs:complexContent>} of a complex type: an extension or restriction of a complex base
 * type, and whether character content may mix with the elements.
 */
public class SchemaComplexContent extends AnnotatedSchemaItem {
    private boolean mixed;
    /**
     * Null until set.
     */
    private AnnotatedSchemaItem content;

    public boolean isMixed() {
        return mixed;
    }

    /**
     * False unless set; the complex type keeps a mixed flag of its own.
     */
    public void setMixed(boolean value) {
        mixed = value;
    }

    /** The extension or the restriction. */
    public AnnotatedSchemaItem getContent() {
        return content;
    }

    public void setContent(AnnotatedSchemaItem value) {
        content = value;
    }
}
