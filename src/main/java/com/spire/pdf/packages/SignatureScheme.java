package com.spire.pdf.packages;

/**
 * Signs a hash, and verifies a signature of a hash.
 */
public interface SignatureScheme
{
    /**
     * The hash is passed in already computed.
     */
    boolean verify(SaltedSignature signature, byte[] hash) throws SigningException;

    SaltedSignature sign(byte[] hash) throws SigningException;
}

