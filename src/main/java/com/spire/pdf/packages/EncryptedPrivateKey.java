package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A PKCS #8 encrypted private key: the encryption algorithm and the encrypted key info, held as the
 * (algorithm, octets) pair of a {@link DigestInfo}.
 */
public class EncryptedPrivateKey {
    private final DigestInfo info;

    public EncryptedPrivateKey(DigestInfo info) {
        this.info = info;
    }

    /**
     * The encoding is exactly the DigestInfo's, with nothing added around it.
     */
    public byte[] getEncoded() throws IOException {
        return info.getEncoded();
    }
}
