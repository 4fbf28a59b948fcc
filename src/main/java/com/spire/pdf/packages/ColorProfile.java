/*
 * Read-only holder of profile state exposed through getters, plus a standalone string-decoding
 * helper. Both list accessors throw NotSupportedException2 whenever they are called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public final class ColorProfile 
{
	private int pageCount;

	private ProfileResource[] resources;

	private ColorSpace4[] items;

	private boolean active;

	private byte[] rawData;

	private int version;

	/**
	 * Always throws, so resources cannot be listed through this class.
	 */
	public IGenericList<ProfileResource> getResourceList() 
	{
		throw new NotSupportedException2();
	}

	public IGenericList<ColorSpace4> getItemList() 
	{
		throw new NotSupportedException2();
	}

	// Decodes from the last character backwards, alternating between two XOR keys.
	public static String reverseXorText(String s) 
	{
		char KEY1 = (char) (1 << 3 ^ (2 ^ 5));
		char KEY2 = (char) ((3 ^ 5) << 4 ^ 4 << 1);
		char KEY3 = (char) ((3 ^ 5) << 4 ^ (3 ^ 5) << 1);
		
		int length = s.length();
		
		int i = length - 1;
		
		char[] result = new char[length];
		
		// Example with length 3: index 2 is XORed with KEY3, index 1 with KEY2 and index 0 with
		// KEY3. The break ends the loop on odd lengths, and an empty string returns empty.
		while (i >= 0)
		{
			result[i] = ((char) (s.charAt(i--) ^ KEY3));
			
			if (i < 0) break;
			
			result[i] = ((char) (s.charAt(i--) ^ KEY2));
		}
		
		return new String(result);
	}
	
	public boolean isActive() 
	{
		return this.active;
	}

	public byte[] getRawData() 
	{
		return this.rawData;
	}

	public int getVersion() 
	{
		return this.version;
	}

	public int getPageCount() 
	{
		return this.pageCount;
	}
}
