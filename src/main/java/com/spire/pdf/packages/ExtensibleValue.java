package com.spire.pdf.packages;

/**
 * Marks an ASN.1 structure that may carry an extension beside its items (ItemArrayStructure).
 * No caller uses a member of it, so it declares none.
 */
public interface ExtensibleValue
{
}
