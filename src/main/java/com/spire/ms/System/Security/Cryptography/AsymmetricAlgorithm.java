package com.spire.ms.System.Security.Cryptography;

/**
 * A public-key algorithm with a key of {@link #getKeySize()} bits.
 */
public abstract class AsymmetricAlgorithm {
    protected int KeySizeValue;

    protected AsymmetricAlgorithm() {
    }

    public int getKeySize() {
        return this.KeySizeValue;
    }

    public void setKeySize(int value) {
        this.KeySizeValue = value;
    }

    public abstract String getKeyExchangeAlgorithm();

    public abstract String getSignatureAlgorithm();

    public void dispose(boolean disposing) {
    }

    public void dispose() {
        dispose(true);
    }

    public void clear() {
        dispose(true);
    }
}
