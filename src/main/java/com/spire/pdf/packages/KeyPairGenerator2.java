/*
 * Generates a key pair from a safe prime. init stores the prime size, the primality certainty and
 * the random source, and generateKeyPair later hands all three to PrimeGenerator. init must
 * therefore run first, because the fields start at zero and null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class KeyPairGenerator2 {
    private int certainty;
    private int primeBits;
    private SecureRandom random;

    // Decodes text whose characters were XOR-ed, from the end, alternately with two keys.
    public static String unscramble(String text) {
        int unusedKey = 5 << 3 ^ 2;
        int length = text.length();
        char[] chars = new char[length];
        int otherKey = 4 << 4 ^ 5;
        int lastKey = (3 ^ 5) << 3 ^ 4;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    public KeyPair2 generateKeyPair() {
        // The first returned prime becomes p; the second is used only to find a generator for p,
        // and the pair holds p and that generator.
        BigInteger[] safePrimes = PrimeGenerator.generateSafePrimes(this.primeBits, this.certainty, this.random);
        BigInteger p = safePrimes[0];
        return new KeyPair2(p, PrimeGenerator.findGenerator(p, safePrimes[1], this.random));
    }

    public void init(int primeBits, int certainty, SecureRandom random) {
        this.primeBits = primeBits;
        this.certainty = certainty;
        this.random = random;
    }
}
