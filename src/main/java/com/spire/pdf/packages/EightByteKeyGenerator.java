package com.spire.pdf.packages;

public class EightByteKeyGenerator  extends KeyGeneratorBase{
    /**
     * Accepts a key length of 0 or 7, which becomes 8; any length other than 8 is rejected.
     */
    @Override
    public void init(SecurityParameters source) {
        super.init(source);
        if (strength != 0 && strength != 7)
        {
            if (strength != 8)
            {
                throw new IllegalArgumentException(ValidationMessages.getMessage(""));
            }
            return;
        }
        strength = 8;
    }

    /**
     * Generates an 8-byte key, retrying while the key is weak.
     */
    @Override
    public byte[] generateKey() {
        byte[] key = new byte[8];
        do
        {
            random.nextBytes(key);
            KeyChecker.prepare(key);
        }
        while (KeyChecker.isWeak(key, 0));
        return key;
    }
}
