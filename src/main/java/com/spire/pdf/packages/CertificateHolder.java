package com.spire.pdf.packages;

// Hidden-string holder: decodeLabel is a stand-in that returns the empty string.

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CertificateHolder
{

	/**
	 * The underlying certificate structure.
	 */
	private TriadValue rawCertificate;

	/**
	 * Extensions taken from the certificate structure.
	 */
	private TaggedSet parsedCertificate;

	/**
	 * Decodes a string by XOR-ing its characters, from the last one backwards,
	 * with two alternating keys.
	 *
	 * @param origin
	 *            the origin
	 * @return the string
	 */
	public static String decode(String origin)
	{
		int len = origin.length();

		char[] da = new char[len];
		int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int firstKey = 4 << 4 ^ 2 << 1;
		for (int i = len - 1; i >= 0; )
		{
			da[i] = (char) (origin.charAt(i) ^ firstKey);
			i--;
			if (i < 0)
			{
				break;
			}
			da[i] = (char) (origin.charAt(i) ^ secondKey);
			i--;
		}

		return (new String(da));
	}

	public AlgorithmId2 getPublicKeyInfo()
	{
		return this.rawCertificate.getSecond();
	}

	public CacheEntry findExtension(AlgorithmId oid)
	{

		if (this.parsedCertificate != null)
		{
			return this.parsedCertificate.findExtension(oid);
		}

		return null;
	}

	/**
	 * Check if extensions are present.
	 *
	 * @return boolean true if available
	 */
	public boolean hasCertificate()
	{
		if (this.parsedCertificate != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Create a certificate holder from the given encoding
	 *
	 * @param encoded
	 *            the encoding of the certificate
	 * @throws IOException
	 */
	public CertificateHolder(byte[] encoded) throws IOException
    {
        this(parse(encoded));
    }
	
	public Set getCriticalOids()
	{

		return Processor.getCriticalOids(this.parsedCertificate);

	}

	/**
	 *
	 * @return the version of the certificate.
	 */
	public int getVersionCode()
	{
		return (this.rawCertificate.getIndex());
	}

	public CertificateHolder(TriadValue TBSCertificate)
	{
		this.rawCertificate = TBSCertificate;
		Header tbs = this.rawCertificate.getFirst();
		this.parsedCertificate = tbs.getExtensions();
	}

	private static TriadValue parse(byte[] encoded) throws IOException
	{
		try
		{
			return TriadValue.from(AsnPrimitive.fromBytes(encoded));
		}
		catch (ClassCastException e)
		{
			throw new EncryptionException(CertMessages.decodeString(("")) +  ((e.getMessage())), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new EncryptionException(( MessageCatalog4.decode("") + ((e.getMessage()))), e);
		}
	}

	/**
	 * Check whether the given date is within the validity period of the
	 * certificate.
	 *
	 * @param currentDate
	 *            the date to check
	 * @return true if the date is within the validity period
	 */
	public boolean isValidAt(Date currentDate)
	{
		if (currentDate.before(this.rawCertificate.getStart().getDate())
				|| currentDate.after(this.rawCertificate.getCreated().getDate()))
		{
			return false;
		}
		return true;
	}

	/**
	 * Return the certificate version.
	 */
	public int getVersion()
	{
		return rawCertificate.getIndex();
	}

	/**
	 * Get the encoded form of the certificate.
	 *
	 * @return the encoded bytes.
	 * @throws IOException
	 *             if the certificate cannot be encoded.
	 */
	public byte[] getEncoded() throws IOException
	{
		return this.rawCertificate.getEncoded();
	}

	/**
	 * Return the issuer's name.
	 */
	public Algorithm getIssuer()
	{
		return Algorithm.getInstance(this.rawCertificate.getHeader());
	}

	@Override
	public int hashCode()
	{
		return this.rawCertificate.hashCode();
	}

	public TriadValue getRawData()
	{
		return this.rawCertificate;
	}

	/**
	 * Get a list built from the certificate extensions.
	 *
	 * @return a list
	 */
	public List getExtensionList()
	{
		return Processor.getExtensionList(this.parsedCertificate);
	}

	/**
	 * Return the subject name.
	 */
	public Algorithm getSubject()
	{
		return Algorithm.getInstance(this.rawCertificate.getOutline());
	}

	/**
	 * Verify the certificate signature with the given key.
	 * 
	 * @param key
	 *            the public key to be used.
	 * @exception VerificationException
	 *                if the algorithms differ or the verification fails.
	 */
	public boolean verify(PublicKeyValue key) throws VerificationException
	{
		Header tbs = this.rawCertificate.getFirst();
		if (!Processor.sameAlgorithm(tbs.getSignatureAlgorithm(),
				this.rawCertificate.getSecond()))
		{
			throw new VerificationException(CertMessages.decodeString(("")));
		}
		ContentVerifier dup;
		try
		{
			dup = key.createVerifier(tbs.getSignatureAlgorithm());
			OutputStream sOut = dup.getOutputStream();
			new DataSink(sOut).writeObject(tbs);
			sOut.close();
		}
		catch (Exception e)
		{
			throw new VerificationException(( MessageCatalog4.decode("") + ((e.getMessage()))), e);
		}

		return dup.verify(this.rawCertificate.getThird().getOctets());
	}

	/**
	 * The not before.
	 *
	 * @return the date the certificate becomes valid from.
	 */
	public Date getNotBefore()
	{
		return this.rawCertificate.getStart().getDate();
	}

	/**
	 * The serial number for the certificate.
	 *
	 * @return the serial number.
	 */
	public BigInteger getSerialNumber()
	{
		return this.rawCertificate.getCoords().getValue();
	}

	/**
	 * Compare this certificate for equivalence to the other object.
	 *
	 * @param other
	 *            the object to match this one against.
	 * @return true if other is the same as this object, false otherwise.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}

		if (!(other instanceof CertificateHolder))
		{
			return false;
		}

		CertificateHolder c = (CertificateHolder) other;

		return this.rawCertificate.equals(c.rawCertificate);
	}

	/**
	 *
	 * @return a set of extension OIDS
	 */
	public Set getExtensionOids()
	{
		return Processor.getNonCriticalOids(this.parsedCertificate);
	}

	/**
	 * Get the signature bytes.
	 *
	 * @return the signature.
	 */
	public byte[] getSignature()
	{
		return this.rawCertificate.getThird().getOctets();
	}

	/**
	 * The not after date.
	 *
	 * @return the date validity ends.
	 */
	public Date getNotAfter()
	{
		return this.rawCertificate.getCreated().getDate();
	}

	public TaggedSet getParsed()
	{
		return parsedCertificate;
	}

	public DerSequencePair getSignatureAlgorithmId()
	{
		return rawCertificate.getPaint();
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeLabel(String s) {
        return "";
    }
}
