/*
 * Builds a CertificateStructure from an X509 certificate, an ObjectReference, a CertTemplate, a
 * public key or encoded bytes. Certificate and key input goes through static helpers, because work
 * done before a super call must be static. Each helper parses a key encoding into a DocumentType
 * and returns the array form of a temporary structure. Any failure in a helper is rethrown as the
 * checked exception that the constructor declares.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

public class CertificateLoader extends CertificateStructure
{
	public CertificateLoader(X509Certificate certificate) throws CertificateParsingException
	{
		super(fromCertificate(certificate));
	}

	public CertificateLoader(ObjectReference reference)
	{
		super((ASN1Array)reference.toObject());
	}

	public CertificateLoader(CertTemplate template)
	{
		super((ASN1Array)template.toObject());
	}

	public CertificateLoader(PublicKey key) throws InvalidKeyException
	{
		super(fromPublicKey(key));
	}

	private static ASN1Array fromCertificate(X509Certificate certificate) throws CertificateParsingException
	{
		try
		{
			// Certificates that are not version 3 skip the extension lookup and are always
			// identified by their parsed public key.
			if (certificate.getVersion() != 3)
			{
				AlgorithmWrapper extracted = new AlgorithmWrapper(Extensions.extract(certificate));
				DocumentType programData = new DocumentType((ASN1Array)(new ContentStream(certificate.getPublicKey().getEncoded())).parse());
				return (ASN1Array)(new CertificateStructure(programData, new AlgorithmHolder(extracted), certificate.getSerialNumber())).toArray();
			}
			AlgorithmWrapper extracted = new AlgorithmWrapper(Extensions.extract(certificate));
			byte[] extensionData;
			// getExtensionValue returns the extension value still wrapped in a DER OCTET STRING,
			// so a single decode yields the key identifier bytes. A null result means the
			// extension is absent, and control falls through to the public-key form.
			if ((extensionData = certificate.getExtensionValue(OidTable.SUBJECT_KEY_IDENTIFIER.getId())) != null)
			{
				Asn1OctetString id = (Asn1OctetString)ObjectDecoder.decode(extensionData);
				return (ASN1Array)(new CertificateStructure(id.getOctets(), new AlgorithmHolder(extracted), certificate.getSerialNumber())).toArray();
			}
			DocumentType programData = new DocumentType((ASN1Array)(new ContentStream(certificate.getPublicKey().getEncoded())).parse());
			return (ASN1Array)(new CertificateStructure(programData, new AlgorithmHolder(extracted), certificate.getSerialNumber())).toArray();
		}
		catch (Exception e)
		{
			// Every exception, including a failed cast of a parsed structure, becomes a
			// CertificateParsingException that carries the text of its cause.
			throw new CertificateParsingException(ErrorMessages.getMessage("") + e.toString());
		}
	}

	public CertificateLoader(byte[] data) throws IOException
	{
		super((ASN1Array)ObjectDecoder.decode(data));
	}

	/**
	 * Uses the one-argument structure form, which holds only the parsed key with no serial number
	 * or algorithm holder. Any failure is reported as InvalidKeyException.
	 */
	private static ASN1Array fromPublicKey(PublicKey key) throws InvalidKeyException
	{
		try
		{
			DocumentType programData = new DocumentType((ASN1Array)(new ContentStream(key.getEncoded())).parse());
			return (ASN1Array)(new CertificateStructure(programData)).toArray();
		}
		catch (Exception e)
		{
			throw new InvalidKeyException(KeyErrorStrings.getMessage("") + e);
		}
	}
}
