package com.spire.pdf.packages;

/**
 * The content of a simple schema type: the base of the union, list and restriction forms that a
 * simple type's content is one of (XmlSchemaWriter tells them apart by class).
 */
public abstract class SchemaComponent extends AnnotatedSchemaItem
{
    /**
     * Abstract, so instances come only from the content subclasses.
     */
    protected SchemaComponent()
    {
    }
}
