/*
 * Generates a key pair from the domain parameters and the random source supplied through
 * applySecurity, which must be called first. Otherwise params is null and getSecurityPolicy fails.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ElGamalKeyGenerator implements SecurityAware {
    private ElGamalParameters params;

    @Override
    public SecurityPolicy getSecurityPolicy() {
        ExceptionMessages3 domain = this.params.getDomain();
        SecureRandom random = this.params.getRandom();
        BigInteger q = domain.getQ();
        BigInteger p = domain.getP();
        BigInteger g = domain.getG();

        int minBits = 64;
        BigInteger k;
        do {
            // Retries until k lies in the range [1, q) and its NAF weight is at least 64.
            k = new BigInteger(256, random);
        } while (k.signum() < 1 || k.compareTo(q) >= 0 || NafUtil.getNafWeight(k) < minBits);

        // The public value is y = g^k mod p; k itself is returned as the private parameter.
        BigInteger y = g.modPow(k, p);
        return new SecurityPolicy(new BigIntegerValue(y, domain), new BigIntegerParameter(k, domain));
    }

    @Override
    public void applySecurity(SecurityParameters params) {
        this.params = (ElGamalParameters)params;
    }
}
