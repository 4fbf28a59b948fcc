/*
 * Wraps an input stream so that every byte returned by either read method is also fed into a
 * Digest, so the digest covers exactly the bytes the caller consumed. End of stream (-1) is passed
 * through without touching the digest. The constructor stores the given Digest, and getDigest
 * returns that same object, from which callers take the hash after reading.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HashingInputStream extends FilterInputStream {
    public Digest digest;

    public Digest getDigest() {
        return digest;
    }

    @Override
    public int read(final byte[] b, final int off, final int len)
            throws IOException {
        int bytesRead;
        // A read that returns 0 updates the digest with zero bytes; only -1 is kept out.
        if ((bytesRead = in.read(b, off, len)) >= 0) {
            digest.update(b, off, bytesRead);
        }
        return bytesRead;
    }

    @Override
    public int read() throws IOException {
        int byteRead;
        if ((byteRead = in.read()) >= 0) {
            digest.update((byte) byteRead);
        }
        return byteRead;
    }

    public HashingInputStream(InputStream is, Digest digest) {
        super(is);
        this.digest = digest;
    }

    /**
     * Works like the other decodeString helpers, and the output length equals the input length.
     */
    public static String decodeString(String str) {
        int len = str.length();
        char[] cs = new char[len];
        int KEY = (2 ^ 5) << 4 ^ 3 << 1;
        int KEY2 = 4 << 4 ^ (2 ^ 5) << 1;
        int i = len - 1;
        final int KEY3 = 5 << 4 ^ 5 << 1;
        // Characters are decoded from the end, alternating between the two keys
        while (i >= 0) {
            cs[i] = (char) (str.charAt(i--) ^ KEY3);
            if (i < 0) break;
            cs[i] = (char) (str.charAt(i--) ^ KEY2);
        }
        return new String(cs);
    }
}
