/*
 * Builds and converts RSA keys for the JCA key factory interface. It maps CRT private keys to
 * RsaPrivateKeyImpl and plain private keys to RsaPrivateKeyImpl2, and uses RsaPublicKeyImpl for
 * public keys. It reads encoded PKCS#8 and public-key structures after checking that the algorithm
 * is RSA. It hands unknown specs to BaseKeyFactory or throws.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class RsaKeyFactory2 extends BaseKeyFactory {
    
	@Override
	public Key engineTranslateKey(Key key)
    throws InvalidKeyException
	{
	if (key instanceof RSAPublicKey)
	{
		return new RsaPublicKeyImpl((RSAPublicKey)key);
	}
	
	// RSAPrivateCrtKey extends RSAPrivateKey, so it must be tested first or CRT keys would lose
	// their CRT fields.
	if (key instanceof RSAPrivateCrtKey)
	{
		return new RsaPrivateKeyImpl((RSAPrivateCrtKey)key);
	}
	
	if (key instanceof RSAPrivateKey)
	{
		return new RsaPrivateKeyImpl2((RSAPrivateKey)key);
	}
	
	throw new InvalidKeyException(ResourceStrings.decode(""));
	}

	@Override
	public PublicKey engineGeneratePublic(
			KeySpec keySpec)
				throws InvalidKeySpecException
	{
		if (keySpec instanceof RSAPublicKeySpec)
		{
			return new RsaPublicKeyImpl((RSAPublicKeySpec)keySpec);
		}

		return super.engineGeneratePublic(keySpec);
	}

	@Override
	public KeySpec engineGetKeySpec(
			Key key,
	        Class spec)
	        	throws InvalidKeySpecException
    {
		// isAssignableFrom also matches supertypes, so asking for KeySpec.class with a public key
		// returns the public spec. Asking for RSAPrivateKeySpec with a CRT key stops at the second
		// branch and returns only modulus and private exponent.
		if (spec.isAssignableFrom(RSAPublicKeySpec.class) && key instanceof RSAPublicKey)
		{
			RSAPublicKey k = (RSAPublicKey)key;
			
			return new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent());
		}
		else if (spec.isAssignableFrom(RSAPrivateKeySpec.class) && key instanceof RSAPrivateKey)
		{
			RSAPrivateKey k = (RSAPrivateKey)key;
			
			return new RSAPrivateKeySpec(k.getModulus(), k.getPrivateExponent());
		}
		else if (spec.isAssignableFrom(RSAPrivateCrtKeySpec.class) && key instanceof RSAPrivateCrtKey)
		{
			RSAPrivateCrtKey k = (RSAPrivateCrtKey)key;
			
			return new RSAPrivateCrtKeySpec(k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(), k.getPrimeP(), k.getPrimeQ(), k.getPrimeExponentP(), k.getPrimeExponentQ(), k.getCrtCoefficient());
		}
		else
		{
			return super.engineGetKeySpec(key, spec);
		}
    }

    @Override
    public PrivateKey createPrivateKey(Payload info)
            throws IOException
    {
        AlgorithmId algId = info.getAuthSafeInfo().getAlgorithm();
        
        if (RsaUtil.isRsaOid(algId))
        {
            RsaPrivateKeyStructure2   keyStructure = RsaPrivateKeyStructure2.fromObject(info.parseContent());
            
            // A version 0 structure builds RsaPrivateKeyImpl2 from the parsed fields. Any other
            // version builds RsaPrivateKeyImpl from the whole info.
            if (keyStructure.getVersion().intValue() == 0)
            {
                return new RsaPrivateKeyImpl2(keyStructure);
            }
            else
            {
                return new RsaPrivateKeyImpl(info);
            }
        }
        else
        {
            // Non-RSA algorithms are rejected with the algorithm id in the message.
            throw new IOException(Decoder.decode("")+algId+ResourceStrings.decode(""));
        }
    }

    @Override
    public PublicKey createPublicKey(DerSequencePair keyValue)
            throws IOException
    {
        AlgorithmId algId = keyValue.getAlgorithm().getAlgorithm();
        
        if (RsaUtil.isRsaOid(algId))
        {
            return new RsaPublicKeyImpl(keyValue);
        }
        else
        {
            throw new IOException(Decoder.decode("")+algId+ResourceStrings.decode(""));
        }
    }

	@Override
	public PrivateKey engineGeneratePrivate(
			KeySpec keySpec)
				throws InvalidKeySpecException
	{
		if (keySpec instanceof PKCS8EncodedKeySpec)
		{
			try 
			{
				return createPrivateKey(
						Payload.getInstance(
								((PKCS8EncodedKeySpec)keySpec).getEncoded()));
			}
			catch (Exception e)
			{
				// If the bytes can't be read as PKCS#8, the same bytes are read again as a bare
				// RSA private key structure. If that also fails, the exception thrown carries the
				// first failure.
				try
				{
					return new RsaPrivateKeyImpl(
							RsaPrivateKeyStructure2.fromObject(
									((PKCS8EncodedKeySpec)keySpec).getEncoded()));
				}
				catch (Exception ex)
				{
					throw new KeySpecException(Decoder.decode("")+e.toString(), e);
				}
				
			}
		}
		else if (keySpec instanceof RSAPrivateCrtKeySpec)
		{
			// The CRT spec is tested before RSAPrivateKeySpec because it is a subclass of it.
			return new RsaPrivateKeyImpl((RSAPrivateCrtKeySpec)keySpec);
		}
		else if (keySpec instanceof RSAPrivateKeySpec)
		{
			return new RsaPrivateKeyImpl2((RSAPrivateKeySpec)keySpec);
		}
		
		// The message names the rejected spec's class.
		throw new InvalidKeySpecException(ResourceStrings.decode("")+keySpec.getClass().getName());
	}
}
