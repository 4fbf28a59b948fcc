package com.spire.pdf.packages;

/**
 * The input signed in a CRMF proof of possession when the certificate template has no subject
 * or no public key (RFC 4211 section 4.1).
 * <pre>
 * POPOSigningKeyInput ::= SEQUENCE {
 *     authInfo             CHOICE {
 *                              sender              [0] GeneralName,
 *                              publicKeyMAC        PKMACValue },
 *     publicKey           SubjectPublicKeyInfo }
 * </pre>
 */
public class ContentDestination extends ASN1Object {
    private PropertyHolder2 array;
    private DigestInfoPair target;
    private DerSequencePair publicKey;

    private ContentDestination(PdfArray7 seq) {
        PropertyHolder2 authInfo = seq.get(0);

        // A tagged authInfo must be the sender, [0]. Any other tag is rejected, and an untagged
        // one is read as the MAC value.
        if (authInfo instanceof PdfValueBase) {
            PdfValueBase tagged = (PdfValueBase) authInfo;
            if (tagged.getTagNumber() != 0) {
                throw new IllegalArgumentException("unknown authInfo tag: " + tagged.getTagNumber());
            }
            this.array = tagged.getResolved();
        } else {
            this.target = DigestInfoPair.getInstance(authInfo);
        }
        // The second element, the public key, is always required.
        this.publicKey = DerSequencePair.getInstance(seq.get(1));
    }

    /** The input authenticated by the sender's general name. */
    public ContentDestination(AlgorithmWrapper sender, DerSequencePair publicKey) {
        this.array = sender;
        this.publicKey = publicKey;
    }

    /** The input authenticated by a MAC over the public key. */
    public ContentDestination(DigestInfoPair publicKeyMac, DerSequencePair publicKey) {
        this.target = publicKeyMac;
        this.publicKey = publicKey;
    }

    public static ContentDestination getInstance(Object obj) {
        if (obj instanceof ContentDestination) {
            return (ContentDestination) obj;
        }
        // Null gives null; anything else must cast to a sequence.
        if (obj != null) {
            return new ContentDestination(PdfArray7.cast(obj));
        }
        return null;
    }

    /**
     * @return the sender's general name, or null if authenticated by a MAC.
     */
    public PropertyHolder2 getArray() {
        return this.array;
    }

    /**
     * @return the MAC over the public key, or null if authenticated by the sender's name.
     */
    public DigestInfoPair getTarget() {
        return this.target;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList vector = new ElementList();
        if (this.array != null) {
            // Exactly one of array and target is set, so the choice is written as whichever is
            // present. The sender is written under tag [0], as it is parsed.
            vector.add(new PdfPrimitive(true, 0, this.array));
        } else {
            vector.add(this.target);
        }
        vector.add(this.publicKey);
        return new EncodedArray(vector);
    }
}
