package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * The key parameters of GOST R 34.10-94 keys for the GOST signer (ElGamalSigner).
 */
public final class EcKeyConverter {

    private EcKeyConverter() {
    }

    /** Gets the public key parameters: y with the parameter set (p, q, a). */
    public static ContextBase convertPublic(PublicKey key) throws InvalidKeyException {
        if (key instanceof Gost3410PublicKey) {
            Gost3410PublicKey k = (Gost3410PublicKey) key;
            // The parameter set (p, q, a) is taken from the key's own parameters.
            KeyIdentifier p = k.getParameters().getKeyData();
            return new BigIntegerValue(k.getValue(), new ExceptionMessages3(p.getP(), p.getQ(), p.getA()));
        }
        throw new InvalidKeyException("can't identify GOST3410 public key: " + key.getClass().getName());
    }

    /** Gets the private key parameters: x with the parameter set (p, q, a). */
    public static ContextBase convertPrivate(PrivateKey key) throws InvalidKeyException {
        if (key instanceof Gost3410PrivateKey) {
            Gost3410PrivateKey k = (Gost3410PrivateKey) key;
            KeyIdentifier p = k.getParameters().getKeyData();
            return new BigIntegerParameter(k.getX(), new ExceptionMessages3(p.getP(), p.getQ(), p.getA()));
        }
        throw new InvalidKeyException("can't identify GOST3410 private key: " + key.getClass().getName());
    }
}
