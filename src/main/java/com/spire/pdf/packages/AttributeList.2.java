package com.spire.pdf.packages;

public class AttributeList extends Asn1Encodable {

    public static AttributeList fromObject(Object obj) {
        if (obj instanceof AttributeList) {
            return (AttributeList) obj;
        }
        if (obj != null) {
            return new AttributeList(ArrayDecoder.fromObject(obj));
        }
        return null;
    }

    private AttributeList(ArrayDecoder seq) {
        this.list = seq;
    }

    public AttributeList(ElementList v) {
        this.list = new EntryList(v);
    }

    public AlgorithmAndParams[] toArray() {
        AlgorithmAndParams[] result = new AlgorithmAndParams[list.size()];
        for (int i = 0; i != result.length; i++) {
            result[i] = AlgorithmAndParams.getInstance(list.get(i));
        }
        return result;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        return list;
    }

    private ArrayDecoder list;
}
