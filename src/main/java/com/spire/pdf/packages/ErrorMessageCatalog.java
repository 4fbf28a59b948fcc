/*
 * Recomputes a digest from a message and a byte array built from hash chains, and reports how long
 * that array must be. transform hashes the input and splits the digest into digits of shift bits,
 * plus checksum digits. For each digit it hashes the matching digest-sized chunk of output until
 * the chain reaches the maximum digit value, then hashes all finished chunks together to give the
 * result. getOutputLength and transform derive the chunk count the same way, so a length from
 * getOutputLength is the only one transform accepts. Both use ceilLog2 and the one shared engine,
 * whose running state each call consumes.
 */
package com.spire.pdf.packages;

// Hidden-string holder: get, lookup are stand-ins that return the empty string.

public class ErrorMessageCatalog
{
    /**
     * Bits per digit. It must be positive, since it divides in both length formulas. Values 1, 2,
     * 4 and 8 take the first branch of transform, 3, 5, 6 and 7 the second, and 9 to 56 the third.
     */
    private int shift;
    /**
     * Hash used for the message digest, every chain step and the final hash; calls feed and finish
     * it in sequence, so interleaved calls on one instance would mix their input.
     */
    private Digest engine;

    public int getOutputLength()
    {
        int size = this.engine.getDigestSize();
        // blocks is the number of shift-bit digits needed to cover the digest, rounded up; logs is
        // the number of checksum digits. Example: a 32-byte digest with shift 4 gives blocks =
        // (256 + 3) / 4 = 64, ceilLog2(1025) = 11 and logs = (11 + 3) / 4 = 3, so the length is 32
        // * 67 = 2144.
        int blocks = ((size << 3) + (this.shift - 1)) / this.shift;
        int logs = (this.ceilLog2((blocks << this.shift) + 1) + this.shift - 1) / this.shift;
        return size * (blocks + logs);
    }

