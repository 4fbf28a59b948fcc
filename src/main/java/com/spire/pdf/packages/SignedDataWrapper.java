/*
 * Wraps a signed payload and checks its signature either through a password-based MAC or through a
 * public-key verifier. Both checks encode the signer info followed by the digest algorithm as one
 * sequence, stream it into the encryptor or verifier, and compare the result with the stored
 * signature octets. The constructors validate their input so that later calls can rely on the
 * signer algorithm.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class SignedDataWrapper
{
	private SignedPayload data;

    /**
     * Returns the entries of the content as certificate holders.
     * 
     * @return an array of CertificateHolder.
     */
    public CertificateHolder[] getEntries()
    {
        CertificateEntry[] certSet = data.getCertificates();
        // i advances in step with j, so each certificate keeps its original position.
        int i = 0;
        if (certSet == null)
        {
            // A payload without certificates yields an empty array, not null.
            return new CertificateHolder[0];
        } 
        CertificateHolder[] certificates = new CertificateHolder[certSet.length];

        for(int j = 0; j != certSet.length; i++ ,j++)
        {
        	certificates[i] = new CertificateHolder(certSet[j].getContent());
        }

        return certificates;
    }

    public TaggedBody getSigner()
    {
        return data.getDigestAlgorithm();
    }
    
    /**
     * Recomputes the value with the password based encryptor and compares it with the stored signature.
     */
    public boolean sign(PasswordEncryptorBuilder builder, char[] password) throws WrappedParseException 
    {
    	// Only the password-based MAC algorithm is accepted, and anything else fails before the
    	// builder is touched.
    	if (!AlgorithmIds.PASSWORD_BASED_MAC.equals(data.getSignerInfo().getAlgorithm().getAlgorithm()))
    		{
            throw new WrappedParseException(LightRigTypes.unscrambleString(""));
        	}
    	
    	try
    	{
	    	// The builder takes its parameters from the signer algorithm's parameters, so the
	    	// recomputed MAC uses the same settings as the stored one.
	    	builder.setParameters(PbeParameters.getInstance(data.getSignerInfo().getAlgorithm().getParameters()));
	    	
	        StreamHandle encryptor;
	        OutputStream         padOut = (encryptor = builder.encrypt(password)).getOutputStream();
	        ElementList             sigInfs = new ElementList();
	     
	        sigInfs.add(data.getSignerInfo());
	        sigInfs.add(data.getDigestAlgorithm());
	        padOut.write(new EncodedArray(sigInfs).getEncoded(""));
	        // The stream is closed before getMac is read, so the MAC covers everything written.
	        padOut.close();
	        
	        return ByteArrays.areEqual(encryptor.getMac(), data.getSignature().getOctets());
	    }
    	catch (Exception e)
    	{
    		// Any failure, whether from I/O or parameter parsing, is rethrown as
    		// WrappedParseException with the original exception as its cause.
    		throw new WrappedParseException(ArgumentMessages.getText("") + e.getMessage(), e);
    	}
    }

    public SignerInfo getParameters()
    {
        return data.getSignerInfo();
    }

    public SignedPayload getSource()
    {
        return data;
    }

    private boolean writeHash(byte[] hash, ContentVerifier verifier) throws IOException
    {
        ElementList           sigInfs = new ElementList();
     
        sigInfs.add(data.getSignerInfo());
        sigInfs.add(data.getDigestAlgorithm());
        OutputStream outStr = verifier.getOutputStream();
        outStr.write(new EncodedArray(sigInfs).getEncoded(""));
        outStr.close();

        // The verifier checks the written bytes against the given value, which verify supplies as
        // the stored signature octets.
        return verifier.verify(hash);
    }

    public SignedDataWrapper(SignedContentSource pbeData)
	{
    	// A source that reports itself invalid is rejected before its signed data is taken.
    	if (!pbeData.isValid())
    		{
    		throw new IllegalArgumentException(ArgumentMessages.getText(""));
    	}
    	
		this.data = pbeData.getSignedData();
    }

    public SignedDataWrapper(SignedPayload pkcsData)
    {
    	// A missing signer algorithm is rejected here because sign and isDefaultAlgorithm call
    	// through it and verify passes it to the verifier factory.
    	if  (pkcsData.getSignerInfo().getAlgorithm() == null)
    	{
    		throw new IllegalArgumentException(LightRigTypes.unscrambleString(""));
    	}
    	this.data = pkcsData;
    }

    /**
     * verify the Mac
     * @param pattern
     * @return
     */
    public boolean verify(PublicKeyValue pattern)
        throws WrappedParseException
    {
        try
        {
        	ContentVerifier verifier;
			return writeHash(data.getSignature().getOctets(), (verifier = pattern.createVerifier(data.getSignerInfo().getAlgorithm())));
        }
        catch (Exception e)
        {
            throw new WrappedParseException(LightRigTypes.unscrambleString("") + e.getMessage(), e);
        }
    }

    /**
     * Check the current MAC value is the default one.
     * 
     * @return true if MAC is the default algorithm.
     */
    public boolean isDefaultAlgorithm()
    {
        return data.getSignerInfo().getAlgorithm().getAlgorithm().equals(AlgorithmIds.PASSWORD_BASED_MAC);
	}
}
