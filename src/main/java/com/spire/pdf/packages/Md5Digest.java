/*
 * Computes a 16-byte MD5 digest. processBlock packs each four input bytes into one little-endian
 * word of a 16-word buffer, and the sixteenth word triggers doFinal(), which runs the 64
 * compression steps over the buffer and adds the result into the chaining words stateA to stateD.
 * processLength puts a 64-bit length into words 14 and 15, compressing first if word 14 is already
 * taken. doFinal(byte[], int) calls finish(), writes the chaining words out little-endian and
 * resets, so one instance can hash one message after another. The buffer, its position and the
 * chaining words are the state that copy and copyFrom duplicate.
 */
package com.spire.pdf.packages;

public class Md5Digest extends BlockDigest {
    /**
     * Rotate amounts for the 64 steps. Within a round the suffixes A to D give the order they are
     * applied in, cycling every four steps: A goes with the step that updates wordA, B with wordD,
     * C with wordC and D with wordB.
     */
    private static final int SHIFT_ROUND1_C = 17;
    private static final int SHIFT_ROUND1_D = 22;
    private static final int SHIFT_ROUND3_A = 4;
    /**
     * Digest size in bytes, made up of four 32-bit chaining words.
     */
    private static final int DIGEST_LENGTH = 16;
    /**
     * Chaining word A. Together with stateB, stateC and stateD it carries the hash from block to
     * block and becomes the output.
     */
    private int stateA;
    private static final int SHIFT_ROUND3_C = 16;
    private static final int SHIFT_ROUND2_D = 20;
    private static final int SHIFT_ROUND1_A = 7;
    private static final int SHIFT_ROUND4_D = 21;
    private static final int SHIFT_ROUND3_D = 23;
    private static final int SHIFT_ROUND4_A = 6;
    private int stateC;
    private static final int SHIFT_ROUND4_B = 10;
    private static final int SHIFT_ROUND3_B = 11;
    private static final int SHIFT_ROUND2_C = 14;
    private static final int SHIFT_ROUND1_B = 12;
    /**
     * Index of the next free slot in words, from 0 to 16. Reaching 16 triggers compression, which
     * sets it back to 0.
     */
    private int bufferPosition;
    private int stateB;
    private static final int SHIFT_ROUND4_C = 15;
    private static final int SHIFT_ROUND2_B = 9;
    private static final int SHIFT_ROUND2_A = 5;
    /**
     * Sixteen-word message buffer, filled one word per processBlock call and zeroed after each
     * compression and on reset.
     */
    private int[] words;
    private int stateD;

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public String getAlgorithmName() {
        return "";
    }

    @Override
    public void processBlock(byte[] source, int startIndex) {
        // Masking with 0xff stops sign extension: bytes 01 02 03 04 give 0x04030201, and a byte
        // 0x80 contributes 0x80 rather than 0xFFFFFF80. Only one word is taken per call, so bytes
        // startIndex through startIndex+3 must exist.
        this.words[this.bufferPosition++] = source[startIndex] & 0xff | (source[startIndex + 1] & 0xff) << 8 | (source[startIndex + 2] & 0xff) << 16 | (source[startIndex + 3] & 0xff) << 24;
        // A full buffer of 16 words (64 bytes) is compressed at once, which also sets
        // bufferPosition back to 0.
        if (this.bufferPosition == 16) {
            this.doFinal();
        }
    }

    private int roundG(int x, int y, int z) {
        // Takes each bit from x where z has a 1 and from y where z has a 0. Used as round two's
        // mixing function.
        return (x & z) | (y & (~z));
    }

    @Override
    public void copyFrom(Copyable other) {
        // other must be an Md5Digest. Any other Copyable fails the cast with ClassCastException.
        this.copyStateFrom((Md5Digest) other);
    }

    @Override
    public Copyable copy() {
        return new Md5Digest(this);
    }

