package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

@Marker
public class MathOverflowException
        extends ArithmeticException {
    private static final String DEFAULT_MESSAGE = "Overflow or underflow in the arithmetic operation.";

    /**
     * Construct the exception.
     */
    public MathOverflowException() {
        this(DEFAULT_MESSAGE);
    }

    /**
     * Construct the exception.
     *
     * @param message the detail message
     */
    public MathOverflowException(final String message) {
        super(message);
    }

    /**
     * Construct the exception.
     *
     * @param message   the detail message
     * @param throwable the wrapped throwable
     */
    public MathOverflowException(final String message, final Throwable throwable) {
        super(message);
        super.initCause(throwable);
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the end
     * backwards, alternately with two keys.
     *
     * @param str the encoded string
     * @return the decoded string
     */
    public static String decodeText(String str) {
        int unusedKey = (2 ^ 5) << 3 ^ 5;
        int length = str.length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ 3;
        int firstKey = (3 ^ 5) << 3 ^ (2 ^ 5);
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (str.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (str.charAt(i) ^ secondKey);
            i--;
        }
        return new String(chars);
    }


    public Throwable getWrappedCause() {
        return this.getCause();
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
