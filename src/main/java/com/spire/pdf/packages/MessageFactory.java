package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class MessageFactory extends ValueHolder6 {

    private ContentReader buildMessage(PdfObjectProvider objectProvider, StreamWrapper streamWrapper) throws EncodingException {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try {
            OutputStream encryptingStream = streamWrapper.wrap(buffer);

            objectProvider.writeTo(encryptingStream);

            encryptingStream.close();
        } catch (IOException e) {
            throw new EncodingException("");
        }

        byte[] payloadBytes = buffer.toByteArray();
        AlgorithmId2 acceptConfirmation = streamWrapper.getKeyInfo();

        ByteSource byteSource = new ByteSource(payloadBytes);

        BlockRecord blockRecord = new BlockRecord(objectProvider.getDescriptor(), acceptConfirmation, byteSource);

        EncryptionApplier encryptionApplier = null;

        if (target != null)

        {
            ObjectElementCollector finder = target.collect(new HashMap<>());

            encryptionApplier = new EncryptionApplier(finder.valuesList());
        }

        ContentDescriptor spec = new ContentDescriptor(ContentTypes.DEFAULT_TYPE, new SequenceHolder(blockRecord, encryptionApplier));

        return new ContentReader(spec);
    }

    public ContentReader createMessage(PdfObjectProvider objectProvider, StreamWrapper streamWrapper) throws EncodingException {
        return buildMessage(objectProvider, streamWrapper);
    }
}
