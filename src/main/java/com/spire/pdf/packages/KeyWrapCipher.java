/*
 * Wraps and unwraps key material with a block cipher engine. init sets the direction and takes
 * either a plain key or a key with a four-byte nonce; wrap and unwrap each throw
 * IllegalStateException when called for the other direction. wrap builds an 8-byte IV from the
 * nonce and the input length, pads the input with zeros to a multiple of 8 and encrypts both;
 * unwrap reverses this and checks the recovered nonce, length and zero padding before returning
 * the original bytes.
 */
package com.spire.pdf.packages;

/** 
 <para>Key wrapper that pads the input to 8-byte blocks and checks a nonce and length indicator on unwrap.</para>
 
*/
public class KeyWrapCipher implements BlockCipher6
{
	private boolean encrypting;
	private byte[] defaultNonce = {};
	private byte[] _nonce = defaultNonce;
	/**
	 * Set during each unwrap to the recovered 8-byte IV, which the same call then reads for its
	 * nonce and length checks.
	 */
	private byte[] icv = null;
	private BlockCipher engine;
	private KeyParameter _keyParam;

	/** return the algorithm name for the wrapper.*/
	@Override
	public String getAlgorithmName()
	{
		return this.engine.getAlgorithmName();
	}

	@Override
	public byte[] unwrap(byte[] in_, int inOff_, int inLen_) throws CipherException
	{
		if (this.encrypting)
			throw new IllegalStateException(StateMessages.get(""));

		// Input must be a whole number of 8-byte blocks; n counts them, the IV block included.
		int n = (int)(inLen_ / 8);
		if (n * 8 != inLen_)
			throw new CipherException(ErrorMessages25.get(""));

		// A single block would hold only the IV and no key data.
		if (n == 1)
			throw new CipherException(StateMessages.get(""));

		byte[] block = new byte[inLen_];
		System.arraycopy(in_, inOff_, block, 0, inLen_);
		byte[] decrypted = new byte[inLen_];
		byte[] result;
		// Two blocks, e.g. a 5-byte key padded to 8 plus the IV, were encrypted directly by wrap,
		// so they are decrypted block by block and split into IV and data.
		if (n == 2)
		{
			this.engine.init(false, this._keyParam);
			for (int i = 0; i < block.length; i += this.engine.getBlockSize())
			{
				this.engine.processBlock(block, i, decrypted, i);
			}

			this.icv = new byte[8];
			System.arraycopy(decrypted, 0, this.icv, 0, this.icv.length);
			result = new byte[decrypted.length - this.icv.length];
			System.arraycopy(decrypted, this.icv.length, result, 0, result.length);
		}
		else
		{
			result = this.unwrapBlocks(in_, inOff_, inLen_);
		}

		byte[] eiv = new byte[4];
		byte[] eta = new byte[4];
		System.arraycopy(this.icv, 0, eiv, 0, eiv.length);
		System.arraycopy(this.icv, eiv.length, eta, 0, eta.length);
		int len = ByteOrderUtil.readIntBigEndian(eta, 0);
		boolean lengthIsValid = true;
		if (!ByteArrays.areEqual(eiv, this._nonce))
			lengthIsValid = false;

		// The stated length must fall inside the last 8 data bytes, so padding is 0 to 7 bytes:
		// for a 5-byte key result has 8 bytes, len is 5 and padding is 3.
		if (len <= result.length - 8)
			lengthIsValid = false;

		if (len > result.length)
			lengthIsValid = false;

		int paddingLength = result.length - len;
		byte[] padding2 = new byte[paddingLength];
		byte[] realPadding = new byte[paddingLength];
		System.arraycopy(result, result.length - realPadding.length, realPadding, 0, realPadding.length);
		// All padding bytes must be zero.
		if (!ByteArrays.areEqual(realPadding, padding2))
		{
			lengthIsValid = false;
		}

		byte[] output = new byte[len];
		System.arraycopy(result, 0, output, 0, output.length);
		// Each check above only clears the flag, and this one exception is raised after the output
		// has been built.
		if (!lengthIsValid)
			throw new CipherException(ErrorMessages25.get(""));

		return output;
	}

	//pad with zeroes
	private byte[] padToBlock(byte[] in_)
	{
		// Example: 13 bytes get 3 zero bytes to reach 16, while 16 bytes get none because a full
		// block of padding is reset to 0.
		int bsz_ = 8;
		int remaining = in_.length % bsz_;
		int padding = bsz_ - remaining;
		if (padding == bsz_)
			padding = 0;

		byte[] result = new byte[in_.length + padding];
		System.arraycopy(in_, 0, result, 0, in_.length);
		if (padding != 0)
		{
			byte[] pad = new byte[padding];
			System.arraycopy(pad, 0, result, in_.length, pad.length);
		}

		return result;
	}

