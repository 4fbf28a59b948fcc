package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Generates symmetric keys: random bytes of the requested strength (bits rounded up to whole
 * bytes). Generators of keys with rules of their own (DES parity, weak keys) override it.
 */
public class KeyGeneratorBase
{
    protected SecureRandom random;

    /** The key length in bytes. */
    protected int strength;

    public void init(SecurityParameters parameters)
    {
        this.random = parameters.getRandom();
        // Rounds bits up to whole bytes: 56 bits give 7 bytes, 57 give 8, and 0 gives an empty
        // key.
        this.strength = (parameters.getStrength() + 7) / 8;
    }

    public byte[] generateKey()
    {
        // init must run first; until then random is null and this throws.
        byte[] key = new byte[strength];
        random.nextBytes(key);
        return key;
    }
}
