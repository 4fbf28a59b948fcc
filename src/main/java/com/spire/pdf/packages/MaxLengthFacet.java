package com.spire.pdf.packages;

/**
 * The {@code <xs:maxLength>} facet of a simple type restriction.
 */
public class MaxLengthFacet extends XmlSchemaFacetBase {
    @Override
    public int getFlags() {
        // A fixed flag, the same for every maxLength facet.
        return 4;
    }
}