    private int roundF(int x, int y, int z) {
        // Bitwise select: y's bit where x is 1, z's bit where x is 0. For example x=1100, y=1010,
        // z=0110 gives 1000|0010 = 1010. Used in round one.
        return (x & y) | (~x & z);
    }

    private int roundI(int x, int y, int z) {
        // Round four's mixing function: y XOR (x OR NOT z).
        return y ^ (x | (~z));
    }

    @Override
    public int doFinal(byte[] destination, int startIndex) {
        this.finish();
        // destination needs 16 bytes from startIndex. A is written first, and each word goes least
        // significant byte first.
        this.writeWordLittleEndian(this.stateA, destination, startIndex);
        this.writeWordLittleEndian(this.stateB, destination, startIndex + 4);
        this.writeWordLittleEndian(this.stateC, destination, startIndex + 8);
        this.writeWordLittleEndian(this.stateD, destination, startIndex + 12);
        // Resetting after output readies the instance for a new message. The returned 16 is the
        // number of bytes written.
        this.reset();
        return DIGEST_LENGTH;
    }

    @Override
    public void processLength(long length) {
        // Slots 14 and 15 hold the length. At position 15, word 14 is already filled, so the
        // buffer is compressed first and the length starts a fresh zeroed block. At position 14 or
        // less it fits beside the data. The length waits in the buffer until the next doFinal().
        if (this.bufferPosition > 14) {
            this.doFinal();
        }
        // The low 32 bits go into word 14 and the high 32 bits into word 15. For example,
        // 0x1_00000040 stores 0x40 and 1.
        this.words[14] = (int) (length & -1L);
        this.words[15] = (int) (length >>> 32);
    }

    private int rotateLeft(int value, int shift) {
        // Circular left shift: bits pushed out at the top return at the bottom, so
        // rotateLeft(0x80000001, 1) is 0x00000003. Every shift used here lies between 4 and 23.
        return (value << shift) | (value >>> (32 - shift));
    }

    private int roundH(int x, int y, int z) {
        // Parity of the three words. Used as round three's mixing function.
        return x ^ y ^ z;
    }

    public Md5Digest(Md5Digest source) {
        super(source);

        // words must exist before copyStateFrom runs, because its arraycopy writes into it.
        this.words = new int[16];
        this.copyStateFrom(source);
    }

