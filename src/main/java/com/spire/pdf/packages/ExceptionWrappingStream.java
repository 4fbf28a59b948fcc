/*
 * Output sink that passes each written byte or byte range to the update method of a CipherEngine2.
 */
package com.spire.pdf.packages;

public class ExceptionWrappingStream extends ByteOutputBase
{
    private final CipherEngine2 engine;
    
    public ExceptionWrappingStream(final CipherEngine2 engine)
    {
        super();
        this.engine = engine;
    }
    
    @Override
    public void write(final byte[] buf, final int off, final int len)
    {
        try
        {
            engine.update(buf, off, len);
        }
        catch (CipherException e)
        {
            // The checked CipherException becomes an unchecked CipherRuntimeException whose
            // message is a prefix from Bundle.xorDecode followed by the original exception's text,
            // so write need not declare it.
            throw new CipherRuntimeException(Bundle.xorDecode("") + e);
        }
    }
    
    @Override
    public void writeByte(final byte b)
    {
        try
        {
            engine.update(b);
        }
        catch (CipherException e)
        {
            // Same conversion for single bytes, with the prefix taken from a different helper.
            throw new CipherRuntimeException(ExceptionMessages3.prefix("") + e);
        }
    }
    
}
