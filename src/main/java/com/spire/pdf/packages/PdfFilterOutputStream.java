/*
 * Writes values to a wrapped stream as two-byte pairs, each value followed by a 128 marker:
 * callers emit data through writeByte and end it with finish. The constructor used picks the mode.
 * The encrypted one stores a level and a lastBlock flag, which change both the pairs writeByte
 * emits and the length of finish's zero run. copyStream bypasses the pairing and copies raw bytes
 * until end of input.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfFilterOutputStream extends BaseFilterStream 
{	
	private boolean encrypted = false;
	
    private boolean lastBlock;

    private int cipherLevel;
    
    /**
     * Emits exactly two bytes per call: the value, then the 128 marker.
     */
    private void writeEscaped(int value)
            throws IOException
        {
            wrappedStream.write(value);
            wrappedStream.write(128);
        }
    
    public PdfFilterOutputStream(OutputStream stream)
    {
        super(stream);
    }
    
    public PdfFilterOutputStream(OutputStream stream, int cipherLevel, boolean lastBlock)
    {
    	super(stream);
    	encrypted = true;
    	this.lastBlock = lastBlock;
    	this.cipherLevel = cipherLevel;
    }
    
    public void copyStream(InputStream stream)
            throws IOException
        {
            int value;

            while ((value = stream.read()) >= 0)
            {
                wrappedStream.write(value);
            }
        }
    
    public void finish() throws IOException
    {
    	wrappedStream.write(0);
    	wrappedStream.write(0);
    	if (encrypted && lastBlock)
    	{
    		wrappedStream.write(0);
    		wrappedStream.write(0);
    	}
    }
    
    public void writeByte(int b) throws IOException
    {
    	if (encrypted)
    	{
    		// The header is the level with bit 128 set, so level 3 gives 131. On a last block, bit
    		// 32 is added (163) and b follows as its own pair. Otherwise only bit 32 of b is
    		// carried into the header.
    		int buffer = cipherLevel | 128;
    		if (lastBlock)
    		{
    			writeEscaped(buffer | 32);
                writeEscaped(b);
    		}
    		else if ((b & 32) != 0)
    		{
    			writeEscaped(buffer | 32);
    		}
    		else
    		{
    			writeEscaped(buffer);
    		}
    	}
    	else
    	{
    		writeEscaped(b);
    	}
    }
    
    @Override
    public OutputStream getWrappedStream()
    {
    	return wrappedStream;
    }
}
