package com.spire.pdf.packages;

/**
 * The revoked choice ([1]) of a certificate's status in an OCSP response (RFC 6960 RevokedInfo):
 * the revocation time and the optional [0] reason of the tagged value, held as the SEQUENCE they
 * were implicitly tagged from.
 */
public class RevokedStatus extends Asn1Object2 {

    public RevokedStatus(Asn1Object2 choice) {
        // The constructed flag with the SEQUENCE tag, as an untagged RevokedInfo carries; the same
        // child objects are then added.
        super((byte) (CONSTRUCTED | Asn1Type.SEQUENCE.getValue()));
        for (int i = 0; i < choice.getChildCount(); i++) {
            addChild(choice.getChild(i));
        }
    }
}
