/*
 * Writes numbers to a stream through PdfWriter2, with the byte order set by a flag fixed at
 * construction. When the flag is set, each overridden method converts the value to bytes with
 * ByteConverter2, reverses that array in place and writes it raw. Otherwise it defers to the
 * inherited method. The flag stays false unless a constructor taking a boolean sets it, and
 * fixed-point decimals are refused in big-endian mode.
 */
package com.spire.pdf.packages;

public class EndianAwareWriter extends PdfWriter2 {
    
    /**
     * Indicates current endian.
     */
    private boolean bigEndian = false;
    
    /**
     * Initializes a new instance of the {@link EndianAwareWriter EndianAwareWriter} class.
     * By default data encoding is made in little endian format.
     */   
    public EndianAwareWriter(StreamBase data, CodePage2 encoding)
    {
        super(data, encoding);
    }

    /**
     * Leaves the flag false, so every write takes the inherited little-endian path.
     */
    public EndianAwareWriter(StreamBase data){
        super(data);
    }
        
    /**
     * Initializes a new instance of the {@link EndianAwareWriter EndianAwareWriter} class.
     * @param bigEndian whether data is written in big endian format.
     * 
     */   
    public EndianAwareWriter(StreamBase data, boolean bigEndian)
    {
        // The UTF-16 variant follows the flag, so text and numbers share one byte order; the
        // four-argument constructor below lets the encoding and the flag differ.
        super(data, bigEndian ? CodePage2.getUtf16BeEncoding() : CodePage2.getUtf16LeEncoding());
        this.bigEndian = bigEndian;
    }
     
    public EndianAwareWriter(
            StreamBase data, 
            CodePage2 encoding, 
            boolean bigEndian)
    {
        super(data, encoding);
        this.bigEndian = bigEndian;
    }
    
    /**
     * In big-endian mode this writes the reversed 64-bit conversion of the value. The
     * little-endian branch instead hands the value to the inherited unsigned-int writer.
     */
    public void writeUnsignedLong(long value) throws Exception
    {
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.int64ToBytes(value);
            // The reversal flips the converter's byte order in place, so the same array is written
            // straight afterwards.
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeUnsignedInt(value);
        }      
    }
      
    @Override
    public void writeShort(short value)
    {
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.int16ToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeShort(value);
        }
    }
    
    @Override
    public void writeInt(int value)
    {
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.int32ToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeInt(value);
        }
    }
    
    @Override
    public void writeLong(long value)
    {
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.int64ToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeLong(value);
        }
    }
    
    @Override
    public void writeInt64(long value){
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.int64ToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeInt64(value);
        }
    }
    
    @Override
    public void writeFloat(float value)
    {
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.floatToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        { 
            super.writeFloat(value);
        }       
    }
    
    @Override
    public void writeDouble(double value)
    {
        if (this.bigEndian)
        {
            byte[] array = ByteConverter2.doubleToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeDouble(value);
        }
    }
    
    public void writeValue(FixedDecimal fixedPoint) throws Exception
    {
        if (this.bigEndian)
        {
            // Throws before anything reaches the stream, so a rejected value leaves the output
            // unchanged.
            throw new NotSupportedException2();
        }
        super.writeDecimal(fixedPoint);
    }
    
    @Override
    public void writeByte(int value)
    {
        if (this.bigEndian)
        {
            // The big-endian branch writes the reversed 32-bit conversion of the value, not a
            // single byte.
            byte[] array = ByteConverter2.int32ToBytes(value);
            ArrayUtils3.reverseBytes(array);
            super.writeBytes(array);
        }
        else
        {
            super.writeByte(value);
        }
    }
}
