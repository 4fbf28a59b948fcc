package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;

class BlockBitmap 
{
	private final byte[] data;
	
	private final PageNode.Trailer bits;
	
	private final long offset;
	
	BlockBitmap(byte[] data, PageNode.Trailer bits, long offset) 
	{
		this.bits = bits;
		this.data = data;
		this.offset = offset;
	}
	
	public final byte[] getBits() 
	{
		return data;
	}
	
	final PageNode.Trailer getStorage()
	{
		return bits;
	}
	
	public final long getOffset() 
	{
		return offset;
	}
	
	/**  Set specified number of bits starting at given start position.
	     
	     @param startBit Starting bit position to set.
	     @param numBits Number of bits to set.  */
	public final void setBits(int startBit, int numBits) 
	{
		int i;
		for (i = 0; i < numBits; i++)
		{
			int mask = 1 << (7 - ((startBit + i) % 8));
			data[(startBit + i) / 8] = (byte)((data[(startBit + i) / 8] & 0xFF) | mask);
		}
	}
	
	/**  Clear specified number of bits starting at given start position.
	     
	     @param startBit Starting bit position to clear.
	     @param numBits Number of bits to clear.  */
	public final void clearBits(int startBit, int numBits) 
	{
		int i;
		for (i = 0; i < numBits; i++)
		{
			int mask = 1 << (7 - ((startBit + i) % 8));
			data[(startBit + i) / 8] = (byte)((data[(startBit + i) / 8]  & 0xFF) & ~mask);
		}		
		
		searchLimit = (int) Math.min(Integer.MAX_VALUE, (long) searchLimit + numBits);
	}
	
	/**  Allocate number of bits set at specified position requested for given size in bytes.
	     @param size Size of item to store in bytes.
	     @return Offset into file for this allocation, or -1 if no space was found.  */	
	public final long allocate(int size) 
	{
		
		int item = size;

		// If previous search could not find that size then do no search again
		if (item >= searchLimit)
		{
			return -1;
		}

		int maxBits = 3968;
		long basePos = bits.getOwner().getAddress();

		// Allocate 512 byte blocks if size is 512 multiple
		int multiple = item / 512;
		if (multiple * 512 == item)
		{
			return allocateBlocks(basePos, multiple);
		}

		// Search for a run of clear bits, each bit standing for 64 bytes.

		int bitsFound = 0;
		int bitsRequired = item / 64;
		int curBit = 8; // Skip the first byte

		
		while (curBit < maxBits && bitsFound != bitsRequired)
		{
			// Count full consecutive bytes and skip them
			int numBytes = this.countFullBytes(curBit);
			if (numBytes != 0)
			{
				// Skip full bytes and reset search state
				bitsFound = 0;
				curBit += numBytes * 8;
			}
			if (curBit >= maxBits)
			{
				break;
			}

			// Count whole zero bytes toward the bits still required
			int strayBits = bitsRequired - bitsFound;
			if (strayBits >= 8)
			{
				numBytes = this.countZeroBytes(curBit, strayBits / 8);
				if (numBytes != 0)
				{
					int numBits = numBytes * 8;
					curBit += numBits;
					bitsFound += numBits;
				}
			}

			if (curBit >= maxBits)
			{
				break;
			}

			if (bitsFound == bitsRequired)
			{
				break;
			}

			// Not all bytes are zero. Match the bits of the current byte one by one
			int lastByte = this.data[curBit / 8];
			int numBits = 8;
			int i = 0;

			
			while (i != 8)
			{
				boolean cont = false;
				int j = i;
				while (j < numBits && bitsFound < bitsRequired)
				{
					// Stop counting at the first set bit
					if ((lastByte & 0xFF & (1 << (7 - j))) != 0)
					{
						cont = true;
						break;
					}
					else
					{
						bitsFound++;
					}

					j++;
				}

				// No set bit interrupted the run, so we stop here
				if (!cont)
				{
					i = j;
					break;
				}

				// A set bit breaks the run, so counting starts again after it
				bitsFound = 0;

				// Skip bits that are 1s
				while (j < numBits && (lastByte & 0xFF & (1 << (7 - j))) != 0)
				{
					j++;
				}

				i = j;
			}

			// Use new offset to start check for bit 0s
			curBit += i;
		}

		if (bitsFound == bitsRequired)
		{
			// We've found a series of free bits
			int setStart = curBit - bitsRequired;
			this.setBits(setStart, bitsRequired);
			return basePos + setStart * 64;
		}
		else
		{
			// Set search limit so that allocations of greater sizes not bother
			searchLimit = item;
		}

		return -1;

	}
	
	private int countFullBytes(int bit) 
	{
		int startByte = bit / 8;
		int curByte = startByte;
		while (curByte < data.length && (data[curByte] & 0xFF) == 0xFF)
		{
			curByte++;
		}

		return curByte - startByte;
	}
	
	private int countZeroBytes(int bit, int byteCount) 
	{
		int startByte = bit / 8;
		int maxByte = IntMath.min(startByte + byteCount, this.data.length);
		int curByte = startByte;

		while (curByte < maxByte && (int)(this.data[curByte] & 0xFF) == 0)
		{
			curByte++;
		}

		return curByte - startByte;
	}	    
    
    private long allocateBlocks(long basePos, int numberOfBlocks)
    {
        int bitCount = 496; // number of 512 byte blocks searched
        int curBit = 1;     // skip the first block

        // Find sequence of zero bytes, each byte standing for one block
        while (curBit < bitCount - numberOfBlocks + 1)
        {
            int i = 0;
            while (i < numberOfBlocks && (data[i + curBit] & 0xFF) == 0)
            {
                i++;
            }

            if (i == numberOfBlocks)
            {
                // Set bits and return block position.
                for (int j = 0; j < numberOfBlocks; j++)
                {
                    data[curBit + j] = (byte)0xFF;
                }
                return basePos + (curBit * 512);
            }
            else
                curBit += i; // Optimization by moving by number of scanned blocks
            curBit++;
        }
        // Set search limit so that allocations of greater sizes will not bother us next
        searchLimit = numberOfBlocks * 512;
        return -1;
    }
    
    private int searchLimit = Integer.MAX_VALUE;
}
