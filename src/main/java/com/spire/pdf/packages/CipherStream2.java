package com.spire.pdf.packages;

/**
 * A stream that passes what is written to it through a block transform (encryption or
 * decryption) into another stream, whole blocks at a time; finish transforms the last bytes (the
 * .NET CryptoStream in write mode, mode 1).
 */
public class CipherStream2 {
    /** The mode in which written data is transformed into the target stream. */
    public static final int MODE_WRITE = 1;

    private final StreamBase target;
    private final BlockCipher7 transform;
    private final int blockSize;
    private byte[] pending;
    private int pendingCount;
    private boolean finished;

    public CipherStream2(StreamBase target, BlockCipher7 transform, int mode) {
        if (target == null) {
            throw new NullPointerException("target");
        }
        if (transform == null) {
            throw new NullPointerException("transform");
        }
        if (mode != MODE_WRITE) {
            throw new IllegalArgumentException("mode");
        }
        this.target = target;
        this.transform = transform;
        // At least 1, so the whole-block division below works even when the transform reports an
        // input block size of 0.
        this.blockSize = Math.max(1, transform.getInputBlockSize());
        // Room for 16 blocks at first. The buffer grows when a write needs more.
        this.pending = new byte[blockSize * 16];
    }

    public void write(byte[] buffer, int offset, int count) {
        if (finished) {
            throw new IllegalStateException("finished");
        }
        if (pendingCount + count > pending.length) {
            // Grows to at least double, or to exactly what is needed if that is more.
            byte[] grown = new byte[Math.max(pending.length * 2, pendingCount + count)];
            System.arraycopy(pending, 0, grown, 0, pendingCount);
            pending = grown;
        }
        System.arraycopy(buffer, offset, pending, pendingCount, count);
        pendingCount += count;
        // The largest multiple of the block size held. For example, block size 16 and 40 bytes
        // pending send 32 bytes on and keep 8.
        int whole = pendingCount / blockSize * blockSize;
        if (whole > 0) {
            // One extra output block of room beyond the input length.
            byte[] output = new byte[whole + transform.getOutputBlockSize()];
            int written = transform.processBlock(pending, 0, whole, output, 0);
            target.write(output, 0, written);
            // The leftover partial block moves to the front to wait for more data.
            System.arraycopy(pending, whole, pending, 0, pendingCount - whole);
            pendingCount -= whole;
        }
    }

    /** Transforms and writes the bytes left over (with padding as the transform gives it). */
    public void finish() {
        // Repeat calls do nothing. Any write after finish throws.
        if (finished) {
            return;
        }
        // Called even with nothing pending, so the transform can still emit its final block or
        // padding.
        byte[] last = transform.processFinal(pending, 0, pendingCount);
        target.write(last, 0, last.length);
        pendingCount = 0;
        finished = true;
    }
}
