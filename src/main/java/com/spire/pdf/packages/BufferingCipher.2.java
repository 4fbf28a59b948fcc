/*
 * Collects every input byte in an in-memory buffer and produces no output until the final step,
 * when the whole buffer goes to the wrapped block cipher in one processBlock call. processByte,
 * processBytes and processFinal all feed the same buffer. doFinal drains and clears it, so each
 * doFinal covers exactly the bytes written since the previous reset.
 */
package com.spire.pdf.packages;

public class BufferingCipher extends CipherBase {
    private boolean forEncryption;
    private final BlockCipher4 cipher;
    private ByteArrayStream buffer = new ByteArrayStream();

    public byte[] doFinal() {
        // The buffer is copied out before reset empties it, so the cipher still receives every
        // pending byte.
        byte[] data = this.buffer.toByteArray();
        this.reset();

        try {
            return this.cipher.processBlock(data, 0, data.length);
        } catch (CipherException e) {
            // The checked CipherException is rethrown as CryptoException, so callers of doFinal
            // need no checked handling.
            throw new CryptoException(e.getMessage());
        }
    }

    public byte[] processByte(byte byteArray1) {
        this.buffer.writeByte(byteArray1);
        // A null return means nothing is emitted yet; all output comes from doFinal.
        return null;
    }

    public BufferingCipher(BlockCipher4 cipher) {
        if (cipher == null) {
            throw new NullArgumentException(CipherMessages.decode(""));
        }
        this.cipher = cipher;
    }

    @Override
    public int getOutputSize(int len) {
        if (this.cipher == null) {
            throw new CipherStateException(StateMessages.decode(""));
        }
        // The size is new input plus buffered bytes, shifted by 20: 10 new bytes with 30 buffered
        // give 60 when encrypting and 20 when decrypting.
        int total = len + ObjectCast.toInt(this.buffer.getLength(), 11);
        return (this.forEncryption) ? total + 20 : total - 20;
    }

    @Override
    public void reset() {
        this.buffer.setLength(0L);
    }

    @Override
    public int getUpdateOutputSize(int len) {
        // Zero matches processByte and processBytes, which never emit output before doFinal.
        return 0;
    }

    public String getAlgorithmName() {
        return CipherMessages.decode("");
    }

    @Override
    public void init(boolean forEncryption, CipherParameters param) {
        // The mode is recorded, but initialization always fails
        this.forEncryption = forEncryption;
        throw CollectionHelper.createException(StateMessages.decode(""));
    }

    @Override
    public int getBlockSize() {
        return 0;
    }

    public byte[] processFinal(byte[] input, int inOff, int length) {
        this.processBytes(input, inOff, length);
        return this.doFinal();
    }

    public byte[] processBytes(byte[] input, int inOff, int length) {
        if (input == null) {
            throw new NullArgumentException("");
        }
        if (inOff < 0) {
            throw new ArgumentException2(CipherMessages.decode(""));
        }
        if (length < 0) {
            throw new ArgumentException2("");
        }
        // A range past the end is rejected: with an input of length 10, inOff 8 and length 3, 11
        // exceeds 10.
        if ((inOff + length) > input.length) {
            throw new ArgumentException2(StateMessages.decode(""));
        }
        this.buffer.write(input, inOff, length);
        return null;
    }
}
