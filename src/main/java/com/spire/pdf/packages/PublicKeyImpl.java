package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.crypto.spec.DHParameterSpec;

/**
 * An ElGamal public key: Y = G^X mod P over the group of prime P and generator G.
 */
public interface PublicKeyImpl extends PublicKey {
    BigInteger getY();

    /** The group: P and G. */
    DHParameterSpec getParams();
}
