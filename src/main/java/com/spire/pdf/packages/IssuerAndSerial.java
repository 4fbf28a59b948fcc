package com.spire.pdf.packages;

/**
 * The revocation announcement content of a certificate management message (RFC 4210 RevAnnContent):
 * the status, the certificate id (kept as the sequence read), the will-be-revoked-at and bad-since
 * times and the optional CRL details (extensions).
 */
public class IssuerAndSerial extends ASN1Object {
	private CatalogSpec serial;
	public CatalogSpec getSerial() {
		return serial;
	}

	public CatalogSpec getIssuer() {
		return issuer;
	}

	private CatalogSpec issuer;
	private PdfArray7 parameters;
	public PdfArray7 getParameters() {
		return parameters;
	}

	private SerialSource algorithm;
	public SerialSource getAlgorithm() {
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
	private TaggedSet extra;
	
	private IssuerAndSerial(PdfArray7 seq)
	{
		algorithm = SerialSource.getInstance(seq.get(0));
	    parameters = PdfArray7.cast(seq.get(1));
	    issuer = CatalogSpec.getInstance(seq.get(2));
	    serial = CatalogSpec.getInstance(seq.get(3));
	    if (seq.size() > 4)
	    {
	        extra = TaggedSet.getInstance(seq.get(4));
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
	public TaggedSet getExtra() {
		return extra;
	}

}
