/*
 * Collects bytes into one cipher block and turns each full block into a new chaining value. The
 * block is encrypted under the owner's current key with the tweak from CipherState, then XORed
 * with its own plaintext words. A full block is flushed only when more input arrives, so the last
 * block is always left for finish, which marks it final. reset must be called before each new
 * round.
 */
package com.spire.pdf.packages;

public class CipherBuffer {
    public final DataCipher owner;
    private final CipherState state;
    private byte[] bytes;
    private int position;
    private long[] words;

    public CipherBuffer(DataCipher dataCipher, int i) {
        this.owner = dataCipher;
        this.state = new CipherState();
        this.bytes = new byte[i];
        this.words = new long[this.bytes.length / 8];
    }

    public void reset(int i) {
        this.state.clear();
        this.state.setCount(i);
        this.position = 0;
    }

    public void write(byte[] bArr, int i, int i2, long[] jArr) {
        int i3 = 0;
        while (i2 > i3) {
            // Flushing lazily keeps the last block for finish. With a 32-byte block, writing 40
            // bytes flushes bytes 0 to 31 with the first-block flag set, clears that flag, and
            // leaves 8 bytes waiting.
            if (this.position == this.bytes.length) {
                flushBlock(jArr);
                this.state.setFlag(false);
                this.position = 0;
            }
            int min = Math.min(i2 - i3, this.bytes.length - this.position);
            System.arraycopy(bArr, i + i3, bytes, this.position, min);
            i3 += min;
            this.position += min;
            // The tweak position already counts a block's bytes by the time that block is flushed.
            this.state.add(min);
        }
    }

    public void finish(long[] jArr) {
        // Zero-pads the rest of the block; the position itself stays unchanged.
        for (int i = this.position; i < this.bytes.length; i++) {
            this.bytes[i] = 0;
        }
        this.state.setFinal(true);
        flushBlock(jArr);
    }

    private void flushBlock(long[] jArr) {
        this.owner.cipher.init(true, this.owner.currentKey, this.state.getWords());
        for (int i = 0; i < this.words.length; i++) {
            this.words[i] = TweakableBlockCipher.bytesToWord(this.bytes, i * 8);
        }
        this.owner.cipher.processBlock(this.words, jArr);
        for (int i2 = 0; i2 < jArr.length; i2++) {
            jArr[i2] = jArr[i2] ^ this.words[i2];
        }
    }

    public void copyFrom(CipherBuffer cipherBuffer) {
        this.bytes = ByteArrays.copyBytes(cipherBuffer.bytes, this.bytes);
        this.position = cipherBuffer.position;
        this.words = ByteArrays.copyLongs(cipherBuffer.words, this.words);
        this.state.copyFrom(cipherBuffer.state);
    }
}
