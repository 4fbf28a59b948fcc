/*
 * Computes a keyed MAC over streamed data. createOperator derives a key from the two algorithm
 * identifiers and the seed, builds a Mac from it, and wraps both in a StreamFilter whose handle
 * exposes the MAC algorithm, the key, an output stream feeding the Mac, and the final tag.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Mac;

public class HmacSignatureHandler extends SignatureHandler4 {
    @Override
    public StreamFilter createOperator(AlgorithmId2 signatureAlgorithm, AlgorithmId2 macAlgorithm, byte[] randomSeed) throws CryptoException {
        final Key key = deriveKey(signatureAlgorithm, macAlgorithm, randomSeed);
        final Mac mac = macFactory.createMac(key, macAlgorithm);

        return new StreamFilter(new StreamHandle() {
            @Override
            public AlgorithmId2 getAlgorithm() {
                return macAlgorithm;
            }

            @Override
            public BaseCipher getKey() {
                return new BaseCipher(key);
            }

            @Override
            public OutputStream getOutputStream() {
                return new MacOutputStream(mac);
            }

            @Override
            public byte[] getMac() {
                // Mac.doFinal returns the tag and resets the Mac. Write everything through
                // getOutputStream before calling this, since every stream it returns updates this
                // same Mac.
                return mac.doFinal();
            }
        });
    }

    public HmacSignatureHandler(final PrivateKey privateKey) {
        super(privateKey);
    }
}
