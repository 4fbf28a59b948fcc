package com.spire.pdf.packages;

/**
 * The {@code <xs:minInclusive>} facet of a simple type restriction.
 */
public class MinInclusiveFacet extends XmlSchemaFacetBase {
    @Override
    public int getFlags() {
        // A single bit, so the flags of several facets can be combined.
        return 256;
    }
}