    @Override
    public void doFinal() {
        // Works on local copies so the chaining words stay unchanged until all 64 steps finish and
        // are added back.
        int wordA = this.stateA;
        int wordB = this.stateB;
        int wordC = this.stateC;
        int wordD = this.stateD;
        // Each step sets one word to the following word plus the left rotation of (itself + mixing
        // function + one buffer word + a fixed constant). The roles cycle A, D, C, B. int addition
        // wraps modulo 2^32. Round one reads words 0 to 15 in order.
        wordA = this.rotateLeft(wordA + roundF(wordB, wordC, wordD) + words[0] - 680876936, SHIFT_ROUND1_A) + wordB;
        wordD = this.rotateLeft(wordD + roundF(wordA, wordB, wordC) + words[1] - 389564586, SHIFT_ROUND1_B) + wordA;
        wordC = this.rotateLeft(wordC + roundF(wordD, wordA, wordB) + words[2] + 606105819, SHIFT_ROUND1_C) + wordD;
        wordB = this.rotateLeft(wordB + roundF(wordC, wordD, wordA) + words[3] - 1044525330, SHIFT_ROUND1_D) + wordC;
        wordA = this.rotateLeft(wordA + roundF(wordB, wordC, wordD) + words[4] - 176418897, SHIFT_ROUND1_A) + wordB;
        wordD = this.rotateLeft(wordD + roundF(wordA, wordB, wordC) + words[5] + 1200080426, SHIFT_ROUND1_B) + wordA;
        wordC = this.rotateLeft(wordC + roundF(wordD, wordA, wordB) + words[6] - 1473231341, SHIFT_ROUND1_C) + wordD;
        wordB = this.rotateLeft(wordB + roundF(wordC, wordD, wordA) + words[7] - 45705983, SHIFT_ROUND1_D) + wordC;
        wordA = this.rotateLeft(wordA + roundF(wordB, wordC, wordD) + words[8] + 1770035416, SHIFT_ROUND1_A) + wordB;
        wordD = this.rotateLeft(wordD + roundF(wordA, wordB, wordC) + words[9] - 1958414417, SHIFT_ROUND1_B) + wordA;
        wordC = this.rotateLeft(wordC + roundF(wordD, wordA, wordB) + words[10] - 42063, SHIFT_ROUND1_C) + wordD;
        wordB = this.rotateLeft(wordB + roundF(wordC, wordD, wordA) + words[11] - 1990404162, SHIFT_ROUND1_D) + wordC;
        wordA = this.rotateLeft(wordA + roundF(wordB, wordC, wordD) + words[12] + 1804603682, SHIFT_ROUND1_A) + wordB;
        wordD = this.rotateLeft(wordD + roundF(wordA, wordB, wordC) + words[13] - 40341101, SHIFT_ROUND1_B) + wordA;
        wordC = this.rotateLeft(wordC + roundF(wordD, wordA, wordB) + words[14] - 1502002290, SHIFT_ROUND1_C) + wordD;
        wordB = this.rotateLeft(wordB + roundF(wordC, wordD, wordA) + words[15] + 1236535329, SHIFT_ROUND1_D) + wordC;
        // Round two uses roundG and reads words from 1 in steps of 5 modulo 16: 1, 6, 11, 0, 5 and
        // so on.
        wordA = this.rotateLeft(wordA + roundG(wordB, wordC, wordD) + words[1] - 165796510, SHIFT_ROUND2_A) + wordB;
        wordD = this.rotateLeft(wordD + roundG(wordA, wordB, wordC) + words[6] - 1069501632, SHIFT_ROUND2_B) + wordA;
        wordC = this.rotateLeft(wordC + roundG(wordD, wordA, wordB) + words[11] + 643717713, SHIFT_ROUND2_C) + wordD;
        wordB = this.rotateLeft(wordB + roundG(wordC, wordD, wordA) + words[0] - 373897302, SHIFT_ROUND2_D) + wordC;
        wordA = this.rotateLeft(wordA + roundG(wordB, wordC, wordD) + words[5] - 701558691, SHIFT_ROUND2_A) + wordB;
        wordD = this.rotateLeft(wordD + roundG(wordA, wordB, wordC) + words[10] + 38016083, SHIFT_ROUND2_B) + wordA;
        wordC = this.rotateLeft(wordC + roundG(wordD, wordA, wordB) + words[15] - 660478335, SHIFT_ROUND2_C) + wordD;
        wordB = this.rotateLeft(wordB + roundG(wordC, wordD, wordA) + words[4] - 405537848, SHIFT_ROUND2_D) + wordC;
        wordA = this.rotateLeft(wordA + roundG(wordB, wordC, wordD) + words[9] + 568446438, SHIFT_ROUND2_A) + wordB;
        wordD = this.rotateLeft(wordD + roundG(wordA, wordB, wordC) + words[14] - 1019803690, SHIFT_ROUND2_B) + wordA;
        wordC = this.rotateLeft(wordC + roundG(wordD, wordA, wordB) + words[3] - 187363961, SHIFT_ROUND2_C) + wordD;
        wordB = this.rotateLeft(wordB + roundG(wordC, wordD, wordA) + words[8] + 1163531501, SHIFT_ROUND2_D) + wordC;
        wordA = this.rotateLeft(wordA + roundG(wordB, wordC, wordD) + words[13] - 1444681467, SHIFT_ROUND2_A) + wordB;
        wordD = this.rotateLeft(wordD + roundG(wordA, wordB, wordC) + words[2] - 51403784, SHIFT_ROUND2_B) + wordA;
        wordC = this.rotateLeft(wordC + roundG(wordD, wordA, wordB) + words[7] + 1735328473, SHIFT_ROUND2_C) + wordD;
        wordB = this.rotateLeft(wordB + roundG(wordC, wordD, wordA) + words[12] - 1926607734, SHIFT_ROUND2_D) + wordC;
        // Round three uses roundH and reads words from 5 in steps of 3 modulo 16: 5, 8, 11, 14, 1
        // and so on.
        wordA = this.rotateLeft(wordA + roundH(wordB, wordC, wordD) + words[5] - 378558, SHIFT_ROUND3_A) + wordB;
        wordD = this.rotateLeft(wordD + roundH(wordA, wordB, wordC) + words[8] - 2022574463, SHIFT_ROUND3_B) + wordA;
        wordC = this.rotateLeft(wordC + roundH(wordD, wordA, wordB) + words[11] + 1839030562, SHIFT_ROUND3_C) + wordD;
        wordB = this.rotateLeft(wordB + roundH(wordC, wordD, wordA) + words[14] - 35309556, SHIFT_ROUND3_D) + wordC;
        wordA = this.rotateLeft(wordA + roundH(wordB, wordC, wordD) + words[1] - 1530992060, SHIFT_ROUND3_A) + wordB;
        wordD = this.rotateLeft(wordD + roundH(wordA, wordB, wordC) + words[4] + 1272893353, SHIFT_ROUND3_B) + wordA;
        wordC = this.rotateLeft(wordC + roundH(wordD, wordA, wordB) + words[7] - 155497632, SHIFT_ROUND3_C) + wordD;
        wordB = this.rotateLeft(wordB + roundH(wordC, wordD, wordA) + words[10] - 1094730640, SHIFT_ROUND3_D) + wordC;
        wordA = this.rotateLeft(wordA + roundH(wordB, wordC, wordD) + words[13] + 681279174, SHIFT_ROUND3_A) + wordB;
        wordD = this.rotateLeft(wordD + roundH(wordA, wordB, wordC) + words[0] - 358537222, SHIFT_ROUND3_B) + wordA;
        wordC = this.rotateLeft(wordC + roundH(wordD, wordA, wordB) + words[3] - 722521979, SHIFT_ROUND3_C) + wordD;
        wordB = this.rotateLeft(wordB + roundH(wordC, wordD, wordA) + words[6] + 76029189, SHIFT_ROUND3_D) + wordC;
        wordA = this.rotateLeft(wordA + roundH(wordB, wordC, wordD) + words[9] - 640364487, SHIFT_ROUND3_A) + wordB;
        wordD = this.rotateLeft(wordD + roundH(wordA, wordB, wordC) + words[12] - 421815835, SHIFT_ROUND3_B) + wordA;
        wordC = this.rotateLeft(wordC + roundH(wordD, wordA, wordB) + words[15] + 530742520, SHIFT_ROUND3_C) + wordD;
        wordB = this.rotateLeft(wordB + roundH(wordC, wordD, wordA) + words[2] - 995338651, SHIFT_ROUND3_D) + wordC;
        // Round four uses roundI and reads words from 0 in steps of 7 modulo 16: 0, 7, 14, 5, 12
        // and so on.
        wordA = this.rotateLeft(wordA + roundI(wordB, wordC, wordD) + words[0] - 198630844, SHIFT_ROUND4_A) + wordB;
        wordD = this.rotateLeft(wordD + roundI(wordA, wordB, wordC) + words[7] + 1126891415, SHIFT_ROUND4_B) + wordA;
        wordC = this.rotateLeft(wordC + roundI(wordD, wordA, wordB) + words[14] - 1416354905, SHIFT_ROUND4_C) + wordD;
        wordB = this.rotateLeft(wordB + roundI(wordC, wordD, wordA) + words[5] - 57434055, SHIFT_ROUND4_D) + wordC;
        wordA = this.rotateLeft(wordA + roundI(wordB, wordC, wordD) + words[12] + 1700485571, SHIFT_ROUND4_A) + wordB;
        wordD = this.rotateLeft(wordD + roundI(wordA, wordB, wordC) + words[3] - 1894986606, SHIFT_ROUND4_B) + wordA;
        wordC = this.rotateLeft(wordC + roundI(wordD, wordA, wordB) + words[10] - 1051523, SHIFT_ROUND4_C) + wordD;
        wordB = this.rotateLeft(wordB + roundI(wordC, wordD, wordA) + words[1] - 2054922799, SHIFT_ROUND4_D) + wordC;
        wordA = this.rotateLeft(wordA + roundI(wordB, wordC, wordD) + words[8] + 1873313359, SHIFT_ROUND4_A) + wordB;
        wordD = this.rotateLeft(wordD + roundI(wordA, wordB, wordC) + words[15] - 30611744, SHIFT_ROUND4_B) + wordA;
        wordC = this.rotateLeft(wordC + roundI(wordD, wordA, wordB) + words[6] - 1560198380, SHIFT_ROUND4_C) + wordD;
        wordB = this.rotateLeft(wordB + roundI(wordC, wordD, wordA) + words[13] + 1309151649, SHIFT_ROUND4_D) + wordC;
        wordA = this.rotateLeft(wordA + roundI(wordB, wordC, wordD) + words[4] - 145523070, SHIFT_ROUND4_A) + wordB;
        wordD = this.rotateLeft(wordD + roundI(wordA, wordB, wordC) + words[11] - 1120210379, SHIFT_ROUND4_B) + wordA;
        wordC = this.rotateLeft(wordC + roundI(wordD, wordA, wordB) + words[2] + 718787259, SHIFT_ROUND4_C) + wordD;
        wordB = this.rotateLeft(wordB + roundI(wordC, wordD, wordA) + words[9] - 343485551, SHIFT_ROUND4_D) + wordC;
        // The block's result is added to the chaining words rather than replacing them.
        this.stateA += wordA;
        this.stateB += wordB;
        this.stateC += wordC;
        this.stateD += wordD;
        // Clearing the buffer leaves zeros in every slot the next block does not write.
        // processLength relies on this when it fills only words 14 and 15.
        this.bufferPosition = 0;
        for (int i = 0; i != words.length; i++) {
            words[i] = 0;
        }
    }

