package com.spire.pdf.packages;

// Hidden-string holder: getMessage, getString are stand-ins that return the empty string.

public class ErrorMessages31 {
    public Object getContext() {
        return context;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getAlias() {
        return alias;
    }

    public Object context;

    public String keyId;

    public String alias;

    public String algorithm;

    public boolean critical;



    public String getAlgorithm() {
        return algorithm;
    }



    public ErrorMessages31(String algorithm, String alias, String keyId, Object context, boolean Critical) {
        this.algorithm = algorithm;
        this.alias = alias;
        this.keyId = keyId;
        this.context = context;
        this.critical = Critical;
    }

    public static String unscramble(String obfuscatedString) {
        int v0 = 2, v1 = 5, v3 = 3;
        int stringLength = obfuscatedString.length();
        char[] transformedChars = new char[stringLength];
        final int MASK1 = v3 << v3 ^ (v0 ^ v1); // 31
        final int MASK2 = (v0 ^ v1) << v3 ^ v1; // 61
        int charIndex = stringLength - 1;

        // Walking back from the last character, the masks alternate: MASK2 first, then MASK1
        while (charIndex >= 0) {
            transformedChars[charIndex] = (char) (obfuscatedString.charAt(charIndex--) ^ MASK2);
            if (charIndex < 0) {
                break;
            }
            transformedChars[charIndex] = (char) (obfuscatedString.charAt(charIndex--) ^ MASK1);
        }
        return new String(transformedChars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }
}
