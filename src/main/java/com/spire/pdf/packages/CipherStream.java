/*
 * Turns a block cipher into a byte-at-a-time cipher that changes its own key every 1024 bytes. The
 * cipher is wrapped in a BlockCipherAdapter. init records the direction and unwraps the parameters
 * down to a KeyParameter. processByte counts bytes, and at each 1024-byte boundary it does three
 * things: it derives a 32-byte key from the current one with the raw engine, encrypts the
 * adapter's current block under that key, and re-initialises the adapter with both. reset restarts
 * the count.
 */
package com.spire.pdf.packages;

public class CipherStream extends FilterStream {

    /**
     * Adapter that does all the processing; getUnderlyingCipher hands back the raw engine used
     * when the key changes.
     */
    private final BlockCipherAdapter cipher;
    /**
     * Bytes processed since init or reset; the key change is scheduled from this count.
     */
    private long blockCounter = 0;
    private boolean forEncryption;
    /**
     * The key in force, replaced at each key change; init must set it before 1024 bytes are
     * processed.
     */
    private KeyParameter currentKey;
    private static final byte[] EMPTY_BYTES = new byte[0];


    public CipherStream(BlockCipher cipher) {
        super(cipher);
        // The adapter gets the block size in bits, e.g. a 16-byte block gives 128.
        this.cipher = new BlockCipherAdapter(cipher, cipher.getBlockSize() * 8);
    }

    @Override
    public int getBlockSize() {
        return cipher.getBlockSize();
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException {
        // Restarting the count puts the first key change 1024 bytes after this call.
        blockCounter = 0;

        cipher.init(forEncryption, params);
        this.forEncryption = forEncryption;
        // Wrappers come off in a fixed order (ByteSlice3, then ParametersWithRandom, then
        // ParametersHolder); anything left that is not a KeyParameter makes the cast below throw
        // ClassCastException.
        CipherParameters clearedParams = params;
        if (clearedParams instanceof ByteSlice3) {
            clearedParams = ((ByteSlice3) clearedParams).getSource();
        }
        if (clearedParams instanceof ParametersWithRandom) {
            clearedParams = ((ParametersWithRandom) clearedParams).getSource();
        }
        if (clearedParams instanceof ParametersHolder) {
            clearedParams = ((ParametersHolder) clearedParams).getParameters();
        }

        currentKey = (KeyParameter) clearedParams;

    }

    @Override
    public String getAlgorithmName() {
        String blockName = cipher.getAlgorithmName();
        return blockName.substring(0, blockName.indexOf('/') - 1) + FilterFactory3.getSuffix("") +
                blockName.substring(blockName.indexOf('/') + 1);
    }

    @Override
    public byte processByte(byte in) {
        // derive a new key and re-initialise the cipher every 1024 bytes
        if (blockCounter > 0 && blockCounter % 1024 == 0) {
            BlockCipher engine = cipher.getUnderlyingCipher();
            // The engine runs in decrypt mode under the current key to produce the next key
            // material.
            engine.init(false, currentKey);
            // The 32-byte key is filled in four steps, at offsets 0, 8, 16 and 24.
            byte[] newKeyBytes = new byte[32];

            {
                engine.processBlock(EMPTY_BYTES, 0, newKeyBytes, 0);
                engine.processBlock(EMPTY_BYTES, 8, newKeyBytes, 8);
                engine.processBlock(EMPTY_BYTES, 16, newKeyBytes, 16);
                engine.processBlock(EMPTY_BYTES, 24, newKeyBytes, 24);
            }
            currentKey = new KeyParameter(newKeyBytes);

            // The engine switches to encryption under the new key and turns the adapter's current
            // block into the new starting block, in place.
            engine.init(true, currentKey);
            byte[] start = cipher.getCurrentBlock();

            {
                {
                    byte[] sourceArray = start;
                    byte[] destinationArray = start;
                    engine.processBlock(sourceArray, 0, destinationArray, 0);
                }
            }

            // The adapter resumes in the recorded direction with the new key and that block.
            cipher.init(forEncryption, new ByteSlice3(currentKey, start));
        }

        blockCounter++;
        return cipher.processByte(in);
    }

    @Override
    public void reset() {
        blockCounter = 0;
        cipher.reset();
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws CipherException, IllegalStateException {
        // Runs processBytes over exactly one block and reports that many bytes.
        processBytes(in, inOff, cipher.getBlockSize(), out, outOff);
        return cipher.getBlockSize();
    }
}