    private void copyStateFrom(Md5Digest other) {
        // Base-class state is copied first, then the chaining words, buffer and position. The
        // arraycopy needs this.words to be at least as long as other.words, and both instances
        // hold 16.
        super.copyFrom(other);
        this.stateA = other.stateA;
        this.stateB = other.stateB;
        this.stateC = other.stateC;
        this.stateD = other.stateD;
        System.arraycopy(other.words, 0, this.words, 0, other.words.length);
        this.bufferPosition = other.bufferPosition;
    }

    public Md5Digest() {
        // The buffer must exist before reset(), which loops over it.
        this.words = new int[16];
        this.reset();
    }

    private void writeWordLittleEndian(int value, byte[] sink, int offset) {
        // Little-endian order: the lowest byte goes to offset, so 0x04030201 writes 01 02 03 04.
        sink[offset] = (byte) value;
        sink[offset + 1] = (byte) (value >>> 8);
        sink[offset + 2] = (byte) (value >>> 16);
        sink[offset + 3] = (byte) (value >>> 24);
    }

    @Override
    public void reset() {
        super.reset();
        // The four fixed MD5 starting words.
        this.stateA = 0x67452301;
        this.stateB = 0xefcdab89;
        this.stateC = 0x98badcfe;
        this.stateD = 0x10325476;
        this.bufferPosition = 0;
        for (int i = 0; i != words.length; i++) {
            words[i] = 0;
        }
    }
}
