package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * An elliptic-curve private key that gives its scalar d and its domain parameters
 * (null when the key uses the implicit ones).
 */
public interface Attributed extends PrivateKey {
    BigInteger getPrivateScalar();

    ElementContext getOptionalContext();
}
