package com.spire.pdf.packages;

/**
 * The pseudo-random generator of hash-based signature trees: each call hashes the seed, gives the
 * hash out, and moves the seed on to seed + hash + 1 (little-endian, modulo 2^(8 * length)).
 */
public class BlockCodec {
    private final Digest digest;

    public BlockCodec(Digest digest) {
        this.digest = digest;
    }

    /**
     * @param seed the current seed, as long as a hash; replaced by the next seed
     * @return the random bytes for this step
     */
    public byte[] nextSeed(byte[] seed) {
        // The seed must be no longer than the hash, since random[i] is read for each seed byte.
        byte[] random = new byte[this.digest.getDigestSize()];
        this.digest.update(seed, 0, seed.length);
        this.digest.doFinal(random, 0);
        // Adds the hash and 1 to the seed as little-endian numbers and drops the last carry: seed
        // ff 00 with hash 00 00 gives 00 01.
        int carry = 1;
        for (int i = 0; i < seed.length; i++) {
            int sum = (seed[i] & 0xff) + (random[i] & 0xff) + carry;
            seed[i] = (byte) sum;
            carry = sum >> 8;
        }
        return random;
    }
}
