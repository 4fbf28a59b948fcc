package com.spire.pdf.packages;

/**
 * A simple type of an XML schema ({@code <xs:simpleType>}), such as the anonymous type declared
 * inside an attribute declaration or a member of a union.
 */
public class SchemaSimpleType extends SchemaType {
    public SchemaSimpleType() {
    }
}
