package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/**
* Category (Home, Work, Email1,.. etc) of the email address
* 
* @see EmailAddress
*/
public class EmailAddressCategory {
	/**
	* Represents home email address.
	*/
	public final static String HOME_VALUE = StringDecoder.decode(new byte[] {});

	/**
	* Represents work email address.
	*/
	public final static String WORK_VALUE = StringDecoder.decode(new byte[] {});

	/**
	* User defined email address.
	*/
	public final static String CUSTOM_VALUE = StringDecoder.decode(new byte[] {});

	/**
	* Represents first email address.
	*/
	public final static String EMAIL_1_VALUE = StringDecoder.decode(new byte[] {});

	/**
	* Represents second email address.
	*/
	public final static String EMAIL_2_VALUE = StringDecoder.decode(new byte[] {});

	/**
	* Represents third email address.
	*/
	public final static String EMAIL_3_VALUE = StringDecoder.decode(new byte[] {});

	private final static EmailAddressCategory home = new EmailAddressCategory(HOME_VALUE, StringHelper.EMPTY);
	private final static EmailAddressCategory work = new EmailAddressCategory(WORK_VALUE, StringHelper.EMPTY);
	private final static EmailAddressCategory custom = new EmailAddressCategory(CUSTOM_VALUE, StringHelper.EMPTY);
	private final static EmailAddressCategory email1 = new EmailAddressCategory(EMAIL_1_VALUE, StringHelper.EMPTY);
	private final static EmailAddressCategory email2 = new EmailAddressCategory(EMAIL_2_VALUE, StringHelper.EMPTY);
	private final static EmailAddressCategory email3 = new EmailAddressCategory(EMAIL_3_VALUE, StringHelper.EMPTY);

	private final String value;
	private final String description;
	private final String displayText;
	private final int hash;

	public static EmailAddressCategory getHome() {
		return home;
	}

	public static EmailAddressCategory getWork() {
		return work;
	}

	public static EmailAddressCategory getCustom() {
		return custom;
	}

	public static EmailAddressCategory getEmail1() {
		return email1;
	}

	public static EmailAddressCategory getEmail2() {
		return email2;
	}

	public static EmailAddressCategory getEmail3() {
		return email3;
	}

	/**
	* 
	* @param desc String
	*/
	public EmailAddressCategory(String desc) {
		this(CUSTOM_VALUE, desc);
	}

	/**
	* 
	* @param value String
	* @param desc String
	*/
	EmailAddressCategory(String value, String desc) {
		this.value = value;
		description = desc;
		if (!CUSTOM_VALUE.equals(value)) {
			this.displayText = value;
		}
		else {
			this.displayText = StringHelper.isNullOrEmpty(desc) ? value : StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {CUSTOM_VALUE, desc });
		}
		hash = displayText.hashCode();
	}

	/**
	* 
	* @return String
	*/
	public final String getValue() {
		return value;
	}

	/**
	* 
	* @return String
	*/
	public final String getDescription() {
		return description;
	}

	/**
	* 
	* @return String
	*/
	@Override
	public String toString() {
		return displayText;
	}

	/**
	* 
	* @return int
	*/
	@Override
	public int hashCode() {
		return hash;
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
		else {
			return ArrayHelper.isInstanceOf(obj, EmailAddressCategory.class) && StringHelper.areEqual(toString(), obj.toString());
		}
	}

	/**
	* 
	* @param other EmailAddressCategory
	* @return boolean
	*/
	public boolean equals(EmailAddressCategory other) {
		if (other == null) {
			return false;
		}
		else {
			return StringHelper.areEqual(toString(), other.toString());
		}
	}

	/**
	* 
	* @param val1 EmailAddressCategory
	* @param val2 EmailAddressCategory
	* @return boolean
	*/
	public static boolean op_Equality(EmailAddressCategory val1, EmailAddressCategory val2) {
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
	* @param val1 EmailAddressCategory
	* @param val2 EmailAddressCategory
	* @return boolean
	*/
	public static boolean op_Inequality(EmailAddressCategory val1, EmailAddressCategory val2) {
		return !op_Equality(val1, val2);
	}
}
