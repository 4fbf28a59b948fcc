/*
 * Builds an encrypted-data message. It writes the provider's content through the wrapper's
 * encrypting stream into memory, then packs those bytes with the descriptor and the wrapper's key
 * information into a record. If target is set, its attributes are added, and the envelope is
 * returned inside a ContentReader. createMessage only calls buildMessage.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class MessageFactory extends ValueHolder6 {

    private ContentReader buildMessage(PdfObjectProvider objectProvider, KeyWrapper streamWrapper) throws EncodingException {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try {
            OutputStream encryptingStream = streamWrapper.wrap(buffer);

            objectProvider.writeTo(encryptingStream);

            // The stream is closed before toByteArray so that any bytes the wrapping stream still
            // holds reach the buffer.
            encryptingStream.close();
        } catch (IOException e) {
            // Any write or close failure becomes an EncodingException.
            throw new EncodingException("");
        }

        byte[] payloadBytes = buffer.toByteArray();
        AlgorithmId2 acceptConfirmation = streamWrapper.getKeyInfo();

        OctetStringValue byteSource = new OctetStringValue(payloadBytes);

        BlockRecord blockRecord = new BlockRecord(objectProvider.getDescriptor(), acceptConfirmation, byteSource);

        ItemSequence2 encryptionApplier = null;

        // target comes from ValueHolder6; when it is null the envelope carries no attribute set.
        if (target != null)

        {
            EntryMap finder = target.getAttributes(new HashMap<>());

            encryptionApplier = new ItemSequence2(finder.valuesList());
        }

        ContentEnvelope spec = new ContentEnvelope(AlgorithmIds.ENCRYPTED_DATA, new SequenceHolder(blockRecord, encryptionApplier));

        return new ContentReader(spec);
    }

    public ContentReader createMessage(PdfObjectProvider objectProvider, KeyWrapper streamWrapper) throws EncodingException {
        return buildMessage(objectProvider, streamWrapper);
    }
}
