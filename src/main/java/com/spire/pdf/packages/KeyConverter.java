/*
 * Converts keys between JCA key objects and the package's cipher parameter objects.
 * toPrivateParams and toPublicParams reduce a Diffie-Hellman-style key to its private value X or
 * public value Y plus the group's P and G. convert wraps RSA public parameters into subject public
 * key info. toKey goes the other way, from a cipher's stored representation back to a JCA Key.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyConverter {
    public static ContextBase toPrivateParams(PrivateKey privKey) throws InvalidKeyException {
        if (privKey instanceof PrivateKeyImpl) {
            PrivateKeyImpl key = (PrivateKeyImpl)privKey;
            // Only the private value X, the prime P and the generator G are kept; any other key
            // type falls through to InvalidKeyException.
            return new PrivateKeyParams(key.getX(), new KeyPair2(key.getParams().getP(), key.getParams().getG()));
        } else if (privKey instanceof DHPrivateKey) {
            DHPrivateKey rsaK = (DHPrivateKey)privKey;
            return new PrivateKeyParams(rsaK.getX(), new KeyPair2(rsaK.getParams().getP(), rsaK.getParams().getG()));
        } else {
            throw new InvalidKeyException(KeyMessages.get(""));
        }
    }

    public static ContextBase toPublicParams(PublicKey pubKey) throws InvalidKeyException {
        if (pubKey instanceof PublicKeyImpl) {
            PublicKeyImpl key = (PublicKeyImpl)pubKey;
            // This mirrors toPrivateParams but keeps the public value Y, so the same two key
            // families are accepted and anything else is rejected.
            return new BigNumberKey(key.getY(), new KeyPair2(key.getParams().getP(), key.getParams().getG()));
        } else if (pubKey instanceof DHPublicKey) {
            DHPublicKey rsaK = (DHPublicKey)pubKey;
            return new BigNumberKey(rsaK.getY(), new KeyPair2(rsaK.getParams().getP(), rsaK.getParams().getG()));
        } else {
            throw new InvalidKeyException(Labels.get(""));
        }
    }

    /**
     * The subject public key info of a public key given as cipher parameters (RSA keys: the
     * rsaEncryption identifier and the PKCS #1 RSAPublicKey).
     */
    public static DerSequencePair convert(ContextBase key) throws IOException {
        // Only non-private KeyParameters qualify; a private one, another type or null reaches the
        // IOException, whose message names the class or says null.
        if (key instanceof KeyParameters && !key.isPrivate()) {
            KeyParameters rsa = (KeyParameters) key;
            return new DerSequencePair(new AlgorithmId2(AlgorithmIds.RSA_ENCRYPTION, NullObject.INSTANCE),
                    new RsaKeyInfo(rsa.getModulus(), rsa.getExponent()));
        }
        throw new IOException("no public key info for the key " + (key == null ? null : key.getClass().getName()));
    }

    /** The key as a JCA key: the provider's key object, or the encoded key bytes as a secret key. */
    public static Key toKey(BaseCipher key) {
        // A provider Key is returned as is, and raw bytes become a SecretKeySpec named ENC; any
        // other representation raises IllegalArgumentException.
        if (key.getRepresentation() instanceof Key) {
            return (Key) key.getRepresentation();
        }
        if (key.getRepresentation() instanceof byte[]) {
            return new SecretKeySpec((byte[]) key.getRepresentation(), "ENC");
        }
        throw new IllegalArgumentException("unknown key representation");
    }
}
