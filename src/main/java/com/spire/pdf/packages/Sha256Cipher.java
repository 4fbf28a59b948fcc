/*
 * Uses the SHA-256 compression round as a 256-bit block cipher. init stores the direction and
 * allocates the 64-word schedule, expandKey fills that schedule from the key as SHA-256 expands a
 * message block, and processBlock runs 64 rounds forward or backward over eight big-endian words.
 * No final addition follows the rounds, which is what lets decryptBlock undo encryptBlock round by
 * round. No state is kept between blocks.
 */
package com.spire.pdf.packages;

/**
 * 使用SHA-256哈希算法。
 */
public class Sha256Cipher
    implements BlockCipher
{

    private boolean encrypting = false;

    private static final int BLOCK_SIZE = 256 / 8;

    /**
     * 32位字的数量。
     */
    private static final int ROUNDS = 64;

    /**
     * 回合常数。
     */
    private static final int ROUND_CONSTANTS[] = {};

    /**
     * 预扩展密钥。
     */
    private int[] expandedKey = null;

    @Override
    public void reset()
    {
    }

    /**
     * 把密钥按大端读入字数组，再扩展到64个字。
     */
    public void expandKey(byte[] key)
    {
        // Accepts keys of 16 to 64 bytes in steps of 8, from BLOCK_SIZE 32: for example, 16, 24 or
        // 64 bytes pass, while 20 or 72 fail.
        if (key.length == 0 || key.length > BLOCK_SIZE * 2 || key.length < (BLOCK_SIZE/2) || ((key.length % (BLOCK_SIZE/4)) != 0))
        {
            throw new IllegalArgumentException(ByteHolder.unscramble(""));
        }

        // Needs expandedKey to be allocated by init first. A short key fills only the first words
        // and the rest of words 0 to 15 stay zero; for example, a 16-byte key sets words 0 to 3.
        unpackWords(key, expandedKey, 0, 0);

        int i = 16;
        while (i < ROUNDS)
        {
            int j = expandedKey[i - 2];
            int m = expandedKey[i - 2];
            int n = expandedKey[i - 2];
            int i1 = expandedKey[i - 15];
            int i2 = expandedKey[i - 15];
            int i3 = expandedKey[i - 15];

            // w[i] = sigma1(w[i-2]) + w[i-7] + sigma0(w[i-15]) + w[i-16]. Here sigma1 XORs
            // rotations right by 17 and 19 with a shift by 10, and sigma0 XORs rotations by 7 and
            // 18 with a shift by 3.
            expandedKey[i] = ((j >>> 17 | j << 15) ^ (m >>> 19 | m << 13) ^ n >>> 10) + expandedKey[(i - 7)] + ((i1 >>> 7 | i1 << 25) ^ (i2 >>> 18 | i2 << 14) ^ i3 >>> 3) + expandedKey[(i - 16)];

            i++;
        }
    }

    /**
     * 解压缩把字数组内的内容输入到字节数组。
     *
     * @param words 输入词数组。
     * @param bytes 出字节数组。
     * @param offset 将数据输入到字节数组。
     */
    private void packWords(int[] words, byte[] bytes, int offset)
    {
        // Writes each word most significant byte first; for example, 0x01020304 becomes 01 02 03
        // 04.
        int i = 0;
        while (i < words.length)
        {
            bytes[(offset++)] = ((byte)(words[i] >>> 24));
            bytes[(offset++)] = ((byte)(words[i] >>> 16));
            bytes[(offset++)] = ((byte)(words[i] >>> 8));
            bytes[(offset++)] = ((byte)words[(i++)]);
        }
    }

    @Override
    public int getBlockSize()
    {
        return BLOCK_SIZE;
    }

    /**
     * 按大端字节顺序读取字节数组并写入32位字数组。
     *
     * @param bytes 包含大端字节顺序数据的字节数组。
     * @param byteOffset 开始阅读的数据位置。不验证。
     * @param words 输出字数组。
     * @param wordOffset 将数据输入到字数组的位置。
     */
    private void unpackWords(byte[] bytes, int[] words, int byteOffset, int wordOffset)
    {
        int i = byteOffset;
        int j = wordOffset;

        int k = bytes.length / 4;
        while (j < k)
        {
            words[(j++)] = ((bytes[(i++)] & 0xFF) << 24 | (bytes[(i++)] & 0xFF) << 16 | (bytes[(i++)] & 0xFF) << 8 | bytes[(i++)] & 0xFF);
        }
    }

    @Override
    public void init(boolean direction, CipherParameters params)
            throws IllegalArgumentException {
        if (params instanceof KeyParameter ) {
            this.encrypting = direction;
            // A fresh, zeroed array on each init, so words that a short key leaves unset are zero
            // rather than left over from an earlier key.
            expandedKey = new int[ROUNDS];
                expandKey(((KeyParameter  )params).getKey());
        } else {
            throw new IllegalArgumentException(ByteHolder.unscramble(""));
        }
    }

    @Override
    public String getAlgorithmName()
    {
        return StringDecoder.decodeString("");
    }

    @Override
    public int processBlock(byte[] inBlock, int input, byte[] outBlock, int output)
            throws DataLengthException, IllegalStateException
    {
        if (this.expandedKey == null)
        {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
        if (input + BLOCK_SIZE > inBlock.length)
        {
            throw new DataLengthException(ByteHolder.unscramble(""));
        }
        if (output + BLOCK_SIZE > outBlock.length)
        {
            throw new OutputLengthException(StringDecoder.decodeString(""));
        }
        // The direction given to init picks the round order; both paths write one 32-byte block,
        // and that size is returned.
        if (this.encrypting)
        {
            encryptBlock(inBlock, input, outBlock, output);
        }
        else
        {
            decryptBlock(inBlock, input, outBlock, output);
        }
        return BLOCK_SIZE;
    }

    /**
     * 加密块函数。
     */
    public void encryptBlock(byte[] inBlock, int input, byte[] outBlock, int output)
    {
        int[] state = new int[8];
        int j = 0;
        int k = ROUNDS;

        unpackWords(inBlock, state, input, 0);

        while (j < k) {
            // s1 = Sigma-1 (e)
            int s1 = ((state[4] >>> 6 | state[4] << 26) ^ (state[4] >>> 11 | state[4] << 21) ^ (state[4] >>> 25 | state[4] << 7));

            // ch = ((f ^ g) & e) ^ g
            int ch = (state[4] & state[5]) ^ ((state[4] ^ 0xFFFFFFFF) & state[6]);

            // state[0] to state[7] are a to h; temp1 is T1 = h + Sigma1(e) + Ch(e,f,g) + K[j] +
            // W[j], taken before the shift overwrites h.
            int temp1 = state[7] + s1 + ch + ROUND_CONSTANTS[j] + expandedKey[j];
            state[7] = state[6];
            state[6] = state[5];
            state[5] = state[4];
            state[4] = state[3] + temp1;
            state[3] = state[2];
            state[2] = state[1];
            state[1] = state[0];

            // s0 = Sigma-0 (a)
            int s0 = ((state[0] >>> 2 | state[0] << 30) ^ (state[0] >>> 13 | state[0] << 19) ^ (state[0] >>> 22 | state[0] << 10));

            // maj = ((a ^ b) & c) ^ (a & b)
            int maj = (state[0] & state[2]) ^ (state[0] & state[3]) ^ (state[2] & state[3]);

            // s0 and maj were computed after the shift, but state[0] still held the old a and
            // state[2], state[3] the old b and c, so they are Sigma0 and Maj of the previous
            // round; the new a is T1 plus both.
            int temp2 = temp1 + s0 + maj;
            state[0] = temp2;
            j++;
        }

        packWords(state, outBlock, output);

    }

    /**
     * 纯文本块解密函数。
     */
    public void decryptBlock(byte[] inBlock, int input, byte[] outBlock, int output)
    {
        // Runs from round 63 down to 0, so the last encryption round is undone first.
        int i = 63;
        int[] state = new int[8];

        unpackWords(inBlock, state, input, 0);

        while (i > -1)
        {
            // m1 = Maj(b, c, d)
            int m1 = (state[1] & state[2]) ^ (state[1] & state[3]) ^ (state[2] & state[3]);

            // s0 = Sigma-0 (b)
            int s0 = ((state[1] >>> 2 | state[1] << 30) ^ (state[1] >>> 13 | state[1] << 19) ^ (state[1] >>> 22 | state[1] << 10));
            // state[1] to state[3] hold the previous a, b, c, so taking Maj and Sigma0 of them
            // away from the current a leaves T1, held in local a.
            int a = state[0] - m1 - s0;
            state[0] = state[1];
            state[1] = state[2];
            state[2] = state[3];
            // The current e is the previous d plus T1, so subtracting T1 gives back d.
            state[3] = (state[4] - a);

            state[4] = state[5];
            state[5] = state[6];
            state[6] = state[7];

            // s1 = Sigma-1 (f)
            int s1 = ((state[4] >>> 6 | state[4] << 26) ^ (state[4] >>> 11 | state[4] << 21) ^ (state[4] >>> 25 | state[4] << 7));
            int Ma1 = (state[4] & state[5]) ^ (~state[4] & state[6]);

            // With e, f, g back in state[4] to state[6], the previous h is T1 minus the round
            // constant, the key word, Sigma1(e) and Ch(e,f,g).
            int h = a - ROUND_CONSTANTS[i] - this.expandedKey[i] - s1 - Ma1;

            state[7] = h;
            i--;
        }

        packWords(state, outBlock, output);
    }
}
