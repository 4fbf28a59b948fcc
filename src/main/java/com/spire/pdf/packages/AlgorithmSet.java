package com.spire.pdf.packages;

/**
 * X.509 GeneralNames: a sequence of one or more general names ({@link AlgorithmWrapper}).
 * (GeneralNames is the reader and writer of the names of the alternative-name extensions.)
 */
public class AlgorithmSet extends ASN1Object
{
    private final AlgorithmWrapper[] names;

    public AlgorithmSet(AlgorithmWrapper name)
    {
        // A single name. A null argument is kept as a null element.
        this.names = new AlgorithmWrapper[] { name };
    }

    public AlgorithmSet(AlgorithmWrapper[] names)
    {
        // Copied, so later changes to the caller's array do not show here. A null array throws
        // NullPointerException.
        this.names = copy(names);
    }

    private AlgorithmSet(PdfArray7 seq)
    {
        this.names = new AlgorithmWrapper[seq.size()];
        // Element i of the sequence becomes name i, so the order is kept.
        for (int i = 0; i != seq.size(); i++)
        {
            this.names[i] = AlgorithmWrapper.getInstance(seq.get(i));
        }
    }

    /** Gets the names from a GeneralNames, its ASN.1 sequence or an object that yields one. */
    public static AlgorithmSet getInstance(Object obj)
    {
        if (obj instanceof AlgorithmSet)
        {
            return (AlgorithmSet)obj;
        }
        // Anything else goes to PdfArray7.cast, and null yields null.
        if (obj != null)
        {
            return new AlgorithmSet(PdfArray7.cast(obj));
        }
        return null;
    }

    public static AlgorithmSet getTagged(PdfValueBase obj, boolean explicit)
    {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    /** A copy of the names, in their order. */
    public AlgorithmWrapper[] getAlgorithms()
    {
        // A fresh array on each call, so callers cannot change the held one. The name objects in
        // it are shared.
        return copy(names);
    }

    /** The names, under the name the signing-certificate checks use. */
    public AlgorithmWrapper[] getParameters()
    {
        return getAlgorithms();
    }

    /** The names, under the name the certificate holder uses. */
    public AlgorithmWrapper[] getIssuers()
    {
        return getAlgorithms();
    }

    /** The names, under the name the role syntax uses. */
    public AlgorithmWrapper[] toArray()
    {
        return getAlgorithms();
    }

    /** Gets the names from a tagged object, under the name the role syntax uses. */
    public static AlgorithmSet getInstance(PdfValueBase obj, boolean explicit)
    {
        return getTagged(obj, explicit);
    }

    private static AlgorithmWrapper[] copy(AlgorithmWrapper[] names)
    {
        AlgorithmWrapper[] result = new AlgorithmWrapper[names.length];
        System.arraycopy(names, 0, result, 0, names.length);
        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return new EncodedArray(names);
    }
}
