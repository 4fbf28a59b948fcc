package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.Enumeration;

public class TaggedSequenceRecord extends ASN1Object implements AlgorithmIds
{
	private PdfInteger firstField;

	private ArrayDecoder lastField;

	private ArrayDecoder optionalZeroField;

	private ArrayDecoder optionalOneField;

	private CentralElement thirdField;

	private ArrayDecoder secondField;

	public ArrayDecoder getSecondField()
	{
		return secondField;
	}

	public TaggedSequenceRecord(PdfArray7 emenator)
	{
		Enumeration oos;
		oos = emenator.getEnumeration();
		Object mee = oos.nextElement();
		firstField = (PdfInteger) mee;
		mee = oos.nextElement();
		secondField = (ArrayDecoder) mee;

		mee = oos.nextElement();
		thirdField = CentralElement.getInstance(mee);

		while (oos.hasMoreElements())
		{
			mee = oos.nextElement();

			if (mee instanceof PdfValueBase)
			{
				PdfValueBase mieje = (PdfValueBase) mee;
				switch (mieje.size())
				{
					case 0:
						optionalZeroField = ArrayDecoder.fromParsed(mieje, false);
						break;
					case 1:
						optionalOneField = ArrayDecoder.fromParsed(mieje, false);
						break;
					default:
						String colege = msArrayList.decodeString("");
						throw new IllegalArgumentException(colege + mieje.size());
				}
				continue;
			}
			lastField = (ArrayDecoder) mee;
		}
	}

	public static TaggedSequenceRecord getInstance(Object o)
	{
		if (o instanceof TaggedSequenceRecord)
		{
			return (TaggedSequenceRecord) o;
		}
		else if (o != null)
		{
			return new TaggedSequenceRecord(PdfArray7.cast(o));
		}
		return null;
	}

	public ArrayDecoder getLastField()
	{
		return lastField;
	}

	public CentralElement getThirdField()
	{
		return thirdField;
	}

	public ArrayDecoder getOptionalOneField()
	{
		return optionalOneField;
	}

	public ArrayDecoder getOptionalZeroField()
	{
		return optionalZeroField;
	}

	public PdfInteger getFirstField()
	{
		return firstField;
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList afddf;
		afddf = new ElementList();
		afddf.add(firstField);
		afddf.add(secondField);
		afddf.add(thirdField);
		if (optionalZeroField != null)
		{
			afddf.add(new PdfPrimitive(false, 0, optionalZeroField));
		}
		if (optionalOneField != null)
		{
			afddf.add(new PdfPrimitive(false, 1, optionalOneField));
		}
		afddf.add(lastField);
		return new EncodedArray(afddf);
	}

	public TaggedSequenceRecord(PdfInteger firstField, ArrayDecoder stringWithTag, CentralElement centralElement, ArrayDecoder octetStringWithTag, ArrayDecoder octetStringWithTag2,
			ArrayDecoder octetString)
	{
		this.firstField = firstField;
		secondField = stringWithTag;
		thirdField = centralElement;
		optionalZeroField = octetStringWithTag;
		optionalOneField = octetStringWithTag2;
		lastField = octetString;
	}

}
