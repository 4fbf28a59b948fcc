/*
 * Holds the 128-bit tweak for one block round. The first word and the low 32 bits of the second
 * count the processed bytes, bits 56 to 61 of the second word hold the round type, bit 62 marks
 * the first block and bit 63 the final one. CipherBuffer adds byte counts as it fills and passes
 * the live array from getWords to the cipher, so later changes affect the next flushed block.
 */
package com.spire.pdf.packages;

public class CipherState {
    private static final long FLAG_BIT = 4611686018427387904L;
    /**
     * This equals Long.MAX_VALUE minus 0x7FFFFFFF, so while the first word stays at or below it,
     * adding an int count cannot wrap.
     */
    private static final long LIMIT = 9223372034707292160L;
    private static final long SIGN_BIT = Long.MIN_VALUE;
    private long[] counter = new long[2];
    private boolean overflowed;

    public CipherState() {
        clear();
    }

    public void copyFrom(CipherState cipherState) {
        this.counter = ByteArrays.copyLongs(cipherState.counter, this.counter);
        this.overflowed = cipherState.overflowed;
    }

    public void setFinal(boolean z) {
        if (z) {
            long[] jArr = this.counter;
            jArr[1] = jArr[1] | SIGN_BIT;
            return;
        }
        long[] jArr2 = this.counter;
        jArr2[1] = jArr2[1] & (-9223372036854775808L ^ (-1));
    }

    public boolean isFinal() {
        return (this.counter[1] & SIGN_BIT) != 0;
    }

    public void setFlag(boolean z) {
        if (z) {
            long[] jArr = this.counter;
            jArr[1] = jArr[1] | FLAG_BIT;
            return;
        }
        long[] jArr2 = this.counter;
        jArr2[1] = jArr2[1] & (4611686018427387904L ^ (-1));
    }

    public boolean hasFlag() {
        return (this.counter[1] & FLAG_BIT) != 0;
    }

    public void setCount(int i) {
        // Only the low six bits of i are kept, and reset clears the state before calling this.
        long j = this.counter[1] & ~0x3fffffffffL;
        long[] jArr = this.counter;
        jArr[1] = ((i & 63L) << 56) | j;
    }

    public int getCount() {
        return (int) ((this.counter[1] >>> 56) & 63);
    }

    public void clear() {
        long[] jArr = this.counter;
        jArr[0] = 0;
        jArr[1] = 0;
        this.overflowed = false;
        // A cleared state starts a new round whose next block is flagged as first.
        setFlag(true);
    }

    public void add(int i) {
        // Near the limit, the count is carried across three 32-bit limbs so it can grow into the
        // low 32 bits of the second word. For example, a first word of all ones plus 1 gives limbs
        // 0, 0 and 1, so the first word becomes 0 and the second word gains 1.
        if (this.overflowed) {
            long[] jArr = new long[3];
            jArr[0] = this.counter[0] & 0xffffffffL;
            jArr[1] = (this.counter[0] >>> 32) & 0xffffffffL;
            jArr[2] = this.counter[1] & 0xffffffffL;
            long j = i;
            for (int i2 = 0; i2 < jArr.length; i2++) {
                long j2 = j + jArr[i2];
                jArr[i2] = j2;
                j = j2 >>> 32;
            }
            this.counter[0] = (jArr[0] & 0xffffffffL) | ((jArr[1] & 0xffffffffL) << 32);
            long[] jArr2 = this.counter;
            // Only the low 32 bits are replaced, which leaves the type and flag bits intact.
            jArr2[1] = (0xffffffffL ^ (-1)) & jArr2[1];
            this.counter[1] = (jArr[2] & 0xffffffffL) | this.counter[1];
            return;
        }
        long j3 = this.counter[0] + i;
        this.counter[0] = j3;
        if (j3 > LIMIT) {
            this.overflowed = true;
        }
    }

    public long[] getWords() {
        return this.counter;
    }

    @Override
    public String toString() {
        return getCount() + StringUnscrambler2.unscrambleText("") + hasFlag() + JpegWriter.xorDecode("") + isFinal();
    }

    public int stateIndex;

    public int wordA;

    public int wordB;

    public int stateLimit;

    public int stateCounter;

    public int blockWords[] = new int[4];

    // XORs characters from the end, alternating between two keys.
    public static String xorTransform(String s)
    {
        int k = 5 << 4 ^ 5;
        int i = 5 << 3;
        int a = 3 << 1 ^ 5 << 4;
        int tlen = s.length();
        char ret[] = new char[tlen];
        // The last character takes key i, the one before it takes key k, and so on toward the
        // start; an empty string yields an empty result.
        int pos = tlen - 1;
        do
        {
            if(pos < 0)
                break;
            ret[pos] = (char)(s.charAt(pos) ^ i);
            pos--;
            if(pos < 0)
                break;
            ret[pos] = (char)(s.charAt(pos) ^ k);
            pos--;
        } while(true);
        return new String(ret);
    }
}
