package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a key generator is given: the source of randomness and the strength, in bits, of the keys
 * to make.
 */
public class SecurityParameters {
    private SecureRandom random;
    private int strength;

    /**
     * Both are stored as given. The strength is in bits and not checked, and random may be null.
     */
    public SecurityParameters(SecureRandom random, int strength) {
        this.random = random;
        this.strength = strength;
    }

    public SecureRandom getRandom() {
        return random;
    }

    public int getStrength() {
        return strength;
    }
}
