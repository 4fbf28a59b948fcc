package com.spire.pdf.packages;

/**
 * An X.509 name in its older form, as SignedAttributesBuilder takes an issuer or subject: the
 * encoded RDN sequence, which Algorithm (the name form the certificate keeps) reads again.
 */
public class ContentTypeSource extends ASN1Object
{
    private final AsnPrimitive name;

    /**
     * Stored as given; null is not rejected here.
     */
    public ContentTypeSource(AsnPrimitive name)
    {
        this.name = name;
    }

    /** The encoded name. */
    public AsnPrimitive getContentType()
    {
        return name;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Adds no structure: the ASN.1 form is the given name object itself.
        return name;
    }
}
