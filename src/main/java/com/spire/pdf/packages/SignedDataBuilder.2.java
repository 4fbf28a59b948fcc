/*
 * Collects signer entries and, in generate, turns them into a signed package. Each add method
 * appends one SignerEntry and returns this so calls can be chained. generate builds a SignerInfo
 * from every entry in insertion order. It wraps them, together with the signer's content info, the
 * signing time and the builder's certificate, into SignedContent. It then streams that encoding
 * through cipherInput and packages the result with the digest algorithm and any certificates.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignedDataBuilder {
	private List entries = new ArrayList();

    private SigningCore signer;
    private SigningCertificate signingCert;

    public SignedDataBuilder(SigningCore tbsSigner)
    {
        signingCert = null;
            signer = tbsSigner;
    }
    public SignedDataBuilder addEntry(DigitalSignatureKey signer, DateSpec signingTime)
    {
        // notBefore defaults to the current time, and no end time or certificate is set.
        entries.add(new SignerEntry(this, signer, signingTime, new Date(), null, null));
        return this;
    }

    public SignedDataBuilder setSigningCert(SigningCertificate scv)
    {
        signingCert = scv;

        return this;
    }

    public SignedDataBuilder addDatedEntry(DigitalSignatureKey signer, DateSpec signingTime, Date notBefore, SigningCertificate signingCert)
    {
        entries.add(new SignerEntry(this, signer, signingTime, new Date(), notBefore, signingCert));
        return this;
    }

    public SignedDataBuilder addEntryWithValidity(DigitalSignatureKey signer, DateSpec signingTime, Date notBefore, Date notAfter, SigningCertificate signingCert)
    {
        entries.add(new SignerEntry(this, signer, signingTime, notBefore, notAfter, signingCert));
        return this;
    }

    public SignedDataBuilder addEntryWithCert(DigitalSignatureKey signer, DateSpec signingTime, SigningCertificate signingCert)
    {
        entries.add(new SignerEntry(this, signer, signingTime, new Date(), null, signingCert));
        return this;
    }

    public SignedDataBuilder(DerSequencePair sigOid, KeyStore signingKey) throws PdfException4
	{
        signingCert = null;
    	signer = new SigningCore(sigOid, signingKey);
	}
    public OpcPackage2 generate(CipherOutput2 cipherInput, CertificateHolder[] certList, Date signingPeriod) throws PdfException4
	{
    	Iterator iter;
		iter = entries.iterator();
        ElementList signers = new ElementList();
		try
		{
			while (iter.hasNext())
			{
                SignerEntry entry = (SignerEntry) iter.next();
                signers.add(entry.build());
			}
		}
		catch (Exception e)
		{
			// Any failure while building a signer info stops generate and is rethrown as
			// PdfException4 with the original cause attached.
			throw new PdfException4(MessageResources.get(""), e);
		}

		SignedContent sc = new SignedContent(signer.getContentInfo(), new CatalogSpec(signingPeriod), new DerSequence(signers),
        signingCert);

        BitStringValue signedContent;
		try
		{
            OutputStream sOut = cipherInput.openStream();
            // The bytes are taken from cipherInput only after the encoded content has been written
            // and the stream closed.
            sOut.write(sc.toBytes(""));
            sOut.close();
            signedContent = new BitStringValue(cipherInput.toByteArray());
		}
		catch (Exception e)
		{
			throw new PdfException4(MessageText.lookup("") + e.getMessage(), e);
		}

        AlgorithmId2 digestAlgs = cipherInput.getAlgorithm();

        DerSequence digestCerts = null;

        // A null or empty certList leaves the certificate sequence null. Otherwise each holder's
        // raw data is added in array order.
        if (certList != null && certList.length > 0)
		{
            ElementList v = new ElementList();

            for (int i = 0; i != certList.length; i++)
			{
                v.add(certList[i].getRawData());
			}

            digestCerts = new DerSequence(v);
		}

        return new OpcPackage2(new SignedDataParts(sc, digestAlgs, signedContent, digestCerts));
	}
}
