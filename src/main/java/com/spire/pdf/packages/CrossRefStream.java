/*
 * Wraps a PdfArray7 and routes each element into one of ten fields by its size() value, 0 through
 * 9. Each element is parsed with its own getInstance call and explicit flag. fromObject returns an
 * existing instance unchanged, casts and wraps any other non-null object, and maps null to null.
 * toASN1Primitive hands back the wrapped array itself. Getters return null for fields whose size
 * never appeared.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class CrossRefStream extends ASN1Object
{

	private PdfArray7 rawArray;

    private Asn1Integer majorVersion;
    private  Asn1Integer versionTwo;
    private  Algorithm boxOne;
    private  Algorithm boxTwo;
    private  AlgorithmId2 keyField;
    private  DerSequencePair span;
    private  BitStringValue checkRef;
    private  BitStringValue streamRef;
    private  FilterSet filterSet;
    private  TaggedSet lastBlock;

    @Override
    public AsnPrimitive toASN1Primitive()
	{
		return rawArray;
	}

	public BitStringValue getCheckRef()
	{
		return checkRef;
	}

	public int getMajorVersion()
	{
		// Throws NullPointerException when no element of size 0 was present.
		return majorVersion.getValue().intValue();
	}

	public static CrossRefStream fromObject(Object obj)
	{

		if (obj instanceof CrossRefStream)
		{
			return (CrossRefStream) obj;
		}

		return obj != null ? new CrossRefStream(
				PdfArray7.cast(obj)) : null;
	}

	public BitStringValue getStreamRef()
	{
		return streamRef;
	}

	public FilterSet getFilterSet()
	{
		return filterSet;
	}

	public TaggedSet getLastBlock()
	{
		return lastBlock;
	}

	public AlgorithmId2 getKeyField()
	{
		return keyField;
	}

	private CrossRefStream(PdfArray7 a)
	{
		// throws ArgumentException2

		Enumeration e = a.getEnumeration();
		PdfValueBase obj;

		rawArray = a;

		while (e.hasMoreElements())
		{
			obj = (PdfValueBase) e.nextElement();

			// A later element with the same size overwrites an earlier one. Sizes 3 and 5 are
			// parsed with the flag true, the others with false, and any size outside 0 to 9 throws
			// IllegalArgumentException.
			switch (obj.size())
			{

			case 9:
				lastBlock = TaggedSet.getInstance(obj, false);
				break;

			case 8:
				streamRef = BitStringValue.getInstance(obj, false);
				break;

			case 7:
				checkRef = BitStringValue.getInstance(obj, false);
				break;

			case 6:
				span = DerSequencePair.getInstanceTagged(obj, false);
				break;

			case 5:
				boxTwo = Algorithm.getInstance(obj, true);
				break;

			case 4:
				filterSet = FilterSet.getInstance(PdfArray7
						.fromContent(obj, false));
				break;

			case 3:
				boxOne = Algorithm.getInstance(obj, true);
				break;

			case 2:
				keyField = AlgorithmId2.fromTagged(obj, false);
				break;

			case 1:
				versionTwo = Asn1Integer.getInstance(obj, false);
				break;

			case 0:
				majorVersion = Asn1Integer.getInstance(obj, false);
				break;

			default:
				throw new IllegalArgumentException(
						ResourceStrings.decode("")
								+ obj.size());
			}
		}
	}

	public Algorithm getBoxOne()
	{
		return boxOne;
	}

	public DerSequencePair getSpan()
	{
		return span;
	}

	public Algorithm getBoxTwo()
	{
		return boxTwo;
	}

	public Asn1Integer getVersionTwo()
	{
		return versionTwo;
	}
}
