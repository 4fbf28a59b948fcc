/*
 * Encrypts or decrypts 8-byte blocks, treated as four big-endian 16-bit words, with 52 subkeys:
 * eight rounds of six subkeys each, then a four-subkey output step. Each round mixes XOR, addition
 * mod 65536 and multiplication mod 65537. init builds the schedule through expandKey and, for
 * decryption, through invertKeys. processBlock checks that init has run and that both buffers are
 * large enough, then runs crypt. No state carries over between blocks, which is why reset is
 * empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class IdeaCipher 
	 implements BlockCipher
{
	private int[] subkeys = null;
	
	public static final int BLOCK_SIZE = 8;
    private static final int MASK = 0xffff;
    /**
     * 65537 is 2^16 + 1, the modulus of mul and modInverse; a word value of 0 stands for 65536
     * there.
     */
    private static final int BASE = 0x10001;
	
	@Override
	public void reset()
	{
	}

	private int[] expandKey(
        byte[]  uKey)
    {
        int[]   key = new int[52];

        // A shorter key is left-padded with zero bytes, so a 10-byte key ends up at bytes 6..15;
        // only the first 16 bytes of a longer key are read.
        if (uKey.length < 16)
        {
            byte[]  tmp = new byte[16];

            System.arraycopy(uKey, 0, tmp, tmp.length - uKey.length, uKey.length);

            uKey = tmp;
        }

        for (int i = 0; i != 8; i++)
        {
            key[i] = readWord(uKey, i * 2);
        }

        // Each new group of eight words is the previous group's 128 bits rotated left by 25. For
        // example, key[8] is (key[1] & 127) << 9 | key[2] >> 7. The last two words of a group wrap
        // around to its start, which is why they reach back 14 and 15 places.
        for (int i = 8; i != 52; i++)
        {
            if ((i & 7) < 6)
            {
                key[i] = ((key[i - 7] & 127) << 9 | key[i - 6] >> 7) & 0xffff;
            }
            else if ((i & 7) == 6)
            {
                key[i] = ((key[i - 7] & 127) << 9 | key[i - 14] >> 7) & 0xffff;
            }
            else
            {
                key[i] = ((key[i - 15] & 127) << 9 | key[i - 14] >> 7) & 0xffff;
            }
        }

        return key;
    }

	@Override
	public void init(boolean forEncryption, CipherParameters params)
	{
        if (params instanceof KeyParameter)
        {
            subkeys = makeKey(forEncryption, ((KeyParameter)params).getKey());
        }
        else
        {
            throw new IllegalArgumentException(TextCodec2.decode("") + params.getClass().getName());	
        }
	}

	private int modInverse(
	        int    in)
	    {
	        // 0 (meaning 65536, which is its own inverse) and 1 are returned unchanged. Otherwise
	        // extended Euclid runs on 65537. For example, input 2 gives t1 = 32768 and t0 = 1, so
	        // the loop is skipped and the result is (1 - 32768) & 0xffff = 32769, since 2 * 32769
	        // = 65538 ≡ 1.
	        if (in < 2)
	        {
	            return in;
	        }

	        int t1 = 0x10001 / in;
	        int t0 = 0x10001 % in;

	        int q;
	        int x0 = t1;
	        int x1 = 1;

	        while (t0 != 1)
	        {
	            q = in / t0;
	            in = in % t0;
	            x1 = x1 + q * x0;
	            x1 = x1 & 0xffff;
	            if (in == 1)
	            {
	                return x1;
	            }

	            q = t0 / in;
	            t0 = t0 % in;
	            x0 = x0 + q * x1;
	            x0 = x0 & 0xffff;
	        }

	        return ((1-x0) & 0x0ffff);
	    }

    private int[] makeKey(
        boolean         forEncryption,
        byte[]  key)
    {
        //
        // pad key out to 128 bits
        //
        int[] tmpKey = expandKey(key);
        
        if (forEncryption)
        {
            return tmpKey;
        }
        else
        {
            return invertKeys(tmpKey);
        }
    }

	@Override
	public String getAlgorithmName() 
	{
		return msArrayList.decode("");
	}

	@Override
	public int getBlockSize() 
	{
		return 8;
	}
	
	private int mul(
	        int    x,
	        int    y)
	    {
	        // An operand of 0 means 65536 ≡ -1, so the product is 65537 minus the other operand;
	        // if both are 0 this gives 65537 & 0xffff = 1.
	        if (x == 0)
	        {
	            x = (BASE - y);
	        }
	        else if (y == 0)
	        {
	            x = (BASE - x);
	        }
	        else
	        {
	            int    p = x * y;

	            y = p & MASK;
	            x = p >>> 16;

	            // Since 65536 ≡ -1, high * 65536 + low ≡ low - high, and the +1 corrects a
	            // negative difference once it is masked. For example, 256 * 256 = 65536 gives 0 -
	            // 1 + 1 = 0, the encoding of 65536. The unsigned shift keeps the high half correct
	            // even when x * y overflows int.
	            x = y - x + ((y < x) ? 1 : 0);
	        }

	        x &= MASK;

	        return x;
	    }

	@Override
	public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
	{
		 if (subkeys == null)
	        {
	            throw new IllegalStateException(TextCodec2.decode(""));
	        }

	        if ((inOff + BLOCK_SIZE) > in.length)
	        {
	            throw new DataLengthException(msArrayList.decode(""));
	        }

	        if ((outOff + BLOCK_SIZE) > out.length)
	        {
	            throw new OutputLengthException(TextCodec2.decode(""));
	        }

	        crypt(subkeys, in, inOff, out, outOff);

	        return BLOCK_SIZE;
	}

	private void crypt(
        int[]   key,
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
	    {
	        int     x0, x1, x2, x3, t0, t1;
	        int     keyOff = 0;
	        
	        x0 = readWord(in, inOff);
	        x1 = readWord(in, inOff + 2);
	        x2 = readWord(in, inOff + 4);
	        x3 = readWord(in, inOff + 6);

	        for (int round = 0; round < 8; round++)
	        {
	            x0 = mul(x0, key[keyOff++]);

	            x1 += key[keyOff++];
	            x1 &= MASK;

	            x2 += key[keyOff++];
	            x2 &= MASK;

	            x3 = mul(x3, key[keyOff++]);

	            t0 = x1;
	            t1 = x2;

	            x2 ^= x0;
	            x1 ^= x3;

	            x2 = mul(x2, key[keyOff++]);

	            x1 += x2;
	            x1 &= MASK;

	            x1 = mul(x1, key[keyOff++]);

	            x2 += x1;
	            x2 &= MASK;

	            x0 ^= x1;
	            x3 ^= x2;
	            x1 ^= t1;
	            x2 ^= t0;
	        }

	        x0 = mul(x0, key[keyOff++]);

	        writeWord(x0, out, outOff);
	        // x2 and x1 are written in swapped order, which undoes the last round's swap.
	        // writeWord keeps only the low 16 bits, so the sums need no mask.
	        writeWord(x2 + key[keyOff++], out, outOff + 2);
	        writeWord(x1 + key[keyOff++], out, outOff + 4);
	        writeWord(mul(x3, key[keyOff++]), out, outOff + 6);        
	    }

	private void writeWord(
	        int     word,
	        byte[]  out,
	        int     outOff)
	    {
	        out[outOff] = (byte)(word >>> 8);
	        out[outOff + 1] = (byte)word;
	    }

	private int readWord(
	        byte[]  in,
	        int     inOff)
	    {
	        int     x = (in[inOff] & 0xff) << 8;

	        x |= in[inOff + 1] & 0xff;

	        return x;
	    }
	
	public int addInverse(
	        int    in)
	    {
	        return ((0x10000 - in) & 0x0ffff);
	    }
	
	private int[] invertKeys(
	        int[] inKey)
	    {
	        int[]   key = new int[52];

	        int keyOff = 0;
	        int inOff = 52;

	        int     t1, t2, t3;

	        t1 = modInverse(inKey[keyOff++]);
	        t2 = addInverse(inKey[keyOff++]);
	        t3 = addInverse(inKey[keyOff++]);

	        key[--inOff] = modInverse(inKey[keyOff++]);
	        // The decryption schedule is filled from the end with the inverses of the encryption
	        // keys. The add-keys keep their order in the outer steps and are swapped in the inner
	        // rounds. The two mixing keys of each round are copied unchanged.
	        key[--inOff] = t3;
	        key[--inOff] = t2;
	        key[--inOff] = t1;

	        for (int round = 1; round < 8; round++)
	        {
	            t1 = inKey[keyOff++];
	            t2 = inKey[keyOff++];
	            key[--inOff] = t2;
	            key[--inOff] = t1;

	            t1 = modInverse(inKey[keyOff++]);
	            t2 = addInverse(inKey[keyOff++]);
	            t3 = addInverse(inKey[keyOff++]);

	            key[--inOff] = modInverse(inKey[keyOff++]);
	            key[--inOff] = t2;
	            key[--inOff] = t3;
	            key[--inOff] = t1;
	        }

	        t1 = inKey[keyOff++];
	        t2 = inKey[keyOff++];
	        key[--inOff] = t2;
	        key[--inOff] = t1;

	        t1 = modInverse(inKey[keyOff++]);
	        t2 = addInverse(inKey[keyOff++]);
	        t3 = addInverse(inKey[keyOff++]);

	        key[--inOff] = modInverse(inKey[keyOff++]);
	        key[--inOff] = t3;
	        key[--inOff] = t2;
	        key[--inOff] = t1;

	        return key;
	    }

	
}
