package com.spire.pdf.packages;

/**
 * The parameters a store is made from (see XmlTypeFactory.resolve).
 */
public interface SchemaSource
{
}
