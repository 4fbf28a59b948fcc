/*
 * Hashes data in 128-byte blocks using 64-bit words. hashCore buffers partial input and processes
 * full blocks, and hashFinal pads the remainder and writes the state out as big-endian bytes.
 * buffer, bufferLength and byteCount carry state between calls, so the calls must come in order.
 * The output drops the last two state words, which fits the 384-bit size set in the constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.pdf.tables.table.DataColumnCollection;

public class Sha512Hash extends HashAlgorithm
{
	/**
	 * processBlock reads one constant per round, at indexes 0 to 79.
	 */
	private static long[] roundConstants = {};
	private long[] hashState = {};
	/**
	 * Counts bytes consumed in whole blocks; padAndProcess multiplies it by 8 to write the message
	 * length in bits.
	 */
	private long byteCount;
	private int bufferLength;
	private byte[] buffer;
	private static final int BLOCK_SIZE = 128;

	/**
	 * Writes each long as eight big-endian boxed bytes, with bits k*8 going to offset 7-k. The
	 * limit on b keeps b*8 within int, since 268435456*8 would equal 2^31.
	 */
	private static Byte[] longsToByteBoxes(long[] a, int i, int b)
	{
		if ((i + b) > a.length)
		{
			throw new IllegalArgumentException(DataColumnCollection
					.decodeString(""));
		}
		if (b > 268435455)
		{
			throw new IllegalArgumentException(GraphicsContext
					.unscrambleText(""));
		}
		Byte[] s = new Byte[b * 8];
		for (int q = i; q < (i + b); q++)
		{
			for (int k = 0; k < 8; k++)
			{
				s[((q - i) * 8) + (7 - k)] = (byte) (a[q] >> (k * 8));
			}
		}
		return s;
	}

	private byte[] finish(byte[] data, int i, int b)
	{
		padAndProcess(data, i, b);
		List arr = new List();

		ArrayList arrList = new ArrayList();
		int j;
		for (j = 0; j < hashState.length - 2; j++)
		{
			long number = hashState[j];
			Byte[] bytes = longsToByteBoxes(new long[] { number }, 0, 1);
			msArrayList.addRange((java.util.ArrayList) ArrayList.toJava(arrList), bytes);
			arr.addRange(bytes);

		}

		return ArrayJoiner.toBytes(arr.toArray(), new byte[arr.toArray().length]);
	}

	/**
	 * Packs each 8 bytes big-endian into a long. The 0xFFL mask stops a byte of -1 from
	 * sign-extending, so it adds only 0xFF.
	 */
	private static long[] bytesToLongs(byte[] a, int i, int b)
	{
		if (b + i > a.length)
		{
			throw new IllegalArgumentException(DataColumnCollection
					.decodeString(""));

		}
		if (b % 8 != 0)
		{
			throw new IllegalArgumentException("");

		}
		long[] longs = new long[b / 8];
		for (int j = 0, k = i; j < longs.length; j++)
		{
			longs[j] = ((a[k++] & 0xFFL) << 56) | ((a[k++] & 0xFFL) << 48)
					| ((a[k++] & 0xFFL) << 40) | ((a[k++] & 0xFFL) << 32)
					| ((a[k++] & 0xFFL) << 24) | ((a[k++] & 0xFFL) << 16)
					| ((a[k++] & 0xFFL) << 8) | (a[k++] & 0xFFL);
		}
		return longs;
	}

	/**
	 * Adds the 0x80 marker, zero fill and the bit length in the last 8 bytes. For example, with
	 * byteCount 0 and b 5 the pad is 107 and the block is 128 bytes. With b 120 the pad is -8 plus
	 * 128, giving 120, so the block is 256 bytes and both halves are processed.
	 */
	private void padAndProcess(byte[] data, int i, int b)
	{
		int j = (int) ((b + byteCount) % BLOCK_SIZE);
		int pad = 112 - j;
		if (pad < 1)
		{
			pad += BLOCK_SIZE;
		}
		byte[] block = new byte[b + pad + 16];
		System.arraycopy(data, i, block, 0, b);
		block[b] = (byte) 0x80;
		long total = (byteCount + b) * 8;
		System.arraycopy(longsToByteBoxes(new long[] { total }, 0, 1), 0,
				block, block.length - 8, 8);
		processBlock(block, 0);
		if (block.length == 256)
			processBlock(block, 128);
	}

	public Sha512Hash()
	{
		hashSizeValue = 384;
		initialize();
	}

	/**
	 * Expands the block's 16 words into 80 schedule words, each built from w[j-2], w[j-7], w[j-15]
	 * and w[j-16]. It then runs 80 rounds on the copies a to h and adds them back into hashState.
	 */
	private void processBlock(byte[] data, int i)
	{
		long[] w = new long[80];
		long a = hashState[0];
		long b = hashState[1];
		long c = hashState[2];
		long d = hashState[3];
		long e = hashState[4];
		long f = hashState[5];
		long g = hashState[6];
		long h = hashState[7];
		long[] code = bytesToLongs(data, i, BLOCK_SIZE);
		System.arraycopy(code, 0, w, 0, code.length);
		for (int j = 16; j < 80; j++)
		{
			long s0 = ((w[j - 2] >> 19) | (w[j - 2] << (64 - 19)))
					^ ((w[j - 2] >> 61) | (w[j - 2] << (64 - 61)))
					^ (w[j - 2] >> 6);
			long s1 = ((w[j - 15] >> 1) | (w[j - 15] << (64 - 1)))
					^ ((w[j - 15] >> 8) | (w[j - 15] << (64 - 8)))
					^ (w[j - 15] >> 7);
			w[j] = s0 + w[j - 7] + s1 + w[j - 16];
		}
		for (int j = 0; j < 80; j++)
		{
			long s0 = ((e >> 14) | (e << (64 - 14)))
					^ ((e >> 18) | (e << (64 - 18)))
					^ ((e >> 41) | (e << (64 - 41)));
			long ch = (e & f) ^ (~e & g);
			long t1 = h + s0 + ch + roundConstants[j] + w[j];
			s0 = ((a >> 28) | (a << (64 - 28))) ^ ((a >> 34) | (a << (64 - 34)))
					^ ((a >> 39) | (a << (64 - 39)));
			long maj = (a & b) ^ (a & c) ^ (b & c);
			long t2 = s0 + maj;
			h = g;
			g = f;
			f = e;
			e = d + t1;
			d = c;
			c = b;
			b = a;
			a = t1 + t2;
		}
		hashState[0] += a;
		hashState[1] += b;
		hashState[2] += c;
		hashState[3] += d;
		hashState[4] += e;
		hashState[5] += f;
		hashState[6] += g;
		hashState[7] += h;
	}

	@Override
	public void initialize()
	{
		hashState = new long[] {};
		byteCount = 0;
		bufferLength = 0;
		buffer = new byte[BLOCK_SIZE];
	}

	/**
	 * Fills a partly full buffer first. For example, with bufferLength 100 and cbSize 40 it copies
	 * 28 bytes, processes the buffer, and carries the other 12 bytes into the tail below.
	 */
	@Override
	public void hashCore(byte[] pbData, int ibStart, int cbSize)
	{
		if (bufferLength > 0)
		{

			if (cbSize < BLOCK_SIZE - bufferLength)
			{
				System.arraycopy(pbData, ibStart, buffer, bufferLength, cbSize);
				bufferLength += cbSize;
				return;
			}
			else
			{
				int i = BLOCK_SIZE - bufferLength;
				System.arraycopy(pbData, ibStart, buffer, bufferLength, i);
				processBlock(buffer, 0);
				byteCount += BLOCK_SIZE;
				bufferLength = 0;
				ibStart += i;
				cbSize -= i;
			}
		}

		for (int i = 0; i < cbSize - cbSize % BLOCK_SIZE; i += BLOCK_SIZE)
		{

			processBlock(pbData, ibStart + i);
			byteCount += BLOCK_SIZE;
		}

		int r = cbSize % BLOCK_SIZE;
		if (r != 0)
		{

			System.arraycopy(pbData, cbSize - r + ibStart, buffer, 0, r);
			bufferLength = r;
		}

	}

	/**
	 * Does not call initialize, so the object must be reset before it hashes another message.
	 */
	@Override
	public byte[] hashFinal()
	{
		return finish(buffer, 0, bufferLength);
	}

}
