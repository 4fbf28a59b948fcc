package com.spire.pdf.packages;

/**
 * The ESSCertIDv2 of a signing-certificate-v2 attribute (RFC 5035): the hash algorithm (SHA-256
 * when absent), the hash of the certificate and, optionally, its issuer and serial number.
 */
public class EcKeyInfo extends ASN1Object
{
    private static final AlgorithmId2 DEFAULT_ALGORITHM = new AlgorithmId2(AlgorithmConstants.SHA256);

    private AlgorithmId2 algorithm;
    private Asn1OctetString data;
    /**
     * This holds the issuer and serial number, or null when they are absent.
     */
    private RsaKeyStructure parameters;

    private EcKeyInfo(PdfArray7 seq)
    {
        // The sequence has one to three elements: an optional algorithm, the required hash, and
        // optional issuer data.
        if (seq.size() < 1 || seq.size() > 3)
        {
            throw new IllegalArgumentException("bad sequence size: " + seq.size());
        }

        int count = 0;
        // A sequence that starts with the hash has no algorithm element, so SHA-256 is assumed and
        // count stays 0.
        if (seq.get(0) instanceof Asn1OctetString)
        {
            algorithm = DEFAULT_ALGORITHM;
        }
        else
        {
            // count moves past the algorithm element, so the hash is read from index 1.
            algorithm = AlgorithmId2.getInstance(seq.get(count++));
        }
        data = Asn1OctetString.getInstance(seq.get(count++));
        if (seq.size() > count)
        {
            parameters = RsaKeyStructure.getInstance(seq.get(count));
        }
    }

    public EcKeyInfo(AlgorithmId2 algorithm, byte[] data, RsaKeyStructure parameters)
    {
        // A null algorithm means the default, SHA-256.
        this.algorithm = (algorithm == null) ? DEFAULT_ALGORITHM : algorithm;
        this.data = new OctetStringValue(data);
        this.parameters = parameters;
    }

    public static EcKeyInfo getInstance(Object obj)
    {
        if (obj instanceof EcKeyInfo)
        {
            return (EcKeyInfo)obj;
        }
        else if (obj != null)
        {
            return new EcKeyInfo(PdfArray7.cast(obj));
        }

        return null;
    }

    /** The hash algorithm. */
    public AlgorithmId2 getAlgorithm()
    {
        return algorithm;
    }

    /** The hash of the certificate. */
    public byte[] getData()
    {
        return data.getOctets();
    }

    /** The issuer and serial number of the certificate, or null. */
    public RsaKeyStructure getParameters()
    {
        return parameters;
    }

    /** The sequence, without the hash algorithm when it is the default. */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        // The default algorithm is omitted, so a SHA-256 identifier is never written.
        if (!DEFAULT_ALGORITHM.equals(algorithm))
        {
            v.add(algorithm);
        }
        v.add(data);
        if (parameters != null)
        {
            v.add(parameters);
        }

        return new EncodedArray(v);
    }
}
