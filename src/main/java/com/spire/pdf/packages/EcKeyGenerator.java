/*
 * Produces a key pair from the parameters given to applySecurity. That method must run first and
 * must receive a SecureKeyRandom, or the cast throws ClassCastException. getSecurityPolicy draws a
 * secret using the supplied random, derives a second value from it with BigIntMath, and wraps both
 * with the same key pair.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcKeyGenerator  implements SecurityAware
{
    private SecureKeyRandom keyParams;

    @Override
    public void applySecurity(SecurityParameters securityOptions) {
        this.keyParams = (SecureKeyRandom) securityOptions;
    }

    /**
     * Generates a random secret value, derives a second value from it and returns both.
     */
    @Override
    public SecurityPolicy getSecurityPolicy() {
        BigIntMath math = BigIntMath.INSTANCE;
        KeyPair2 keyPair = keyParams.getKey();
        DsaDomainParams curve = new DsaDomainParams(keyPair.getFirst(), keyPair.getSecond(), null, keyPair.getIndex());
        BigInteger secret = math.generateSecret(curve, keyParams.getRandom());
        BigInteger derived = math.computePublic(curve, secret);
        return new SecurityPolicy(new BigNumberKey(derived, keyPair), new PrivateKeyParams(secret, keyPair));
    }

}
