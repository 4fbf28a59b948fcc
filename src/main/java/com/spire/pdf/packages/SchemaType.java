package com.spire.pdf.packages;

/**
 * A type of an XML schema: the common base of simple types ({@code <xs:simpleType>}) and complex
 * types ({@code <xs:complexType>}), as a compilation context's type lookup gives them.
 */
public abstract class SchemaType extends AnnotatedSchemaItem
{
    protected SchemaType()
    {
    }
}
