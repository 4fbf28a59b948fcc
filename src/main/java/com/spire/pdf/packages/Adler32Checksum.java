package com.spire.pdf.packages;

public final class Adler32Checksum {

    public static long update(long adler, byte[] buf, int off, int len) {
        if (buf == null) {
            return ADLER_INITIAL;
        }
        // Splits adler into two 16-bit checksums and does
        // the lazy modulo at the end for speed
        long s1 = adler & 0xffffffffL & 0xffff;
        long s2 = (adler & 0xffffffffL)>>16 & 0xffff;

        while (len > 0) {
            // Limits the chunk so the sums stay within 32 bits before the modulo
            int n = len < MAX_CHUNK ? len : MAX_CHUNK;
            len -= n;

            while (n >= 16) {  // unroll loop to 16 at a time
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                s1 += buf[off++] & 0xffL; s2 += s1;
                n -= 16;
            }
            while (n != 0) {  // 1 at a time for the remaining bytes
                s1 += buf[off++] & 0xffL; s2 += s1;
                --n;
            }

            s1 %= MODULO;
            s2 %= MODULO;
        }
        return (s2 << 16) & 0xffffffffL | s1 & 0xffffffffL;
    }

    private static final int MAX_CHUNK = 5552;
    private static final long MODULO = 65521L;
    public static final long ADLER_INITIAL = 1L;
}
