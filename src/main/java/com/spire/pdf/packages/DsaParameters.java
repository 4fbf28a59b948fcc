package com.spire.pdf.packages;

/**
 * The parts of a DSA key as big-endian unsigned bytes: the domain parameters P, Q, G, the public
 * value Y, the private value X (for a private key), and J, the seed and counter of the generation.
 */
public class DsaParameters {
    public byte[] p;
    public byte[] q;
    public byte[] g;
    public byte[] y;
    public byte[] x;
    public byte[] j;
    public byte[] seed;
    /**
     * Used only together with seed; DsaCore keeps it 0 when there is no seed.
     */
    public int counter;

    /**
     * A deep copy: every array is cloned and nulls stay null, so changing the copy never reaches
     * this object.
     */
    public DsaParameters Clone() {
        DsaParameters copy = new DsaParameters();
        copy.p = copyOf(p);
        copy.q = copyOf(q);
        copy.g = copyOf(g);
        copy.y = copyOf(y);
        copy.x = copyOf(x);
        copy.j = copyOf(j);
        copy.seed = copyOf(seed);
        copy.counter = counter;
        return copy;
    }

    private static byte[] copyOf(byte[] value) {
        return value == null ? null : value.clone();
    }
}
