package com.spire.pdf.packages;

/**
 * A basic OCSP response as the response builder makes it (RFC 6960 BasicOCSPResponse): the signed
 * response data with its signature algorithm, signature and optional certificates, held as the
 * ASN.1 structure the builder gives it.
 */
public class SignatureResult {
    private final ASN1Object response;

    public SignatureResult(ASN1Object response) {
        this.response = response;
    }
}
