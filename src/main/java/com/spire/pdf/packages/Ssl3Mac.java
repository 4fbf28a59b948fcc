/*
 * Computes the SSL 3.0 record MAC by streaming data into one digest. reset primes the digest with
 * the secret and the inner pad. writeByte and write then add the record data, and read finishes
 * both hashes and primes the digest again. setParameter must come first, because reset reads the
 * secret.
 */
package com.spire.pdf.packages;

/**
 * The SSL 3.0 record MAC (its section 5.2.3.1): hash(secret + pad_2 + hash(secret + pad_1 + data)),
 * where the pads are 0x36 and 0x5c repeated 48 times for MD5 and 40 times for SHA-1.
 */
public class Ssl3Mac implements MacAlgorithm
{
    /**
     * Both pads are 48 bytes. padLength then picks how many of them are hashed.
     */
    private static final byte[] INNER_PAD = pad((byte) 0x36, 48);
    private static final byte[] OUTER_PAD = pad((byte) 0x5C, 48);

    private final Digest digest;
    private final int padLength;
    private byte[] secret;

    public Ssl3Mac(Digest digest)
    {
        this.digest = digest;
        // A 20-byte digest (SHA-1) takes 40 pad bytes, and any other size takes 48.
        this.padLength = digest.getDigestSize() == 20 ? 40 : 48;
    }

    public void setParameter(CipherParameters params)
    {
        secret = ByteArrays.copy(((KeyParameter) params).getKey());
        reset();
    }

    public String getName()
    {
        return digest.getAlgorithmName() + "/SSL3MAC";
    }

    public int available()
    {
        return digest.getDigestSize();
    }

    public void writeByte(byte in)
    {
        digest.update(in);
    }

    public void write(byte[] in, int inOff, int len)
    {
        digest.update(in, inOff, len);
    }

    public int read(byte[] out, int outOff)
    {
        byte[] inner = new byte[digest.getDigestSize()];
        // This finishes the inner hash over the secret, the inner pad and the data.
        digest.doFinal(inner, 0);
        digest.update(secret, 0, secret.length);
        digest.update(OUTER_PAD, 0, padLength);
        digest.update(inner, 0, inner.length);
        int length = digest.doFinal(out, outOff);
        // The digest is primed again, so the next MAC can start straight away.
        reset();
        return length;
    }

    public void reset()
    {
        digest.reset();
        digest.update(secret, 0, secret.length);
        digest.update(INNER_PAD, 0, padLength);
    }

    private static byte[] pad(byte value, int count)
    {
        byte[] pad = new byte[count];
        java.util.Arrays.fill(pad, value);
        return pad;
    }
}
