/*
 * Decodes a record from two unsigned 32-bit words at offsets 0 and 4 of the buffer into an index,
 * a length and an 11-bit count stored in flags. The fields are set only when a marker bit is
 * present and the block index is neither 0 nor 0x00FFFFFF; otherwise they stay zero.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.BitConverter;

class ClusterRecord extends SegmentEntry  
{	
	long index;
	long length;
	int flags;

	public ClusterRecord(long key, byte[] buffer) 
	{
		super(buffer, key);
		
		// Decode the two 32-bit header words
		long header = BitConverter.toUInt32(buffer, 0);
		long ranges = BitConverter.toUInt32(buffer, 4);
			
		if ((ArrayHelper.shift(header, 10) & 0x80000000L) != 0L)
		{
			long bitmapPageIndex = ((header & 0xFFFFFFFFL) >> 7 & 0xE00000L) & 0xFFFFFFFFL;
			long blockIndex = (header & 0x00FFFFFFL) & 0xFFFFFFFFL;
									
			if((blockIndex & 0xFFFFFFFFL) != 0 && (blockIndex & 0xFFFFFFFFL) != 0x00FFFFFFL) 
			{ 	
				// Header bits 28 to 30, moved down to bits 21 to 23, become the top of the length,
				// and the upper 21 bits of the second word fill bits 0 to 20.
				long rangeLength = (bitmapPageIndex | (ranges & 0xFFFFFFFFL) >> 11) & 0xFFFFFFFFL;
				long rangeCount = (ranges & 0x000007FFL) & 0xFFFFFFFFL;
								
				this.index = blockIndex;
				this.length = rangeLength;
				this.flags = Base64Utils.toInt32(rangeCount);
				
				this.position = key;								
			}			
		}		
	}

	/**
	 * Compares only the low 32 bits of position, index and length, and the low 16 bits of flags.
	 */
	public final boolean isZero() 
	{
		return (this.position & 0xFFFFFFFFL) == 0 &&
	            (this.index & 0xFFFFFFFFL) == 0 &&
	            (this.length & 0xFFFFFFFFL) == 0 &&
	            (this.flags & 0x0000FFFF) == 0;
	}
}
