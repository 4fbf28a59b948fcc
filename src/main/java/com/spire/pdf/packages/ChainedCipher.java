package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Implementation of a chained cipher algorithm
 */

public class ChainedCipher implements Cipher2 {

	public NodeHolder				source;
	private TreeConfig			parameters;

	private CipherFactory5		factory;
	private Digest						cipher, decipher;
	private SecureRandom				random;

	private byte[]							keyBytes;
	private byte[][][]						chainBlocks;
	private byte[][]						chainTails;
	private CipherKeyState						cipherState;
	private int[]							chainIndices;

	private BitsAndBytes					keyState;

	private int								blockSize;
	private int								chainLength;

	private BlockCodec				keyDeriver;

	/**
	 * Create a chained cipher algorithm instance
	 *
	 * @param factory	   Cipher factory instance to create simple ciphers for chain calculation
	 *
	 */

	public ChainedCipher(CipherFactory5 factory) {
	    this.keyState = new BitsAndBytes();
	    
		this.factory = factory;
		this.cipher = factory.createCipher();
		this.decipher = this.cipher;
		this.blockSize = this.cipher.getDigestSize();
		this.keyDeriver = new BlockCodec(this.cipher);
	}

	/**
	 * Internally called to set up cipher operations
	 *
	 * @param encrypt	 Flag indicating if we are wrapping data or verifying
	 * @param params	 Cipher parameters object being a {@link BinaryBlob} object
	 *					 when verifying and a {@link CipherSpec} object when wrapping
	 *
	 */

	@Override
	public void init(boolean encrypt, CipherParameters params) {
		if (encrypt) {
			if (params instanceof ParametersWithRandom) {
				ParametersWithRandom rp = (ParametersWithRandom) params;

				this.random = rp.getRandom();
				this.source = (CipherSpec) rp.getSource();
			} else {
				this.random = new SecureRandom();
				this.source = (CipherSpec) params;
			}

			initState();
		} else {
			this.source = (BinaryBlob)params;
			loadState();
		}
	}

	/**
	 * Internally called to set up cipher operations
	 * <p>This method must be called after construction when {@link #init(boolean, CipherParameters)}
	 * is called for decoding.</p>
	 *
	 */

	private void loadState() {
		this.cipher.reset();
		BinaryBlob binaryBlob = (BinaryBlob) this.source;
		this.keyBytes = binaryBlob.getData();
		this.parameters = binaryBlob.getNode();
		this.chainLength = this.parameters.getLength();
	}

	/**
	 * Internally called to set up cipher operations
	 * <p>This method must be called after construction when {@link #init(boolean, CipherParameters)}
	 * is called for encoding.</p>
	 *
	 */

	private void initState() {
		byte[]					cryptInfo;
		CipherSpec			chainState;

		this.cipher.reset();

		chainState = (CipherSpec) this.source;

		if (chainState.isEmpty()) {
			throw new IllegalStateException(ResourceStrings.decode(""));
		}

		if (chainState.getValue(0) >= chainState.getLimit(0)) {
			throw new IllegalStateException(CommonAttributes.decode(""));
		}

		this.parameters = chainState.getParameters();
		this.chainLength = parameters.getLength();
		
		cryptInfo =  chainState.getBlocks()[this.chainLength - 1];
		byte[] temp = new byte[this.blockSize];
		byte[] temp2 = new byte[this.blockSize];
		System.arraycopy(cryptInfo, 0, temp2, 0, this.blockSize);
		cryptInfo = keyDeriver.nextSeed(temp2);
		
		this.cipherState = new CipherKeyState(cryptInfo, this.factory.createCipher(), this.parameters.getLimits()[this.chainLength - 1]);

		byte[][][] chain = chainState.getChains();
		this.chainBlocks = new byte[this.chainLength][][];

		for (int i = 0; i < this.chainLength; i++) {
			this.chainBlocks[i] = new byte[chain[i].length][ this.blockSize];

			for (int j = 0; j < chain[i].length; j++) {
				System.arraycopy(chain[i][j], 0, this.chainBlocks[i][j], 0, this.blockSize);
			}
		}

		this.chainIndices = new int[this.chainLength];
		System.arraycopy(chainState.getIndices(), 0, this.chainIndices, 0, this.chainLength);

		this.chainTails = new byte[this.chainLength - 1][];

		for (int i = 0; i < this.chainLength - 1; i++) {
			byte[] tail = chainState.getTail(i);
			this.chainTails[i] = new byte[tail.length];
			System.arraycopy(tail, 0, this.chainTails[i], 0, tail.length);
		}

		chainState.release();
	}

	/**
	 * Perform wrapping step for the collection of chains
	 *
	 * @param digest			Initial digest to wrap
	 * @return					Array of cipher text
	 */