    public byte[] transform(byte[] input, byte[] output)
    {
        byte[] s;
        int b1;
        // s is used only for its length, the digest size, which sets the size of every chunk
        // copied in and out.
        s = new byte[this.engine.getDigestSize()];

        this.engine.update(input, 0, input.length);
        byte[] b;
        b = new byte[this.engine.getDigestSize()];

        // b holds the message digest whose digits choose the chain lengths; in the first branch
        // its bytes are shifted in place as digits are taken.
        this.engine.doFinal(b, 0);

        int blocks = ((s.length << 3) + (this.shift - 1)) / this.shift;
        // Unlike getOutputLength, logs here keeps the raw bit count; the checksum loops step
        // through it by shift, which yields the same number of checksum chunks (11 bits with shift
        // 4 gives j = 0, 4, 8, three chunks).
        int logs = this.ceilLog2((blocks << this.shift) + 1);
        int l;
        l = s.length * (blocks + (logs + this.shift - 1) / this.shift);

        // An output array of any other length is rejected with null rather than an exception.
        if (l != output.length)
        {
            return null;
        }

        byte[] out1 = new byte[l];

        int buff;
        int adr2;
        int m, r, q;
        int i;
        m = 0;
        adr2 = 0;
        // When shift divides 8, each byte holds a whole number of digits, read lowest bits first.
        if (8 % this.shift == 0)
        {
            q = 8 / this.shift;
            b1 = (1 << this.shift) - 1;
            byte[] s1 = new byte[s.length];
            i = adr2;

            // hash chains for the digits of the message digest
            for (int j = 0; j < b.length; j++)
            {
                for (int k = 0; k < q; k++)
                {
                    // A digit d sets how far along its chain the chunk already is: the inner loop
                    // hashes it b1 - d more times, so a digit equal to b1 copies the chunk
                    // unchanged. m accumulates the digit sum for the checksum.
                    buff = b[i] & b1;
                    m += buff;

                    System.arraycopy(output, adr2 * s.length, s1, 0, s.length);
                    for (r = buff; r < b1; r++)
                    {
                        this.engine.update(s1, 0, s1.length);

                        s1 = new byte[this.engine.getDigestSize()];
                        this.engine.doFinal(s1, 0);
                    }

                    System.arraycopy(s1, 0, out1, adr2 * s.length, s.length);
                    adr2++;
                    // Shifting the byte in place exposes its next digit for the next k.
                    b[i] = (byte) (b[i] >>> this.shift);
                }

                i++;
            }

            // hash chains for the checksum digits
            int rest = (blocks << this.shift) - m;
            // The checksum is blocks * 2^shift minus the digit sum; its digits, lowest first, get
            // chains exactly like the message digits.
            for (int j = 0; j < logs; j += this.shift)
            {
                buff = rest & b1;

                System.arraycopy(output, adr2 * s.length, s1, 0, s.length);
                for(r = buff; r < b1; r++)
                {
                    this.engine.update(s1, 0, s1.length);

                    s1 = new byte[this.engine.getDigestSize()];
                    this.engine.doFinal(s1, 0);
                }
                System.arraycopy(s1, 0, out1, adr2 * s.length, s.length);
                adr2++;
                rest = rest >>> this.shift;
            }
        }
        else if (this.shift < 8)
        {
            // For 3, 5, 6 or 7 bits, shift bytes are packed little-endian into a long, giving
            // exactly 8 digits of shift bits each; q counts such whole groups.
            q = s.length / this.shift;
            b1 = (1 << this.shift) - 1;
            byte[] s1 = new byte[s.length];

            i = 0;
            for(int j = 0; j < q; j++)
            {
                long buff1 = 0;
                for(int k = 0; k < this.shift; k++)
                {
                    buff1 ^= (long) ((b[i++] & 0xff) << (k << 3));
                }

                for (int k = 0; k < 8; k++)
                {
                    buff = (int) (buff1 & b1);
                    m += buff;

                    System.arraycopy(output, adr2 * s.length, s1, 0, s.length);
                    for (r = buff; r < b1; r++)
                    {
                        this.engine.update(s1, 0, s1.length);

                        s1 = new byte[this.engine.getDigestSize()];
                        this.engine.doFinal(s1, 0);
                    }
                    System.arraycopy(s1, 0, out1, adr2 * s.length, s.length);
                    adr2++;
                    buff1 = buff1 >>> this.shift;
                }
            }

            // remaining bytes of the digest
            q = s.length % this.shift;
            long buff1 = 0;
            for (int j = 0; j < q; j++)
            {
                buff1 ^= (long) ((b[i++] & 0xff) << (j << 3));
            }

            // q becomes the bit count of the leftover bytes, so the loop makes ceil(q / shift)
            // digits. For example, a 32-byte digest with shift 5 uses 6 groups of 5 bytes and
            // leaves 2 bytes, 16 bits, which gives digits at j = 0, 5, 10, 15.
            q = (q << 3);
            for (int j = 0; j < q; j += this.shift)
            {
                buff = (int) (buff1 & b1);
                m += buff;

                System.arraycopy(output, adr2 * s.length, s1, 0, s.length);
                for (r = buff; r < b1; r++)
                {
                    this.engine.update(s1, 0, s1.length);

                    s1 = new byte[this.engine.getDigestSize()];
                    this.engine.doFinal(s1, 0);
                }

                System.arraycopy(s1, 0, out1, adr2 * s.length, s.length);
                adr2++;
                buff1 = buff1 >>> this.shift;
            }

            // hash chains for the checksum digits
            int rest = (blocks << this.shift) - m;
            for (int j = 0; j < logs; j += this.shift)
            {
                buff = rest & b1;

                System.arraycopy(output, adr2 * s.length, s1, 0, s.length);
                for(r = buff; r < b1; r++)
                {
                    this.engine.update(s1, 0, s1.length);

                    s1 = new byte[this.engine.getDigestSize()];
                    this.engine.doFinal(s1, 0);
                }
                System.arraycopy(s1, 0, out1, adr2 * s.length, s.length);
                adr2++;
                rest = rest >>> this.shift;
            }
        }
        else if (this.shift < 57)
        {
            // For wider digits the digest is read as a little-endian bit string. Each pass
            // assembles the bytes spanning bits j to j + shift - 1 into l2 and drops the q low
            // bits. The loop stops once a full digit no longer fits before the end, which is what
            // bound marks.
            int bound = (s.length << 3) - this.shift;
            b1 = (1 << this.shift) - 1;
            byte[] buf = new byte[s.length];

            long l2;
            long value;
            int j = 0;

            while (j <= bound)
            {
                int start = j >>> 3;
                q = j % 8;
                j += this.shift;
                int end = (j + 7) >>> 3;

                l2 = 0;
                r = 0;
                for (int k = start; k < end; k++)
                {
                    l2 ^= (long) ((b[k] & 0xff) << (r << 3));
                    r++;
                }

                value = (l2 >>> q) & b1;
                m = (int) (m + value);

                System.arraycopy(output, adr2 * s.length, buf, 0, s.length);
                for (; value < b1; value++)
                {
                    this.engine.update(buf, 0, buf.length);

                    buf = new byte[this.engine.getDigestSize()];
                    this.engine.doFinal(buf, 0);
                }

                System.arraycopy(buf, 0, out1, adr2++ * s.length, s.length);
            }

            // remaining bits of the digest
            int start = j >>> 3;
            // Bits left after the last whole digit form one shorter final digit, provided j has
            // not yet reached the last byte.
            if (start < s.length)
            {
                q = j % 8;
                l2 = 0;
                r = 0;
                for(int k = start; k < s.length; k++)
                {
                    l2 ^= (long) ((b[k] & 0xff) << (r << 3));
                    r++;
                }

                value = (l2 >>> q) & b1;
                m = (int) (m + value);

                System.arraycopy(output, adr2 * s.length, buf, 0, s.length);

                for(; value < b1; value++)
                {
                    this.engine.update(buf, 0, buf.length);

                    buf = new byte[this.engine.getDigestSize()];
                    this.engine.doFinal(buf, 0);
                }

                System.arraycopy(buf, 0, out1, adr2++ * s.length, s.length);
            }

            // hash chains for the checksum digits
            int rest = (blocks << this.shift) - m;

            for(int k = 0; k < logs; k += this.shift)
            {
                value = rest & b1;
                System.arraycopy(output, adr2 * s.length, buf, 0, s.length);

                for(; value < b1; value++)
                {
                    this.engine.update(buf, 0, buf.length);

                    buf = new byte[this.engine.getDigestSize()];
                    this.engine.doFinal(buf, 0);
                }

                System.arraycopy(buf, 0, out1, adr2 * s.length, s.length);
                adr2++;
                rest = rest >>> this.shift;
            }
        }

        b = new byte[s.length];
        // The completed chunks, in digit order, are hashed together, and that digest is returned.
        this.engine.update(out1, 0, out1.length);
        b = new byte[this.engine.getDigestSize()];
        this.engine.doFinal(b, 0);
        return b;
    }
 

