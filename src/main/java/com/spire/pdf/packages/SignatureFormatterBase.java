package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

/**
 * Creates signatures of hashes with an asymmetric key: the key and the hash algorithm are set
 * first, then each hash is signed.
 */
public abstract class SignatureFormatterBase
{
    /** Sets the private key that signs. */
    public abstract void setAsymmetricAlgorithm(AsymmetricAlgorithm key);

    /** Sets the name of the hash algorithm whose hashes are signed. */
    public abstract void setHashAlgorithm(String strName);

    /** The signature of the hash rgbData. */
    public abstract byte[] signData(byte[] rgbData);
}
