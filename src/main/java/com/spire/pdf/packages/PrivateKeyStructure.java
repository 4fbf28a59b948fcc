package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrivateKeyStructure extends ASN1Object {

	private Asn1OctetString octets;
	private Asn1Integer number;
	private NumericValue2 extra;

	public PrivateKeyStructure(byte[] number, BigInteger key) {
		this.octets = new OctetStringValue(number);
		this.number = new Asn1Integer(key);
	}

	public PrivateKeyStructure(byte[] number, BigInteger value,
			NumericValue2 extra) {
		this.octets = new OctetStringValue(number);
		this.number = new Asn1Integer(value);
		this.extra = extra;
	}

	private PrivateKeyStructure(PdfArray7 seq) {
		this.octets = Asn1OctetString.getInstance(seq.get(0));
		this.number = Asn1Integer.getInstance(seq.get(1));

		if (seq.size() > 2) {
			this.extra = NumericValue2.getInstance(seq.get(2));
		}
	}
	
	/**
     * return a PrivateKeyStructure object from the given object.
     *
     * @param o the object we want converted.
     */
    public static PrivateKeyStructure getInstance(
        Object o)
    {
        if (o instanceof PrivateKeyStructure)
        {
            return (PrivateKeyStructure)o;
        }

        if (o != null)
        {
            return new PrivateKeyStructure(PdfArray7.cast(o));
        }

        return null;
    }

	/**
	 * Get the octet string.
	 * 
	 * @return the octet string.
	 */
	public Asn1OctetString getOctets() {
		return octets;
	}

	public NumericValue2 getExtra() {
		return extra;
	}

	/**
	 * Get the Asn1Integer object.
	 * 
	 * @return the Integer Value.
	 */
	public Asn1Integer getNumber() {
		return number;
	}
	
	/**
     * Encodes the octets, the number and the optional extra value as a sequence.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList s = new ElementList();

        s.add( octets );
        s.add(number);

        if (extra != null)
        {
            s.add(extra);
        }

        return new EncodedArray(s);
    }


}
