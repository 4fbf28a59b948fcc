package com.spire.pdf.packages;

/**
 * Certificate extensions in their older form (a table keyed by OID), as SignedAttributesBuilder
 * takes them: the encoded extension sequence, which TaggedSet reads again.
 */
public class CertificateExtensionTable extends ASN1Object
{
    private final AsnPrimitive extensions;

    public CertificateExtensionTable(AsnPrimitive extensions)
    {
        this.extensions = extensions;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Gives back the structure passed to the constructor, unchanged; a null structure stays
        // null.
        return extensions;
    }
}
