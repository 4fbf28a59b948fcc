/*
 * Produces a byte stream from a Digest, counter-mode style: each block is the digest of the
 * counter, the previous keystream block and the iv state. The iv state is rekeyed periodically,
 * and feed and setPosition mix extra input into it. The public operations lock on this object,
 * because counter, blockCounter, iv and keystream are shared between them.
 */
package com.spire.pdf.packages;

public class CounterModeCipherStream implements KeystreamCipher2 {
    private byte[] iv;
    private byte[] keystream;
    private Digest cipher;
    private long counter;
    private long blockCounter;

    /**
     * Rekeying happens when the incremented counter is a multiple of this value. Because counter
     * starts at 1, the first rekey follows block 9 and later ones follow every ten blocks.
     */
    private static long REKEY_INTERVAL = 10L;

    public CounterModeCipherStream(Digest digest) {
        cipher = digest;
        iv = new byte[digest.getDigestSize()];
        blockCounter = 1L;
        keystream = new byte[digest.getDigestSize()];
        counter = 1L;
    }

    private void processBlock(byte[] data) {
        cipher.update(data, 0, data.length);
    }

    private void nextKeystream(byte[] out) {
        cipher.doFinal(out, 0);
    }

    @Override
    public void setPosition(long position) {
        synchronized (this) {
            // Sets iv to the digest of the position followed by the old iv.
            writeCounter(position);
            processBlock(iv);
            nextKeystream(iv);
        }
    }

    private void rekey() {
        processBlock(iv);
        // Writes the iv before the block counter, the reverse of the order used in
        // advanceKeystream.
        writeCounter(blockCounter++);
        nextKeystream(iv);
    }

    @Override
    public void feed(byte[] data) {
        synchronized (this) {
            processBlock(data);
            processBlock(iv);
            nextKeystream(iv);
        }
    }

    @Override
    public void update(byte[] data) {
        encrypt(data, 0, data.length);
    }

    // Feeds the 8 bytes of the value into the digest, least significant first.
    private void writeCounter(long value) {
        for (int i = 0; i != 8; i++, value = value >>> 8) {
            cipher.update((byte)((int)value));
        }
    }

    @Override
    public void encrypt(byte[] data, int offset, int length) {
        synchronized (this) {
            // A fresh block starts every call, so unused bytes left from a previous call are never
            // reused.
            advanceKeystream();

            int keyStreamPos = 0;

            int i = offset;
            int m = offset + length;

            // For example, with a 20-byte digest and a length of 45, blocks are made at positions
            // 0, 20 and 40, and only 5 bytes of the last block are used.
            while (i != m) {
                if (keyStreamPos == keystream.length) {
                    advanceKeystream();
                    keyStreamPos = 0;
                }

                // The keystream byte replaces the data byte; it is not combined with it.
                data[i++] = keystream[keyStreamPos++];
            }
        }
    }

    private void advanceKeystream() {
        writeCounter(counter++);
        processBlock(keystream);
        processBlock(iv);
        nextKeystream(keystream);
        if (counter % REKEY_INTERVAL == 0) {
            rekey();
        }
    }
}
