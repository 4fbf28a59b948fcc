package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;

/**
 * Contains categories for PostalAddress.
 * 
 */
public class PostalAddressCategory
{
	/**
	 * Constant name for Home PostalAddressCategory
	 */
	public static final String HOME_VALUE = MessageDecoder.decode(new byte[]{});

	/**
	 * Constant name for Work PostalAddressCategory
	 */
	public static final String WORK_VALUE = MessageDecoder.decode(new byte[]{});

	/**
	 * Constant name for Custom PostalAddressCategory
	 */
	public static final String CUSTOM_VALUE = MessageDecoder.decode(new byte[]{});

	/**
	 * Instance based on name "Home"
	 */
	private static final PostalAddressCategory home = new PostalAddressCategory(PostalAddressCategory.HOME_VALUE, StringExtensions.Empty);

	/**
	 * Instance based on name "Work"
	 */
	private static final PostalAddressCategory work = new PostalAddressCategory(PostalAddressCategory.WORK_VALUE, StringExtensions.Empty);

	/**
	 * Instance based on name "Custom"
	 */
	private static final PostalAddressCategory custom = new PostalAddressCategory(PostalAddressCategory.CUSTOM_VALUE, StringExtensions.Empty);

	/**
	 * Returns an instance of PostalAddressCategory for Home
	 * 
	 */
	public static PostalAddressCategory getHome()
	{
		return home;
	}

	/**
	 * Returns an instance of PostalAddressCategory for Work
	 * 
	 */
	public static PostalAddressCategory getWork()
	{
		return work;
	}

	/**
	 * Returns an instance of PostalAddressCategory for custom category
	 * 
	 */
	public static PostalAddressCategory getCustom()
	{
		return custom;
	}

	/**
	 * PostalAddressCategory name or value
	 */
	private final String value;

	public final String getValue()
	{
		return value;
	}

	/**
	 * PostalAddressCategory description
	 */
	private final String description;

	public final String getDescription()
	{
		return description;
	}

	/**
	 * Hash code of this object
	 */
	private final int cachedHashCode;

	/**
	 * Name to display
	 */
	private final String displayValue;

	/**
	 * Initializes a new instance of the PostalAddressCategory class
	 * 
	 * @param value PostalAddressCategory value or name
	 * @param description PostalAddressCategory description
	 */
	PostalAddressCategory(String value, String description)
	{
		this.value = value;
		this.description = description;
		if (!CUSTOM_VALUE.equals(value))
		{
			displayValue = value;
		}
		else
		{
			displayValue = StringExtensions.isNullOrEmpty(description) ? value
					: StringExtensions.format(MessageDecoder.decode(new byte[]{}), new Object[]{CUSTOM_VALUE, description});
		}
		cachedHashCode = displayValue.hashCode();
	}

	/**
	 * Initializes a new instance of the PostalAddressCategory class for custom
	 * category
	 * 
	 * @param description PostalAddressCategory description
	 */
	public PostalAddressCategory(String description)
	{
		this(CUSTOM_VALUE, description);
	}

	/**
	 * Returns a String that represents this instance.
	 * 
	 */
	@Override
	public String toString()
	{
		return displayValue;
	}

	/**
	 * Returns hash code of this object
	 * 
	 */
	@Override
	public int hashCode()
	{
		return cachedHashCode;
	}

	/**
	 * Determines whether two objects represent the same
	 * 
	 * @param obj
	 *            the object
	 * @return Returns true when the contact category equals another contact category,
	 *         otherwise false
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		PostalAddressCategory category = ArrayHelper.<PostalAddressCategory>cast(obj, PostalAddressCategory.class);
		return category != null && equals(category);
	}

	/**
	 * Determines whether two objects represent the same contact category
	 * 
	 * @param left
	 *            The first instance
	 * @param right
	 *            The second instance
	 * @return Returns true when the objects are equals, otherwise false
	 */
	public static boolean op_Equality(PostalAddressCategory left, PostalAddressCategory right)
	{
		if (left == null && right == null)
		{
			return true;
		}
		if (left != null && right != null)
		{
			return left.equals(right);
		}
		return false;
	}

	/**
	 * Determines whether two objects represent different contact categories
	 * 
	 * @param left
	 *            The first instance
	 * @param right
	 *            The second instance
	 * @return Returns true when the objects are not equal, otherwise false
	 */
	public static boolean op_Inequality(PostalAddressCategory left, PostalAddressCategory right)
	{
		return !op_Equality(left, right);
	}

	/**
	 * Compares two PostalAddressCategory objects whether they are equal
	 * 
	 * @param other
	 *            the other
	 * @return Returns true when the objects are equals, otherwise false
	 */
	public boolean equals(PostalAddressCategory other)
	{
		return other != null && StringExtensions.equals(this.toString(), other.toString());
	}
}
