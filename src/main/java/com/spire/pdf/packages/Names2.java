/*
 * Pairs a digest with a block cipher. init chooses signing or the other mode and checks the key;
 * data is fed through writeByte or update. In signing mode doFinal encrypts the finished digest,
 * while in the other mode process decrypts a given block. init must come first, since it resets
 * the digest and sets the mode that both methods check.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, message are stand-ins that return the empty string.

public class Names2
{
    
    /**
     * Holds the forSigning flag from init; doFinal requires it true and process requires it false.
     */
    private boolean initialised;
    
    private final BlockCipher2 cipher;
    
    private final Digest digest;
    
    public void reset()
    {
        this.digest.reset();
    }
    
    public void writeByte(final byte element)
    {
        this.digest.update(element);
    }
    
    public void init(final boolean forSigning, final CipherParameters params)
    {
        this.initialised = forSigning;
        ContextBase key;
        boolean check;
        // A SecureRandomParams wrapper is unwrapped only to inspect the key; the cipher still
        // receives the original params.
        if (params instanceof SecureRandomParams) {
            key = (ContextBase)((SecureRandomParams)params).getSource();
            check = forSigning;
        }
        else {
            key = (ContextBase)params;
            check = forSigning;
        }
        // Signing needs a private key and the other mode a key that is not private; a mismatch
        // throws IllegalArgumentException before the digest is reset, though the mode flag is
        // already set.
        if (check && !key.isPrivate()) {
            throw new IllegalArgumentException(ErrorMessages5.unscrambleText(""));
        }
        if (!forSigning && key.isPrivate()) {
            throw new IllegalArgumentException(Messages3.unscrambleText(""));
        }
        this.reset();
        this.cipher.init(forSigning, params);
    }
    
    public byte[] doFinal() {
        if (!this.initialised) {
            throw new IllegalStateException(ErrorMessages5.unscrambleText(""));
        }
        final byte[] data = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(data, 0);
        byte[] result = null;
        try {
            // Any cipher failure is printed and null is returned, so callers must check the
            // result; process behaves the same way.
            result = this.cipher.encryptBlock(data);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public void update(final byte[] data, final int origpos, final int n) {
        this.digest.update(data, origpos, n);
    }
    
    public byte[] process(final byte[] data) {
        byte[] result = null;
        if (this.initialised) {
            throw new IllegalStateException(Messages3.unscrambleText(""));
        }
        try {
            result = this.cipher.decryptBlock(data);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public Names2(final BlockCipher2 cipher, final Digest digest) {
        this.cipher = cipher;
        this.digest = digest;
    }
    
    /**
     * Same alternating XOR walk from the end as in ErrorMessageCatalog, with its own pair of keys.
     */
    public static String unscrambleText(final String text) {
        final int unusedKey = 4 << 3 ^ (3 ^ 5);
        final int length = text.length();
        final char[] chars = new char[length];
        final int secondKey = 5 << 3;
        int pos = length - 1;
        int firstKey = 4 << 4 ^ 4 << 1;
        while (pos >= 0) {
            chars[pos] = (char)(text.charAt(pos--) ^ firstKey);
            if (pos < 0) {
                break;
            }
            chars[pos] = (char)(text.charAt(pos--) ^ secondKey);
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }
}
