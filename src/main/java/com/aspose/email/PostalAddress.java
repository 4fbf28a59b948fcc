package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;

/**
 * This class represents the address of a Contact.
 * 
 * 
 */
public class PostalAddress implements Comparable<PostalAddress>
{
	/**
	 * Gets or sets value indicating whether PostalAddress is defined as a preferred
	 * one.
	 * 
	 */
	private boolean prefered;

	public final boolean getPrefered()
	{
		return prefered;
	}

	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	/**
	 * Gets or sets the category of this PostalAddress (e.g. Home / Work / etc.)
	 * 
	 */
	private PostalAddressCategory category;

	public final PostalAddressCategory getCategory()
	{
		return category;
	}

	public final void setCategory(PostalAddressCategory value)
	{
		category = value;
	}

	private boolean mailingAddress;

	/**
	 * Gets or sets the value indicating whether address is mailing one.
	 * 
	 */
	public final boolean isMailingAddress()
	{
		return mailingAddress;
	}

	public final void setMailingAddress(boolean value)
	{
		mailingAddress = value;
	}

	/**
	 * Gets or sets the street name of this address.
	 * 
	 */
	private String street;

	public final String getStreet()
	{
		return street;
	}

	public final void setStreet(String value)
	{
		street = value;
	}

	/**
	 * Gets or sets the city name of this address.
	 * 
	 */
	private String city;

	public final String getCity()
	{
		return city;
	}

	public final void setCity(String value)
	{
		city = value;
	}

	/**
	 * Gets or sets the address.
	 * 
	 */
	private String address;

	public final String getAddress()
	{
		return address;
	}

	public final void setAddress(String value)
	{
		address = value;
	}

	/**
	 * Gets the code of country where this address exist.
	 * 
	 */
	private String countryCode;

	public final String getCountryCode()
	{
		return countryCode;
	}

	public final void setCountryCode(String value)
	{
		countryCode = value;
	}

	/**
	 * Gets or sets the post office box.
	 * 
	 */
	private String postOfficeBox;

	public final String getPostOfficeBox()
	{
		return postOfficeBox;
	}

	public final void setPostOfficeBox(String value)
	{
		postOfficeBox = value;
	}

	/**
	 * Gets or sets the name of the country.
	 * 
	 */
	private String country;

	public final String getCountry()
	{
		return country;
	}

	public final void setCountry(String value)
	{
		country = value;
	}

	/**
	 * Gets the postal code.
	 * 
	 */
	private String postalCode;

	public final String getPostalCode()
	{
		return postalCode;
	}

	public final void setPostalCode(String value)
	{
		postalCode = value;
	}

	/**
	 * Gets or sets the name of the state or province.
	 * 
	 */
	private String stateOrProvince;

	public final String getStateOrProvince()
	{
		return stateOrProvince;
	}

	public final void setStateOrProvince(String value)
	{
		stateOrProvince = value;
	}

	@Override
	public String toString()
	{
		return StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{getCategory(), getStreet(), getCity(), getStateOrProvince(), getCountry(), getPostalCode()});
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}

	/** 
	 Returns hash code of the specified object
	 
	 @param obj the object
	 @return Hash code of the specified object
	*/
	public int hashCode(PostalAddress obj)
	{
		if (null == obj)
			throw new AsposeArgumentNullException("Parameter can not be null");
		return obj.hashCode();
	}

	/** 
	 Determines whether two objects represent the same
	 
	 @param obj the other address
	 @return Returns true when the objects are equals, otherwise false
	*/
	public final boolean equals(PostalAddress obj)
	{
		if (obj == null)
			return false;
		return StringExtensions.equals(this.toString(), obj.toString());
	}

	/** 
	 Determines whether two objects represent the same
	 
	 @param obj the object
	 @return Returns true when the objects are equals, otherwise false
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (!ArrayHelper.isInstance(obj, PostalAddress.class))
			return false;
		return equals((PostalAddress)obj);
	}

	/** 
	 Determines whether two PostalAddress objects have the same value.
	 
	 @param x The first instance
	 @param y The second instance
	 @return true if the value of x is the same as the value of y; otherwise, false.
	*/
	public final boolean equals(PostalAddress x, PostalAddress y)
	{
		if (x == null && y == null)
		{
			return true;
		}
		if (x != null && y != null)
		{
			return x.equals(y);
		}
		return false;
	}

	/** 
	 Determines whether two objects represent the same
	 
	 @param left The first instance
	 @param right The second instance
	 @return Returns true when the objects are equals, otherwise false
	*/
	public static boolean op_Equality(PostalAddress left, PostalAddress right)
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
	 Determines whether two objects differ
	 
	 @param left The first instance
	 @param right The second instance
	 @return Returns true when the objects are not equal, otherwise false
	*/
	public static boolean op_Inequality(PostalAddress left, PostalAddress right)
	{
		return !op_Equality(left, right);
	}

	/** 
	 Compares this address with another one by their string forms
	 
	 @param obj the object
	 @return The result of the comparison; 1 when obj is null
	*/
	@Override
	public int compareTo(PostalAddress obj)
	{
		if (obj == null)
			return 1;
		return StringExtensions.compareTo(this.toString(), obj.toString(), ((short) 3));
	}
}
