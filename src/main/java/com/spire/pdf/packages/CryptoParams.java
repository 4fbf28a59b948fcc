package com.spire.pdf.packages;

/**
 * The parameters a key is made with: the algorithm's name, the key data and type, and any
 * further parameters by name.
 */
public interface CryptoParams {
    String getAlgorithmName();

    KeyIdentifier getKeyData();

    String getKeyType();

    /**
     * All further parameters come back as a single string.
     */
    String getExtraParams();
}
