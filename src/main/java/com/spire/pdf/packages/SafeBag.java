package com.spire.pdf.packages;

/**
 * An object identifier followed by its value tagged [0] EXPLICIT: a PKCS #7 ContentInfo, or a
 * PKCS #12 SafeBag or CertBag (RFC 7292); the value is {@link #getBagValue()}, the [0] element.
 */
public class SafeBag
{
    private final String oid;
    private final Asn1Object2 bagValue;

    public SafeBag(Asn1Object2 sequence) throws Exception
    {
        // Rejects a null or empty sequence before the object identifier, child 0, is read. Child 1
        // is the [0] value.
        if (sequence == null || sequence.getChildCount() < 1)
        {
            throw new Asn1Exception("Invalid PKCS #12 bag.");
        }
        this.oid = sequence.getChild(0).getObjectIdentifier();
        this.bagValue = sequence.getChild(1);
    }

    /** The type of the bag or content. */
    public String getOid()
    {
        return oid;
    }

    /** The [0] element that holds the value; null when there is none. */
    public Asn1Object2 getBagValue()
    {
        return bagValue;
    }
}
