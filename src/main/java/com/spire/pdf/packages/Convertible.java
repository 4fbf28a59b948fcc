package com.spire.pdf.packages;

/**
 * Marks an ASN.1 CHOICE type: a value that is one of several alternatives and is therefore always
 * tagged explicitly when tagged.
 */
public interface Convertible {
}
