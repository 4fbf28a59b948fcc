/*
 * Collects input in a buffer whose length is a multiple of the cipher's encoded block size, and
 * passes full buffers, or runs of whole buffers taken straight from the input, to cipher.encode.
 * bufferPos carries the count of held bytes between calls, and each method returns the number of
 * output bytes written.
 */
package com.spire.pdf.packages;

public class BlockBufferedCipher {
	
    public byte[] 		buffer;
    public int         bufferPos;
    public BlockCipher5	cipher;
   
    public BlockBufferedCipher(
        BlockCipher5	cipher,
        
        int			bufferLen)
    {
        this.cipher = cipher;
        // The buffer must hold whole blocks, so a length not divisible by the block size is
        // rejected.
        if (bufferLen % cipher.getEncodedBlockSize() != 0)
        {
            throw new IllegalArgumentException(CipherMessages.decode(""));
        }
        buffer = new byte[bufferLen];
        bufferPos = 0;
    }
    
    /**
     * buffers one byte and processes the buffer once it is full
     */
    public int write(
        byte        		in,
        byte[]              out,
        int 				outOff)
    {
        int blockSize = 0;

        buffer[bufferPos++] = in;
        
        // Nothing is written until the buffer is full; then the whole buffer is encoded and
        // emptied.
        if (bufferPos == buffer.length)
        {
            blockSize = cipher.encode(buffer, 0, buffer.length, out, outOff);
            bufferPos = 0;
        }
        return blockSize;
    }
    
    public int processBytes(
        byte[]	in,
        int		inOff,
        int		len,
        byte[]	out,
        int		outOff)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException(XorStringDecoderA.decode(""));
        }

        int     resultLen = 0;
        int     gapLen = buffer.length - bufferPos;

        // The comparison is strict, so input that exactly fills the gap stays buffered and is
        // encoded on a later call.
        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buffer, bufferPos, gapLen);

            int bufferedLen = resultLen + cipher.encode(buffer, 0, buffer.length, out, outOff);

            bufferPos = 0;
            len -= gapLen;
            inOff += gapLen;
            outOff += bufferedLen;

            // whole blocks are processed straight from the input
            int wholeLen = len - len % buffer.length;
            resultLen = bufferedLen + cipher.encode(in, inOff, wholeLen, out, outOff);

            len -= wholeLen;
            inOff += wholeLen;
        }

        if (len != 0)
        {
            System.arraycopy(in, inOff, buffer, bufferPos, len);

            bufferPos += len;
        }
        return resultLen;
    }
}
