package com.spire.pdf.packages;

/**
 * Qualified names of the XML Schema types that schema compilation tests member types against.
 */
public final class SchemaTypes {
    /** {@code xs:anyType}, the ur-type: as a union member it stands for anySimpleType. */
    public static final QualifiedName ANY_TYPE = new QualifiedName("anyType", "http://www.w3.org/2001/XMLSchema");

    /**
     * Holds constants only; never instantiated.
     */
    private SchemaTypes() {
    }
}
