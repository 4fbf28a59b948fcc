package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RC2;

/** 
 RC2 algorithm that creates {@link RC2Transform} encryptors and decryptors.
*/
public final class RC2Cipher extends RC2
{

    private boolean strict;

    
    /** 
     Sets the size used by the algorithm; only the current block size is accepted.
     
     @param value the requested size in bits.
    */
	@Override
	public void applyBlockSize(int value)
	{
		if (value != blockSize)
		{
			throw new InvalidKeySizeException(ErrorMessages29.getMessage(ResourceStrings.lookup("")));
		}
		super.applyBlockSize(value);
	}

       @Override
       public int getEffectiveKeySize(){
        return super.getEffectiveKeySize();
    }
	@Override
	public void makeKey()
	{
              keyBytes=CryptoHelper.newKeyBytes(keySize>>3);
	}

	@Override
	public void makeIV()
	{
              ivBytes=CryptoHelper.newIvBytes(blockSize>>3);
	}

	public void setStrict(boolean value)
	{
		strict = value;
	}

	@Override
    public BlockCipher7 makeEncryptor(byte[] rgbKey, byte[] rgbIV)
    {
        return new RC2Transform(this, true, rgbKey, rgbIV);
    }

	@Override
    public BlockCipher7 makeDecryptor(byte[] rgbKey, byte[] rgbIV)
    {
        return new RC2Transform(this, false, rgbKey, rgbIV);
    }

	public boolean isStrict()
	{
		return strict;
	}

}
