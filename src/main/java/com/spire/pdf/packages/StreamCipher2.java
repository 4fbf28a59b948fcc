/*
 * Generates a keystream from the first 16 key bytes and a 12-byte IV held in two four-word
 * registers, and XORs it into data, so the same calls encrypt and decrypt. init checks the
 * parameters and copies key and IV, then reset loads both registers and runs eight warm-up rounds;
 * only after that do returnByte and processBytes accept data. Each register step yields one 32-bit
 * word, which nextKeyByte hands out one byte at a time, lowest byte first.
 */
package com.spire.pdf.packages;

public class StreamCipher2 implements BlockCipher8 {
    /**
     * Bytes taken from each output word; keyPos starts at this value so the first request forces a
     * refill.
     */
    private static final int BLOCK_LENGTH = 4;
    private int[] state;
    private int[] lfsr;
    /**
     * Last output word; during initState it is fed back into both registers instead of being
     * emitted.
     */
    private int word;
    private byte[] keyStream;
    private int keyPos = BLOCK_LENGTH;
    private byte[] iv;
    private byte[] key;
    private boolean initialized = false;

    @Override
    public String getAlgorithmName() {
        return ParseErrors.decodeText("");
    }

    @Override
    public byte returnByte(byte in) {
        if (!initialized) {
            throw new IllegalStateException(getAlgorithmName() + Messages.message(""));
        }
        return (byte)(in ^ nextKeyByte());
    }

    @Override
    public void reset() {
        // Setting keyPos to BLOCK_LENGTH discards unused bytes of the current word so output
        // restarts from the first word; the saved key and IV are reused, so init must have run
        // first.
        keyPos = BLOCK_LENGTH;
        loadKeyIv(key,iv);
        initState();
    }

    /**
     * Run 8 init rounds after loading key and IV
     */
    private void initState() {
        // Eight rounds of 32 bit-steps each, 256 in all, with the output word mixed into both
        // feedback inputs so none of it leaves the cipher.
        for (int round = 0; round < 8; round++) {
            this.word = computeOutputWord();
            state = shiftRegister(state, lfsr[0] ^ computeFeedback() ^ word);
            lfsr = shiftRegister(lfsr, mixState() ^ word);
        }
        initialized = true;

    }

    /**
     * next output byte (single word key stream).
     */
    private byte nextKeyByte() {
        // keyPos above 3 means all four bytes are used. Example: word 0x11223344 fills keyStream
        // with 0x44, 0x33, 0x22, 0x11 in that order.
        if (keyPos > 3) {
            refillKeyStream();
            keyPos = 0;
        }
        return keyStream[keyPos++];
    }

    /**
     * Fill the key stream for a single word.
     */
    private void refillKeyStream() {
        word = computeOutputWord();
        keyStream[0] = (byte)word;
        keyStream[1] = (byte)(word >> 8);
        keyStream[2] = (byte)(word >> 16);
        keyStream[3] = (byte)(word >> 24);
        state = shiftRegister(state, lfsr[0] ^ computeFeedback());
        lfsr = shiftRegister(lfsr, mixState());
    }

    private void loadKeyIv(byte[] key, byte[] iv) {
        this.iv = iv;
        this.key = key;
        int    index = 0;

        // Bytes 12 to 15 are forced to 0xff, extending the 12 supplied IV bytes to 16; both arrays
        // need at least 16 bytes because the loop reads 16 from each.
        iv[12] = (byte)0xff;
        iv[13] = (byte)0xff;
        iv[14] = (byte)0xff;
        iv[15] = (byte)0xff;

        //
        // must be reinitialised incase reset() is called.
        //
        for (int i = 0; i < state.length; i++) {
            // Words are assembled little-endian; the masks strip sign extension from the promoted
            // bytes, which the top byte does not need because its extra bits shift out. Example:
            // bytes 01 02 03 04 give 0x04030201.
            state[i] = key[index + 3] << 24 | key[index + 2] << 16 & 0x00ff0000 | key[index + 1] << 8 & 0x0000ff00 | (key[index] & 0xff);
            lfsr[i] = iv[index + 3] << 24 | iv[index + 2] << 16 & 0x00ff0000 | iv[index + 1] << 8 & 0x0000ff00 | (iv[index] & 0xff);
            index += 4;
        }
    }

    /**
     * Compute next output word.
     */
    private int computeOutputWord() {
        // Each (a >>> n | b << (32 - n)) term reads 32 consecutive bits starting at bit n of the
        // register viewed as one 128-bit little-endian number, so one call computes 32 output bits
        // at once.
        return (state[0] >>> 12 | state[1] << 20) & (lfsr[0] >>> 8 | lfsr[1] << 24)      // S(0,12) & R(0,8)
                ^ (lfsr[0] >>> 13 | lfsr[1] << 19) & (lfsr[0] >>> 20 | lfsr[1] << 12)    // R(0,13) & R(0,20)
                ^ (state[2] >>> 31 | state[3] << 1) & (lfsr[1] >>> 10 | lfsr[2] << 22)  // S(2,31) & R(1,10)
                ^ (lfsr[1] >>> 28 | lfsr[2] << 4) & (lfsr[2] >>> 15 | lfsr[3] << 17)    // R(1,28) & R(2,15)
                ^ (state[0] >>> 12 | state[1] << 20) & (state[2] >>> 31 | state[3] << 1)
                        & (lfsr[2] >>> 31 | lfsr[3] << 1)                                // S(0,12) & S(2,31) & R(2,31)
                ^ (lfsr[2] >>> 29 | lfsr[3] << 3)          // R(2,29)
                ^ (state[0] >>> 2 | state[1] << 30)        // S(0,2)
                ^ (state[0] >>> 15 | state[1] << 17)       // S(0,15)
                ^ (state[1] >>> 4 | state[2] << 28)        // S(1,4)
                ^ (state[1] >>> 13 | state[2] << 19)       // S(1,13)
                ^ state[2]                                 // S(2,0)
                ^ (state[2] >>> 9 | state[3] << 23)        // S(2,9)
                ^ (state[2] >>> 25 | state[3] << 7);       // S(2,25)
    }

