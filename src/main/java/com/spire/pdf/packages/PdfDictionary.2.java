/*
 * Wraps an ASN1Array and exposes its elements as PdfDictionaryEntry objects, optionally filtered
 * by name. fromObject accepts null, an existing instance, a raw array, or a PdfReferenceHolder
 * whose parameters hold the array at index 0; any other type throws IllegalArgumentException
 * naming the class.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class PdfDictionary extends Asn1Encodable
{

	private ASN1Array array;

	public PdfDictionary(ASN1Array obj)
	{
		array = obj;
	}

	@Override
	public AsnPrimitive getPdfObject()
	{
		return array;
	}

	/**
	 * A null name returns every element. Otherwise only entries whose getName equals the given
	 * name are kept, in array order, in a new Vector on each call.
	 */
	public Vector getItemsNamed(AlgorithmId name)
	{
		Enumeration e = array.getEnumeration();
		Vector v = new Vector();

		if (name == null)
		{
			while (e.hasMoreElements())
			{
				v.addElement(PdfDictionaryEntry.fromObject(e.nextElement()));
			}
		}
		else
		{
			while (e.hasMoreElements())
			{
				PdfDictionaryEntry it = PdfDictionaryEntry
						.fromObject(e.nextElement());
				if (name.equals(it.getName()))
					v.addElement(it);
			}
		}

		return v;
	}

	public static PdfDictionary fromObject(Object obj)
	{
		// throws ArgumentException

		if (obj == null || obj instanceof PdfDictionary)
		{
			return (PdfDictionary) obj;
		}

		if (obj instanceof ASN1Array)
		{
			return new PdfDictionary((ASN1Array) obj);
		}

		if (obj instanceof PdfReferenceHolder)
		{
			PdfReferenceHolder h = (PdfReferenceHolder) obj;
			return new PdfDictionary((ASN1Array) h.getParameters()
					.getObjectAt(0));
		}

		throw new IllegalArgumentException(TextKeys.getPrefix("")
				+ obj.getClass().getName());
	}

	public static final AlgorithmId listName = AlgorithmIds.LIST_NAME,
			kindName = AlgorithmIds.KIND_NAME,
			typeName = AlgorithmIds.TYPE_NAME,
			emptyName = new AlgorithmId(""),
			defaultName = AlgorithmIds.DEFAULT_NAME,
			valueName = AlgorithmIds.VALUE_NAME;
}
