package com.spire.pdf.packages;

/**
 * The elements of an ASN.1 SEQUENCE or SET being built, in the order they are added; the
 * sequence and set types take one of these to make their contents. It is the element list
 * under the name its callers use.
 */
public class Asn1EncodableVector extends ElementList {
    /**
     * Starts with no elements.
     */
    public Asn1EncodableVector() {
    }
}
