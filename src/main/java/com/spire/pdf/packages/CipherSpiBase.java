package com.spire.pdf.packages;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;

/**
 * The base of the provider's cipher implementations (a JCE CipherSpi): it keeps the parameters
 * the cipher was initialised with, once built, and whether it encrypts or decrypts.
 */
public abstract class CipherSpiBase extends CipherSpi
{
    /** The parameters of the current initialisation, built on first request. */
    protected AlgorithmParameters engineParams = null;

    /** Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE, as initialised. */
    protected int opMode = Cipher.ENCRYPT_MODE;

    /**
     * The fields keep their start values, encrypt mode and no parameters, until a subclass assigns
     * them.
     */
    protected CipherSpiBase()
    {
    }
}
