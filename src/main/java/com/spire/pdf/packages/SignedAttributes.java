package com.spire.pdf.packages;

/**
 * X.509 extensions in their older form (X509Extensions), which the OCSP response data and the
 * certificate writer still take: the same SEQUENCE OF Extension as {@link TaggedSet}, whose
 * getInstance passes them through as they are.
 */
public class SignedAttributes extends TaggedSet {

    /** Makes the extensions from the given ones, in their order. */
    public SignedAttributes(CacheEntry[] exts) {
        // The extensions are encoded in the order given.
        super(exts);
    }
}
