package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/** 
 Represents a Phone number information.<br/>
*/
public class PhoneNumber implements Comparable<PhoneNumber>
{
	private boolean prefered;
	/** 
	 Gets a value indicating whether this insctance holds a primary or preferred phone number.<br/>
	 <br/>
	 <returns>true if means this Phone Number has a primary or preferred one; otherwise false.</returns>
	*/
	public final boolean getPrefered()
	{
		return prefered;
	}
	/** 
	 Sets a value indicating whether this insctance holds a primary or preferred phone number.<br/>
	 <br/>
	 <param name="value">true if means this Phone Number has a primary or preferred one; otherwise false.</param>
	*/
	public final void setPrefered(boolean value)
	{
		prefered = value;
	}

	private PhoneNumberCategory category;
	/** 
	 Get a phone number category of this phone number.<br/>
	 <br/>
	 <returns>a phone number category.</returns>
	*/
	public final PhoneNumberCategory getCategory()
	{
		return category;
	}
	/** 
	 Set a phone number category of this phone number.<br/>
	 <br/>
	 <param name="value">a phone number category.</param>
	*/
	public final void setCategory(PhoneNumberCategory value)
	{
		category = value;
	}

	private String number;
	/** 
	 Gets a string containing the phone number itself. This phone number value can have the format of either a normal phone <br/>
	 number or an e-mail address.<br/>
	 <br/>
	 <returns>a string containing the primary phone number.</returns>
	*/
	public final String getNumber()
	{
		return number;
	}
	/** 
	 Sets a string containing the phone number itself. This phone number value can have the format of either a normal phone <br/>
	 number or an e-mail address.<br/>
	 <br/>
	 <param name="value">a string containing the primary phone number.</param>
	*/
	public final void setNumber(String value)
	{
		number = value;
	}
	/** 
	 Returns a string that represents this object.<br/>
	 <br/>
	 <returns>A System.String that represents this object.</returns>
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { (getCategory()), getNumber() });
	}
	/** 
	 Returns the hash code of this instance.<br/>
	 <br/>
	 <returns>A System.Int32 containing the hash code.</returns>
	*/
	@Override
	public int hashCode()
	{
		return getNumber() == null ? 0 : getNumber().hashCode();
	}
	/** 
	 Returns the Hash code of specified phone number. Throws if the parameter is null or is not a PhoneNumber.<br/>
	 <param name="phoneNumber">The phone number.</param>
	 <returns>Hash code of specified phone number.</returns>
	*/
	public int hashCode(PhoneNumber phoneNumber)
	{
		if (phoneNumber == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		if (!ArrayHelper.isInstance(phoneNumber, PhoneNumber.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return phoneNumber.hashCode();
	}
	/** 
	 Determines whether the specified object instances are considered equal.<br/>
	 <param name="obj">The object to compare.</param>
	 <returns>true if the specified object instances are considered equal; otherwise, false.</returns>
	*/
	public final boolean equals(PhoneNumber obj)
	{
		if (obj == null)
		{
			return false;
		}
		return StringHelper.areEqual(toString(), obj.toString());
	}
	/** 
	 Determines whether the specified object is equal to this instance.<br/>
	 <param name="obj">The object to check.</param>
	 <returns>true if obj is a PhoneNumber equal to this instance; otherwise, false.</returns>
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (!ArrayHelper.isInstance(obj, PhoneNumber.class))
		{
			return false;
		}
		return equals((PhoneNumber)obj);
	}
	/** 
	 Determines whether the specified object instances are considered equal.<br/>
	 <param name="objA">The first object to compare.</param>
	 <param name="objB">The second object to compare.</param>
	 <returns>true if objA and objB are considered equal; otherwise, false. If both objA and objB are null, the method returns true.</returns>
	*/
	public final boolean equals(PhoneNumber objA, PhoneNumber objB)
	{
		if (objA == null && objB == null)
		{
			return true;
		}
		if (objA == null || objB == null)
		{
			return false;
		}
		if (!ArrayHelper.isInstance(objA, PhoneNumber.class))
		{
			throw new AsposeArgumentException("Parameter type is not supported");
		}
		return objA.equals(objB);
	}
	/**
	 Determines whether two phone numbers are equal.

	 <param name="left">The left object.</param>
	 <param name="right">The right object.</param>
	 <returns>The result of the operator.</returns>
	 */
	public static boolean op_Equality(PhoneNumber left, PhoneNumber right)
	{
		if (left == null && right == null)
		{
			return true;
		}
		if (left == null || right == null)
		{
			return false;
		}
		return left.equals(right);
	}



	/**
	 Determines whether two phone numbers are not equal.

	 <param name="left">The left object.</param>
	 <param name="right">The right object.</param>
	 <returns>The result of the operator.</returns>
	 */
	public static boolean op_Inequality(PhoneNumber left, PhoneNumber right)
	{
		return !op_Equality(left, right);
	}
	@Override
	public final int compareTo(PhoneNumber obj)
	{
		if (obj == null)
		{
			return 1;
		}
		else
		{
			return StringHelper.compare(getNumber(), obj.getNumber(), (short) 3);
		}
	}
}
