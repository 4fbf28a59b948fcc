package com.spire.pdf.packages;

/**
 * The attributes of a CMS signer or recipient (a SET OF Attribute): what the attribute table EntryMap
 * is built from and gives back, and what SignerInfo2 and TaggedVersionInfo carry. The pieces named it
 * AttributeList, the name of the parser's attribute interface.
 */
public class SignerAttributes extends ASN1Object {

    public static SignerAttributes fromObject(Object obj) {
        // An existing instance is returned as is, null gives null, and anything else is read as a
        // sequence.
        if (obj instanceof SignerAttributes) {
            return (SignerAttributes) obj;
        }
        if (obj != null) {
            return new SignerAttributes(ArrayDecoder.fromObject(obj));
        }
        return null;
    }

    private SignerAttributes(ArrayDecoder seq) {
        this.list = seq;
    }

    public SignerAttributes(ElementList v) {
        this.list = new ItemSequence2(v, false);
    }

    public ArrayDecoder getEntries() {
        return list;
    }

    public AlgorithmAndParams[] toArray() {
        // A new array on each call, each attribute converted in the list's order.
        AlgorithmAndParams[] result = new AlgorithmAndParams[list.size()];
        for (int i = 0; i != result.length; i++) {
            result[i] = AlgorithmAndParams.getInstance(list.getElement(i));
        }
        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The held list itself, not a copy.
        return list;
    }

    private ArrayDecoder list;
}
