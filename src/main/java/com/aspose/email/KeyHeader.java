package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.system.io.MemoryStream;

class KeyHeader extends BinaryRecord
{
	private ProxyAddress header;
	
	/**
	 Sets the header.
	 
	 @param value The value.
	 */	
	public final void setHeader(ProxyAddress value)
	{
		header = value;
	}
	
	public KeyHeader()
	{
		setHeader(null);
	}
	
	/**
	 Initializes a new instance.
	 
	 @param rawData The raw data.
	 @param offset The offset.
	 @param count The count.
	 */	
	public KeyHeader(byte[] rawData, int[] offset, int[] count)
	{
		super(rawData, offset, count);
		
		int initialOffset = offset[0];
		int initialCount = count[0];
		
		offset[0] -= super.getDataLength();
		count[0] += super.getDataLength();
		
		MapiStreamReader reader = new MapiStreamReader(new MemoryStream(rawData, offset[0], count[0]));
		
		try
		{
			this.header = new ProxyAddress(reader.readBytes(16), 0L);
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
		
		offset[0] = initialOffset;
		count[0] = initialCount;
	}
}
