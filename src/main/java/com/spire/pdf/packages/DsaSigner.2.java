/*
 * Signs a caller-supplied hash with a DSA key held in one field; the key must be supplied through
 * the key constructor or setKey before signData, which otherwise throws ConfigException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.DSA;
import com.spire.ms.System.Security.Cryptography.SHA1;

public class DsaSigner extends SignatureFormatter {
    private DSA dsa;

    public DsaSigner(AsymmetricAlgorithm key) {
        this.setKey(key);
    }

    public DsaSigner() {
    }

    @Override
    public byte[] signData(byte[] hash) {
        if (this.dsa == null) {
            throw new ConfigException(ErrorMessages29.getString(ErrorStrings.decode("")));
        } else {
            return this.dsa.createSignature(hash);
        }
    }

    @Override
    public void validateSignatureText(String name) {
        if (name == null) {
            throw new NullArgumentException(ErrorStrings.decode(""));
        } else {
            try {
                // The name is checked only by asking SHA1.Create for it; a ClassCastException from
                // that call is reported as ConfigException.
                SHA1.Create(name);
            } catch (ClassCastException e) {
                throw new ConfigException(ErrorMessages29.getString(CryptoStrings.decode("")));
            }

        }
    }

    @Override
    public void setKey(AsymmetricAlgorithm key) {
        if (key != null) {
            // A key that is not a DSA makes this cast throw ClassCastException, leaving the
            // previous key in place.
            this.dsa = (DSA) key;
        } else {
            throw new NullArgumentException("key");
        }
    }
}
