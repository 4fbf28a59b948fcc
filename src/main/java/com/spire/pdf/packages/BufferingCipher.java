/*
 * Hashes the data fed through update, then runs the finished digest through an asymmetric block
 * cipher. Signing encrypts the digest. Verifying decrypts the given signature and compares it byte
 * for byte with the digest. init fixes the direction, requires a private key for signing and a
 * non-private key for verifying, and resets the digest, so init must come before any update.
 */
package com.spire.pdf.packages;

/**
 * Signs or verifies data by passing its digest through an asymmetric block cipher.
 */
public class BufferingCipher 
	implements CipherEngine2
{
	private boolean forEncryption;
    private final AsymmetricBlockCipher cipher;
    private final Digest buffer;
    
    @Override
	public void update(byte[] b, int off, int len)
    {
    	buffer.update(b, off, len);
    }

    @Override
	public void reset()
    {
    	buffer.reset();
    }
	
    public BufferingCipher(AsymmetricBlockCipher cipher, Digest digest)
    {
        this.cipher = cipher;
        this.buffer = digest;
    }

	@Override
	public boolean verifySignature(byte[] signature) 
	{
		if (forEncryption)
        {
            throw new IllegalStateException(RegistryKeyA.decodeString(""));
        }

        byte[] hash = new byte[buffer.getDigestSize()];

        buffer.doFinal(hash, 0);
        
        try 
        {
			signature = cipher.processBlock(signature, 0, signature.length);
			return ByteArrays.areEqual(signature, hash);
		} 
        catch (Exception e) 
		{
			// Any failure while processing the signature block counts as a failed check, not an
			// error.
			return false;
		}
	}

	@Override
	public byte[] generateSignature() throws CryptoException, DataLengthException 
	{
		if (!forEncryption)
        {
            throw new IllegalStateException(ChunkReader.transformChars(""));
        }

        byte[] hash = new byte[buffer.getDigestSize()];

        buffer.doFinal(hash, 0);
        
        byte[] result = cipher.processBlock(hash, 0, hash.length);
        
        return result;
	}

	@Override
	public void update(byte b) 
	{
		buffer.update(b);		
	}
	
	@Override
	public void init(boolean forEncryption, CipherParameters param) 
	{
		ContextBase k;

		this.forEncryption = forEncryption;
		
		// The key may arrive wrapped together with a random source; only the key is unwrapped for
		// the privacy check, while the cipher still receives the original param.
		if (param instanceof ParametersWithRandom) 
		{
			ParametersWithRandom rParam = (ParametersWithRandom) param;
			k = (ContextBase) rParam.getSource();
		}
		else 
		{
			k = (ContextBase) param;
		}

		if (forEncryption && !k.isPrivate()) 
		{
			throw new IllegalArgumentException(RegistryKeyA.decodeString(""));
		}
		else if (!forEncryption && k.isPrivate()) 
		{
			throw new IllegalArgumentException(ChunkReader.transformChars(""));
		}

		reset();

		cipher.init(forEncryption, param);
	}
}
