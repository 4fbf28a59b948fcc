package com.spire.pdf.packages;

/**
 * The hash of TLS before 1.2 (RFC 2246, 4.7): the MD5 and the SHA-1 digests of the same bytes,
 * side by side (36 bytes), as an RSA signature of the handshake signs it.
 */
public class EmptyDigest implements Digest {
    private final Digest md5 = new MessageDigestAdapter("MD5");
    private final Digest sha1 = new MessageDigestAdapter("SHA-1");

    @Override
    public String getAlgorithmName() {
        return md5.getAlgorithmName() + " and " + sha1.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return md5.getDigestSize() + sha1.getDigestSize();
    }

    @Override
    public void update(byte input) {
        // Both digests take every byte, so they always cover the same input.
        md5.update(input);
        sha1.update(input);
    }

    @Override
    public void update(byte[] input, int inOff, int len) {
        md5.update(input, inOff, len);
        sha1.update(input, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // The MD5 value (16 bytes) comes first and SHA-1 (20 bytes) follows it, so out needs 36
        // bytes from outOff.
        int i1 = md5.doFinal(out, outOff);
        int i2 = sha1.doFinal(out, outOff + i1);
        return i1 + i2;
    }

    @Override
    public void reset() {
        // Both are reset together so they stay in step.
        md5.reset();
        sha1.reset();
    }
}
