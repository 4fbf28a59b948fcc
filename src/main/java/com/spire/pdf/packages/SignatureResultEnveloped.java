package com.spire.pdf.packages;

/**
 * Enveloped data as the enveloped-data generator returns it (RFC 5652 EnvelopedData in its
 * ContentInfo). {@link SignatureFactory} names it after {@link SignatureResult}, the OCSP response
 * that the response builder returns.
 */
public class SignatureResultEnveloped {
    private final ContentEnvelope contentInfo;

    public SignatureResultEnveloped(ContentEnvelope contentInfo) {
        this.contentInfo = contentInfo;
    }

    /** The content info that holds the enveloped data. */
    public ContentEnvelope getParameters() {
        return this.contentInfo;
    }
}
