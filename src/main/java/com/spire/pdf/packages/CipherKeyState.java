package com.spire.pdf.packages;

/**
 * A Winternitz one-time signature key, as the nodes of hash-based signature trees use it: the
 * private key is a row of hashes drawn from a seed; each one is hashed once per step of its
 * message chunk (w bits, taken from the low bits of each byte up) to sign, and 2^w - 1 times to
 * make the public key, which is the hash of all those chain ends. A checksum of the chunks is
 * signed with them so no chunk can be pushed further along its chain.
 */
public class CipherKeyState {
    private final Digest digest;
    private final int w;
    private final int mdsize;
    private final int messagesize;
    private final int checksumsize;
    private final int keysize;
    private final byte[][] privateKey;

    public CipherKeyState(byte[] seed, Digest digest, int w) {
        this.digest = digest;
        this.w = w;
        this.mdsize = digest.getDigestSize();
        // For example, a 32-byte digest with w = 4 gives (256 + 3) / 4 = 64 chunks.
        this.messagesize = (mdsize * 8 + w - 1) / w;
        // The checksum is below messagesize << w. For 64 chunks and w = 4, log2(1025) = 11 bits.
        this.checksumsize = log2((messagesize << w) + 1);
        // Continuing that example, 64 + (11 + 3) / 4 = 67 chains.
        this.keysize = messagesize + (checksumsize + w - 1) / w;
        this.privateKey = new byte[keysize][];
        BlockCodec random = new BlockCodec(digest);
        byte[] current = new byte[mdsize];
        // A longer seed is cut to mdsize bytes, and a shorter one is padded with zero bytes.
        System.arraycopy(seed, 0, current, 0, Math.min(seed.length, mdsize));
        for (int i = 0; i < keysize; i++) {
            privateKey[i] = random.nextSeed(current);
        }
    }

    /** The public key: the hash of every chain hashed to its end. */
    public byte[] getBytes() {
        byte[] ends = new byte[keysize * mdsize];
        // There are 2^w - 1 steps, for example 15 when w = 4, so every chain reaches its end.
        int steps = (1 << w) - 1;
        for (int i = 0; i < keysize; i++) {
            System.arraycopy(chain(privateKey[i], steps), 0, ends, i * mdsize, mdsize);
        }
        return hash(ends);
    }

    /** The signature of a message. */
    public byte[] deriveKey(byte[] message) {
        byte[] hash = hash(message);
        byte[] signature = new byte[keysize * mdsize];
        int mask = (1 << w) - 1;
        int checksum = 0;
        for (int i = 0; i < messagesize; i++) {
            int chunk = bits(hash, i * w) & mask;
            checksum += chunk;
            System.arraycopy(chain(privateKey[i], chunk), 0, signature, i * mdsize, mdsize);
        }
        // A larger chunk lowers the checksum. Pushing a chunk further along its chain would
        // therefore need a checksum chain walked back.
        checksum = (messagesize << w) - checksum;
        for (int i = messagesize; i < keysize; i++) {
            System.arraycopy(chain(privateKey[i], checksum & mask), 0, signature, i * mdsize, mdsize);
            // Each checksum chain takes the next w low bits.
            checksum >>>= w;
        }
        return signature;
    }

    /** The signature of a message (the form the chained cipher calls). */
    public byte[] transform(byte[] message) {
        return deriveKey(message);
    }

    // The w bits (or fewer at the end) from bit position pos, counting from the low bit of byte 0.
    private int bits(byte[] data, int pos) {
        int value = 0;
        // When mdsize * 8 is not a multiple of w, the last chunk is shorter. With w = 3 and 256
        // bits, chunk 85 has 1 bit.
        for (int b = 0; b < w && pos + b < data.length * 8; b++) {
            int bit = pos + b;
            value |= ((data[bit >>> 3] >>> (bit & 7)) & 1) << b;
        }
        return value;
    }

    private byte[] chain(byte[] start, int times) {
        byte[] value = start.clone();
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

    private static int log2(int value) {
        // Returns the smallest log of at least 1 with 2^log >= value. For example, 1025 gives 11.
        int log = 1;
        int i = 2;
        while (i < value) {
            i <<= 1;
            log++;
        }
        return log;
    }
}
