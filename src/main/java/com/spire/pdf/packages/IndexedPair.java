/*
 * ASN.1 object pairing an integer with an octet string, built either from those two values or from
 * a sequence, and encoded back as a sequence with the integer first and the octet string second.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * 索引化
 *
 */
public class IndexedPair extends ASN1Object
{
	public Asn1OctetString secondary;
	public Asn1Integer primary;
	
	/**
	 * 获得第二位数
	 */
	public Asn1OctetString getSecondary()
	{
		return secondary;
	}
	
	/**
	 * 建立实例
	 * @param sequence
	 */
	private IndexedPair(PdfArray7 sequence)
	{
		// Elements are read by position, first the integer and then the octet string; any further
		// elements are not read.
		Enumeration e = sequence.getEnumeration();
		primary = Asn1Integer.getInstance(e.nextElement());
		secondary = Asn1OctetString.getInstance(e.nextElement());
	}
	
	/**
	 * 获得
	 * @param obj
	 * @return
	 */
	public static IndexedPair getInstance(Object obj)
	{
		// An existing IndexedPair is returned as is, null gives null, and anything else is cast to
		// a sequence and parsed.
		if (obj instanceof IndexedPair)
		{
			return (IndexedPair)obj;
		}

		if (obj != null)
		{
			return new IndexedPair(PdfArray7.cast(obj));
		}

		return null;
	}
	
	/**
	 * 获得第一位数
	 * @return
	 */
	public int getIntValue()
	{
		return primary.getValue().intValue();
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList s = new ElementList();
		s.add(primary);
		s.add(secondary);

		return new EncodedArray(s);
	}

	/**
	 * 创建实例
	 * @param intValue
	 * @param secondary
	 */
	public IndexedPair(int intValue, Asn1OctetString secondary)
	{
		super();

		primary = new Asn1Integer(intValue);
		this.secondary = secondary;
	}
}
