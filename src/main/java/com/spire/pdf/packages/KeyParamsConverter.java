/*
 * Turns JCA keys into parameter objects returned as ContextBase. A public key must be a
 * MatrixPublicKey and a private key must be a LeftDelimiter; any other key type raises
 * InvalidKeyException.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class KeyParamsConverter {

    public static ContextBase toPublicParams(PublicKey publicKey) throws InvalidKeyException {
        if (publicKey instanceof MatrixPublicKey) {
            MatrixPublicKey t = (MatrixPublicKey) publicKey;
            return new PublicKeyParamsMatrix(t.getDimension(), t.getFirstMatrix(), t.getSecondMatrix(), t.getVector());
        }
        // The exception message ends with the rejected key's class name.
        throw new InvalidKeyException(new StringBuilder().insert(0, KeyMessages.unscrambleString("")).append(publicKey.getClass().getName()).toString());
    }

    public static ContextBase toPrivateParams(PrivateKey privateKey) throws InvalidKeyException {
        if (privateKey instanceof LeftDelimiter) {
            LeftDelimiter t = (LeftDelimiter) privateKey;
            // The getter values are passed positionally, so this argument order must match the
            // FontTableData constructor.
            return new FontTableData(t.getMatrixB(), t.getSeed(), t.getMatrixA(), t.getVector(), t.getCounters(), t.getComponents());
        }
        throw new InvalidKeyException(ResourceStrings.decode(""));
    }
}
