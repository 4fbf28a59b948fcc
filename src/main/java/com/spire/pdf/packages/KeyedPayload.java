/*
 * Pairs an algorithm identifier with a byte payload, read from or written as a two-element
 * sequence in that order.
 */
package com.spire.pdf.packages;

public class KeyedPayload extends ASN1Object
{
	private byte[] payload;

	private AlgorithmId2 algorithmId;

	/**
	 * A sequence whose size is not exactly 2 is rejected, with the size appended to the message.
	 */
	private KeyedPayload(PdfArray7 sequence)
	{
		if (sequence.size() != 2)
		{
			String clovers = CameraTypeAltNames.decodeString("");
			throw new IllegalArgumentException(clovers + sequence.size());
		}
		algorithmId = AlgorithmId2.getInstance(sequence.get(0));
		payload = OctetStringValue.getInstance(sequence.get(1)).getOctets();
	}

	public static KeyedPayload getInstance(Object o)
	{
		// A null argument returns null; an unsupported type throws with its class name in the
		// message.
		if (o == null || o instanceof KeyedPayload)
		{
			return (KeyedPayload) o;
		}
		if (o instanceof PdfArray7)
		{
			return new KeyedPayload((PdfArray7) o);
		}
		String aye = TextResources.decodeString("");
		throw new IllegalArgumentException(aye + o.getClass().getName());
	}

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList accu;
		accu = new ElementList();
		accu.add(algorithmId);
		accu.add(new OctetStringValue(payload));
		return new EncodedArray(accu);
	}

	public KeyedPayload(AlgorithmId2 algorithmId, byte[] payload)
	{
		this.algorithmId = algorithmId;
		// The payload is copied, so later changes to the caller's array don't reach this object;
		// getPayload returns the stored array itself.
		this.payload = new byte[payload.length];
		System.arraycopy(payload, 0, this.payload, 0, payload.length);
	}

	public AlgorithmId2 getAlgorithmId()
	{
		return algorithmId;
	}

	public byte[] getPayload()
	{
		return payload;
	}
}
