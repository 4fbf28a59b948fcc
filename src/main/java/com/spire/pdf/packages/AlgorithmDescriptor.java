package com.spire.pdf.packages;

/**
 * The identifier of a recipient's key (CMS RecipientIdentifier), a CHOICE of the certificate's
 * issuer and serial number, or its subject key identifier tagged [0] IMPLICIT.
 */
public class AlgorithmDescriptor extends ASN1Object
{
    private final PropertyHolder2 id;

    public AlgorithmDescriptor(NumericValue2 id)
    {
        this.id = id;
    }

    /** The recipient named by its subject key identifier. */
    public AlgorithmDescriptor(Asn1OctetString subjectKeyId)
    {
        // Tag [0] with the explicit flag false, so the tag replaces the octet string's own tag, as
        // getValue reads it back.
        this.id = new PdfPrimitive(false, 0, subjectKeyId);
    }

    public AlgorithmDescriptor(AsnPrimitive id)
    {
        this.id = id;
    }

    public static AlgorithmDescriptor from(Object obj)
    {
        // Null gives null, and an identifier already of this class is returned as it is.
        if (obj == null || obj instanceof AlgorithmDescriptor)
        {
            return (AlgorithmDescriptor) obj;
        }
        if (obj instanceof NumericValue2)
        {
            return new AlgorithmDescriptor((NumericValue2) obj);
        }
        if (obj instanceof Asn1OctetString)
        {
            return new AlgorithmDescriptor((Asn1OctetString) obj);
        }
        // The first matching check picks the constructor, so the order decides for a value that is
        // of more than one of these types.
        if (obj instanceof AsnPrimitive)
        {
            return new AlgorithmDescriptor((AsnPrimitive) obj);
        }
        throw new IllegalArgumentException("Illegal object in RecipientIdentifier: " + obj.getClass().getName());
    }

    /** Whether the recipient is named by its subject key identifier (the tagged choice). */
    public boolean isTagged()
    {
        // Only the key identifier choice is tagged; the issuer and serial number is an untagged
        // sequence.
        return id instanceof PdfValueBase;
    }

    /** The chosen identifier as it stands in the structure. */
    public PropertyHolder2 getParameters()
    {
        return id;
    }

    /** The identifier read as its choice: the subject key identifier, else the issuer and serial number. */
    public PropertyHolder2 getValue()
    {
        if (id instanceof PdfValueBase)
        {
            // Read implicitly (false), matching the tagging of the constructor.
            return Asn1OctetString.getOptional((PdfValueBase) id, false);
        }
        return NumericValue2.getInstance(id);
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // The CHOICE adds no tag of its own: its encoding is that of the chosen identifier.
        return id.getResources();
    }
}
