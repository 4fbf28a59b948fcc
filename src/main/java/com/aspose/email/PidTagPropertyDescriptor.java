package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.IntegerExtensions;
import com.aspose.email.internal.strings.StringExtensions;

/**
 * Describes a MAPI property identified by its numeric id and data type.
 */
public class PidTagPropertyDescriptor extends com.aspose.email.PropertyDescriptor
{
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
	 * Gets the identifier.
	 * 
	 */
	private final int propertyId;

	/**
	 * Gets the tag.
	 * 
	 */
	private final long tag;

	/** 
	 Initializes a new instance of the PidTagPropertyDescriptor class.
	 
	 @param id The id.
	 @param datatype The datatype.
	*/
	public PidTagPropertyDescriptor(int id, int datatype)
	{
		this(StringExtensions.Empty, id, datatype);
	}

	/** 
	 Initializes a new instance of the PidTagPropertyDescriptor class.
	 
	 @param cannonicalName The cannonical name.
	 @param id The id.
	 @param datatype The datatype.
	*/
	public PidTagPropertyDescriptor(String cannonicalName, int id, int datatype)
	{
		this(cannonicalName, null, id, datatype);
	}

	/** 
	 Initializes a new instance of the PidTagPropertyDescriptor class.
	 
	 @param cannonicalName The cannonical name.
	 @param name The name.
	 @param id The id.
	 @param datatype The datatype.
	*/
	public PidTagPropertyDescriptor(String cannonicalName, String name, int id, int datatype)
	{
		super(cannonicalName, name, datatype);
		this.propertyId = id;
		this.cachedHashCode = StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{IntegerExtensions.toString(getId(), ""), ArrayHelper.box(getDataType())}).hashCode();
		this.description = StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{getCanonicalName(), IntegerExtensions.toString(getId(), ""), ArrayHelper.box(getDataType())});
		this.tag = (long)id << 16 | getDataType();
	}

	/** 
	 Initializes a new instance of the PidTagPropertyDescriptor class.
	 
	 @param tag The tag.
	*/
	public PidTagPropertyDescriptor(long tag)
	{
		this(null, null, tag);
	}

	/** 
	 Initializes a new instance of the PidTagPropertyDescriptor class.
	 
	 @param cannonicalName The cannonical name.
	 @param name The name.
	 @param tag The tag.
	*/
	public PidTagPropertyDescriptor(String cannonicalName, String name, long tag)
	{
		// The low 16 bits of the tag hold the data type, the next 16 bits the id
		super(cannonicalName, name, (int)(tag & 65535));
		this.propertyId = (int)((tag & 0xffff0000L) >> 16);
		this.cachedHashCode = StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{IntegerExtensions.toString(getId(), ""), ArrayHelper.box(getDataType())}).hashCode();
		this.description = StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{getCanonicalName(), IntegerExtensions.toString(getId(), ""), ArrayHelper.box(getDataType())});
		this.tag = tag;
	}

	/** 
	 Gets the property id.
	 
	 @return The property id.
	*/
	public final int getId()
	{
		return this.propertyId;
	}

	/** 
	 Gets the property tag.
	 
	 @return The property tag.
	*/
	public final long getTag()
	{
		return tag;
	}

	/** 
	 Determines whether the specified descriptors are equal.
	 
	 @param pd1 The first descriptor.
	 @param pd2 The second descriptor.
	 @return The result of operation.
	*/
	public static boolean op_Equality(PidTagPropertyDescriptor pd1, PropertyDescriptor pd2)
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
	 Returns the known descriptor for the specified tag, or a new descriptor if none is known.
	 
	 @param tag The property tag.
	 @return The result of operation.
	*/
	public static PidTagPropertyDescriptor to_PidTagPropertyDescriptor(long tag) 
	{
		PidTagPropertyDescriptor foundValue = KnownPropertyList.getValues().find(tag);
		if (foundValue == null)
		{
			return new PidTagPropertyDescriptor(tag);
		}
		return foundValue;
	}

	/** 
	 Determines whether the specified descriptors are not equal.
	 
	 @param pd1 The first descriptor.
	 @param pd2 The second descriptor.
	 @return The result of operation.
	*/
	public static boolean op_Inequality(PidTagPropertyDescriptor pd1, PropertyDescriptor pd2)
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
		if (obj == null || !ArrayHelper.isInstance(obj, PidTagPropertyDescriptor.class))
		{
			return false;
		}
		PidTagPropertyDescriptor prop = (PidTagPropertyDescriptor)ArrayHelper.<PidTagPropertyDescriptor>cast(obj, PidTagPropertyDescriptor.class);
		return equals(prop);
	}

	/** 
	 Determines whether the specified property descriptor is equal to this descriptor.
	 
	 @param propertyDescriptor The property descriptor.
	 @return true if equal; otherwise, false.
	*/
	@Override
	public boolean equals(PropertyDescriptor propertyDescriptor)
	{
		if (propertyDescriptor == null || !ArrayHelper.isInstance(propertyDescriptor, PidTagPropertyDescriptor.class))
		{
			return false;
		}

		if (this.getUse8BitStringAsUnicode())
		{
			// 8-bit and Unicode string types are treated as the same type
			switch (propertyDescriptor.getDataType())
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
					if (propertyDescriptor.getDataType() != this.getDataType())
					{
						return false;
					}
					break;

			}
		}
		else if (propertyDescriptor.getDataType() != this.getDataType())
		{
			return false;
		}
		PidTagPropertyDescriptor prop = (PidTagPropertyDescriptor)propertyDescriptor;
		return this.getId() == prop.getId();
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
