/*
 * Converts a multivariate private key between Java arrays and its ASN.1 sequence. The public
 * constructor takes the arrays and sets version 1, and the private one reads the seven elements of
 * a parsed sequence by position. toASN1Primitive writes them back in the same order, so an encoded
 * key reads back with the same fields. Paired helpers do the conversion: readVector, readMatrix
 * and readCube unpack nested octet strings, and vectorOf, matrixOf and cubeOf build them.
 */
package com.spire.pdf.packages;

/**
 * The ASN.1 form of a multivariate (Rainbow) private key: a version (1), the inverse of the first
 * affine map (rows, then its vector), the inverse of the second (rows, then its vector), the
 * vinegar counts and the layers, each layer its alpha, beta, gamma and eta coefficients. Every
 * coefficient is one byte of its short value, every vinegar count one byte.
 */
public class PrivateKeyInfo extends ASN1Object
{
    private final Asn1Integer version;
    private final short[][] matrixB;
    private final short[] seed;
    private final short[][] matrixA;
    private final short[] vector;
    private final int[] counters;
    private final ErrorMessages25[] components;

    public PrivateKeyInfo(short[][] matrixB, short[] seed, short[][] matrixA, short[] vector, int[] counters,
            ErrorMessages25[] components)
    {
        this.version = new Asn1Integer(1);
        this.matrixB = matrixB;
        this.seed = seed;
        this.matrixA = matrixA;
        this.vector = vector;
        this.counters = counters;
        this.components = components;
    }

    private PrivateKeyInfo(PdfArray7 seq)
    {
        // The version is taken as it stands and is not checked against 1.
        this.version = Asn1Integer.getInstance(seq.get(0));
        this.matrixB = readMatrix(seq.get(1));
        this.seed = readVector(seq.get(2));
        this.matrixA = readMatrix(seq.get(3));
        this.vector = readVector(seq.get(4));
        // The counts are read before the layers because each layer below needs two of them.
        byte[] vi = Asn1OctetString.getInstance(seq.get(5)).getOctets();
        this.counters = new int[vi.length];
        for (int i = 0; i < vi.length; i++)
        {
            this.counters[i] = vi[i] & 0xff;
        }
        PdfArray7 layers = PdfArray7.cast(seq.get(6));
        this.components = new ErrorMessages25[layers.size()];
        for (int l = 0; l < this.components.length; l++)
        {
            PdfArray7 layer = PdfArray7.cast(layers.get(l));
            // Layer l takes the counts at l and l + 1, so the encoding needs one more count than
            // layers; with fewer, indexing past the end throws ArrayIndexOutOfBoundsException. For
            // 3 counts and 2 layers, layer 0 gets counts 0 and 1, and layer 1 gets counts 1 and 2.
            this.components[l] = new ErrorMessages25(vi[l], vi[l + 1], readCube(layer.get(0)), readCube(layer.get(1)),
                    readMatrix(layer.get(2)), readVector(layer.get(3)));
        }
    }

    /**
     * Returns an existing instance as is, parses any other non-null object as a sequence, and
     * gives null for null.
     */
    public static PrivateKeyInfo getInstance(Object obj)
    {
        if (obj instanceof PrivateKeyInfo)
        {
            return (PrivateKeyInfo) obj;
        }
        if (obj != null)
        {
            return new PrivateKeyInfo(PdfArray7.cast(obj));
        }
        return null;
    }

    /** The inverse of the first affine map's matrix. */
    public short[][] getModulus()
    {
        return this.matrixB;
    }

    /** The first affine map's vector. */
    public short[] getPublicExponent()
    {
        return this.seed;
    }

    /** The inverse of the second affine map's matrix. */
    public short[][] getPrivateExponent()
    {
        return this.matrixA;
    }

    /** The second affine map's vector. */
    public short[] getPrime1()
    {
        return this.vector;
    }

    /** The vinegar counts. */
    public int[] getPrime2()
    {
        return this.counters;
    }

    /** The layers. */
    public ErrorMessages25[] getExponent1()
    {
        return this.components;
    }

    private static short[] readVector(Object obj)
    {
        byte[] bytes = Asn1OctetString.getInstance(obj).getOctets();
        short[] result = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++)
        {
            // Masking off the sign makes each octet a short from 0 to 255; for example, byte -1
            // gives 255.
            result[i] = (short) (bytes[i] & 0xff);
        }
        return result;
    }

    private static short[][] readMatrix(Object obj)
    {
        PdfArray7 seq = PdfArray7.cast(obj);
        // Each row takes its length from its own octet string, so rows need not be equal in
        // length.
        short[][] result = new short[seq.size()][];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = readVector(seq.get(i));
        }
        return result;
    }

    private static short[][][] readCube(Object obj)
    {
        PdfArray7 seq = PdfArray7.cast(obj);
        short[][][] result = new short[seq.size()][][];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = readMatrix(seq.get(i));
        }
        return result;
    }

    private static OctetStringValue vectorOf(short[] values)
    {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            // Only the low 8 bits are kept, so a value must lie in 0 to 255 to read back
            // unchanged; for example, 0x1A3 would be written as 0xA3.
            bytes[i] = (byte) values[i];
        }
        return new OctetStringValue(bytes);
    }

    private static EncodedArray matrixOf(short[][] rows)
    {
        ElementList v = new ElementList();
        for (int i = 0; i < rows.length; i++)
        {
            v.add(vectorOf(rows[i]));
        }
        return new EncodedArray(v);
    }

    private static EncodedArray cubeOf(short[][][] planes)
    {
        ElementList v = new ElementList();
        for (int i = 0; i < planes.length; i++)
        {
            v.add(matrixOf(planes[i]));
        }
        return new EncodedArray(v);
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        v.add(this.version);
        v.add(matrixOf(this.matrixB));
        v.add(vectorOf(this.seed));
        v.add(matrixOf(this.matrixA));
        v.add(vectorOf(this.vector));
        byte[] vi = new byte[this.counters.length];
        for (int i = 0; i < vi.length; i++)
        {
            // Counts above 255 wrap the same way; for example, 300 is written as 44.
            vi[i] = (byte) this.counters[i];
        }
        v.add(new OctetStringValue(vi));
        ElementList layers = new ElementList();
        for (int l = 0; l < this.components.length; l++)
        {
            ElementList layer = new ElementList();
            // A layer's vinegar counts are not written with it; on reading, they come back from
            // the shared count list.
            layer.add(cubeOf(this.components[l].getMatrixA()));
            layer.add(cubeOf(this.components[l].getMatrixB()));
            layer.add(matrixOf(this.components[l].getMatrixC()));
            layer.add(vectorOf(this.components[l].getVectorS()));
            layers.add(new EncodedArray(layer));
        }
        v.add(new EncodedArray(layers));
        return new EncodedArray(v);
    }
}
