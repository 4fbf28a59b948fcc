/*
 * Computes generator raised to a hash-derived exponent, modulo modulus, once init has supplied the
 * numbers and the Digest; it also holds a static string-decoding helper.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class RsaEncryptor
{
    public BigInteger generator;
    public BigInteger modulus;
    public Digest parameters;
    
    public static String decodeString(final String input) {
        final int seed = 5 << 4 ^ (2 ^ 5);
        final int length = input.length();
        final char[] charArray = new char[length];
        final int alternateKey = 4 << 3;
        final int trailingKey = (3 ^ 5) << 4 ^ 2 << 1;
        // XOR each character from the end, alternating between the two keys
        int i = length - 1;
        // For an odd length index 0 gets trailingKey, and for an even length it gets alternateKey.
        // XOR undoes itself, so applying the method twice returns the input.
        while (i >= 0) {
            charArray[i] = (char)(input.charAt(i) ^ trailingKey);
            --i;
            if (i < 0) {
                break;
            }
            charArray[i] = (char)(input.charAt(i) ^ alternateKey);
            --i;
        }
        return new String(charArray);
    }
    
    public void init(final BigInteger modulus, final BigInteger generator, final Digest parameters) {
        this.modulus = modulus;
        this.generator = generator;
        this.parameters = parameters;
    }
    
    public BigInteger encrypt(final byte[] keyData, final byte[] encryptedData, final byte[] owpBytes) {
        // The fields are null until init runs, so calling encrypt first throws
        // NullPointerException.
        return this.generator.modPow(DigestMath.hashToInteger(this.parameters, this.modulus, keyData, encryptedData, owpBytes), this.modulus);
    }
}
