/*
 * Models a sequence of a version integer, a set, a content envelope, up to two optional sets and a
 * final set. The parsing constructor takes these from a sequence in that order, the six-argument
 * constructor stores them as given, and toASN1Primitive writes them back in the same order,
 * wrapping the optional ones in PdfPrimitive elements with 0 and 1. The five-argument constructor
 * derives the version from the parts through calculateVersion.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.math.BigInteger;
import java.util.Enumeration;

public class TaggedSequenceRecord extends ASN1Object implements AlgorithmIds
{
	private Asn1Integer firstField;

	private ArrayDecoder lastField;

	private ArrayDecoder optionalZeroField;

	private ArrayDecoder optionalOneField;

	private ContentEnvelope thirdField;

	private ArrayDecoder secondField;

	public ArrayDecoder getSecondField()
	{
		return secondField;
	}

	/**
	 * The first three elements are taken in fixed order and cast directly, so a shorter sequence
	 * or a wrong type throws. Each later PdfValueBase element is sorted by its size(): 0 and 1
	 * fill the optional fields and any other value throws; any other element becomes lastField, a
	 * later one replacing an earlier.
	 */
	public TaggedSequenceRecord(PdfArray7 emenator)
	{
		Enumeration oos;
		oos = emenator.getEnumeration();
		Object mee = oos.nextElement();
		firstField = (Asn1Integer) mee;
		mee = oos.nextElement();
		secondField = (ArrayDecoder) mee;

		mee = oos.nextElement();
		thirdField = ContentEnvelope.getInstance(mee);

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

	/**
	 * Builds the record from its parts; the version is the lowest that describes them: 5 with
	 * other certificate or revocation formats, 4 with version 2 attribute certificates, 3 with
	 * version 1 attribute certificates, version 3 signer records or content that is not data,
	 * else 1.
	 */
	public TaggedSequenceRecord(ArrayDecoder digestAlgorithms, ContentEnvelope contentInfo, ArrayDecoder certificates, ArrayDecoder crls, ArrayDecoder signerInfos)
	{
		// certificates become the optional 0 field, crls the optional 1 field and signerInfos the
		// last field.
		this(new Asn1Integer(calculateVersion(contentInfo.getContentType(), certificates, crls, signerInfos)), digestAlgorithms, contentInfo, certificates, crls, signerInfos);
	}

	/**
	 * The checks run in a fixed order and the first match wins: a certificate tagged 3 or any
	 * tagged revocation entry gives 5 before attribute tags are considered. E.g. certificates
	 * tagged 1 and 2 with only untagged revocation entries give 4. signerInfos must not be null,
	 * and each of its elements must be a sequence whose first element is an integer.
	 */
	private static int calculateVersion(AlgorithmId contentType, ArrayDecoder certificates, ArrayDecoder crls, ArrayDecoder signerInfos)
	{
		boolean otherCertificate = false;
		boolean attributeV1 = false;
		boolean attributeV2 = false;
		if (certificates != null)
		{
			for (int i = 0; i < certificates.size(); i++)
			{
				PropertyHolder2 item = certificates.getElement(i);
				if (item instanceof PdfValueBase)
				{
					int tag = ((PdfValueBase) item).getTagNumber();
					if (tag == 1)
					{
						attributeV1 = true;
					}
					else if (tag == 2)
					{
						attributeV2 = true;
					}
					else if (tag == 3)
					{
						otherCertificate = true;
					}
				}
			}
		}
		if (otherCertificate)
		{
			return 5;
		}
		if (crls != null)
		{
			for (int i = 0; i < crls.size(); i++)
			{
				if (crls.getElement(i) instanceof PdfValueBase)
				{
					return 5;
				}
			}
		}
		if (attributeV2)
		{
			return 4;
		}
		if (attributeV1)
		{
			return 3;
		}
		for (int i = 0; i < signerInfos.size(); i++)
		{
			PropertyHolder2 version = PdfArray7.cast(signerInfos.getElement(i)).get(0);
			BigInteger value = version instanceof Asn1Integer ? ((Asn1Integer) version).getValue() : Asn1Integer.getInstance(version).getValue();
			if (value.intValue() == 3)
			{
				return 3;
			}
		}
		if (!AlgorithmIds.DATA.equals(contentType))
		{
			return 3;
		}
		return 1;
	}

	/**
	 * Null returns null; anything that is not already this type is cast to a sequence and parsed.
	 */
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

	public ContentEnvelope getThirdField()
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

	public Asn1Integer getFirstField()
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
		// Optional fields are written only when present.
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

	/**
	 * Stores the six parts as given, without checks; the two optional fields may be null, since
	 * toASN1Primitive skips them then.
	 */
	public TaggedSequenceRecord(Asn1Integer firstField, ArrayDecoder stringWithTag, ContentEnvelope centralElement, ArrayDecoder octetStringWithTag, ArrayDecoder octetStringWithTag2,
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
