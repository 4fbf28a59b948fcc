/*
 * Computes a 64-byte digest with the SHA-512 block structure, as a HashAlgorithm subclass.
 * hashCore feeds input through a 128-byte buffer so that processBlock only ever sees whole blocks,
 * and byteCount tracks how many bytes those blocks held. hashFinal pads the leftover bytes and
 * appends the message length in bits. It then runs the final block or blocks and serializes the
 * eight state words big-endian. The caller must call initialize, which the constructor does,
 * before the first hashCore of each message.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class Sha512Hash2 extends HashAlgorithm {
    private long[] hashState = { };
    private long byteCount;
    private byte[] buffer;
    private int bufferLength;
    private static final int blockSize = 128;

    public Sha512Hash2() {
        // The digest size is given in bits: 64 bytes times 8 gives 512.
        hashSize = 64 * 8;
        initialize();
    }

    @Override
    public void initialize() {
        // All running state is reset here: the chaining words, the byte counter and a fresh
        // 128-byte block buffer.
        hashState = new long[]{ };
        byteCount = 0;
        bufferLength = 0;
        buffer = new byte[blockSize];
    }

    private static long[] toLongs(byte[] array, int startIndex, int count) {
        // The range must fit inside the array, and count must be a whole number of 8-byte words;
        // for a block, 128 bytes give 16 longs.
        if (startIndex + count > array.length) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (count % 8 != 0) {
            throw new IllegalArgumentException("");
        }

        long[] result = new long[count / 8];
        for (int index = 0, i = startIndex; index < result.length; index++) {
            // Big endian.
            result[index] = ((0xFFL & array[i++]) << 56) |
                ((0xFFL & array[i++]) << 48) |
                ((0xFFL & array[i++]) << 40) |
                ((0xFFL & array[i++]) << 32) |
                ((0xFFL & array[i++]) << 24) |
                ((0xFFL & array[i++]) << 16) |
                ((0xFFL & array[i++]) << 8) |
                (0xFFL & array[i++]);
        }

        return result;
    }

    private static Byte[] toBytes(long[] array, int startIndex, int count) {
        if (startIndex + count > array.length) {
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }

        // This guard keeps count * 8 below Integer.MAX_VALUE, so the array size cannot overflow.
        if (count > Integer.MAX_VALUE / 8) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        Byte[] result = new Byte[count * 8];
        for (int index = startIndex; index < startIndex + count; index++) {
            for (int i = 0; i < 8; i++) {
                // Big endian.
                result[((index - startIndex) * 8) + 7 - i] = (byte) (array[index] >> (8 * i));
            }
        }

        return result;
    }

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        if (bufferLength > 0) {
            // Example: with 100 bytes buffered, a 10-byte call is under the 28 free bytes and is
            // only appended.
            if (cbSize < blockSize - bufferLength) {
                // Partial block and not enough to do anything.
                System.arraycopy(array, ibStart, buffer, bufferLength, cbSize);
                bufferLength += cbSize;
                return;
            }
            // Some in buffer.
            int count = blockSize - bufferLength;
            System.arraycopy(array, ibStart, buffer, bufferLength, count);
            processBlock(buffer, 0);
            byteCount += blockSize;
            bufferLength = 0;
            ibStart += count;
            cbSize -= count;
        }

        int index = 0;
        // Whole blocks are hashed straight from the caller's array without copying them into the
        // buffer.
        while (index < cbSize - (cbSize % blockSize)) {
            processBlock(array, ibStart + index);
            index += blockSize;
            byteCount += blockSize;
        }

        int remainder = cbSize % blockSize;

        // Store off remaining data in the buffer.
        if (remainder != 0) {
            System.arraycopy(array, ibStart + (cbSize - remainder), buffer, 0, remainder);
            bufferLength = remainder;
        }
    }

    private void padAndProcessBlocks(byte[] array, int ibStart, int cbSize) {
        int mod = (int) ((byteCount + cbSize) % blockSize);
        // Padding must leave the data, the 0x80 marker and zeros ending at offset 112 mod 128,
        // with 16 length bytes after that. Example: 3 bytes give 109 padding bytes, so the buffer
        // is 128. 112 bytes give 0, which becomes 128, so the buffer is 256.
        int totalSize = 112 - mod;
        if (totalSize < 1) {
            totalSize += blockSize;
        }
        
        byte[] buffer = new byte[cbSize + totalSize + 16];

        System.arraycopy(array, ibStart, buffer, 0, cbSize);
        buffer[cbSize] = (byte) 0x80;
        // The bit length is the byte total shifted left by 3; 3 bytes give 24. Only the low 8 of
        // the 16 length bytes are written, so the high 8 stay zero.
        long sizeLo = (byteCount + cbSize) << 3;
        System.arraycopy(toBytes(new long[] { sizeLo }, 0, 1), 0, buffer, buffer.length - 8, 8);
        
        processBlock(buffer, 0);
        // The buffer is either 128 or 256 bytes, so a second block is processed only in the 256
        // case.
        if (buffer.length == 256) {
            processBlock(buffer, 128);
        }
    }

    @Override
    public byte[] hashFinal() {
        return computeDigest(buffer, 0, bufferLength);
    }

    private byte[] computeDigest(byte[] array, int ibStart, int cbSize) {
        // The state words are read only after the padded final blocks have updated them.
        padAndProcessBlocks(array, ibStart, cbSize);
        List result = new List<>();
        ArrayList resultArr = new ArrayList();
        for (int index = 0; index < hashState.length; index++) {
            long i = hashState[index];
           
            Byte[] bytes = toBytes(new long[] { i }, 0, 1);
            msArrayList.addRange((java.util.ArrayList) ArrayList.toJava(resultArr), bytes);
            
            result.addRange(bytes);
        }

        byte[] arr = new byte[result.toArray().length];
        arr = ArrayJoiner.toBytes(result.toArray(), arr);
        return arr;
    }

    private void processBlock(byte[] array, int ibStart) {
        // The schedule holds 80 words. The first 16 come from the block, and each later word mixes
        // rotated and shifted copies of earlier ones. hashState must hold 8 words and
        // roundConstants 80.
        long[] w = new long[80];

        long a = hashState[0];
        long b = hashState[1];
        long c = hashState[2];
        long d = hashState[3];
        long e = hashState[4];
        long f = hashState[5];
        long g = hashState[6];
        long h = hashState[7];

        // Process the current block.
        long[] words = toLongs(array, ibStart, blockSize);
        System.arraycopy(words, 0, w, 0, words.length);
        for (int t = 16; t < 80; t++) {
            w[t] = (((w[t - 2] >> 19) | (w[t - 2] << 45)) ^ ((w[t - 2] >> 61) | (w[t - 2] << 3)) ^ (w[t - 2] >> 6)) + w[t - 7] +
                (((w[t - 15] >> 1) | (w[t - 15] << 63)) ^ ((w[t - 15] >> 8) | (w[t - 15] << 56)) ^ (w[t - 15] >> 7)) + w[t - 16];
        }

        for (int t = 0; t < 80; t++) {
            long t1 = h + (((e >> 14) | (e << 50)) ^ ((e >> 18) | (e << 46)) ^ ((e >> 41) | (e << 23))) + ((e & f) ^ ((~e) & g)) + roundConstants[t] + w[t];
            long t2 = (((a >> 28) | (a << 36)) ^ ((a >> 34) | (a << 30)) ^ ((a >> 39) | (a << 25))) + ((a & b) ^ (a & c) ^ (b & c));
            h = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }

        // The round output is added back into the chaining state, so each block builds on all
        // earlier ones.
        hashState[0] += a;
        hashState[1] += b;
        hashState[2] += c;
        hashState[3] += d;
        hashState[4] += e;
        hashState[5] += f;
        hashState[6] += g;
        hashState[7] += h;
    }

    private static long[] roundConstants = new long[] { };
}
