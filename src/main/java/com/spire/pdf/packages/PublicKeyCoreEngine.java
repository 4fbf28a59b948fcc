/*
 * Encrypts and decrypts a value below a group modulus in four ciphertext parts, following the
 * Cramer–Shoup pattern. init or initWithLabel must run first: it fixes the key, the direction and,
 * for encryption only, the random source. fromBytes turns an input block into a BigInteger checked
 * against the modulus, encrypt or decrypt does the math, and toFixedBytes turns the result back
 * into bytes. Both directions hash C1, C2, C3 and the optional label in the same order, and
 * decrypt accepts a ciphertext only when its C4 matches the value rebuilt from that hash and the
 * private key parts.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PublicKeyCoreEngine
{

    /**
     * Set by init; every size method reads its modulus, so none of them works before init.
     */
    private KeyParameters5      key;
    private boolean             forEncryption;
    /**
     * Stays null unless initWithLabel sets it; plain init leaves any label from an earlier
     * initWithLabel in place.
     */
    private String    label = null;
    private static final BigInteger ONE = BigInteger.valueOf(1);

    /**
     * Null after init for decryption, since initRandom returns a source only for encryption.
     */
    private SecureRandom random;

    /**
     * Strict test: equal values give false.
     */
    private boolean isLess(BigInteger a, BigInteger b) {
        int r = a.compareTo(b);
        if(r < 0)
            return true;
        else
            return false;
    }

    /**
     * Returns the size in bytes of an output block: the full key size on
     * encryption and one byte less on decryption.
     *
     * @return output block size.
     */
    public int getCiphertextSize()
    {
        // Bytes are rounded up, e.g. a 1024-bit modulus gives (1024 + 7) / 8 = 128.
        int bitSize = key.getParameters().getModulus().bitLength();

        if (forEncryption)
        {
            return (bitSize + 7) / 8;
        }
        else
        {
            return (bitSize + 7) / 8 - 1;
        }
    }

    // Checks the hashed verification value before recovering the message.
    public BigInteger decrypt(CiphertextParts aEncrypted) throws Exception
    {
    	// Stays null, and is returned as null, when the key is not a PrivateKeyParameters or the
    	// engine was set up for encryption.
    	BigInteger returnVal = null;
    	if (key.isPrivate())
        {
            if (!forEncryption && key instanceof PrivateKeyParameters)
            {

                PrivateKeyParameters k = (PrivateKeyParameters)key;
                BigInteger modulus = k.getParameters().getModulus();
                Digest  digest = k.getParameters().getDigest();
                byte[] buffer;
                buffer = aEncrypted.getC1().toByteArray();
                // The hash input order C1, C2, C3, then the label, must match encrypt exactly, or
                // no valid ciphertext will verify.
                digest.update(buffer, 0, buffer.length);
                buffer = aEncrypted.getC2().toByteArray();
                digest.update(buffer, 0, buffer.length);
                buffer = aEncrypted.getC3().toByteArray();
                digest.update(buffer, 0, buffer.length);
                if(label != null) 
                {

                	// String.getBytes uses the platform default charset, so both sides need the
                	// same charset for the hashes to agree.
                	buffer = label.getBytes();
                	digest.update(buffer, 0, buffer.length);
                }
                byte[] hash = new byte[digest.getDigestSize()];
                digest.doFinal(hash, 0);
                BigInteger m =  new BigInteger(1, hash);
                // The two exponents are built from the private key parts and the hash value m, and
                // verify is C1^DD * C2^EE mod modulus, which must equal C4.
                BigInteger DD = k.getP().add(k.getQ().multiply(m));
                BigInteger EE = k.getX().add(k.getY().multiply(m));
                BigInteger verify = ((aEncrypted.c1.modPow(DD,modulus)).multiply(aEncrypted.c2.modPow(EE, modulus))).mod(modulus);
                if(aEncrypted.c4.equals(verify))
                {
                    // The message is C3 times the inverse of C1 raised to the key's cofactor, all
                    // mod the modulus.
                    returnVal = aEncrypted.c3.multiply(aEncrypted.c1.modPow(k.getCofactor(), modulus).modInverse(modulus)).mod(modulus);
                }
                else
                {
                	throw new Exception(ResourceStrings.decode("")) {
                        private static final long serialVersionUID = -6360977166495345076L;
                    };
                }
            }
        }
        return returnVal;
    }
    public BigInteger fromBytes(byte[] buf, int off, int length)
    {
      // With a 1024-bit modulus the input block is 127 bytes when encrypting, so 128 or more is
      // rejected; when decrypting it is 128, and 129 passes to allow a leading sign byte.
      if (length > getInputBlockSize() + 1)
      {
          throw new DataLengthException(ResourceStrings.decode(""));
      }
      else if (length == getInputBlockSize() + 1 && forEncryption)
        {
            throw new DataLengthException(ResourceStrings.decode(""));
        }
        byte[] block;
        // Copies only when a slice is asked for; otherwise the caller's array is used directly.
        if (off != 0 || length != buf.length)
        {
            block = new byte[length];
            System.arraycopy(buf, off, block, 0, length);
        }
        else
        {
            block = buf;
        }
        // Read as an unsigned big-endian number, then rejected if not below the modulus.
        BigInteger result = new BigInteger(1, block);
        if (result.compareTo(key.getParameters().getModulus()) >= 0)
        {
            throw new DataLengthException(ResourceStrings.decode(""));
        }
        return result;
    }
    private BigInteger randomExponent(BigInteger modulus, SecureRandom srng)
    {   

        // The random exponent R lies between ONE and modulus minus one, as produced by
        // BigIntegerBytes.randomInRange.
        return BigIntegerBytes.randomInRange(ONE, modulus.subtract(ONE), srng);

    }

    public byte[] toFixedBytes(BigInteger input)
    {
        // BigInteger.toByteArray is two's complement, so it may add a leading zero sign byte or be
        // shorter than the block size.
        byte[] block  = input.toByteArray();
        if(!forEncryption)
        {
        	// E.g. with a 1024-bit modulus, a decrypted 128-byte array led by 0 becomes 127 bytes,
        	// and a 125-byte array is left-padded with two zero bytes to 127.
        	if (block[0] == 0 && block.length > getCiphertextSize())  // result of initial encryption has leading zero
        	{
        		byte[] temp = new byte[block.length - 1];
        		System.arraycopy(block, 1, temp, 0, temp.length);
        		return temp;
        	}
        	else if (block.length < getCiphertextSize())   // result of initial encryption stripped leading zeroes
        	{
        		byte[] temp = new byte[getCiphertextSize()];
        		System.arraycopy(block, 0, temp, temp.length - block.length, block.length); // stripped leading zeros
        		return temp;
        	}
        }
        else if (block[0] == 0)
        {
        	byte[] temp = new byte[block.length - 1];
        	System.arraycopy(block, 1, temp, 0, temp.length);
        	return temp;
        }
        return block;
    }

    public int getInputBlockSize()
    {
        int bitSize = key.getParameters().getModulus().bitLength();
        if (forEncryption)
        {
            return (bitSize + 7) / 8 - 1;
        }
        else
        {
            return (bitSize + 7) / 8;
        }
    }

    public void init(boolean forEncryption, CipherParameters param)
        {
        SecureRandom srng = null;

        // Either a SecureRandomParams wrapping the key and a random source, or the key itself; any
        // other type fails the cast with ClassCastException.
        if(param instanceof SecureRandomParams)
        {
        	SecureRandomParams k = (SecureRandomParams)param;
        	this.key = (KeyParameters5)k.getCipherParameters();
        	srng = k.getRandom();
        }
        else
        {
        	this.key = (KeyParameters5)param;

        }
        this.random = initRandom(forEncryption, srng);
        this.forEncryption = forEncryption;

    }
    public SecureRandom initRandom(boolean forEncryption, SecureRandom padParam)
    {
        // A caller-supplied source is used when present, otherwise a fresh SecureRandom is made.
        if (forEncryption)
        {
            if(padParam != null) 
            	return padParam;
            else
            	return new SecureRandom();
        }

        return null;
    }	


    /**
     * Encrypts a value smaller than the modulus.
     *
     * @param data the value to encrypt.
     * @return the ciphertext parts, or null if the value is not below the modulus.
     */
    public CiphertextParts encrypt(BigInteger data)
    {
    	CiphertextParts result = null;

        // Returns null unless the key is a PublicKeyParameters and the engine was set up for
        // encryption.
        if (!key.isPrivate() && forEncryption && key instanceof PublicKeyParameters)
        {
            PublicKeyParameters k = (PublicKeyParameters)key;
            BigInteger modulus = k.getParameters().getModulus();
            BigInteger G = k.getParameters().getG1();
            BigInteger H = k.getParameters().getG2();
            BigInteger XX = k.getH();
            if (isLess(data, modulus) == false)
            {
               return null;
            }
            // One fresh R per call, so encrypting the same data twice gives different parts.
            BigInteger R = randomExponent(modulus, random);
            BigInteger C1 = G.modPow(R, modulus);
            BigInteger C2 = H.modPow(R, modulus);
            // C1 and C2 are the two generators raised to R; C3 hides the data by multiplying it
            // with the key's H value raised to R.
            BigInteger C3 = (XX.modPow(R, modulus)).multiply(data).mod(modulus);
            Digest digest = key.getParameters().getDigest();
            byte[] buffer;
            buffer = C1.toByteArray();
            digest.update(buffer, 0, buffer.length);
            buffer = C2.toByteArray();
            digest.update(buffer, 0, buffer.length);
            buffer = C3.toByteArray();
            digest.update(buffer, 0, buffer.length);
            if(label != null) 
            {
            	buffer = label.getBytes();
            	digest.update(buffer, 0, buffer.length);
            }
            byte[] hash = new byte[digest.getDigestSize()];
            digest.doFinal(hash, 0);
            BigInteger m =  new BigInteger(1, hash);
            // C4 = c^R * d^(R*m) mod modulus, binding the hash of C1, C2, C3 and the label to the
            // same R.
            BigInteger C4 =   ((k.getC().modPow(R, modulus)).multiply(k.getD().modPow(R.multiply(m),modulus))).mod(modulus);
            result = new CiphertextParts(C1,C2,C3, C4);
        } 
        return result;
    }
    public void initWithLabel(boolean forEncryption, CipherParameters param, String label)
    {
    	init(forEncryption,param);
    	// The label is set after init, so it overrides what init keeps; a null label is left out
    	// of both hashes.
    	this.label = label;
    }
}
