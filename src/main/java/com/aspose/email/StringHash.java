package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class StringHash extends Struct
{
	// state-kept bitmap.
	private long bits;


	/**
	 * Updates hash with specified string.
	 *
	 * @param s A full buffer.
	 */
	public void update(String s)
	{
		if (s == null)
		{
			return;
		}
		updateRange(s, 0, IntMath.min(1000, s.length()));
	}

	/**
	 * Updates hash with specified string range.
	 *
	 * @param s      String.
	 * @param offset Offset of range 
	 * @param count  Count of range
	 */
	public void updateRange(String s, int offset, int count)
	{
		for (++count; --count != 0; offset++)
		{
			bits |= ~(CodePageTables.maskTable[CodePageTables.getCharMap()[s.charAt(offset)] & 0xFF] & 0xFFFFFFFFL);
		}
	}

	/**
	 * Collects the code pages that match the hashed characters.
	 *
	 * @param cps  An array of code pages.
	 * @param restrictCharset A boolean flag indicating that resulting code pages can be restricted to narrower set.
	 * @return Count of collected code pages.
	 */
	public int collectIndexes(int[] cps, boolean restrictCharset)
	{
		long retval = ~(bits & 0xFFFFFFFFL);
		if (restrictCharset)
		{
			retval &= CodePageDetector.supportedMask;
		}
		return CodePageDetector.pickCodePage(new long[]{retval}, cps);
	}
	
	
	public void copyTo(StringHash clone)
	{
		clone.bits = bits;
	}
	
	public StringHash copy()
	{
		StringHash l = new StringHash();
		copyTo(l);
		return l;
	}
	
	@Override
	public Object clone()
	{
		return copy();
	}
	
	private boolean sameBits(StringHash other)
	{
		return other.bits == bits;
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int a = 1;
		a = prime * a + (int) (bits ^ (bits >>> 32));
		return a;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof StringHash))
		{
			return false;
		}
		return sameBits((StringHash) obj);
	}
	
	@Override
	public Object Clone()
	{
		return copy();
	}
	
	@Override
	public void CloneTo(Object x0)
	{
		copyTo((StringHash) x0);
	}
	
}
