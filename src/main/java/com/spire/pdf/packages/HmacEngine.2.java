/*
 * Keyed-digest MAC. After setParameter, reset primes the digest with the key and then IPAD, and
 * write feeds in the message bytes. read then finishes an outer pass over the key, OPAD and the
 * inner hash, and primes the digest again. The key-then-pad layout, with 0x36 and 0x5C pads of 40
 * or 48 bytes, matches the SSL 3.0 MAC and not RFC 2104 HMAC. setParameter must come first because
 * reset reads keyBlock.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringLayouter;

public class HmacEngine implements MacAlgorithm 
{
	private Digest stream;

	/**
	 * Pad length actually used: 40 for 20-byte digests and 48 otherwise; IPAD and OPAD hold 48
	 * bytes, so either length fits.
	 */
	private int blockSize;

	private byte[] keyBlock;
	
	private static final byte IPAD_VALUE = (byte) 54;
	
	public static final byte[] IPAD = filledPad(IPAD_VALUE, 48);
	
	private static final byte OPAD_VALUE = (byte) 92;
	
	public static final byte[] OPAD = filledPad(OPAD_VALUE, 48);

	@Override
	public void write(byte[] buffer, 
			int offset, 
			int length) 
	{
		stream.update(buffer, offset, length);
	}

	@Override
	public void setParameter(CipherParameters parameters) 
	{
		// The cast makes any parameters other than KeyParameter throw ClassCastException.
		keyBlock = ByteArrays.copy(((KeyParameter) parameters).getKey());
		
		reset();
	}

	@Override
	public String getName() 
	{
		String str = stream.getAlgorithmName();
		
		return new StringBuilder().insert(0, str).append(
				PdfStringLayouter.decodeString("")).toString();
	}

	@Override
	public int read(byte[] buffer, 
			int offset) 
	{
		// Inner hash of key, IPAD and message, which is fed into the outer pass below.
		byte[] buffer0 = new byte[stream.getDigestSize()];
		
		stream.doFinal(buffer0, 0);
		
		stream.update(keyBlock, 0, keyBlock.length);
		
		stream.update(OPAD, 0, blockSize);
		
		stream.update(buffer0, 0, buffer0.length);
		
		int num = stream.doFinal(buffer, offset);
		
		// Primes the digest again with key and IPAD, so the next message can be written without
		// another setParameter.
		reset();
		
		return num;
	}

	@Override
	public void reset() 
	{
		stream.reset();
		
		stream.update(keyBlock, 0, keyBlock.length);
		
		stream.update(IPAD, 0, blockSize);
	}

	private static byte[] filledPad(byte fillCode, int fillCount) 
	{
		byte[] array = new byte[fillCount];
		
		ByteArrays.fill(array, fillCode);
		
		return array;
	}

	public HmacEngine(Digest stream) 
	{
		this.stream = stream;
		
		if (this.stream.getDigestSize() == 20)
		{
			this.blockSize = 40;
		} else
		{
			this.blockSize = 48;
		}
	}

	@Override
	public void writeByte(byte outByte) 
	{
		stream.updateByte(outByte);
	}

	/**
	 * The MAC is as long as the underlying digest's output.
	 */
	@Override
	public int available() 
	{
		return stream.getDigestSize();
	}

	public Digest getStream() 
	{
		return stream;
	}

}
