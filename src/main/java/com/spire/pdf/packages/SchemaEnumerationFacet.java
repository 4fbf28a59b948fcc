package com.spire.pdf.packages;

/**
 * The {@code <xs:enumeration>} facet of a simple type restriction.
 */
public class SchemaEnumerationFacet extends XmlSchemaFacetBase {
    @Override
    public int getFlags() {
        // The fixed flag value this facet kind reports.
        return 16;
    }
}
