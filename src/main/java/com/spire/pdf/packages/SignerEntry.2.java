/*
 * Holds one signer's key, signing time and validity window as encoded values for
 * SignedDataBuilder, and build turns them into a SignerInfo.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class SignerEntry
{
	public DigitalSignatureKey key;
	public PdfValue2 timeValue;
	public CatalogSpec validFrom;
	public CatalogSpec validTo;
	public SigningCertificate signingCert;
	public final SignedDataBuilder owner;
	public SignerInfo build()throws Exception
	{
        return new SignerInfo(key.getKeyData(), timeValue, validFrom, validTo, signingCert);
	}

	public SignerEntry(SignedDataBuilder owner, DigitalSignatureKey signer, DateSpec signingTime, Date notBefore, Date notAfter, SigningCertificate signingCert)
	{
		this.owner = owner;
        key = signer;

		// A null time gives an empty value and a NullDate gives a tagged null. Any other spec must
		// be a DateField, because the cast below fails otherwise. The integer is included only
		// when hasValue is true.
		if (signingTime == null)
		{
            timeValue = new PdfValue2();
		}
		else if (signingTime instanceof NullDate)
		{
            timeValue = new PdfValue2(2, NullObject.INSTANCE);
		}
		else
		{
			DateField df = (DateField) signingTime;
			if (df.hasValue())
			{
                timeValue = new PdfValue2(new AlgorithmIdentifier3(new CatalogSpec(df.getDate()), ASN1Integer.valueOf(df.getIntValue())));
			}
			else
			{
                timeValue = new PdfValue2(new AlgorithmIdentifier3(new CatalogSpec(df.getDate()), null));
			}
		}

        this.validFrom = (new TimeValue(notBefore));

		// validFrom is always built from notBefore, while a null notAfter leaves validTo null.
		if (notAfter != null)
		{
            this.validTo = (new TimeValue(notAfter));
		}
		else
		{
            this.validTo = null;
		}
        this.signingCert = signingCert;
	}
}
