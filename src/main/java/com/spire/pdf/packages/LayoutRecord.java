package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The certificate template of a CRMF certificate request (RFC 4211 section 5): the fields the
 * requester asks for, each optional and tagged.
 * <pre>
 * CertTemplate ::= SEQUENCE {
 *     version      [0] Version               OPTIONAL,
 *     serialNumber [1] INTEGER               OPTIONAL,
 *     signingAlg   [2] AlgorithmIdentifier   OPTIONAL,
 *     issuer       [3] Name                  OPTIONAL,
 *     validity     [4] OptionalValidity      OPTIONAL,
 *     subject      [5] Name                  OPTIONAL,
 *     publicKey    [6] SubjectPublicKeyInfo  OPTIONAL,
 *     issuerUID    [7] UniqueIdentifier      OPTIONAL,
 *     subjectUID   [8] UniqueIdentifier      OPTIONAL,
 *     extensions   [9] Extensions            OPTIONAL }
 * </pre>
 */
public class LayoutRecord extends ASN1Object {
    private final PdfArray7 seq;
    private Algorithm boxTwo;
    private DerSequencePair span;

    private LayoutRecord(PdfArray7 seq) {
        this.seq = seq;

        // Each element is a tagged field. Only subject [5] and publicKey [6] are kept and other
        // tags are skipped, but the whole sequence stays in seq.
        Enumeration en = seq.getEnumeration();
        while (en.hasMoreElements()) {
            PdfValueBase tagged = (PdfValueBase) en.nextElement();

            switch (tagged.getTagNumber()) {
            case 5:
                // Name is a CHOICE, so its tag is always explicit (true).
                this.boxTwo = Algorithm.getInstance(tagged, true);
                break;
            case 6:
                // SubjectPublicKeyInfo is a SEQUENCE, so the context tag replaces the SEQUENCE tag
                // (implicit, false).
                this.span = DerSequencePair.getInstanceTagged(tagged, false);
                break;
            default:
                break;
            }
        }
    }

    /**
     * An existing LayoutRecord is returned as it is and null gives null. Anything else must cast
     * to a sequence.
     */
    public static LayoutRecord getInstance(Object o) {
        if (o instanceof LayoutRecord) {
            return (LayoutRecord) o;
        }
        if (o != null) {
            return new LayoutRecord(PdfArray7.cast(o));
        }
        return null;
    }

    /**
     * @return the subject asked for, or null if absent.
     */
    public Algorithm getBoxTwo() {
        return this.boxTwo;
    }

    /**
     * @return the public key to be certified, or null if absent.
     */
    public DerSequencePair getSpan() {
        return this.span;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.seq;
    }
}
