package com.spire.pdf.packages;

/**
 * Iterates over an array of 4-bit elements. The buffer is advanced with each write, forwarding on
 * byte boundaries. Causes a potential exception when used outside the bounds of the specified byte
 * array.
 * 
 */
public class NibbleBuffer extends PixelSink {

	private boolean highNibble;

	/**
	 * Creates a new instance.
	 *
	 */
	public NibbleBuffer(int imageWidth, int imageHeight, byte[] data) {
		super(imageWidth, imageHeight, data);
		this.highNibble = true;
	}

	@Override
	public byte readByte() {				
		byte value = this.data[this.position];
		byte result = this.highNibble ? (byte)( (value >> 4) & 0xF) : (byte)(value & 0xF);			
		if (!this.highNibble)
		{
 		    this.position++;
		}	
		this.highNibble = !this.highNibble;
		return result;		
	}

	@Override
	public void skip()
	{
		if (!this.highNibble)
		{
	      this.position += this.pitch + 1;
		}
		else
		{
	      this.position += this.pitch;
		}
	    this.highNibble = true;
	}
	
	@Override
	public void writeByte(byte value) {
	    if (this.highNibble)
	    {
	      this.data[this.position] = (byte)((value & 0xF) << 4);
	    }
	    else
	    {
	      this.data[this.position] |= (byte)(value & 0xF);
	      this.position++;
	    }
	    this.highNibble = !this.highNibble;	  
	}
}
