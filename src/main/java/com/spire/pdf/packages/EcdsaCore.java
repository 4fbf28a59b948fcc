/*
 * Derives signature nonces deterministically from an HMAC-based generator instead of a random
 * source. sign must run first: it stores the order, resets V to all 0x01 bytes and K to all 0x00
 * bytes, and then mixes the value n and the reduced message into two rekeying rounds.
 * generateNonce fills an order-sized buffer from repeated HMAC output over V, truncates it, and
 * returns the first candidate strictly between zero and the order, rekeying after each rejection.
 * The HMAC engine and both buffers are shared mutable state, so calls on one instance must not
 * interleave.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Deterministic nonce source driven by an HMAC-based DRBG.
 */
public class EcdsaCore implements DsaSigner3
{
    private BigInteger order;
    private final HmacEngine drbg;
    private final byte[] vBuffer;
    private final byte[] kBuffer;

    private static final BigInteger ZERO = BigInteger.valueOf(0);

    // Reads the bytes as an unsigned integer, keeping only as many leading bits as the order has.
    private BigInteger truncateToOrder(final byte[] message) {
        BigInteger valueOfByte = new BigInteger(1, message);
        // Example: a 256-bit order and a 48-byte message give 384 bits, so the value is shifted
        // right by 128 to keep its top 256 bits.
        if (message.length * 8 > order.bitLength()) {
            valueOfByte = valueOfByte.shiftRight(message.length * 8 - order.bitLength());
        }
        return valueOfByte;
    }

    /**
     * {@inheritdoc}
     * Draws DRBG output until it forms a value in (0, order).
     * @return nonce
     */
    @Override
    public BigInteger generateNonce() {
        // One byte per started 8 bits of the order, e.g. 66 bytes for a 521-bit order.
        final byte[] emptyBytes = new byte[(order.bitLength() + 7) / 8];
        int k = 0;
        int i;
        while (true) {
            k = (i = 0);
            while (k < emptyBytes.length) {
                drbg.write(vBuffer, 0, vBuffer.length);
                drbg.read(vBuffer, 0);
                // The last copy may be partial: filling 66 bytes from a 32-byte V copies 32, then
                // 32, then 2.
                final int j = Math.min(emptyBytes.length - i, vBuffer.length);
                System.arraycopy(vBuffer, 0, emptyBytes, i, j);
                k += j;
                i += j;
            }
            final BigInteger bigInteger;
            if ((bigInteger = truncateToOrder(emptyBytes)).compareTo(ZERO) > 0 && bigInteger.compareTo(order) < 0) {
                return bigInteger;
            }
            // On rejection, K becomes HMAC over V and a zero byte, and V is then refreshed under
            // the new key, so the next pass yields a different candidate.
            drbg.write(vBuffer, 0, vBuffer.length);
            drbg.writeByte((byte) 0);
            drbg.read(kBuffer, 0);
            drbg.setParameter(new KeyParameter(kBuffer));
            drbg.write(vBuffer, 0, vBuffer.length);
            drbg.read(vBuffer, 0);
        }
    }

    /**
     * @param recursiveDigest
     *            digest used by the DRBG in nonce generation
     */
    public EcdsaCore(final Digest recursiveDigest) {
        super();
        this.drbg = new HmacEngine(recursiveDigest);
        this.vBuffer = new byte[drbg.available()];
        this.kBuffer = new byte[drbg.available()];
    }

    /**
     * {@inheritdoc}
     * Seeds the DRBG state from the given value and message.
     */
    @Override
    public void sign(final BigInteger order, final BigInteger n, final byte[] message) {
        this.order = order;
        ByteArrays.fill(vBuffer, (byte) 1);
        ByteArrays.fill(kBuffer, (byte) 0);
        final byte[] j = new byte[(order.bitLength() + 7) / 8];
        final byte[] arrayOfByte2;
        // n is right-aligned in a zero-filled buffer of the order's byte length, which gives the
        // generator a fixed-width input.
        System.arraycopy((arrayOfByte2 = BigIntegerBytes.toBytes(n)), 0, j, j.length - arrayOfByte2.length, arrayOfByte2.length);
        final byte[] i = new byte[(order.bitLength() + 7) / 8];
        BigInteger bigInteger2;
        // One subtraction suffices because, after truncation, the value has no more bits than the
        // order and is therefore below twice the order.
        if ((bigInteger2 = truncateToOrder(message)).compareTo(order) > 0) {
            bigInteger2 = bigInteger2.subtract(order);
        }
        final byte[] arrayOfByte3;
        System.arraycopy((arrayOfByte3 = BigIntegerBytes.toBytes(bigInteger2)), 0, i, i.length - arrayOfByte3.length, arrayOfByte3.length);
        drbg.setParameter(new KeyParameter(kBuffer));
        drbg.write(vBuffer, 0, vBuffer.length);
        drbg.writeByte((byte) 0);
        drbg.write(j, 0, j.length);
        drbg.write(i, 0, i.length);
        drbg.read(kBuffer, 0);
        drbg.setParameter(new KeyParameter(kBuffer));
        drbg.write(vBuffer, 0, vBuffer.length);
        drbg.read(vBuffer, 0);
        // The second round repeats the first with separator byte 1 instead of 0, which leaves K
        // and V ready for generateNonce.
        drbg.write(vBuffer, 0, vBuffer.length);
        drbg.writeByte((byte) 1);
        drbg.write(j, 0, j.length);
        drbg.write(i, 0, i.length);
        drbg.read(kBuffer, 0);
        drbg.setParameter(new KeyParameter(kBuffer));
        drbg.write(vBuffer, 0, vBuffer.length);
        drbg.read(vBuffer, 0);
    }

    /**
     * {@inheritdoc} Not supported: nonces come from the DRBG, see
     * {@link #generateNonce()}.
     */
    @Override
    public void signWithRandom(final BigInteger n, final SecureRandom random) {
        throw new IllegalStateException(TextDecoder.decodeString(""));
    }

    /**
     * {@inheritdoc}
     */
    @Override
    public boolean isDeterministic() {
        return true;
    }
}
