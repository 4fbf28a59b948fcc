package com.spire.pdf.packages;

public class IssuerAndSerial extends ASN1Object {
	private CatalogSpec serial;
	public CatalogSpec getSerial() {
		return serial;
	}

	public CatalogSpec getIssuer() {
		return issuer;
	}

	private CatalogSpec issuer;
	private AlgorithmParams parameters;
	public AlgorithmParams getParameters() {
		return parameters;
	}

	private SignatureAlgorithm algorithm;
	public SignatureAlgorithm getAlgorithm() {
		return algorithm;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		final ElementList v = new ElementList();

	    v.add(algorithm);
	    v.add(parameters);
	    v.add(issuer);
	    v.add(serial);
	    if (extra != null)
	    {
	        v.add(extra);
	    }

	    return new EncodedArray(v);
	}
	private SigningCertificate extra;
	
	private IssuerAndSerial(PdfArray7 seq)
	{
		algorithm = SignatureAlgorithm.getInstance(seq.get(0));
	    parameters = AlgorithmParams.getInstance(seq.get(1));
	    issuer = CatalogSpec.getInstance(seq.get(2));
	    serial = CatalogSpec.getInstance(seq.get(3));
	    if (seq.size() > 4)
	    {
	        extra = SigningCertificate.getInstance(seq.get(4));
	    }
	}
	
	public static IssuerAndSerial getInstance(Object o)
	{
		if (o instanceof IssuerAndSerial)
	    {
	        return (IssuerAndSerial)o;
	    }
	    else if (o != null)
	    {
	        return new IssuerAndSerial(PdfArray7.cast(o));
	    }

	    return null;
	}
	public SigningCertificate getExtra() {
		return extra;
	}

}
