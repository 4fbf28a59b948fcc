/*
 * Makes DES-family keys of 16 or 24 bytes: init turns a bit strength into a byte length, and
 * generateKey fills that many random bytes and draws again while the key counts as weak.
 */
package com.spire.pdf.packages;

public class DesKeyGenerator  extends KeyGeneratorBase {

    @Override
    public void init(SecurityParameters parameters)
    {
        this.random = parameters.getRandom();
        // Rounds bits up to whole bytes: 168 gives 21 and becomes 24, 112 gives 14 and becomes 16,
        // 0 selects 24, and 64 gives 8, which is rejected.
        this.strength = (parameters.getStrength() + 7) / 8;

        if (strength == 0 || strength == 21)
        {
            strength = 24;
        }
        else if (strength == 14)
        {
            strength = 16;
        }
        else if (strength != 24 && strength != 16)
        {
            throw new IllegalArgumentException(ResourceStrings.decode(""));       }
    }

    @Override
    public byte[] generateKey()
    {
        byte[] newKey = new byte[strength];

        do
        {
            random.nextBytes(newKey);
            CipherFinisher.setOddParity(newKey);
        }
        while (CipherFinisher.isWeakKey(newKey, 0, newKey.length));

        return newKey;
    }

}
