package com.spire.pdf.packages;

import java.security.SecureRandom;

public class TrailingBitComplementPadding implements RandomizedBlockCipher
{
	@Override
	public void setRandom(
	SecureRandom	random)
	throws IllegalArgumentException
	{
	}

	@Override
	public String getAlgorithmName()
	{
		return CertificateStore.xorSwapChars("");
	}

	// Fills the rest of the block with the complement of the last data bit
	@Override
	public int processBlock(
	byte[]	in,
	int		inOff)
	{
		int				count = in.length - inOff;
		byte            code;

		if (inOff > 0)
		{
			code = (byte)((in[inOff - 1] & 0x01) == 0 ? 0xff : 0x00);
		}
		else
		{
			code = (byte)((in[in.length - 1] & 0x01) == 0 ? 0xff : 0x00);
		}

		while (inOff < in.length)
		{
			in[inOff++] = code;
		}

		return count;
	}

	// Counts the trailing bytes equal to the last byte
	@Override
	public int finishBlock(
	byte[]	in)
	throws CipherException
	{
		byte highCode = in[in.length - 1];

		int index = in.length - 1;

		while (index > 0  &&
			(in[index - 1] == highCode))
			index--;

		return in.length - index;
	}
}
