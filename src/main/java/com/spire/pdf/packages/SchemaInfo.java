package com.spire.pdf.packages;

/**
 * The type information that schema validation attaches to a node of an XML reader or navigator.
 * Readers and navigators that are not validated give none (null).
 */
public interface SchemaInfo {
    /** Whether the node's value was not in the source but supplied from the schema's default. */
    boolean isDefault();
}
