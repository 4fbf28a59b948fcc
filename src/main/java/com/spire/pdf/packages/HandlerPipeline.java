package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The CMS enveloped-data generator (RFC 5652, 6): the content is encrypted whole through the content
 * encryptor, each recipient info generator gives the recipient info for the content key, and the
 * enveloped data is returned in its content info.
 */
public class HandlerPipeline extends OidConstants {

    public void add(Resolver2 recipient) {
        resolvers.add(recipient);
    }

    public SignatureResultEnveloped wrapStream(PdfObjectProvider content, KeyWrapper contentEncryptor) throws CryptoException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            // The whole encrypted content is held in memory.
            OutputStream encryptingStream = contentEncryptor.wrap(buffer);
            content.writeTo(encryptingStream);
            // Closing before toByteArray lets the encryptor write its last block; without the
            // close, the ciphertext would be cut short.
            encryptingStream.close();
        } catch (IOException e) {
            // The IOException is kept as the cause.
            throw new CryptoException(e.getMessage(), e);
        }
        BlockRecord encryptedContent = new BlockRecord(content.getDescriptor(), contentEncryptor.getKeyInfo(),
                new BerOctetString(buffer.toByteArray()));

        // All recipients wrap the same content key.
        BaseCipher key = contentEncryptor.getParameters();
        ElementList recipientInfos = new ElementList();
        for (Resolver2 recipient : resolvers) {
            // One recipient info per added recipient, in the order they were added.
            recipientInfos.add(recipient.resolve(key));
        }

        AesSecurityHandler unprotectedAttrs = null;
        // Unprotected attributes are written only when extraInfo is set; otherwise the field stays
        // null.
        if (extraInfo != null) {
            unprotectedAttrs = new AesSecurityHandler(extraInfo.getAttributes(new HashMap()).valuesList());
        }
        ContentEnvelope contentInfo = new ContentEnvelope(AlgorithmIds.ENVELOPED_DATA, new TaggedVersionInfo(
                recipientInfo, new ItemSequence2(recipientInfos), encryptedContent, unprotectedAttrs));
        return new SignatureResultEnveloped(contentInfo);
    }
}
