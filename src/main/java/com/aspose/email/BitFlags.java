package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class BitFlags extends Struct
{
	long bits;
	
	
	/**
	 Initializes a new instance.
	 
	 @param bits The bits.
	 */	
	BitFlags(long bits)
	{
		this.bits = bits;
	}
	
	static final BitFlags ALL = new BitFlags(4294967295L);
	
	
	/**
	 Returns whether or not this BitFlags instance is empty.
	 
	 @return whether or not this BitFlags instance is empty
	 */	
	final boolean isEmpty()
	{
		return 0 == ((bits) & 0xffffffffL);
	}
	
	/**
	 Returns whether the flag for the specified identifier is set.
	 
	 @param id The identifier.
	 @return whether the flag is set
	 */	
	final boolean isSet(int id)
	{
		return 0 != (bits & 0xffffffffL & (((id & 0xffff) <= 47) ? (int) 1 << (((id & 0xffff) - 17)) : -2147483648L));
	}
	
	/**
	 Sets the specified identifier.
	 
	 @param id The identifier.
	 */	
	final void set(int id)
	{
		bits |= (((id & 0xffff) <= 47) ? (0x00000001L << (((id & 0xffff) - 17) & 0x1f) & 0xffffffffL) : 0x80000000L);
	}
	
	/**
	 Clears the specified identifier.
	 
	 @param id The identifier.
	 */	
	final void clear(int id)
	{
		bits &= (((id & 0xffff) <= 47) ? ~(0x00000001 << ((id & 0xffff) - 17)) : 2147483647L);
	}
	
	/**
	 Resets this instance.
	 */	
	final void reset()
	{
		bits = 0;
	}
	
	/**
	 Copy values to the specified clone to perform deep copy.
	 
	 @param clone The clone.
	 */	
	public void copyTo(BitFlags clone)
	{
		clone.bits = bits;
	}
	
	/**
	 creates a copy of object.
	 
	 @return The copy.
	 */	
	public BitFlags copy()
	{
		BitFlags l = new BitFlags();
		copyTo(l);
		return l;
	}
	
	/**
	 creates a copy of object.
	 
	 @return The copy.
	 */	
	@Override
	public Object clone()
	{
		return copy();
	}
	
	private boolean sameBits(BitFlags other)
	{
		return other.bits == bits;
	}
	
	/**
	 Hash code.
	 
	 @return 32-bit signed integer
	 */	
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
		if (!(obj instanceof BitFlags))
		{
			return false;
		}
		return sameBits((BitFlags) obj);
	}
	
	/**
	 creates a copy of object.
	 
	 @return The copy.
	 */	
	@Override
	public Object Clone()
	{
		return copy();
	}
	
	@Override
	public void CloneTo(Object x0)
	{
		copyTo((BitFlags) x0);
	}
	
	public BitFlags()
	{
	}
}
