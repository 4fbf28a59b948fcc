package com.spire.pdf.packages;

/**
 * A protected certificate management message as its builder (TimeStampBuilder) makes it: the
 * message (SignedPayload: header, body, protection, extra certificates), held as the ASN.1
 * structure the builder gives it.
 */
public class SignatureResult {
    /**
     * Holds the ASN.1 structure as the builder gave it, not encoded.
     */
    private final ASN1Object response;

    public SignatureResult(ASN1Object response) {
        this.response = response;
    }
}
