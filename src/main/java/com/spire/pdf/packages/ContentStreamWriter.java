package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ContentStreamWriter {

    public static final String EMPTY = "";

    public StreamDocument serialize(PdfObjectProvider resources, EncryptionSpec encryption) throws PdfException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            OutputStream encryptedOutput = encryption.wrap(output);
            resources.writeTo(encryptedOutput);
            encryptedOutput.close();
            AlgorithmId2 algorithm = encryption.getAlgorithm();
            ByteSource content = new ByteSource(output.toByteArray());
            StreamEntry contentEntry = new StreamEntry(resources.getDescriptor(), content);
            CipherEntry cipherEntry = new CipherEntry(algorithm, contentEntry);
            StreamEntry streamEntry = new StreamEntry(PdfConstants.STREAM, cipherEntry);
            return new StreamDocument(streamEntry);
        } catch (IOException e) {
            throw new PdfException(InvalidKeyMessages.getMessage(EMPTY), e);
        }
    }
}
