package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Enveloped data as the enveloped-data generator returns it or as it is read from its encoding
 * (RFC 5652 EnvelopedData in its ContentInfo). {@link SignatureFactory} names it after
 * {@link SignatureResult}, the OCSP response that the response builder returns.
 */
public class SignatureResultEnveloped {
    /**
     * Package-visible, so other classes in the package can read the content info directly.
     */
    final ContentEnvelope contentInfo;

    public SignatureResultEnveloped(ContentEnvelope contentInfo) {
        this.contentInfo = contentInfo;
    }

    /** Reads the enveloped data from the DER encoding of its content info. */
    public SignatureResultEnveloped(byte[] encoded) throws IOException {
        this(ContentEnvelope.getInstance(new ContentStream(encoded).readObject()));
    }

    /** The content info that holds the enveloped data. */
    public ContentEnvelope getParameters() {
        return this.contentInfo;
    }

    private TaggedVersionInfo getEnvelopedData() {
        // The enveloped data is decoded again on each call; nothing is cached.
        return TaggedVersionInfo.getInstance(contentInfo.getContent());
    }

    /** The algorithm the content is encrypted with. */
    public AlgorithmId2 getContentBlock() {
        return getEnvelopedData().getMarker().getAlgorithm();
    }

    /** The recipients, each of which can open the encrypted content with its own key. */
    public RecipientStore getSignerInfo() {
        TaggedVersionInfo envelopedData = getEnvelopedData();
        BlockRecord encryptedContent = envelopedData.getMarker();
        // The whole encrypted content is read into memory, and recipients read it through a stream
        // over those bytes.
        final byte[] content = encryptedContent.getPayload().getOctets();
        // Every recipient in the set is given the same decryptor for the content algorithm and
        // bytes.
        return TypeDefaults.fromEntries(envelopedData.getBase(),
                new EnvelopedContentDecryptor(encryptedContent.getAlgorithm(), new ResolvedStream(new ByteArrayInputStream(content))));
    }

    /** The unprotected attributes as an attribute table, or null when there are none. */
    public EntryMap getCertificates() {
        ArrayDecoder attributes = getEnvelopedData().getTaggedOne();
        // When there are no unprotected attributes the result is null, not an empty table.
        return attributes == null ? null : new EntryMap(attributes);
    }

    public byte[] getEncoded() {
        try {
            return contentInfo.getEncoded();
        } catch (IOException e) {
            // The IOException is rethrown as CryptoException, so getEncoded declares nothing.
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
