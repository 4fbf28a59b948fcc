package com.spire.pdf.packages;

public class EncryptedKeyInfo extends ASN1Object
{

	private AlgorithmId identifier;
	private int index;
	private int length;
	private byte[] data;

	private EncryptedKeyInfo(PdfArray7 seq)
	{

		identifier = (AlgorithmId)(seq.get(0));
		index = ((Asn1Integer)(seq.get(1))).getValue().intValue();
		length = ((Asn1Integer)(seq.get(2))).getValue().intValue();
		data = ((Asn1OctetString)(seq.get(3))).getOctets();
	}

        public int getLength() {
            return length;
        }

        public SaltBytes getDataStream() {
            return new SaltBytes(data);
        }

	public EncryptedKeyInfo(AlgorithmId identifier, int index, int length, SaltBytes data)
	{
		this.identifier = identifier;
		this.index = index;
		this.length = length;
		this.data = data.getBytes();
	}
        public static EncryptedKeyInfo getInstance(Object obj) {
            if (obj instanceof EncryptedKeyInfo) {
                return (EncryptedKeyInfo) obj;
            }
            if (obj != null) {
                return new EncryptedKeyInfo(PdfArray7.cast(obj));
            }
            return null;
        }
            public int getIndex() {
        return index;
    }

	@Override
	public AsnPrimitive toASN1Primitive()
	{
		ElementList v = new ElementList();

		v.add(identifier);
		v.add(new Asn1Integer(index));
		v.add(new Asn1Integer(length));
		v.add(new AsnByteString(data));
		return new EncodedArray(v);
	}
        public AlgorithmId getIdentifier() {
            return identifier;
        }
}
