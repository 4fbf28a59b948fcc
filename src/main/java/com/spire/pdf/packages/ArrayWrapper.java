/*
 * Wraps a decoded sequence and reads its elements as integers; getInstance reuses an existing
 * wrapper, casts any other object to a sequence, and maps null to null.
 */
package com.spire.pdf.packages;

public class ArrayWrapper extends ASN1Object {
	private PdfArray7 elements;
	
	public static ArrayWrapper getInstance(Object obj) {
        if (obj instanceof ArrayWrapper) {
            return (ArrayWrapper)obj;
        } else if (obj != null) {
            return new ArrayWrapper(PdfArray7.cast(obj));
        }

        return null;
    }
	
	private ArrayWrapper(PdfArray7 seq){
		elements = seq;
	}
	
	/**
	 * Builds a fresh array on each call, converting one element at a time; an empty sequence gives
	 * an empty array.
	 */
	public Asn1Integer[] toPdfArray() {
		Asn1Integer[] tmp = new Asn1Integer[elements.size()];

        for (int i = 0; i != tmp.length; i++) {
			tmp[i] = Asn1Integer.getInstance(elements.get(i));
		}
		
		return tmp;
	}
	
	@Override
	public AsnPrimitive toASN1Primitive() {
        return elements;
    }
}
