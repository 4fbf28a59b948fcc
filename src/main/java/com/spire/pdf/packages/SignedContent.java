package com.spire.pdf.packages;

/**
 * Authenticated data as the authenticated-data generator returns it (RFC 5652 AuthenticatedData in
 * its ContentInfo), with the digest calculators that its authenticated attributes are checked with.
 */
public class SignedContent {
    private final ContentEnvelope contentInfo;
    /**
     * The digest provider is kept with the content, so authenticated attributes can be checked
     * with digests of the same algorithms.
     */
    private final SignatureProvider2 digestProvider;

    public SignedContent(ContentEnvelope contentInfo, SignatureProvider2 digestProvider) {
        this.contentInfo = contentInfo;
        this.digestProvider = digestProvider;
    }
}
