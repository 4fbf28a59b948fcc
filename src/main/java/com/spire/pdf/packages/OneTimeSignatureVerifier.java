package com.spire.pdf.packages;

/**
 * Checks a one-time signature of {@link CipherKeyState}: each chain of the signature is hashed on
 * to its end, and the hash of all the ends is the signer's public key, which the caller compares.
 */
public class OneTimeSignatureVerifier {
    private final Digest digest;
    private final int w;
    private final int mdsize;
    private final int messagesize;
    private final int keysize;

    public OneTimeSignatureVerifier(Digest digest, int w) {
        this.digest = digest;
        this.w = w;
        this.mdsize = digest.getDigestSize();
        // For example, a 32-byte digest with w = 4 gives 256 bits, which is 64 chunks. The
        // checksum needs log2(1025) = 11 bits, so 3 more chunks: keysize is 67 and a signature is
        // 2144 bytes.
        this.messagesize = (mdsize * 8 + w - 1) / w;
        // The chunk sum stays below messagesize << w, so this many bits always hold the checksum.
        int checksumsize = log2((messagesize << w) + 1);
        this.keysize = messagesize + (checksumsize + w - 1) / w;
    }

    /** The length of a signature in bytes. */
    public int getOutputSize() {
        return keysize * mdsize;
    }

    /** The public key that the signature of the message gives, or null if it has the wrong length. */
    public byte[] process(byte[] message, byte[] signature) {
        if (signature.length != getOutputSize()) {
            return null;
        }
        byte[] hash = hash(message);
        byte[] ends = new byte[keysize * mdsize];
        int mask = (1 << w) - 1;
        int checksum = 0;
        for (int i = 0; i < messagesize; i++) {
            // A chain is hashed mask - chunk more times, which brings each element to its end.
            int chunk = bits(hash, i * w) & mask;
            checksum += chunk;
            System.arraycopy(chain(signature, i, mask - chunk), 0, ends, i * mdsize, mdsize);
        }
        // The checksum grows as chunks shrink. Its low w bits go to the first checksum element.
        checksum = (messagesize << w) - checksum;
        for (int i = messagesize; i < keysize; i++) {
            System.arraycopy(chain(signature, i, mask - (checksum & mask)), 0, ends, i * mdsize, mdsize);
            // Moves the next w bits of the checksum down for the next element.
            checksum >>>= w;
        }
        return hash(ends);
    }

    /** The public key that the signature of the message gives (the form the key generator calls). */
    public byte[] transform(byte[] message, byte[] signature) {
        return process(message, signature);
    }

    // The w bits (or fewer at the end) from bit position pos, counting from the low bit of byte 0.
    private int bits(byte[] data, int pos) {
        int value = 0;
        // Stops at the end of the data, so the last chunk may have fewer than w bits.
        for (int b = 0; b < w && pos + b < data.length * 8; b++) {
            int bit = pos + b;
            value |= ((data[bit >>> 3] >>> (bit & 7)) & 1) << b;
        }
        return value;
    }

    private byte[] chain(byte[] signature, int element, int times) {
        byte[] value = new byte[mdsize];
        System.arraycopy(signature, element * mdsize, value, 0, mdsize);
        for (int i = 0; i < times; i++) {
            value = hash(value);
        }
        return value;
    }

    private byte[] hash(byte[] data) {
        byte[] out = new byte[mdsize];
        digest.update(data, 0, data.length);
        digest.doFinal(out, 0);
        return out;
    }

    /**
     * The least log, at least 1, with 2^log >= value: log2(1) = 1 and log2(1025) = 11.
     */
    private static int log2(int value) {
        int log = 1;
        int i = 2;
        while (i < value) {
            i <<= 1;
            log++;
        }
        return log;
    }
}
