/*
 * Encrypts an encoded structure under a character key. The builder yields a stream handle, the
 * structure's bytes are written through its stream, and the stream is closed. The handle's header
 * is then paired with its output bytes, wrapped as a bit string.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class ContentWriter
{
    private PasswordEncryptorBuilder source;

    public ContentWriter(PasswordEncryptorBuilder s)
    {
        source = s;
    }

    public ValuePair writeContent(char[]key, DerSequencePair d) throws EncodingException
    {
        StreamHandle handle = source.encrypt(key);
        OutputStream outputStream = handle.openStream();
        try {
            outputStream.write(d.toBytes(""));
            outputStream.close();
        } catch (IOException e) {
            // The IOException is rethrown as an EncodingException that keeps the original as its
            // cause and appends its message.
            throw new EncodingException(ErrorMessages4.message("") + e.getMessage(), e);
        }
        return new ValuePair(handle.getHeader(), new BitString(handle.getBytes()));
    }
}
