package com.spire.pdf.packages;

/**
 * The CMS RecipientIdentifier choice (RFC 5652, 6.2.1): a recipient's certificate named by its
 * issuer and serial number, or its subject key identifier tagged [0] (implicit).
 */
public class RecipientIdentifier extends ASN1Object {
    private PropertyHolder2 id;

    /** Names the recipient by the issuer and serial number of its certificate. */
    public RecipientIdentifier(NumericValue2 issuerAndSerialNumber) {
        this.id = issuerAndSerialNumber;
    }

    /** Names the recipient by its subject key identifier, tagged [0]. */
    public RecipientIdentifier(Asn1OctetString subjectKeyIdentifier) {
        this.id = new PdfPrimitive(false, 0, subjectKeyIdentifier);
    }

    public RecipientIdentifier(AsnPrimitive id) {
        this.id = id;
    }

    public static RecipientIdentifier from(Object obj) {
        if (obj == null || obj instanceof RecipientIdentifier) {
            return (RecipientIdentifier) obj;
        }
        if (obj instanceof NumericValue2) {
            return new RecipientIdentifier((NumericValue2) obj);
        }
        if (obj instanceof Asn1OctetString) {
            return new RecipientIdentifier((Asn1OctetString) obj);
        }
        if (obj instanceof AsnPrimitive) {
            return new RecipientIdentifier((AsnPrimitive) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The chosen alternative as held: the issuer and serial number, or the tagged key identifier. */
    public PropertyHolder2 getParameters() {
        return this.id;
    }

    /** Whether the recipient is named by its subject key identifier. */
    public boolean isTagged() {
        return this.id instanceof PdfValueBase;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.id.getResources();
    }
}