    /**
     * Rebuilds a string by walking it from the last character backwards, XORing characters
     * alternately with firstKey and secondKey, so the last character always takes firstKey. The
     * result has the same length, and an empty input gives an empty string.
     */
    public static String unscrambleText(String text)
    {
        int unusedKey = 4 << 4 ^ (2 ^ 5) << 1;
        int pos = text.length();
        char[] chars = new char[pos];
        int secondKey = 4 << 4 ^ 1;
        --pos;
        int firstKey = (2 ^ 5) << 3 ^ 5;
        while (pos >= 0)
        {
            chars[pos] = (char)(text.charAt(pos--) ^ firstKey);
            if (pos < 0)
            {
                break;
            }
            chars[pos] = (char)(text.charAt(pos--) ^ secondKey);
        }
        return new String(chars);
    }
    /**
     * Returns the smallest ceil of at least 1 with 2^ceil >= k, so any k of 2 or less, zero and
     * negatives included, gives 1, and 1025 gives 11.
     */
    public int ceilLog2(int k)
    {
        int ceil;
        for (ceil = 1; k > (1 << ceil); ceil++)
            ;
        return ceil;
    }

    /**
     * No check is made on shift here; a zero shift fails later with a division by zero in
     * getOutputLength or transform.
     */
    public ErrorMessageCatalog(Digest engine, int shift)
    {
        this.shift = shift;
        this.engine = engine;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }
}
