package com.spire.pdf.packages;

/**
 * The {@code <xs:unique>} identity constraint: the values its fields select under its selector are
 * unique where present.
 */
public class SchemaUnique extends SchemaOwner {
    /**
     * Adds nothing to SchemaOwner; the class alone marks the constraint kind.
     */
    public SchemaUnique() {
    }
}
