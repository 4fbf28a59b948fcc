package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.strings.StringExtensions;

import java.util.UUID;

/**
 * Describes a MAPI named property identified by its name and property set.
 */
public class PidNamePropertyDescriptor extends com.aspose.email.PropertyDescriptor
{
	/**
	 * The property set.
	 */
	private final Guid private_propertySet = new Guid();

	/**
	 * Cached hash code.
	 * 
	 */
	private final int cachedHashCode;

	/**
	 * Text returned by toString.
	 * 
	 */
	private final String description;

	/** 
	 Initializes a new instance of the PidNamePropertyDescriptor class.
	 
	 @param name The property name.
	 @param datatype The datatype.
	 @param propertySet The property set.
	*/
	public PidNamePropertyDescriptor(String name, int datatype, UUID propertySet)
	{
		this(name, datatype, Guid.fromUuid(propertySet));
	}

	PidNamePropertyDescriptor(String name, int datatype, Guid propertySet)
	{
		this(StringExtensions.Empty, name, datatype, propertySet.copy());
	}

	/** 
	 Initializes a new instance of the PidNamePropertyDescriptor class.
	 
	 @param canonicalName Cannonical name.
	 @param name The property name.
	 @param datatype The datatype.
	 @param propertySet The property set.
	*/
	public PidNamePropertyDescriptor(String canonicalName, String name, int datatype, UUID propertySet)
	{
		this(canonicalName, name, datatype, Guid.fromUuid(propertySet));
	}

	PidNamePropertyDescriptor(String canonicalName, String name, int datatype, Guid propertySet)
	{
		super(canonicalName, name, datatype);
		propertySet.copyTo(private_propertySet);
		this.cachedHashCode = StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{name, ArrayHelper.box(getDataType()), ArrayHelper.box(getPropertySetHandle())}).hashCode();
		this.description = StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{getCanonicalName(), name, ArrayHelper.box(getDataType()), ArrayHelper.box(getPropertySetHandle())});
	}

	/** 
	 Gets the property set.
	 
	 @return The property set.
	*/
	public final UUID getPropertySet()
	{
		return Guid.toUuid(getPropertySetHandle());
	}

	Guid getPropertySetHandle()
	{
		return private_propertySet;
	}

	/** 
	 Determines whether the specified descriptors are equal.
	 
	 @param pd1 The first descriptor.
	 @param pd2 The second descriptor.
	 @return The result of operation.
	*/
	public static boolean op_Equality(PidNamePropertyDescriptor pd1, PropertyDescriptor pd2)
	{
		if (pd1 == null && pd2 == null)
		{
			return true;
		}
		if (pd1 != null && pd2 != null)
		{
			return pd1.equals((Object) pd2);
		}
		return false;
	}

	/** 
	 Determines whether the specified descriptors are not equal.
	 
	 @param pd1 The first descriptor.
	 @param pd2 The second descriptor.
	 @return The result of operation.
	*/
	public static boolean op_Inequality(PidNamePropertyDescriptor pd1, PropertyDescriptor pd2)
	{
		return !op_Equality(pd1, pd2);
	}

	/** 
	 Determines whether the specified object is equal to this descriptor.
	 
	 @param obj The obj.
	 @return true if equal; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || !ArrayHelper.isInstance(obj, PidNamePropertyDescriptor.class))
		{
			return false;
		}
		return equals((PidNamePropertyDescriptor)ArrayHelper.<PidNamePropertyDescriptor>cast(obj, PidNamePropertyDescriptor.class));
	}

	/** 
	 Determines whether the specified descriptor is equal to this descriptor.
	 
	 @param obj The obj.
	 @return true if equal; otherwise, false.
	*/
	@Override
	public boolean equals(PropertyDescriptor obj)
	{
		if (obj == null || !ArrayHelper.isInstance(obj, PidNamePropertyDescriptor.class))
		{
			return false;
		}

		if (this.getUse8BitStringAsUnicode())
		{
			// 8-bit and Unicode string types are treated as the same type
			switch (obj.getDataType())
			{
				case 30:
				case 31:
					if (this.getDataType() != 31 && this.getDataType() != 30)
					{
						return false;
					}
					break;
				case 4126:
				case 4127:
					if (this.getDataType() != 4127 && this.getDataType() != 4126)
					{
						return false;
					}
					break;
				default:
					if (obj.getDataType() != this.getDataType())
					{
						return false;
					}
					break;
			}
		}
		else if (obj.getDataType() != this.getDataType())
		{
			return false;
		}
		PidNamePropertyDescriptor prop = (PidNamePropertyDescriptor)obj;
		return StringExtensions.equals(this.getName(), prop.getName()) && Guid.areEqual(this.getPropertySetHandle(), prop.getPropertySetHandle());
	}

	/** 
	 Gets hash code for this object.
	 
	 @return The hash code.
	*/
	@Override
	public int hashCode()
	{
		return cachedHashCode;
	}

	/** 
	 Returns a string that represents the current object.
	 
	 @return String that represents the current object.
	*/
	@Override
	public String toString()
	{
		return description;
	}
}
