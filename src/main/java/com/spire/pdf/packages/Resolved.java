package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Encrypted (CMS) content made readable with its content-encryption key: the stream of the decrypted bytes.
 */
public interface Resolved
{
    /**
     * The decrypted content bytes; reading the stream gives the plain data, not the encrypted
     * form.
     */
    InputStream getStream();
}
