/*
 * Adapts JDK types to a SecurityContext. The X500Principal issuer and subject are rebuilt from
 * their DER encodings through Algorithm.getInstance, and the encoded public key becomes a
 * DerSequencePair. The second constructor takes names that are already built and converts only the
 * key.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public class CertificateTemplateAdapter extends SecurityContext
{
	public CertificateTemplateAdapter(X500Principal issuer, BigInteger serialNumber, Date startDate, Date endDate, X500Principal subject, PublicKey publicKey)
	{
		super(Algorithm.getInstance(issuer.getEncoded()), serialNumber, startDate, endDate, Algorithm.getInstance(subject.getEncoded()), DerSequencePair.getInstance(publicKey.getEncoded()));
	}

	public CertificateTemplateAdapter(Algorithm issuer, BigInteger serial, Date start, Date end, Algorithm subject, PublicKey publicKey)
	{
		super(issuer, serial, start, end, subject, DerSequencePair.getInstance(publicKey.getEncoded()));
	}
}
