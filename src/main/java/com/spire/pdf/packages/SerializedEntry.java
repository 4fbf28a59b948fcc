package com.spire.pdf.packages;

public class SerializedEntry
 extends ASN1Object
{

	private AlgorithmId key;

	public PropertyHolder2 getPayload() {
		return payload;
	}

	private PropertyHolder2 payload;

	@Override
  public AsnPrimitive toASN1Primitive()
	{
		ElementList all = new ElementList();
		all.add(key);
		all.add(payload);
		return new ElementArray(all);
	}

	public SerializedEntry(String key, PropertyHolder2 payload) {
		this(new AlgorithmId(key), payload);
	}

	public SerializedEntry(AlgorithmId key, PropertyHolder2 payload) {
		this.key = key;
		this.payload = payload;
	}

	/**
	 * Returns the given object as a SerializedEntry, reading it from a
	 * sequence when needed; returns null for null.
	 */
	public static SerializedEntry fromObject(
		Object obj)
	{
		if (obj instanceof SerializedEntry)
		{
			return (SerializedEntry)obj;
		} else if (obj != null)
		{
			return new SerializedEntry(PdfArray7.cast(obj));
		}

		return null;
	}

	public AlgorithmId getKey() {
		return key;
	}

	private SerializedEntry(PdfArray7 seq) {
		key = (AlgorithmId) seq.get(0);
		payload = seq.get(1);
	}
}
