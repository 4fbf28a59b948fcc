package com.spire.pdf.packages;

/**
 * A type that serializes itself to XML and gives the schema of its form (.NET IXmlSerializable's
 * GetSchema), as the serializer's type mapping asks it when no schema-provider method is named.
 */
public interface SchemaProvider
{
    /**
     * The schema of the type's XML form, as the serializer asks it.
     */
    CompilationContext getSchema();
}
