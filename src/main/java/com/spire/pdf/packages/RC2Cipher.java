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
	public void spr_________________________________73(int value)
	{
		if (value != spr_________________________________14)
		{
			throw new InvalidKeySizeException(ErrorMessages29.getMessage(ResourceStrings.lookup("")));
		}
		super.spr_________________________________73(value);
	}

       @Override
       public int spr_________________32(){
        return super.spr_________________32();
    }
	@Override
	public void spr_________________________________15()
	{
              spr_________________________________3=CryptoHelper.newKeyBytes(spr_________________________________6>>3);
	}

	@Override
	public void spr_________________________________75()
	{
              spr_________________________________2=CryptoHelper.newIvBytes(spr_________________________________14>>3);
	}

	public void setStrict(boolean value)
	{
		strict = value;
	}

	@Override
    public BlockCipher7 spr_________________31(byte[] rgbKey, byte[] rgbIV)
    {
        return new RC2Transform(this, true, rgbKey, rgbIV);
    }

	@Override
    public BlockCipher7 spr_________________________________79(byte[] rgbKey, byte[] rgbIV)
    {
        return new RC2Transform(this, false, rgbKey, rgbIV);
    }

	public boolean isStrict()
	{
		return strict;
	}

}