	@Override
	public byte[] wrap(byte[] digest) {
		byte[] result = new byte[this.blockSize];

		// encrypt the message itself..
		byte[] chunk = this.cipherState.transform(digest);

		// build the head of the key file:

		byte[] blockBytes = this.keyState.concat(this.chainBlocks[this.chainLength-1]);
		byte[] tag = this.keyState.toBytesLE(this.chainIndices[this.chainLength-1]);

		byte[] key = new byte[tag.length + chunk.length + blockBytes.length];
		System.arraycopy(tag, 0, key, 0, tag.length);
		System.arraycopy(chunk, 0,  key,  tag.length, chunk.length);
		System.arraycopy(blockBytes, 0, key, tag.length + chunk.length, blockBytes.length);
		
		chunk = new byte[0];
		for (int chainNo = this.chainLength - 2; chainNo >= 0; chainNo--) {
			blockBytes = this.keyState.concat(this.chainBlocks[chainNo]);
			tag = this.keyState.toBytesLE(this.chainIndices[chainNo]);

			byte[] tmp = new byte[chunk.length];
			System.arraycopy(chunk, 0, tmp, 0, chunk.length);

			chunk = new byte[tmp.length + tag.length + this.chainTails[chainNo].length + blockBytes.length];
			System.arraycopy(tmp, 0, chunk, 0, tmp.length);
			System.arraycopy(tag, 0, chunk, tmp.length, tag.length);
			System.arraycopy(this.chainTails[chainNo], 0, chunk, tmp.length + tag.length, this.chainTails[chainNo].length);
			System.arraycopy(blockBytes, 0, chunk, tmp.length + tag.length + this.chainTails[chainNo].length, blockBytes.length);
		}


		result = new byte[key.length + chunk.length];
		// join the head and the remaining chains:
		System.arraycopy(key, 0, result, 0, key.length);
		System.arraycopy(chunk, 0, result, key.length, chunk.length);
		return result;
	}

	/**
	 * Perform unwrapping step for all the chains that compose the cipher
	 *
	 * @param digest	  Digest to unwrap
	 * @param src		  Array containing bytes to use in the unwrap
	 * @return			  true if the final digest matches the key bytes
	 */

	@Override
	public boolean verify(byte[] digest, byte[] src) {
		int filterOffset = 0;		
		byte[] blockBytes;
		byte[] tail;
		byte[] lastBlock;
		byte[] unwrapBlock;
		
		boolean unwrapOK = false;
		this.decipher.reset();
		for (int chainNo = this.chainLength-1; chainNo >= 0; chainNo--) {
			OneTimeSignatureVerifier filter = new OneTimeSignatureVerifier(this.factory.createCipher(), this.parameters.getLimits()[chainNo]);
		    int filterSize = filter.getOutputSize();
			lastBlock = digest;
			int i = this.keyState.readIntLE(src, filterOffset);
			byte[] filterBytes = new byte[filterSize];
			filterOffset += 4;
			
			System.arraycopy(src, filterOffset, filterBytes, 0, filterSize); 				
			filterOffset += filterSize;
			unwrapBlock = filter.process(lastBlock, filterBytes);
			
			if (unwrapBlock == null) {
				System.err.println(CommonAttributes.decode(""));
				return false;
			}

			byte keyBlockBytes[][] = new byte[this.parameters.getDegrees()[chainNo]][this.blockSize];
			for (int block = 0; block < keyBlockBytes.length; block++) {
				System.arraycopy(src, filterOffset, keyBlockBytes[block], 0, this.blockSize);
				filterOffset += this.blockSize;
			}
	
			digest = unwrapBlock;
			tail = new byte[this.blockSize];
			int k = 1 << keyBlockBytes.length;
			
			int rr = k + i;
			
			for (int chainEntry = 0; chainEntry < keyBlockBytes.length; chainEntry++) {
				blockBytes = new byte[this.blockSize<<1];			
				// even index: current digest first, key block second
				
				if (rr%2 == 0) {				 
					System.arraycopy(digest, 0, blockBytes, 0, this.blockSize);
					System.arraycopy(keyBlockBytes[chainEntry], 0, blockBytes, this.blockSize, this.blockSize);
					rr = rr / 2;
				} else {
					System.arraycopy(keyBlockBytes[chainEntry], 0, blockBytes, 0, this.blockSize);
					System.arraycopy(digest, 0, blockBytes, this.blockSize, digest.length);
					rr = (rr - 1) / 2;
				}
				this.cipher.update(blockBytes, 0, blockBytes.length);
				digest = new byte[this.cipher.getDigestSize()];
				this.cipher.doFinal(digest, 0);
			}
		}		

		if (ByteArrays.areEqual(this.keyBytes, digest)) {
			unwrapOK = true;
		}

		return unwrapOK;
	}
	
}
