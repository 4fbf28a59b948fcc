package com.spire.pdf.packages;

/**
 * The {@code <xs:whiteSpace>} facet of a simple type restriction.
 */
public class WhiteSpaceFacet extends XmlSchemaFacetBase {
    @Override
    public int getFlags() {
        // The same fixed flag value for every whiteSpace facet instance.
        return 32;
    }
}