    /**
     * Compute next feedback word.
     */
    private int computeFeedback() {
        // Nonlinear feedback for the state register using the same 32-bit windows; the callers XOR
        // in lfsr[0] before shifting.
        return state[0]                                    // s(0)
                ^ (state[0] >>> 26 | state[1] << 6)        // s(26)
                ^ (state[1] >>> 24 | state[2] << 8)        // s(32+24)
                ^ (state[2] >>> 27 | state[3] << 5)        // s(64+27)
                ^ state[3]                                 // s(96)
                ^ (state[0] >>> 3 | state[1] << 29) & (state[2] >>> 3 | state[3] << 29)    // s(3) & s(64+3)
                ^ (state[0] >>> 11 | state[1] << 21) & (state[0] >>> 13 | state[1] << 19)  // s(11) & s(13)
                ^ (state[0] >>> 17 | state[1] << 15) & (state[0] >>> 18 | state[1] << 14)  // s(17) & s(18)
                ^ (state[0] >>> 27 | state[1] << 5) & (state[1] >>> 27 | state[2] << 5)    // s(27) & s(32+27)
                ^ (state[1] >>> 8 | state[2] << 24) & (state[1] >>> 16 | state[2] << 16)   // s(32+8) & s(32+16)
                ^ (state[1] >>> 29 | state[2] << 3) & (state[2] >>> 1 | state[3] << 31)    // s(32+29) & s(64+1)
                ^ (state[2] >>> 4 | state[3] << 28) & (state[2] >>> 20 | state[3] << 12);  // s(64+4) & s(64+20)
    }

    /**
     * Mix bits of the lfsr.
     */
    private int mixState() {
        // Linear feedback for lfsr, built only from XORed windows with no AND terms.
        return (lfsr[0]
                ^ (lfsr[0] >>> 7 | lfsr[1] << 25)       // R(0,7)
                ^ (lfsr[1] >>> 6 | lfsr[2] << 26)       // R(1,6)
                ^ (lfsr[2] >>> 6 | lfsr[3] << 26)       // R(2,6)
                ^ (lfsr[2] >>> 17 | lfsr[3] << 15)      // R(2,17)
                ^ lfsr[3]);                            // R(3,0)
    }

    /**
     * Shifts in place, dropping word 0 and appending newWord, and returns the same array.
     */
    private int[] shiftRegister(int[] reg, int newWord) {
        reg[0] = reg[1];
        reg[1] = reg[2];
        reg[2] = reg[3];
        reg[3] = newWord;
        return reg;

    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException {
        if (!initialized) {
            throw new IllegalStateException(getAlgorithmName() + ParseErrors.decodeText(""));
        }
        // Both ranges are checked before any byte is written, so a rejected call leaves out
        // unchanged and the keystream position unmoved.
        if ((inOff + len) > in.length) {
            throw new DataLengthException(Messages.message(""));
        }
        if ((outOff + len) > out.length) {
            throw new OutputLengthException(ParseErrors.decodeText(""));
        }
        for (int index = 0; index < len; index++) {
            out[outOff + index] = (byte)(in[inOff + index] ^ nextKeyByte());
        }
        return len;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters parameters) throws IllegalArgumentException {
        // forEncryption is not read because XOR with the keystream is its own inverse; parameters
        // must be a ByteSlice3 with 12 data bytes and a KeyParameter source.
        if (!(parameters instanceof ByteSlice3)) {
            throw new IllegalArgumentException(Messages.message(""));
        }

        ByteSlice3 combinedKeystream = (ByteSlice3)parameters;
        byte[] keystream = combinedKeystream.getData();

        if (keystream == null || keystream.length != 12) {
            throw new IllegalArgumentException(ParseErrors.decodeText(""));
        }

        if (!(combinedKeystream.getSource() instanceof KeyParameter)) {
            throw new IllegalArgumentException(Messages.message(""));
        }

        KeyParameter key = (KeyParameter)combinedKeystream.getSource();
        // iv is sized to the key length, not to the 12 IV bytes, leaving room for the four padding
        // bytes written in loadKeyIv.
        iv = new byte[key.getKey().length];
        this.key = new byte[key.getKey().length];
        lfsr = new int[4];
        state = new int[4];

        keyStream = new byte[BLOCK_LENGTH];

        System.arraycopy(keystream, 0, iv, 0, keystream.length);
        System.arraycopy(key.getKey(), 0, this.key, 0, key.getKey().length);
        // reset loads both registers and runs the warm-up rounds, which sets initialized.
        reset();
    }
}
