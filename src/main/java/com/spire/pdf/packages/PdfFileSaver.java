/*
 * Checks a password-based MAC. It loads the builder with PBE parameters taken from the first half
 * of the digest pair, streams the DER encoding of the data through the builder's output, and
 * compares the resulting MAC with the octets in the second half.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

import java.security.SignatureException;

public class PdfFileSaver {
    private final PasswordEncryptorBuilder storage;

    public PdfFileSaver(final PasswordEncryptorBuilder storage) {
        this.storage = storage;
    }

    public boolean verify(final DigestInfoPair info, final char[] password, final DerSequencePair data) throws SignatureException {
        this.storage.setParameters(PbeParameters.getInstance(info.getFirst().getParameters()));
        final StreamHandle handle = this.storage.encrypt(password);
        final OutputStream output = handle.getOutputStream();
        try {
            output.write(data.getEncoded(""));
            output.close();
        }
        catch (IOException e) {
            // I/O failures are rethrown as SignatureException, with the original exception kept as
            // the cause and its message appended.
            throw new SignatureException(new StringBuilder().insert(0, MessageDecoder.decode("")).append(e.getMessage()).toString(), e);
        }
        // The MAC is read only after the output stream has been closed.
        final byte[] result = handle.getMac();
        return ByteArrays.areEqual(result, info.getSecond().getOctets());
    }
}
