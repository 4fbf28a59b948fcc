package com.spire.pdf.packages;

/**
 * A wrapper class that allows block ciphers to be used to process data in
 * a piecemeal fashion. The BufferedCipher outputs a block only when the
 * buffer is full and more data is being added, or on a doFinal.
 */
public class BufferedCipher 
    extends CipherBase
{
    public RandomizedBlockCipher padding;

    public BufferedCipher(
        BlockCipher 		cipher,
		RandomizedBlockCipher		padding)
    {
        this.cipher = cipher;
		this.padding = padding;
		
		buf = new byte[cipher.getBlockSize()];
		bufOff = 0;
    }
	
    /**
     * Create a buffered block cipher with the default padding.
     *
     * @param cipher the underlying block cipher this buffering object wraps.
     */
    public BufferedCipher(
        BlockCipher 		cipher)
    {
        this(cipher, new Pkcs7Padding());
    }

    /**
     * initialise the cipher.
     *
     * @param forEncryption if true the cipher is initialised for
     *  encryption, if false for decryption.
     * @param params the key and other data required by the cipher.
     */
    @Override
    public void init(
        boolean             forEncryption, 
        CipherParameters   params)
        throws IllegalArgumentException
    {
        this.forEncryption = forEncryption;
        
        reset();
        
		if (params instanceof ParametersWithRandom) 
		{
			ParametersWithRandom p = (ParametersWithRandom)params;
			
			padding.setRandom(p.getRandom());
			
			cipher.init(forEncryption, p.getSource());
		}
		else
		{
			padding.setRandom(null);
			
			cipher.init(forEncryption, params);
		}
		
    }
    
    /**
     * return the size of the output buffer required for an update plus a
     * doFinal with an input of len bytes.
     *
     * @param len the length of the input.
     * @return the space required to accommodate a call to update and doFinal
     * with len bytes of input.
     */
    @Override
    public int getUpdateOutputSize(
        int len)
    {
        int total       = len + bufOff;
        int leftOver    = total % buf.length;
        
        if (leftOver == 0) 
        {
            if (forEncryption)
            {
                return total + buf.length;
            }
            
            return total;
        }
        
        return total - leftOver + buf.length;
    }

    /**
     * process a single byte, producing an output block if necessary.
     *
     * @param in the input byte.
     * @param out the space for any output that might be produced.
     * @param outOff the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     */
    @Override
    public int processByte(
        byte        in, 
        byte[]      out, 
        int         outOff) 
        throws DataLengthException, IllegalStateException
    {
        int         resultLen = 0;
        
        if (bufOff == buf.length)
        {
            resultLen = cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
        }

        buf[bufOff++] = in;

        return resultLen;
    }        
    
    /**
     * process an array of bytes, producing output if necessary.
     *
     * @param in the input byte array.
     * @param inOff the offset at which the input data starts.
     * @param len the number of bytes to be copied out of the input array.
     * @param out the space for any output that might be produced.
     * @param outOff the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     * @exception OutputLengthException if there isn't enough space in out.
     */
    @Override
    public int processBytes(
        byte[]      in, 
        int         inOff, 
        int         len, 
        byte[]      out, 
        int         outOff)
        throws DataLengthException, IllegalStateException
    {
        if (len < 0)
        {
            throw new IllegalArgumentException(PrimaryFontNames.decryptText(""));
        }
        
        int blockSize   = getBlockSize();
        int length      = getOutputSize(len);
        
        if (length > 0)
        {
            if ((outOff + length) > out.length)
            {
                throw new OutputLengthException(CipherMessages.xorString(""));
            }
        }
        
        int resultLen = 0;
        int gapLen = buf.length - bufOff;
    
        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);
    
            resultLen += cipher.processBlock(buf, 0, out, outOff);
    
            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;
    
            while (len > buf.length)
            {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
    
                len -= blockSize;
                inOff += blockSize;
            }
        }
    
        System.arraycopy(in, inOff, buf, bufOff, len);
    
        bufOff += len;
    
        return resultLen;
    }

    /**
     * return the number of whole-block output bytes an update with an input
     * of len bytes can produce.
     *
     * @param len the length of the input.
     * @return the space required for the output of an update.
     */
    @Override
    public int getOutputSize(
        int len)
    {
        int total       = len + bufOff;
        int leftOver    = total % buf.length;

        if (leftOver == 0)
        {
            return Math.max(0, total - buf.length);
        }

        return total - leftOver;
    }

    /**
     * process the last block in the buffer.
     *
     * @param out the array the block currently being held is copied into.
     * @param outOff the offset at which the copying starts.
     * @return the number of output bytes copied to out.
     * @exception OutputLengthException if there is insufficient space in out for
     * the output.
     * @exception DataLengthException if the input is not block size aligned on decryption.
     */
    @Override
    public int doFinal(
        byte[]  out, 
        int     outOff) 
        throws DataLengthException, IllegalStateException, CipherException
    {
        int       blockSize = cipher.getBlockSize();
        int       resultLen = 0;

        if (forEncryption)
        {
            if (bufOff == blockSize)
            {
                if ((outOff + (2 * blockSize)) > out.length)
                {
                    reset();

                    throw new OutputLengthException(PrimaryFontNames.decryptText(""));
                }

                resultLen = cipher.processBlock(buf, 0, out, outOff);
                bufOff = 0;
            }

            padding.processBlock(buf, bufOff);

            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);

            reset();

            return resultLen;
        }

        if (bufOff == blockSize)
        {
            resultLen = cipher.processBlock(buf, 0, buf, 0);
            bufOff = 0;
        }
        else
        {
            reset();
            throw new DataLengthException(CipherMessages.xorString(""));
        }

        try
        {
            int padCount = padding.finishBlock(buf);

            // copy out only the data bytes, dropping the padding
            int dataLength = resultLen - padCount;
            System.arraycopy(buf, 0, out, outOff, dataLength);
            resultLen = dataLength;
        }
        finally
        {
            reset();
        }

        return resultLen;
    }
}
