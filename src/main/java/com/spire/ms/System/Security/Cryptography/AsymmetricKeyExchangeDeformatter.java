package com.spire.ms.System.Security.Cryptography;

/**
 * Recovers the secret of a key exchange (a session key encrypted with the recipient's public key)
 * with the private key given by {@link #setKey(AsymmetricAlgorithm)}.
 */
public abstract class AsymmetricKeyExchangeDeformatter {
    /**
     * Instances come only from subclasses.
     */
    protected AsymmetricKeyExchangeDeformatter() {
    }

    /**
     * The parameters of the key exchange, as text.
     */
    public abstract String getEncodingName();

    /**
     * No getter pairs with it; subclasses decide how the label is used.
     */
    public abstract void setLabel(String value);

    /**
     * Sets the private key used to recover the secret.
     */
    public abstract void setKey(AsymmetricAlgorithm key);

    /**
     * Recovers the secret from the key exchange data.
     */
    public abstract byte[] decrypt(byte[] data);
}
