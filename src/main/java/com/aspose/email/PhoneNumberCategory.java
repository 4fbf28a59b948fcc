package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/** 
 Represents a phone number category value.<br/>
*/
public class PhoneNumberCategory
{
	public static final String CUSTOM_VALUE = StringDecoder.decode(new byte[]{});
	public static final String HOME_VALUE = StringDecoder.decode(new byte[]{});
	public static final String WORK_VALUE = StringDecoder.decode(new byte[]{});
	public static final String OFFICE_VALUE = StringDecoder.decode(new byte[]{});
	public static final String MOBILE_VALUE = StringDecoder.decode(new byte[]{});
	public static final String FAX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String HOME_FAX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String WORK_FAX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String PAGER_VALUE = StringDecoder.decode(new byte[]{});
	public static final String CAR_VALUE = StringDecoder.decode(new byte[]{});
	public static final String ISDN_VALUE = StringDecoder.decode(new byte[]{});
	public static final String TELEX_VALUE = StringDecoder.decode(new byte[]{});
	public static final String CALLBACK_VALUE = StringDecoder.decode(new byte[]{});
	public static final String RADIO_VALUE = StringDecoder.decode(new byte[]{});
	public static final String COMPANY_VALUE = StringDecoder.decode(new byte[]{});
	public static final String TTY_TDD_VALUE = StringDecoder.decode(new byte[]{});
	public static final String ASSISTANT_VALUE = StringDecoder.decode(new byte[]{});
	public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{});

	private static final PhoneNumberCategory customCategory = new PhoneNumberCategory(CUSTOM_VALUE, StringHelper.EMPTY);
	/** 
	 Custom phone number. The category description may be used to determine the meaning of custom phone number<br/>
	 <br/>
	 <returns>Custom phone number category.</returns>
	*/
	public static PhoneNumberCategory getCustom()
	{
		return customCategory;
	}

	private static final PhoneNumberCategory homeCategory = new PhoneNumberCategory(HOME_VALUE, StringHelper.EMPTY);
	/** 
	 The principal home phone number.<br/>
	 <br/>
	 <returns>The home phone number category.</returns>
	*/
	public static PhoneNumberCategory getHome()
	{
		return homeCategory;
	}

	private static final PhoneNumberCategory workCategory = new PhoneNumberCategory(WORK_VALUE, StringHelper.EMPTY);
	/** 
	 The principal work phone number.<br/>
	 <br/>
	 <returns>The work phone number category.</returns>
	*/
	public static PhoneNumberCategory getWork()
	{
		return workCategory;
	}

	private static final PhoneNumberCategory officeCategory = new PhoneNumberCategory(OFFICE_VALUE, StringHelper.EMPTY);
	/** 
	 The office phone number.<br/>
	 <br/>
	 <returns>The office phone number category.</returns>
	*/
	public static PhoneNumberCategory getOffice()
	{
		return officeCategory;
	}

	private static final PhoneNumberCategory mobileCategory = new PhoneNumberCategory(MOBILE_VALUE, StringHelper.EMPTY);
	/** 
	 The principal mobile phone number.<br/>
	 <br/>
	 <returns>The mobile phone number category.</returns>
	*/
	public static PhoneNumberCategory getMobile()
	{
		return mobileCategory;
	}

	private static final PhoneNumberCategory faxCategory = new PhoneNumberCategory(FAX_VALUE, StringHelper.EMPTY);
	/** 
	 The principal fax phone number.<br/>
	 <br/>
	 <returns>The fax phone number category.</returns>
	*/
	public static PhoneNumberCategory getFax()
	{
		return faxCategory;
	}

	private static final PhoneNumberCategory workFaxCategory = new PhoneNumberCategory(WORK_FAX_VALUE, StringHelper.EMPTY);
	/** 
	 The principal work fax phone number.<br/>
	 <br/>
	 <returns>The work fax phone number category.</returns>
	*/
	public static PhoneNumberCategory getWorkFax()
	{
		return workFaxCategory;
	}

	private static final PhoneNumberCategory homeFaxCategory = new PhoneNumberCategory(HOME_FAX_VALUE, StringHelper.EMPTY);
	/** 
	 The principal home fax phone number.<br/>
	 <br/>
	 <returns>The home fax phone number category.</returns>
	*/
	public static PhoneNumberCategory getHomeFax()
	{
		return homeFaxCategory;
	}

	private static final PhoneNumberCategory pagerCategory = new PhoneNumberCategory(PAGER_VALUE, StringHelper.EMPTY);
	/** 
	 The pager phone number.<br/>
	 <br/>
	 <returns>The pager phone number category.</returns>
	*/
	public static PhoneNumberCategory getPager()
	{
		return pagerCategory;
	}

	private static final PhoneNumberCategory carCategory = new PhoneNumberCategory(CAR_VALUE, StringHelper.EMPTY);
	/** 
	 The car phone number.<br/>
	 <br/>
	 <returns>The car phone number category.</returns>
	*/
	public static PhoneNumberCategory getCar()
	{
		return carCategory;
	}

	private static final PhoneNumberCategory isdnCategory = new PhoneNumberCategory(ISDN_VALUE, StringHelper.EMPTY);
	/** 
	 The ISDN phone number.<br/>
	 <br/>
	 <returns>The ISDN phone number category.</returns>
	*/
	public static PhoneNumberCategory getIsdn()
	{
		return isdnCategory;
	}

	private static final PhoneNumberCategory telexCategory = new PhoneNumberCategory(TELEX_VALUE, StringHelper.EMPTY);
	/** 
	 The telex phone number.<br/>
	 <br/>
	 <returns>The telex phone number category.</returns>
	*/
	public static PhoneNumberCategory getTelex()
	{
		return telexCategory;
	}

	private static final PhoneNumberCategory callbackCategory = new PhoneNumberCategory(CALLBACK_VALUE, StringHelper.EMPTY);
	/** 
	 The callback phone number.<br/>
	 <br/>
	 <returns>The callback phone number category.</returns>
	*/
	public static PhoneNumberCategory getCallback()
	{
		return callbackCategory;
	}

	private static final PhoneNumberCategory radioCategory = new PhoneNumberCategory(RADIO_VALUE, StringHelper.EMPTY);
	/** 
	 The radio phone number.<br/>
	 <br/>
	 <returns>The radio phone number category.</returns>
	*/
	public static PhoneNumberCategory getRadio()
	{
		return radioCategory;
	}

	private static final PhoneNumberCategory companyCategory = new PhoneNumberCategory(COMPANY_VALUE, StringHelper.EMPTY);
	/** 
	 The company phone number.<br/>
	 <br/>
	 <returns>The company phone number category.</returns>
	*/
	public static PhoneNumberCategory getCompany()
	{
		return companyCategory;
	}

	private static final PhoneNumberCategory ttyTddCategory = new PhoneNumberCategory(TTY_TDD_VALUE, StringHelper.EMPTY);
	/** 
	 The TTY-TDD (TeleTypeWriter/Telecommunication Device for the Deaf) phone number .<br/>
	 <br/>
	 <returns>The TTY-TDD (TeleTypeWriter/Telecommunication Device for the Deaf) phone number category.</returns>
	*/
	public static PhoneNumberCategory getTtyTdd()
	{
		return ttyTddCategory;
	}

	private static final PhoneNumberCategory assistantCategory = new PhoneNumberCategory(ASSISTANT_VALUE, StringHelper.EMPTY);
	/** 
	 The assistant phone number.<br/>
	 <br/>
	 <returns>The assistant phone number category.</returns>
	*/
	public static PhoneNumberCategory getAssistant()
	{
		return assistantCategory;
	}

	private static final PhoneNumberCategory primaryCategory = new PhoneNumberCategory(PRIMARY_VALUE, StringHelper.EMPTY);
	/** 
	 The primary phone number.<br/>
	 <br/>
	 <returns>The primary phone number category.</returns>
	*/
	public static PhoneNumberCategory getPrimary()
	{
		return primaryCategory;
	}

	private final int cachedHash;

	private final String displayValue;

	private final String value;
	/** 
	 Gets string representation of this phone number category.<br/>
	 <br/>
	 <returns>String representation of this phone number category.</returns>
	*/
	public final String getValue()
	{
		return value;
	}

	private final String description;
	/** 
	 Gets description in case of custom category. In all other cases returns empty string.<br/>
	 <br/>
	 <returns>The description.</returns>
	*/
	public final String getDescription()
	{
		return description;
	}

	PhoneNumberCategory(String value, String description)
	{
		this.value = value;
		this.description = description;

		if (!CUSTOM_VALUE.equals(value))
		{
			displayValue = value;
		}
		else
		{
			displayValue = StringHelper.isNullOrEmpty(description) ? value : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { CUSTOM_VALUE, description });
		}

		cachedHash = displayValue.hashCode();
	}

	/** 
	 Initializes a new instance of the <see cref="T:Aspose.Email.PhoneNumberCategory" /> class for custom categories.<br/>
	 <br/>
	 <param name="description">The description.</param>
	*/
	public PhoneNumberCategory(String description)
	{
		this(CUSTOM_VALUE, description);
	}

	/** 
	 Returns a <see cref="T:System.String" /> that represents this instance.<br/>
	 <br/>
	 <returns>A <see cref="T:System.String" /> that represents this instance.</returns>
	*/
	@Override
	public String toString()
	{
		return displayValue;
	}

	/** 
	 Returns a hash code for this instance.<br/>
	 <br/>
	 <returns>A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.</returns>
	*/
	@Override
	public int hashCode()
	{
		return cachedHash;
	}

	/** 
	 Returns a value indicating whether this instance is equal to a specified object.<br/>
	 <br/>
	 <param name="obj">An object to compare with this instance.</param>
	 <returns>
	  true if obj is equal to this instance; otherwise, false.
	</returns>
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		PhoneNumberCategory pnc = ArrayHelper.castOrNull(obj, PhoneNumberCategory.class);
		return pnc != null && equals(pnc);
	}
	
	public static boolean op_Equality(PhoneNumberCategory left, PhoneNumberCategory right)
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

	public static boolean op_Inequality(PhoneNumberCategory left, PhoneNumberCategory right)
	{
		return !op_Equality(left, right);
	}
	/** 
	 Returns a value indicating whether this instance is equal to a specified object.<br/>
	 <br/>
	 <param name="other">An object to compare with this instance.</param>
	 <returns>
	  true if obj is equal to this instance; otherwise, false.
	</returns>
	*/
	public boolean equals(PhoneNumberCategory other)
	{
		return other != null && StringHelper.areEqual(toString(), other.toString());
	}
}
