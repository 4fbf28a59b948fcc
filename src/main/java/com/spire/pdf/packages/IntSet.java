package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * A vector over GF(2) of a fixed length, as the code-based (Goppa code) schemes use it for
 * plaintexts, codewords and error vectors: bit i stands in bit (i &amp; 31) of int (i &gt;&gt; 5).
 */
public class IntSet {
    private int length;
    private int[] v;

    /**
     * The zero vector of the given length.
     */
    public IntSet(int length) {
        if (length < 0) {
            throw new ArithmeticException("Negative length.");
        }
        this.length = length;
        // One int per 32 bits, rounded up: length 33 takes two ints, length 0 none.
        this.v = new int[(length + 31) >> 5];
    }

    /**
     * A random vector of the given length.
     */
    public IntSet(int length, SecureRandom sr) {
        this.length = length;
        int size = (length + 31) >> 5;
        v = new int[size];
        for (int i = size - 1; i >= 0; i--) {
            v[i] = sr.nextInt();
        }
        // Bits past the length are cleared so equals, hashCode and isEmpty see only real bits;
        // length 40 keeps the low 8 bits of the last int.
        int r = length & 0x1f;
        if (r != 0) {
            v[size - 1] &= (1 << r) - 1;
        }
    }

    /**
     * A vector of the given length from its bits packed into ints; bits past the length are
     * cleared.
     */
    public IntSet(int length, int[] v) {
        if (length < 0) {
            throw new ArithmeticException("negative length");
        }
        this.length = length;
        int size = (length + 31) >> 5;
        if (v.length != size) {
            throw new ArithmeticException("length mismatch");
        }
        // Copied, so the caller's array is not shared.
        this.v = v.clone();
        int r = length & 0x1f;
        if (r != 0) {
            this.v[size - 1] &= (1 << r) - 1;
        }
    }

    /**
     * The vector of the given length from its encoding (see getBytes).
     */
    public static IntSet fromBytes(int length, byte[] encVec) {
        if (length < 0) {
            throw new ArithmeticException("negative length");
        }
        int byteLen = (length + 7) >> 3;
        // Bytes pack little-endian four to an int: 01 02 03 04 05 gives 0x04030201 and 0x05; the
        // constructor then requires the exact int count.
        if (encVec.length > byteLen) {
            throw new ArithmeticException("length mismatch");
        }
        // the bytes, little-endian, four to an int
        int intLen = (encVec.length + 3) / 4;
        int[] ints = new int[intLen];
        for (int i = 0; i < encVec.length; i++) {
            ints[i >> 2] |= (encVec[i] & 0xff) << ((i & 3) << 3);
        }
        return new IntSet(length, ints);
    }

    /**
     * The encoding: the bits in (length + 7) / 8 bytes, lowest bit first.
     */
    public byte[] getBytes() {
        int byteLen = (length + 7) >> 3;
        byte[] result = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            // Byte i holds bits 8i to 8i + 7; length 12 gives two bytes, the top four bits of the
            // second zero.
            result[i] = (byte) (v[i >> 2] >>> ((i & 3) << 3));
        }
        return result;
    }

    public int getLength() {
        return length;
    }

    // Sets bit i.
    public void add(int index) {
        if (index >= length) {
            throw new IndexOutOfBoundsException();
        }
        v[index >> 5] |= 1 << (index & 0x1f);
    }

    // True when every bit is zero.
    public boolean isEmpty() {
        // Correct only because bits past the length are kept clear.
        for (int i = v.length - 1; i >= 0; i--) {
            if (v[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The vector read as elements of GF(2^m), m bits each, the last element first: the
     * coefficients of the polynomial it stands for.
     */
    public int[] toCoefficient(GaloisField field) {
        int m = field.getDegree();
        // Length 0 gives an empty array.
        if ((length % m) != 0) {
            throw new ArithmeticException("conversion is impossible");
        }
        int t = length / m;
        int[] result = new int[t];
        int count = 0;
        // The first bit of each m-bit group becomes the top bit of its element: with m 2 and bits
        // b0 to b3, result[1] is b0b1 and result[0] is b2b3.
        for (int i = t - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                int e = (v[count >>> 5] >>> (count & 0x1f)) & 1;
                if (e == 1) {
                    result[i] ^= 1 << j;
                }
                count++;
            }
        }
        return result;
    }

    // The packed bits, for the matrix products of SaltBytes.
    int[] getWords() {
        // The internal array itself, not a copy; writes to it change this vector.
        return v;
    }

    /**
     * The sum (bitwise exclusive or) of this vector and another of the same length.
     */
    public IntSet merge(IntSet other) {
        if (length != other.length) {
            throw new ArithmeticException("length mismatch");
        }
        int[] sum = new int[v.length];
        // Both tails are clear, so the sum's tail stays clear.
        for (int i = v.length - 1; i >= 0; i--) {
            sum[i] = v[i] ^ other.v[i];
        }
        return new IntSet(length, sum);
    }

    /**
     * This vector with another of the same length added to it (bitwise exclusive or), as an
     * error vector is added to a codeword.
     */
    public IntSet pow(IntSet other) {
        return merge(other);
    }

    /**
     * This vector with its bits permuted: bit i of the result is bit p[i] of this one.
     */
    public IntSet getChild(PdfStringEncoder permutation) {
        int[] p = permutation.toArray();
        if (length != p.length) {
            throw new ArithmeticException("length mismatch");
        }
        IntSet result = new IntSet(length);
        for (int i = 0; i < p.length; i++) {
            // Each p[i] is a bit index of this vector.
            if ((v[p[i] >> 5] & (1 << (p[i] & 0x1f))) != 0) {
                result.v[i >> 5] |= 1 << (i & 0x1f);
            }
        }
        return result;
    }

    /**
     * The vector of the last k bits of this one (bits length - k to length - 1).
     */
    public IntSet truncate(int k) {
        if (k > length) {
            throw new ArithmeticException("invalid length");
        }
        // The constructor copies v, so the result does not share storage.
        if (k == length) {
            return new IntSet(length, v);
        }
        IntSet result = new IntSet(k);
        // Length 40, k 20: q 0, r 20, one word made of v[0] >>> 20 and v[1] << 12, then masked to
        // 20 bits, giving bits 20 to 39.
        int q = (length - k) >> 5;
        int r = (length - k) & 0x1f;
        int words = (k + 31) >> 5;
        int ind = q;
        if (r != 0) {
            for (int i = 0; i < words - 1; i++) {
                result.v[i] = (v[ind++] >>> r) | (v[ind] << (32 - r));
            }
            result.v[words - 1] = v[ind++] >>> r;
            if (ind < v.length) {
                result.v[words - 1] |= v[ind] << (32 - r);
            }
        } else {
            System.arraycopy(v, q, result.v, 0, words);
        }
        int rest = k & 0x1f;
        if (rest != 0) {
            result.v[words - 1] &= (1 << rest) - 1;
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntSet)) {
            return false;
        }
        IntSet otherVec = (IntSet) other;
        // Compares words as well as length, which relies on clear tails.
        return length == otherVec.length && java.util.Arrays.equals(v, otherVec.v);
    }

    @Override
    public int hashCode() {
        return length * 31 + java.util.Arrays.hashCode(v);
    }
}
