/*
 * Carries a key size, a certainty and a secure flag alongside the random source and value handed
 * to SecurityParameters. The four-argument constructor leaves the flag false.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomPrimeParameters extends SecurityParameters
{
    private int keySize;
    private boolean secure;
    private int certainty;
    public int getCertainty() {
        return this.certainty;
    }
    
    public RandomPrimeParameters(final SecureRandom secureRandom, final int n, final int certainty, final int keySize) {
        this(secureRandom, n, certainty, keySize, false);
    }
    
    public boolean isSecure() {
        return this.secure;
    }
    
    public int getKeySize() {
        return this.keySize;
    }
    
    public RandomPrimeParameters(final SecureRandom secureRandom, final int n, final int certainty, final int keySize, final boolean secure) {
        super(secureRandom, n);
        this.secure = false;
        this.certainty = certainty;
        // Rejects odd sizes and sizes below 30: 31 and 28 both throw IllegalArgumentException,
        // while 32 is accepted.
        if (keySize % 2 == 1) {
            throw new IllegalArgumentException(PdfValue4.unscramble(""));
        }
        if (keySize < 30) {
            throw new IllegalArgumentException(ErrorMessages12.getMessage(""));
        }
        this.keySize = keySize;
        this.secure = secure;
    }
}
