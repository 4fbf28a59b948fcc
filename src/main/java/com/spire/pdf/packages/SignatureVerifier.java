/*
 * Checks a signature against certificate data. The holder's algorithm is looked up in the
 * certificate store and turned into a verifier by the provider. The verifier is fed the holder's
 * raw data, and its output is compared with the stored signature value.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignatureVerifier
{
    private ObjectResolver2 certificateStore;
    private SequenceEntry signatureSource;

    public SignatureVerifier(ObjectResolver2 certStore, SequenceEntry signedData)
	{
		certificateStore = certStore;
        signatureSource = signedData;
	}
	
	public BigInteger getModulus()
	{
		return signatureSource.getPublicKey().getValue();
	}

    public boolean verify(CertificateHolder certificateHolder, SignatureProvider2 verifierProvider) throws WrappedParseException
	{
        AlgorithmId2 algorithmId;
		// The lookup uses the second element of the holder's raw data. If nothing matches, the
		// method throws before the provider is asked for a verifier.
		if ( (algorithmId = certificateStore.resolve(certificateHolder.getRawData().getSecond())) == null)
		{
            throw new WrappedParseException(ErrorMessages9.decodeText(""));
		}
		{
            KeyStore verifier = null;
			try
			{
                verifier = verifierProvider.convert(algorithmId);
			}
            catch (CryptoException2 ex)
			{
                throw new WrappedParseException(ValueFactory2.describe("") + ex.getMessage(), ex);
			}

			PdfStreamWriter2.writeDocument(certificateHolder.getRawData(), verifier.openStream());
	        return ByteArrays.areEqual(signatureSource.getSignatureValue().getOctets(), verifier.toBytes());
		}
	}
    public EnvelopeBody getSignatureInfo()
	{
		return signatureSource.getSignatureInfo();
	}
}
