package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

import java.security.SecureRandom;

/**
 * Implements an object used to create cipher sessions.
 */
public class CipherFactory3 {
	
	
	/**
	 * Factory object used to create random input sources.
	 */
	private final InputFactory factory;

	/**
	 * SecureRandom instance passed to the created cipher sessions.
	 */
	private final SecureRandom random;

	/**
	 * Round count passed to the created transformers.
	 */
	private int blockSize = 256;

	/**
	 * Size passed to the random source factory when creating cipher sessions.
	 */
	private int keySize = 256;

	
	/**
	 * The IV (initialization vector) passed to the created transformers.
	 */
	private byte[] iv;
	
	/**
	 * Initializes a new CipherFactory instance that utilizes the supplied SecureRandom.
	 * 
	 * @param rng
	 *            <code>SecureRandom</code> instance to use when generating ciphers.
	 * @param normalize
	 *            flag passed to the created random source.
	 */
	public CipherFactory3(SecureRandom rng, boolean normalize) {
		random = rng;
		factory = new SecureRandomSource(random, normalize);
	}
	
	/**
	 * Initializes a new CipherFactory instance that uses a built-in
	 * <code>SecureRandom</code> instance.
	 */
	public CipherFactory3() {
		this(new SecureRandom(), false);
	}

	

	/**
	 * Initializes a new CipherFactory instance with the supplied source of
	 * randomness.
	 * 
	 * @param factory
	 *            the source of randomness to use when generating streaming cipher
	 *            instances.
	 */
	public CipherFactory3(InputFactory factory) {
		random = null;
		this.factory = factory;
	}

	/**
	 * Creates a new Cipher stream using the supplied parameters.
	 * 
	 * @param cipher
	 *            the block cipher to use
	 * @param size
	 *            size of keys used by the cipher stream
	 * @param key
	 *            security information used for encryption
	 * @param keyOnly
	 *            flag passed to the created session
	 * 
	 * @return a Cipher instance
	 */
	public CipherSession createKeyedCipher(BlockCipher cipher, int size, byte[] key, boolean keyOnly) {
		Transformer transformer = new SymmetricCipherFactory(cipher, size, key, iv, blockSize);
		return new CipherSession(random, factory.createInput(keySize), transformer, keyOnly);
	}

	
	/**
	 * Creates a new stream cipher using the supplied parameters.
	 * 
	 * @param digest
	 *            digest used to hash keys
	 * @param key
	 *            security information used for encryption
	 * @param keyOnly
	 *            flag passed to the created session
	 * 
	 * @return a Digest-based Cipher instance
	 */
	public CipherSession createDigestCipher(Digest digest, byte[] key, boolean keyOnly) {
		
		Transformer transformer = new KeyedCipherFactory(digest, key, iv, blockSize);
		return new CipherSession(random, factory.createInput(keySize), transformer, keyOnly);
	}

	
	/**
	 * Creates a new stream cipher using the supplied parameters.
	 * 
	 * @param stream
	 *            the stream cipher to create.
	 * @param key
	 *            security information used for encryption
	 * @param keyOnly
	 *            flag passed to the created session
	 */
	public CipherSession createParamCipher(MacEngine stream, byte[] key, boolean keyOnly) {
		
		Transformer transformer = new ParamCipherFactory(stream, key, iv, blockSize);
		return new CipherSession(random, factory.createInput(keySize), transformer, keyOnly);
	}

	
	/**
	 * Creates a new stream cipher using the supplied parameters.
	 * 
	 * @param ciphers
	 *            cipher chain used to encrypt data
	 * @param digest
	 *            digest used to hash keys
	 * @param key
	 *            security information used for encryption
	 * @param keyOnly
	 *            flag passed to the created session
	 */
	public CipherSession createChainedCipher(SecurityLevel[] ciphers, Digest digest, byte[] key, boolean keyOnly) {
		
		Transformer transformer = new CipherChainFactory(ciphers, digest, key, iv, blockSize);
		return new CipherSession(random, factory.createInput(keySize), transformer, keyOnly);
	}
	
	/**
	 * Creates a new stream cipher using the supplied parameters.
	 * 
	 * @param digest
	 *            digest algorithm used internally
	 * @param key
	 *            security information used for encryption
	 * @param keyOnly
	 *            flag passed to the created session
	 */
	public CipherSession createStreamCipher(Digest digest, byte[] key, boolean keyOnly) {
		
		Transformer transformer = new StreamCipherFactory(digest, key, iv, blockSize);
		return new CipherSession(random, factory.createInput(keySize), transformer, keyOnly);
	}

	/**
	 * Sets the IV (initialization vector) passed to the created transformers.
	 * 
	 * @param vector
	 *            the value to use as the IV.
	 */
	public CipherFactory3 setIv(byte[] vector) {
		this.iv = vector;
		return this;
	}

	/**
	 * Sets the round count passed to the created transformers.
	 * 
	 * @param blockSize
	 *            the round count to use
	 */
	public CipherFactory3 setBlockSize(int blockSize) {
		this.blockSize = blockSize;
		return this;
	}

	/**
	 * Sets the size passed to the random source factory when creating cipher
	 * sessions.
	 * 
	 * @param keySize
	 *            the size to use
	 */
	public CipherFactory3 setKeySize(int keySize) {
		this.keySize = keySize;
		return this;
	}

	
	 /** 
    * Unscrambles a string by XOR-ing its characters, from the end backwards,
    * alternately with two fixed keys.
    * 
    * @param scrKey key to be unscrambled. 
    * 
    * @return a string representation of the unscrambled key. 
    */ 
   public static String unscr (String scrKey)   
   {   
       int scrambleKey1 = (3^5)<<3^1;   
       int scrambleKey2 = (2^5)<<4^((3<<2)^1);          
       int scrambleKey3 = (2<<3)^1;   
       int i;   
       int len = scrKey.length(); 
       char[] unscr = new char[len];   
       
       for(i=len-1;i>=0;){   
           unscr[i] = (char)(scrKey.charAt(i--) ^ scrambleKey3);   
           if(i<0)break;   
           unscr[i] = (char)(scrKey.charAt(i--) ^ scrambleKey2);   
       }   
       return new String(unscr);   
   }  
   

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
