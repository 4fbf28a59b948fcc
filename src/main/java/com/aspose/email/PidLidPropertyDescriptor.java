/*
 * Describes a named property identified by a numeric long id, a data type and a property-set Guid,
 * with an optional canonical name and name handed to the base class. Each public constructor
 * converts its UUID to a Guid, and all constructors chain down to one that stores the values and
 * then precomputes the hash and string form, so both reflect the state at construction. Equality
 * compares data type, long id and property set.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

import java.util.UUID;

public class PidLidPropertyDescriptor extends PropertyDescriptor
{
	private final long longId;

	public final long getLongId()
	{
		return longId;
	}

	private final Guid propertySet = new Guid();

	public final UUID getPropertySet()
	{
		return Guid.toUuid(getPropertySetInternal());
	}

	Guid getPropertySetInternal()
	{ 
		return propertySet; 
	}

	public PidLidPropertyDescriptor(long longId, int dataType, UUID propertySet)
	{
		this(longId, dataType, Guid.fromUuid(propertySet));
	}

	/**
	 * Supplies an empty canonical name; the next constructor in the chain then passes a null name.
	 */
	PidLidPropertyDescriptor(long longId, int dataType, Guid propertySet)
	{
		this (StringHelper.EMPTY, longId, dataType, propertySet.copy());
	}

	public PidLidPropertyDescriptor(String canonicalName, long longId, int dataType, UUID propertySet)
	{
		this(canonicalName, longId, dataType, Guid.fromUuid(propertySet));
	}

	PidLidPropertyDescriptor(String canonicalName, long longId, int dataType, Guid propertySet)
	{
		this(canonicalName, null, longId, dataType, propertySet.copy());
	}

	public PidLidPropertyDescriptor(String canonicalName, String name, long longId, int dataType, UUID propertySet)
	{
		this(canonicalName, name, longId, dataType, Guid.fromUuid(propertySet));		
	}

	PidLidPropertyDescriptor(String canonicalName, String name, long longId, int dataType, Guid propertySet)
	{
		super(canonicalName, name, dataType);
		this.longId = longId;
		// Copies into the descriptor's own Guid instead of keeping the caller's, before the hash
		// and string below read it through getPropertySetInternal.
		propertySet.copyTo(this.propertySet);
			
		// The hash is taken from a formatted string of long id, data type and property set, and
		// stays fixed for the object's life.
		cachedHash = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { LongHelper.format(getLongId(), ""), ArrayHelper.boxInt(getDataType()), ArrayHelper.boxGuid(getPropertySetInternal()) }).hashCode();
		canonicalString = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { (getCanonicalName()), LongHelper.format(getLongId(), ""), ArrayHelper.boxInt(getDataType()), ArrayHelper.boxGuid(getPropertySetInternal()) });
	}

	private final int cachedHash;

	private final String canonicalString;

	public static boolean op_Equality(PidLidPropertyDescriptor pd1, PropertyDescriptor pd2)
	{
		if (pd1 == null && pd2 == null)
		{
			return true;
		}

		if (pd1 == null || pd2 == null)
		{
			return false;
		}

		// Delegates to equals(Object), which returns false unless pd2 is a
		// PidLidPropertyDescriptor.
		return pd1.equals((Object) pd2);
	}

	public static boolean op_Inequality(PidLidPropertyDescriptor pd1, PropertyDescriptor pd2)
	{
		return !op_Equality(pd1, pd2);
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (obj == null || !ArrayHelper.isInstance(obj, PidLidPropertyDescriptor.class))
		{
			return false;
		}
		else
		{
			return equals(ArrayHelper.castOrNull(obj, PidLidPropertyDescriptor.class));
		}
	}

	@Override
	public boolean equals(PropertyDescriptor pd)
	{
		if (pd == null || !ArrayHelper.isInstance(pd, PidLidPropertyDescriptor.class))
		{
			return false;
		}
		
		// 8-bit and Unicode string types are treated as the same type
		if (getUse8BitStringAsUnicode())
		{
			// Only this descriptor's flag is consulted. With it set, the pairs 30/31 and 4126/4127
			// each count as one type, so 30 against 31 passes on to the id check.
			switch (pd.getDataType())
			{
				case 30:
				case 31:
					{
						if (getDataType() != 31 && getDataType() != 30)
						{
							return false;
						}
						else
						{
							break;
						}
					}
				case 4126:
				case 4127:
					{
						if (getDataType() != 4127 && getDataType() != 4126)
						{
							return false;
						}
						else
						{
							break;
						}
					}
				// Any other type must match exactly, as in the branch below.
				default:
					{
						if (pd.getDataType() != getDataType())
						{
							return false;
						}
						break;
					}
			}
		}
		else
		{
			if (pd.getDataType() != getDataType())
			{
				return false;
			}
		}
		
		PidLidPropertyDescriptor propDescr = (PidLidPropertyDescriptor)pd;
		// The cast holds after the instance check above; the canonical name and name do not affect
		// the result.
		return getLongId() == propDescr.getLongId() && Guid.areEqual(getPropertySetInternal(), propDescr.getPropertySetInternal());
	}

	@Override
	public int hashCode()
	{
		return cachedHash;
	}

	@Override
	public String toString()
	{
		return canonicalString;
	}
}
