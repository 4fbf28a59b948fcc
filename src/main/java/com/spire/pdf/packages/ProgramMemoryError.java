/*
 * Defines an OutOfMemoryError subclass with a default message and an optional cause. A static
 * helper XORs a string's characters with two alternating keys.
 */
package com.spire.pdf.packages;

@Marker
public class ProgramMemoryError extends OutOfMemoryError {
    private static final long serialVersionUID = 1L;
    private static final String MEMORY_ERROR_MESSAGE = "There was not enough memory to continue the execution of the program";

    public ProgramMemoryError(String txt, Throwable cause) {
        super(txt);
        // initCause attaches the cause because OutOfMemoryError offers no constructor that takes
        // one.
        super.initCause(cause);
    }

    public Throwable getOriginalCause() {
        return getCause();
    }

    public ProgramMemoryError(String txt) {
        super(txt);
    }

    public ProgramMemoryError() {
        this(MEMORY_ERROR_MESSAGE);
    }

    public static String xorDecode(String s) {
        int never = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        int n = s.length();
        char[] cbuf = new char[n];
        int xor1 = 5 << 3 ^ (2 ^ 5);
        int xor2 = 5 << 3 ^ 3;
        // walk from the end, alternating the two keys
        for (int i = n - 1; i >= 0; i--) {
            // The last character is XORed with 40 ^ 7 = 47 and the one before it with 40 ^ 3 = 43,
            // alternating toward index 0; the result keeps the input's length.
            cbuf[i] = (char) (s.charAt(i) ^ xor1);
            if (i == 0)
                break;
            i = i - 1;
            cbuf[i] = (char) (s.charAt(i) ^ xor2);
        }
        return new String(cbuf);
    }
}
