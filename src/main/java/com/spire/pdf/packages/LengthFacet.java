package com.spire.pdf.packages;

/**
 * The {@code <xs:length>} facet of a simple type restriction.
 */
public class LengthFacet extends XmlSchemaFacetBase {
    @Override
    public int getFlags() {
        // The flag this facet reports, the same value for every length facet.
        return 1;
    }
}
