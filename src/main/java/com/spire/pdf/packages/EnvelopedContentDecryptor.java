/*
 * Builds a cipher from the algorithm identifier in the header, keys it with the given key, and
 * returns the source stream wrapped around that cipher. resolve must run before getValue returns a
 * cipher. Failures in building or keying the cipher, and in opening the stream, are rethrown as
 * CryptoWrapException.
 */
package com.spire.pdf.packages;

public class EnvelopedContentDecryptor implements CipherParameters2
{

	@Override
	public	AlgorithmId2 getHeader(){ return algorithm;}

    @Override
	public	Object getValue(){ return cipher;}

	public EnvelopedContentDecryptor(AlgorithmId2 algorithm, Resolved cipherSource)
	{
		this.algorithm = algorithm;
		this.cipherSource = cipherSource;
	}
	
	@Override
	public Resolved resolve(KeyParameter key)
	{
	    String name = algorithm.getAlgorithm().getIdentifier();
	    try
	    {
	        // The cipher is kept in a field, so getValue returns null until resolve has run, and
	        // each later call replaces it with a new one.
	        cipher = SignerRegistry.newCipher(name);
	        cipher.setParameter(key);
	    }
	    catch (CipherInitException ce)
	    {
	        throw new CryptoWrapException(
									ResourceStrings.decode(""),
									ce);
	    }
	    catch (CryptoException3 e)
	    {
	        throw new CryptoWrapException(CryptoErrorText.decodeText(""),
									e);
	    }
	    catch (ProcessException e)
	    {
	        throw new CryptoWrapException(ResourceStrings.decode(""),
									e);
	    }
	
	    try
	    {
	        // The returned stream wraps the source stream with an adapter over the keyed cipher.
	        return new ResolvedStream(
	        			new CipherStreamWrapper(cipherSource.getStream(),
	        							new CipherStreamAdapter(cipher)));
	    }
	    catch (ProcessException e)
	    {
	        throw new CryptoWrapException(
									CryptoErrorText.decodeText(""),
									e);
	    }
	}
	
	private AlgorithmId2 algorithm;
	private Resolved cipherSource;
	private JceBufferedCipher cipher;
}
