/*
 * Wraps either a CRL distribution point or an algorithm set. The encoded form is fixed at
 * construction: the distribution point goes under implicit tag 0, and the set uses its own
 * resources. getInstance picks the wrapper from the runtime type of its argument.
 */
package com.spire.pdf.packages;

public class PdfSequenceObject extends ASN1Object implements Convertible {
    public static PdfSequenceObject fromTaggedObject(PdfValueBase obj, boolean explicit) {
        return getInstance(obj.getResolved());
    }

    public PropertyHolder2 primitive;
    public AsnPrimitive encodable;

    @Override
    public AsnPrimitive toASN1Primitive() {
        return encodable;
    }
    
    public PdfSequenceObject(CrlDistributionPoint crlDp) {
        primitive = crlDp;
        encodable = new PdfPrimitive(false, 0, primitive);
    }

    public static PdfSequenceObject getInstance(Object obj) {
        // Null is returned unchanged, and unmatched types raise IllegalArgumentException naming
        // the class. The checks run in order, so a CrlDistributionPoint or AlgorithmSet is matched
        // before the generic tagged-value and sequence cases.
        if (obj == null || obj instanceof PdfSequenceObject) {
            return (PdfSequenceObject) obj;
        }

        if (obj instanceof CrlDistributionPoint) {
            return new PdfSequenceObject(CrlDistributionPoint.getInstance(obj));
        }

        if (obj instanceof AlgorithmSet) {
            return new PdfSequenceObject((AlgorithmSet) obj);
        }

        if (obj instanceof PdfValueBase) {
            return new PdfSequenceObject(CrlDistributionPoint.getTagged((PdfValueBase) obj, false));
        }

        if (obj instanceof PdfArray7) {
            return new PdfSequenceObject(AlgorithmSet.getInstance(obj));
        }

        throw new IllegalArgumentException(MessageStrings.of("") + obj.getClass().getName());
    }

    public PdfSequenceObject(AlgorithmSet sequence) {
        primitive = sequence;
        encodable = primitive.getResources();
    }
    
    public PropertyHolder2 getPrimitive(){
    	return primitive;
    }
}
