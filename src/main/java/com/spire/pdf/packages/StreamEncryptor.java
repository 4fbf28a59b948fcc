package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Encrypts content with a freshly generated content key: the identifier of the content
 * encryption algorithm with its parameters, the key (for the recipients to wrap), and the
 * stream that encrypts what is written to it.
 */
public interface StreamEncryptor
{
    /** The content encryption algorithm and its parameters. */
    AlgorithmId2 getKeyInfo();

    /** The content encryption key. */
    BaseCipher getParameters();

    /** A stream that encrypts into out. */
    OutputStream wrap(OutputStream out);
}