	public KeyWrapCipher(BlockCipher engine_)
	{
		this.engine = engine_;
	}

	// split the input in to 64 bit blocks.
	private byte[] unwrapBlocks(byte[] ciphertext_, int off_, int length_)
	{
		// a starts as the first 8 input bytes and result holds the remaining blocks; six passes
		// then run backwards over those blocks.
		byte[] iv = new byte[8];
		byte[] result = new byte[length_ - iv.length];
		byte[] a = new byte[iv.length];
		byte[] buf = new byte[8 + iv.length];
		System.arraycopy(ciphertext_, off_, a, 0, iv.length);
		System.arraycopy(ciphertext_, off_ + iv.length, result, 0, length_ - iv.length);
		this.engine.init(false, this._keyParam);
		int n = (int)(length_ / 8);
		n -= 1; // n is now the number of 64 bit blocks
		for (int j = 5; j >= 0; j--)
		{
			for (int i = n; i >= 1; i--)
			{
				System.arraycopy(a, 0, buf, 0, iv.length);
				System.arraycopy(result, (i - 1) * 8, buf, iv.length, 8);
				// t is the step counter: with n = 3, j = 5 and i = 3 it is 18, XORed big-endian
				// into the low bytes of a before the 16-byte buffer is decrypted.
				int t = n * j + i;
				for (int k = 1; t != 0; k++)
				{
					byte v = (byte)t;
					buf[iv.length - k] ^= v;
					t >>>= 8;
				}

				this.engine.processBlock(buf, 0, buf, 0);
				System.arraycopy(buf, 0, a, 0, 8);
				System.arraycopy(buf, 8, result, (i - 1) * 8, 8);
			}
		}

		// The final a is the recovered IV that unwrap checks.
		this.icv = a;
		return result;
	}

	/**
	 <para>Wrap key material.</para>
	 
	*/
	@Override
	public byte[] wrap(byte[] in_, int inOff_, int inLen_)
	{
		if (!this.encrypting)
			throw new IllegalStateException(StateMessages.get(""));

		// the IV is the nonce followed by the length of the data to be wrapped.
		byte[] iv = new byte[8];
		// The input length goes big-endian after the nonce in the IV, which lets unwrap strip the
		// padding later.
		byte[] octets = ByteOrderUtil.intToBytesBigEndian(inLen_);
		System.arraycopy(this._nonce, 0, iv, 0, this._nonce.length);
		System.arraycopy(octets, 0, iv, this._nonce.length, octets.length);
		byte[] buff = new byte[inLen_];
		System.arraycopy(in_, inOff_, buff, 0, inLen_);
		byte[] inputBytes = padToBlock(buff);
		// a single padded block is encrypted together with the IV directly
		if (inputBytes.length == 8)
		{
			byte[] cekc = new byte[inputBytes.length + iv.length];
			System.arraycopy(iv, 0, cekc, 0, iv.length);
			System.arraycopy(inputBytes, 0, cekc, iv.length, inputBytes.length);
			this.engine.init(true, this._keyParam);
			for (int i = 0; i < cekc.length; i += this.engine.getBlockSize())
				this.engine.processBlock(cekc, i, cekc, i);

			return cekc;
		}

		// Longer input is handed to a CbcCipher initialised with the key and this IV.
		BlockCipher6 cbc = new CbcCipher(this.engine);
		cbc.init(true, new ByteSlice3(this._keyParam, iv));
		return cbc.wrap(inputBytes, 0, inputBytes.length);
	}

	/**
	 <para>initialize the wrapper.</para>
	 
	*/
	@Override
	public void init(boolean forWrapping_, CipherParameters params_)
	{
		this.encrypting = forWrapping_;
		// A random-source wrapper is dropped, keeping only the parameters inside it.
		if (params_ instanceof ParametersWithRandom)
		{
			ParametersWithRandom pWithR = (ParametersWithRandom)params_;
			params_ = pWithR.getSource();
		}

		if (params_ instanceof KeyParameter)
		{
			this._keyParam = (KeyParameter)params_;
		}
		else if (params_ instanceof ByteSlice3)
		{
			// This form carries both the nonce and the key; the nonce must be 4 bytes so that it
			// and the 4-byte length fill the IV.
			ByteSlice3 params = (ByteSlice3)params_;
			this._nonce = params.getData();
			this._keyParam = (KeyParameter)params.getSource();
			if (this._nonce.length != 4)
				throw new IllegalArgumentException(ErrorMessages25.get(""));
		}
	}
}
