/*
 * Generates DSA domain parameters p, q and g. Either init selects the seeded method, with checked
 * sizes and an optional generator index, or initialize selects the legacy 20-byte-seed method.
 * generateParameters then runs whichever method was chosen last. Both methods find a prime q from
 * a random seed, derive candidate p values by hashing incremented copies of the seed, and keep p
 * only if it has exactly primeBits bits and passes the primality test. The digest instance is
 * shared and reused for every hash.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaParameterGenerator
{
    /**
     * Hash used for every seed expansion; each digestBlock call fully updates and finalizes it, so
     * no state carries between hashes.
     */
    private Digest digest;
    /**
     * Bit length of q; the seeded method uses it for the seed length and the range of q.
     */
    private int qBits;
    /**
     * Primality certainty passed to isProbablePrime for both q and p.
     */
    private int certainty;
    private SecureRandom random;
    /**
     * Target bit length of p; a candidate is rejected unless p.bitLength() equals it exactly.
     */
    private int primeBits;
    private static final BigInteger ONE = BigInteger.valueOf(1);
    private static final BigInteger TWO = BigInteger.valueOf(2);
    private static final BigInteger ZERO = BigInteger.valueOf(0);
    /**
     * Index for the verifiable generator; a negative value skips deriveGenerator and a random
     * generator is used instead.
     */
    private int seedLength;

    /**
     * Set true by init and false by initialize; generateParameters branches on it.
     */
    private boolean useFipsMethod;
    private static BigInteger findGeneratorFor(BigInteger p, BigInteger q, SecureRandom random)
    {
        BigInteger gen = findGenerator(p, q,random);
        return gen;
    }
    public void init(RandomParams parameters)
    {
        this.useFipsMethod = true;
        this.primeBits = parameters.getVersion();
        this.qBits = parameters.getBlockSize();
        this.certainty = parameters.getRounds();
        this.random = parameters.getRandom();
        this.seedLength = parameters.getKeySize();
        // Only 1024, 2048 and 3072 pass this test, and each has fixed allowed q sizes: 160 for
        // 1024, 224 or 256 for 2048, and 256 for 3072.
        if (primeBits >= 1024 && primeBits <= 3072 && primeBits % 1024 == 0)
        {
            if (primeBits == 1024 && qBits != 160)
            {
                throw new IllegalArgumentException(ResourceStrings.decode(""));
            } else if (primeBits == 2048 && qBits != 224 && qBits != 256)
            {
                throw new IllegalArgumentException(ResourceStrings.decode(""));
            } else if (primeBits == 3072 && qBits != 256)
            {
                throw new IllegalArgumentException(ResourceStrings.decode(""));
            }
            // q must fit in one digest output, because q is built from a single hash of the seed.
            int maxDigestSize = digest.getDigestSize() * 8;
            if (qBits > maxDigestSize)
            {
                throw new IllegalStateException(ResourceStrings.decode(""));
            }
            return;
        } else
        {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
    }

    private static BigInteger deriveGenerator(Digest digest, BigInteger p, BigInteger q, byte seed[], int index)
    {
        // e = (p-1)/q, so g = u^e mod p lies in the subgroup of order q.
        BigInteger e = p.subtract(ONE).divide(q);
        byte gCtr[] = ByteCodec.encodeString(ResourceStrings.decode(""));
        // The buffer layout is seed, label, one index byte and a two-byte counter at the end;
        // incrementBytes advances the counter before each hash.
        byte tmp[] = new byte[seed.length + gCtr.length + 1 + 2];
        System.arraycopy(seed, 0, tmp, 0, seed.length);
        System.arraycopy(gCtr, 0, tmp, seed.length, gCtr.length);
        tmp[tmp.length - 3] = (byte)index;
        byte digestBuffer[] = new byte[digest.getDigestSize()];
        for(int count = 1; count < 65536; count++)
        {
            incrementBytes(tmp);
            digestBlock(digest, tmp, digestBuffer);
            BigInteger u = new BigInteger(1, digestBuffer);
            BigInteger g = u.modPow(e, p);
            // A result of 0 or 1 is not a usable generator, so the loop tries the next counter
            // value; after 65535 failures null is returned.
            if(g.compareTo(TWO) >= 0)
                return g;
        }

        return null;
    }

    private static BigInteger findGenerator(BigInteger p, BigInteger q, SecureRandom random)
    {
        BigInteger e = p.subtract(ONE).divide(q);
        BigInteger pSub2;
        for(pSub2 = p.subtract(TWO); true;)
        {
            BigInteger h = BlockUtil.randomBigInteger(TWO, pSub2, random);
            BigInteger g = h.modPow(e, p);
            // A bitLength above 1 excludes g = 0 and g = 1 and accepts every g of at least 2.
            if(g.bitLength() > 1)
                return g;
        }
    }

    private KeyParams2 generateSeededParameters()
    {
        Digest digest = this.digest;
        int year = digest.getDigestSize() * 8;
        byte seed[] = new byte[qBits / 8];
        // For 2048 bits and a 256-bit digest, iterates = 7 and rebytes = 255, so 7 full blocks
        // plus 255 bits give the 2047 bits below the top bit.
        int iterates = (primeBits - 1) / year;
        int rebytes = (primeBits - 1) % year;
        byte firstPart[] = new byte[digest.getDigestSize()];
        do
        {
            BigInteger q;
            do
            {
                random.nextBytes(seed);
                digestBlock(digest, seed, firstPart);
                BigInteger U = new BigInteger(1, firstPart).mod(ONE.shiftLeft(qBits - 1));
                // Adding 1 - (U mod 2) makes q odd with its top bit set: U = 6 and U = 7 both give
                // q = 2^(qBits-1) + 7.
                q = ONE.shiftLeft(qBits - 1).add(U).add(ONE).subtract(U.mod(TWO));
            } while(!q.isProbablePrime(certainty));
            byte offset[] = ByteArrays.copy(seed);
            int end = 4 * primeBits;
            // Each q gets 4 * primeBits attempts at p before a fresh seed and q are drawn.
            for(int iteration = 0; iteration < end; iteration++)
            {
                BigInteger x = ZERO;
                int j = 0;
                for(int k = 0; k <= iterates; k++)
                {
                    incrementBytes(offset);
                    digestBlock(digest, offset, firstPart);
                    BigInteger xtmp = new BigInteger(1, firstPart);
                    if(k == iterates)
                        xtmp = xtmp.mod(ONE.shiftLeft(rebytes));
                    x = x.add(xtmp.shiftLeft(j));
                    j += year;
                }

                BigInteger tmpP = x.add(ONE.shiftLeft(primeBits - 1));
                // Subtracting c - 1 makes p ≡ 1 (mod 2q), so q divides p - 1 and p stays odd.
                BigInteger c = tmpP.mod(q.shiftLeft(1));
                BigInteger p = tmpP.subtract(c.subtract(ONE));
                if(p.bitLength() == primeBits && p.isProbablePrime(certainty))
                {
                    if(seedLength >= 0)
                    {
                        BigInteger g = deriveGenerator(digest, p, q, seed, seedLength);
                        if(g != null)
                            return new KeyParams2(p, q, g, new ByteSlice2(seed, iteration, seedLength));
                    }
                    BigInteger g = findGeneratorFor(p, q, random);
                    return new KeyParams2(p, q, g, new ByteSlice2(seed, iteration));
                }
            }

        } while(true);
    }
    private KeyParams2 generateLegacyParameters()
    {
        byte seed[] = new byte[20];
        byte buffer1[] = new byte[20];
        byte buffer2[] = new byte[20];
        byte xorBuffer[] = new byte[20];
        int iterates = (primeBits - 1) / 160;
        byte firstPart[] = new byte[primeBits / 8];
        // The buffers below are fixed at 20 bytes, and this method runs only with a
        // BlockCipherEngine2 digest.
        if(!(digest instanceof BlockCipherEngine2))
            throw new IllegalStateException(ResourceStrings.decode(""));
        do
        {
            BigInteger q;
            do
            {
                random.nextBytes(seed);
                digestBlock(digest, seed, buffer1);
                System.arraycopy(seed, 0, buffer2, 0, seed.length);

                incrementBytes(buffer2);
                digestBlock(digest, buffer2, buffer2);
                for(int i = 0; i != xorBuffer.length; i++)
                    xorBuffer[i] = (byte)(buffer1[i] ^ buffer2[i]);

                // Setting the top and bottom bits makes q a 160-bit odd number.
                xorBuffer[0] |= 128;
                xorBuffer[19] |= 1;
                q = new BigInteger(1, xorBuffer);
            } while(!q.isProbablePrime(certainty));
            byte offset[] = ByteArrays.copy(seed);
            // The seed and seed + 1 were already used for q, so the first p block hashes the seed
            // plus 2.
            incrementBytes(offset);
            for(int counter = 0; counter < 4096; counter++)
            {
                for(int k = 0; k < iterates; k++)
                {
                    incrementBytes(offset);
                    digestBlock(digest, offset, buffer1);
                    // Blocks fill firstPart from its end backward: for 1024 bits there are 6
                    // blocks at offsets 108, 88, ..., 8, and the final 8 bytes of one more hash
                    // fill offsets 0 to 7.
                    int index = firstPart.length - (k + 1) * buffer1.length;
                    System.arraycopy(buffer1, 0, firstPart, index, buffer1.length);
                }

                incrementBytes(offset);
                digestBlock(digest, offset, buffer1);
                int index = firstPart.length - iterates * buffer1.length;
                System.arraycopy(buffer1, buffer1.length - index, firstPart, 0, index);
                // The top bit forces x into the primeBits range before adjusting it to p ≡ 1 (mod
                // 2q).
                firstPart[0] |= 128;
                BigInteger x = new BigInteger(1, firstPart);
                BigInteger c = x.mod(q.shiftLeft(1));
                BigInteger p = x.subtract(c.subtract(ONE));
                if(p.bitLength() == primeBits && p.isProbablePrime(certainty))
                {
                    BigInteger g = findGenerator(p, q, random);
                    return new KeyParams2(p, q, g, new ByteSlice2(seed, counter));
                }
            }

        } while(true);
    }
    public void initialize(int size, int certainty, SecureRandom random)
    {
        useFipsMethod = false;
        primeBits = size;
        // Sizes above 1024 bits get a 256-bit q and smaller ones a 160-bit q.
        qBits = defaultQBits(size);
        this.certainty = certainty;
        this.random = random;
    }

    private static void digestBlock(Digest digest, byte input[], byte output[])
    {
        digest.update(input, 0, input.length);
        digest.doFinal(output, 0);
    }

    public DsaParameterGenerator(Digest digest)
    {
        this.digest = digest;
    }

    public KeyParams2 generateParameters()
    {
        return useFipsMethod ? generateSeededParameters() : generateLegacyParameters();
    }

    private static int defaultQBits(int primeBits)
    {
        if(primeBits > 1024)
            return 256;
        else
            return 160;
    }

    public DsaParameterGenerator()
    {
        this(new BlockCipherEngine2());
    }

    // Increments the array as a big-endian counter.
    private static void incrementBytes(byte bytes[])
    {
        for(int i = bytes.length - 1; i >= 0; i--)
        {
            // For example {0x00, 0xFF} becomes {0x01, 0x00}, and an array of all 0xFF wraps to all
            // zeros.
            bytes[i] = (byte)(bytes[i] + 1 & 0xff);
            if(bytes[i] != 0)
                break;
        }

    }

}
