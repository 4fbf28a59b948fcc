/*
 * Holds DSA-style domain parameters as a CipherParameters value: prime, generator, an optional
 * subgroup order with its bit size, and an optional seed, counter and validation value. Every
 * constructor passes its values on to the seven-argument one, which holds the only checks.
 * Equality and hashing look only at prime, generator and subgroup order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class DsaDomainParams
    implements CipherParameters
{
    private BigInteger generator;
    private BigInteger prime;
    private BigInteger subgroupOrder;
    private int subgroupBits;
    private BigInteger seed;
    private int counter;
    private ByteArrayKey validation;
    private static final int MAX_SUBGROUP_BITS = 160;

    public BigInteger getGenerator()
    {
        return generator;
    }

    public DsaDomainParams(BigInteger prime, BigInteger generator, BigInteger subgroupOrder, BigInteger seed, ByteArrayKey validation)
    {
        // Sets subgroupBits to 160 and counter to 0, so the checks in the full constructor are
        // skipped.
        this(prime, generator, subgroupOrder, 160, 0, seed, validation);
    }

    public DsaDomainParams(BigInteger prime, BigInteger generator, BigInteger subgroupOrder, int counter)
    {
        this(prime, generator, subgroupOrder, clampSubgroupBits(counter), counter, null, null);
    }

    /**
     * Gives min(counter, 160), and 0 also gives 160: for example, 100 gives 100, and 0 or 512 give
     * 160. A non-zero counter is never below the result, so the counter-below-subgroupBits check
     * cannot fire for the four-argument constructor.
     */
    private static int clampSubgroupBits(int counter)
    {
        if (counter == 0)
        {
            return 160;
        }

        return (counter < 160) ? counter : 160;
    }

    public BigInteger getSeed()
    {
        return seed;
    }

    public BigInteger getPrime()
    {
        return prime;
    }

    public ByteArrayKey getValidation()
    {
        return validation;
    }

    public BigInteger getSubgroupOrder()
    {
        return subgroupOrder;
    }

    public int getCounter()
    {
        return counter;
    }

    public DsaDomainParams(BigInteger prime, BigInteger generator)
    {
        // No subgroup order and a counter of 0, so subgroupBits becomes 160.
        this(prime, generator, null, 0);
    }

    public int getSubgroupBits() {
        return subgroupBits;
    }

    public DsaDomainParams(BigInteger prime, BigInteger generator, BigInteger subgroupOrder)
    {
        this(prime, generator, subgroupOrder, 0);
    }

    public DsaDomainParams(BigInteger prime, BigInteger generator, BigInteger subgroupOrder, int subgroupBits, int counter)
    {
        this(prime, generator, subgroupOrder, subgroupBits, counter, null, null);
    }

    public DsaDomainParams(BigInteger prime, BigInteger generator, BigInteger subgroupOrder, int subgroupBits, int counter, BigInteger seed, ByteArrayKey validation)
    {
        // A counter of 0 skips both checks. Otherwise the prime is compared with a limit built
        // from the counter, and the counter must not be below subgroupBits.
        if (counter != 0)
        {
            BigInteger limit = BigInteger.valueOf(2L ^ counter - 1);

            if (limit.compareTo(prime) == 1)
            {
                throw new IllegalArgumentException(LocalizedMessages.reverseXorString(""));
            }
            if (counter < subgroupBits)
            {
                throw new IllegalArgumentException(ErrorMessages6.unscramble(""));
            }

        }

        this.generator = generator;
        this.prime = prime;
        this.subgroupOrder = subgroupOrder;
        this.subgroupBits = subgroupBits;
        this.counter = counter;
        this.seed = seed;
        this.validation = validation;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof DsaDomainParams))
        {
            return false;
        }

        // Subgroup orders must both be null or be equal before prime and generator are compared;
        // seed, counter, subgroupBits and validation play no part.
        DsaDomainParams other = (DsaDomainParams)obj;

        if (getSubgroupOrder() != null)
        {
            if (!getSubgroupOrder().equals(other.getSubgroupOrder()))
            {
                return false;
            }

        }
        else {
            if (other.getSubgroupOrder() != null){
                return false;
            }
        }
        if ((other.getPrime().equals(this.prime)) && (other.getGenerator().equals(this.generator)))
        {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // XORs the hashes of the three fields that equals uses, with 0 for a null subgroup order,
        // so objects that are equal hash the same.
        return getPrime().hashCode() ^ getGenerator().hashCode() ^ (getSubgroupOrder() != null ? getSubgroupOrder().hashCode() : 0);
    }
}
