/*
 * Builds a MAC stream filter from a secret key. createFilter derives a key from the KDF and MAC
 * algorithms and the header, creates a Mac through the provider, and returns a handle that shares
 * that key and Mac. Bytes go to a MacOutputStream over the Mac, and getMac calls doFinal, which
 * also resets the Mac, so it belongs after all data is written.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

public class MacFilterFactory extends CipherBaseRecipient {

    public MacFilterFactory(SecretKey key) {
        super(key);
    }

    @Override
    public StreamFilter createFilter(AlgorithmId2 kdfAlgorithm, AlgorithmId2 macAlgorithm, byte[] header) throws CipherException {
        final Key key = deriveKey(kdfAlgorithm, macAlgorithm, header);
        final Mac mac = this.provider.createMac(key, macAlgorithm);
        return new StreamFilter(new StreamHandle() {
            @Override
            public BaseCipher getKey() {
                return new KeyDataHolder(macAlgorithm, key);
            }

            @Override
            public OutputStream getOutputStream() {
                return new MacOutputStream(mac);
            }

            @Override
            public byte[] getMac() {
                return mac.doFinal();
            }

            @Override
            public AlgorithmId2 getAlgorithm() {
                return macAlgorithm;
            }
        });
    }
}
