/*
 * Computes a running Adler-32 checksum: each call takes the value returned by the previous call
 * and folds a byte range into it, so a long stream can be fed in pieces.
 */
package com.spire.pdf.packages;

public final class AdlerChecksum
{
	private static final int MAX_CHUNK = 5552;
	private static final int MODULUS = 65521;

	// Adler-32 update; both sums are reduced modulo MODULUS after at most MAX_CHUNK bytes.
	public long update(long adler, byte buf[], int off, int len)
    {
        // A null buffer resets to 1, the Adler-32 starting value, and ignores whatever adler was
        // passed in.
        if (buf == null)
        {
            return 1;
        }

        // The low 16 bits hold the byte sum s1 and the high 16 bits hold s2, the sum of the
        // successive s1 values.
        long s1 = adler & 0xFFFF;
        long s2 = adler >> 16 & 0xFFFF;
        for (int remaining = len; remaining > 0; remaining = len) {
        // Each outer pass consumes at most MAX_CHUNK bytes, so the long sums stay small and the
        // modulo runs once per chunk rather than once per byte.
        int minval = (len < MAX_CHUNK) ? (len) : (MAX_CHUNK);
        len -= minval;
        // Unrolled by 16 bytes; the loop after it handles the remaining 0 to 15 bytes of the
        // chunk.
        for (int left = minval; left >= 16; left = minval) {
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;
        s1 += (long)((buf[(off++)] & 0xff)); s2 += s1;

        minval -= 16;
    }
        if (minval != 0)
    {
	    do {
	    	s1 += (long)((buf[(off++)] & 0xff));
    	    s2 += s1;
        } while (--minval != 0);
    }
        s1 %= MODULUS;
        s2 %= MODULUS;
    }

        // Example: adler 1 and the single byte 97 give s1 = 98 and s2 = 98, so the result is
        // 0x00620062. When len is 0 the input value comes back unchanged.
        return s2 << 16 | s1;
    }

}
