package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignatureVerifier
{
    private ObjectResolver2 certificateStore;
    private SignatureSource signatureSource;

    public SignatureVerifier(ObjectResolver2 certStore, SignatureSource signedData)
	{
		certificateStore = certStore;
        signatureSource = signedData;
	}
	
	public BigInteger getModulus()
	{
		return signatureSource.getPublicKey().getModulus();
	}

    public boolean verify(CertificateHolder certificateHolder, SignatureProvider2 verifierProvider) throws WrappedParseException
	{
        AlgorithmId2 algorithmId;
		if ( (algorithmId = certificateStore.resolve(certificateHolder.getRawData().getSignature())) == null)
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

			Signatures.check(certificateHolder.getRawData(), verifier.openStream());
	        return ByteArrays.equalsBytes(signatureSource.getSignatureValue().getEncoded(), verifier.toBytes());
		}
	}
    public SignatureInfo getSignatureInfo()
	{
		return signatureSource.getSignatureInfo();
	}
}
