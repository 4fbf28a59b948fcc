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
            public AlgorithmId2 getKey() {
                return macAlgorithm;
            }

            @Override
            public BaseCipher getKeyHolder() {
                return new BaseCipher(key);
            }

            @Override
            public OutputStream openOutputStream() {
                return new MacOutputStream(mac);
            }

            @Override
            public byte[] finishMac() {
                return mac.doFinal();
            }
        });
    }

    public HmacSignatureHandler(final PrivateKey privateKey) {
        super(privateKey);
    }
}
