/*
 * Wraps each value, with an optional BlockEncryptor, in a TokenProducer for the base writer;
 * writeObject(Object) passes a null encryptor.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.Writer;

public class ObjectStreamWriter extends ObjectWriterBase {
    public void writeValue(Object value, BlockEncryptor parentCodec)
            throws IOException {
        try {
            super.writeObject(new TokenProducer(value, parentCodec));
        } catch (PdfIOException e) {
            // Unwrap I/O failures reported through the wrapper exception
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    public void writeObject(Object value) throws IOException {
        writeValue(value, null);
    }

    @Override
    public void writeObject(EmbeddedFileSource value) throws IOException {
        super.writeObject(value);
    }

    public ObjectStreamWriter(Writer output) {
        super(output);
    }
}
