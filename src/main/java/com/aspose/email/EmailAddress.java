package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/**
* The class represents email address with category, name and other
* parameters
*/
public class EmailAddress extends MailAddress implements Comparable<EmailAddress> {
	/**
	* Indicates whether this email address is preferred
	*/
	private boolean prefered;

	/** 
	* Category (Home, Work, Email1,.. etc) of the email address
	*/
	private EmailAddressCategory category;

	/**
	* Type of routing for the email address.
	*/
	private String routingType;
	
	public EmailAddress() {}
	
	public EmailAddress(String address) {
		super(address);
	}
	
	EmailAddress(String address, String name) {
		super(address, name, true);
	}

	/**
	* Indicates whether this email address is preferred
	* 
	* @see EmailAddress#setPrefered(boolean)
	* 
	* @return boolean
	*/
	public final boolean getPrefered() {
		return prefered;
	}

	/**
	* Indicates whether this email address is preferred
	* 
	* @see EmailAddress#getPrefered()
	* 
	* @param value boolean
	*/
	public final void setPrefered(boolean value) {
		prefered = value;
	}

	/**
	* Category (Home, Work, Email1,.. etc) of the email address
	* 
	* @see EmailAddress#setCategory(EmailAddressCategory)
	* 
	* @return EmailAddressCategory
	*/
	public final EmailAddressCategory getCategory() {
		return category;
	}

	/**
	* Category (Home, Work, Email1,.. etc) of the email address
	* 
	* @see EmailAddress#getCategory()
	* 
	* @param value EmailAddressCategory
	*/
	public final void setCategory(EmailAddressCategory value) {
		category = value;
	}

	/**
	* Type of routing for the email address.
	* 
	* @see EmailAddress#setRoutingType(String)
	* 
	* @return String
	*/
	public final String getRoutingType() {
		return routingType;
	}

	/**
	* Type of routing for the email address.
	* 
	* @see EmailAddress#getRoutingType()
	* 
	* @param value String
	*/
	public final void setRoutingType(String value) {
		routingType = value;
	}

	/**
	* 
	* @return String
	*/
	@Override
	public String toString() {
		String s = super.toString();
		
		return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {getCategory(), s });
	}

	/**
	* 
	* @return int
	*/
	@Override
	public int hashCode() {
		return getAddress() == null ? super.hashCode() : getAddress().hashCode();
	}

	/**
	* 
	* @param obj EmailAddress
	* @return int
	*/
	public final int hashCode(EmailAddress obj) {
		if (obj == null) {
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		
		return obj.hashCode();
	}

	/**
	* 
	* @param obj Object
	* @return boolean
	*/
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (! (ArrayHelper.isInstanceOf(obj, EmailAddress.class))) {
			return false;
		}
		else {
			return equals((EmailAddress) obj);
		}
	}

	/**
	* 
	* @param obj EmailAddress
	* @return boolean
	*/
	public final boolean equals(EmailAddress obj) {
		if (obj == null) {
			return false;
		}
		
		return StringHelper.areEqual(toString(), obj.toString());
	}

	/**
	* 
	* @param x EmailAddress
	* @param y EmailAddress
	* @return boolean
	*/
	public final boolean equals(EmailAddress x, EmailAddress y) {
		if (x == null && y == null) {
			return true;
		}
		else if (x == null || y == null) {
			return false;
		}
		else {
			return x.equals(y);
		}
	}

	/**
	* 
	* @param val1 EmailAddress
	* @param val2 EmailAddress
	* @return boolean
	*/
	public static boolean op_Equality(EmailAddress val1, EmailAddress val2) {
		if (val1 == null && val2 == null) {
			return true;
		}
		else if (val1 == null || val2 == null) {
			return false;
		}
		else {
			return val1.equals(val2);
		}
	}

	/**
	* 
	* @param val1 EmailAddress
	* @param val2 EmailAddress
	* @return boolean
	*/
	public static boolean op_Inequality(EmailAddress val1, EmailAddress val2) {
		return !op_Equality(val1, val2);
	}

	/**
	* 
	* @param obj EmailAddress
	* @return int
	*/
	@Override
	public int compareTo(EmailAddress obj) {
		if (obj == null) {
			return 1;
		}
		else {
			return StringHelper.compare(getAddress(), obj.getAddress(), (short) 3);
		}
	}
}
