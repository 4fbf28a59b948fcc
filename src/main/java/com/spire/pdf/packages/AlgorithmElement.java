package com.spire.pdf.packages;

/**
 * Names the originator of a key agreement: the issuer and serial number of its certificate, its
 * subject key identifier ([0]) or its public key ([1]). It is the originator {@link ValueWrapper3}
 * reads, as the key-agreement recipient information names it.
 */
public class AlgorithmElement extends ValueWrapper3 {

    public AlgorithmElement(NumericValue2 issuerAndSerialNumber) {
        super(issuerAndSerialNumber);
    }

    /** An originator given by its public key (algorithm and key bits), tagged [1] implicitly. */
    public AlgorithmElement(ObjectPair2 originatorKey) {
        super(originatorKey);
    }

    /** An originator given by key identifier or public key, as tagged ([0] or [1], implicitly). */
    public AlgorithmElement(PdfValueBase tagged) {
        super(tagged);
    }

    public static AlgorithmElement getInstance(Object obj) {
        if (obj == null || obj instanceof AlgorithmElement) {
            return (AlgorithmElement) obj;
        }
        if (obj instanceof NumericValue2) {
            return new AlgorithmElement((NumericValue2) obj);
        }
        // A bare sequence is the untagged choice, the issuer and serial number.
        if (obj instanceof PdfArray7) {
            return new AlgorithmElement(NumericValue2.getInstance(obj));
        }
        if (obj instanceof PdfValueBase) {
            int tag = ((PdfValueBase) obj).getTagNumber();
            // Only tags 0 and 1 are choices here; any other tag falls through to the exception.
            if (tag == 0 || tag == 1) {
                return new AlgorithmElement((PdfValueBase) obj);
            }
        }
        // A null was returned above, so obj is never null here.
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** Reads the originator from an explicitly tagged object (the choice cannot be tagged implicitly). */
    public static AlgorithmElement getInstance(PdfValueBase obj, boolean explicit) {
        if (!explicit) {
            throw new IllegalArgumentException();
        }
        // The object under the explicit tag is read as a complete originator, tagged or not.
        return getInstance(obj.getResolved());
    }

    public PropertyHolder2 getId() {
        return getDelegate();
    }
}
