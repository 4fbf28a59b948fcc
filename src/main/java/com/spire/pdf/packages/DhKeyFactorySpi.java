/*
 * Creates Diffie-Hellman public and private keys from encoded key structures, from other DH key
 * objects and from standard JCA key specs. Two algorithm identifiers are accepted for encoded
 * keys, and both yield the same key classes. Spec types this class does not handle go to the base
 * factory, while translation rejects any non-DH key. engineGetKeySpec turns a DH key back into a
 * spec holding its value and its p and g parameters.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

public class DhKeyFactorySpi extends BaseKeyFactory {
    @Override
    public PublicKey createPublicKey(DerSequencePair keyInfo) throws IOException {
        // Both identifiers map to the same implementation, and any other algorithm raises an
        // IOException whose message includes the identifier.
        AlgorithmId algorithm = keyInfo.getAlgorithm().getAlgorithm();
        if (algorithm.equals(AlgorithmIds.DH_KEY_AGREEMENT)) {
            return new DhPublicKeyImpl(keyInfo);
        } else if (algorithm.equals(AlgorithmIds.DH_PUBLIC_NUMBER)) {
            return new DhPublicKeyImpl(keyInfo);
        } else {
            throw new IOException(EncodedText.decode("") + algorithm + EncodedMessages.decode(""));
        }
    }

    @Override
    public PrivateKey createPrivateKey(Payload keyInfo) throws IOException {
        // The private key's algorithm is read through getAuthSafeInfo and is checked the same way
        // as for public keys.
        AlgorithmId algorithm = keyInfo.getAuthSafeInfo().getAlgorithm();
        if (algorithm.equals(AlgorithmIds.DH_KEY_AGREEMENT)) {
            return new DhPrivateKeyImpl(keyInfo);
        } else if (algorithm.equals(AlgorithmIds.DH_PUBLIC_NUMBER)) {
            return new DhPrivateKeyImpl(keyInfo);
        } else {
            throw new IOException(EncodedText.decode("") + algorithm + EncodedMessages.decode(""));
        }
    }

    @Override
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof DHPublicKey) {
            return new DhPublicKeyImpl((DHPublicKey)key);
        } else if (key instanceof DHPrivateKey) {
            return new DhPrivateKeyImpl((DHPrivateKey)key);
        } else {
            throw new InvalidKeyException(EncodedText.decode(""));
        }
    }

    /**
     * Only DHPrivateKeySpec is built here; every other spec type is left to the base factory.
     */
    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        return (PrivateKey)(keySpec instanceof DHPrivateKeySpec ? new DhPrivateKeyImpl((DHPrivateKeySpec)keySpec) : super.engineGeneratePrivate(keySpec));
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        return (PublicKey)(keySpec instanceof DHPublicKeySpec ? new DhPublicKeyImpl((DHPublicKeySpec)keySpec) : super.engineGeneratePublic(keySpec));
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class specType) throws InvalidKeySpecException {
        // The private branch is tried first and matches when the requested type is
        // DHPrivateKeySpec or a supertype and the key is a DHPrivateKey, so asking for
        // KeySpec.class with a DH private key yields a DHPrivateKeySpec.
        if (!specType.isAssignableFrom(DHPrivateKeySpec.class) || !(key instanceof DHPrivateKey)) {
            if (!specType.isAssignableFrom(DHPublicKeySpec.class) || !(key instanceof DHPublicKey)) {
                return super.engineGetKeySpec(key, specType);
            } else {
                DHPublicKey publicKey = (DHPublicKey)key;
                // The spec carries the public value y with the prime p and generator g from the
                // key's parameters.
                return new DHPublicKeySpec(publicKey.getY(), publicKey.getParams().getP(), publicKey.getParams().getG());
            }
        } else {
            DHPrivateKey privateKey = (DHPrivateKey)key;
            // The private spec pairs the private value x with the same p and g.
            return new DHPrivateKeySpec(privateKey.getX(), privateKey.getParams().getP(), privateKey.getParams().getG());
        }
    }
}
