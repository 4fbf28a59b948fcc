package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Specifies the email address and type(s) of a vCard object.
*/
/**
 <p>Specifies the email address and type(s) of a vCard object.</p>
*/
public final class VCardEmail
{
	/** <p>Specifies the email address.</p>*/
	private String emailAddress;
	/** 
	 Gets the email type.
	 See <see cref="VCardEmailType"/> for possible values.
	 This can contain a combination of the possible values, e.g.: 
	 <code>Type = VCardEmailType.INTERNET | VCardEmailType.PREF;</code>
	*/
	/**
	 <p>Gets the email type.</p>
	 <p>See {@link VCardEmailType} for possible values.</p>
	 <p>This can contain a combination of the possible values, e.g.:</p>
	 <code>Type = VCardEmailType.INTERNET | VCardEmailType.PREF;</code>
	*/
	private int emailType;
	/**
	 The mapping table for strings to type values.
	 Used when parsing the type information from a E-mail property.
	*/
	/** <p>The mapping table for strings to type values. </p> <p>Used when parsing the type information from a E-mail property.</p>*/
	private com.aspose.email.system.collections.generic.IGenericDictionary<String, Integer> typeMap;
	/** Creates an empty E-mail vCard property.*/
	/** <p>Creates an empty E-mail vCard property.</p>*/
	public VCardEmail() 
	{
		this.typeMap = new com.aspose.email.system.collections.generic.Dictionary<String, Integer>();
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.INTERNET);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.PREF);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.AOL);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.APPLELINK);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.ATTMAIL);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.CIS);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.EWORLD);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.IBMMAIL);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.MCIMAIL);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.POWERSHARE);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.PRODIGY);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.TLX);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.TLX);
		this.typeMap.addItem(zbit.a(new byte[]{}), VCardEmailType.X400);
		this.typeMap.addItem("", VCardEmailType.IM);

	}

	/**
	 Imports an email address from its property.
	 @param EmailProperty The E-mail property to import.
	 @exception ArgumentNullException Property is null
	*/
	/**
	 <p>Imports an email address from its property.</p>
	 @param emailProperty The E-mail property to import.
	 @exception ArgumentNullException Property is null
	*/
	VCardEmail(VCardProperty emailProperty)
	{
		this();

		if (emailProperty == null)
			throw new ArgumentNullException(zbit.a(new byte[]{}));

		this.setEmailAddress(emailProperty.getDecodedValue());

		parseTypes(emailProperty);

	}

	/**
	 Helper method, parses the type information from the property.
	 @param EmailProperty The property to parse the type information from.
	*/
	/**
	 <p>Helper method, parses the type information from the property.</p>
	 @param emailProperty The property to parse the type information from.
	*/
	private void parseTypes(VCardProperty emailProperty)
	{
		// add all known type names from the property values
		Iterable typeValues = VCardPropertyValues.collectValues(emailProperty);
		if (typeValues != null)
		{
			for (String currentValue : (Iterable<String>) typeValues)
			{
				// if this value is not empty and refers to a known type:
				if (!StringExtensions.isNullOrEmpty(currentValue) && typeMap.containsKey(StringExtensions.toUpperCase(currentValue)))
				{
					// add the type to the types flags value
					this.emailType |= typeMap.get_Item(StringExtensions.toUpperCase(currentValue)).intValue();
				}
			}
		}

	}

	/**
	 Gets or sets the email address.
	 @return Returns an email address.
	*/
	/**
	 <p>Gets or sets the email address.</p>
	 @return Returns an email address.
	*/
	public final String getEmailAddress()
	{
		return emailAddress;
	}
	/**
	 Gets or sets the email address.
	 @return Returns an email address.
	*/
	/**
	 <p>Gets or sets the email address.</p>
	 @return Returns an email address.
	*/
	public final void setEmailAddress(String value)
	{
		emailAddress = value;
	}

	public final int getEmailType()
	{
		return emailType;
	}
	public final void setEmailType(int value)
	{
		emailType = value;
	}


	/**
	 Creates a vCard property from this instance.
	 @return Returns an E-mail vCard property with the data object.
	*/
	/**
	 <p>Creates a vCard property from this instance.</p>
	 @return Returns an E-mail vCard property with the data object.
	*/
	final VCardProperty toProperty()
	{
		VCardProperty result = new VCardProperty();
		result.setName(zbit.a(new byte[]{}));
		result.setDecodedValue(this.emailAddress);
		if (this.emailType > VCardEmailType.None && this.emailType <= VCardEmailType.APPLELINK)
		{
			result.setCategories(StringExtensions.split(EnumExtensions.toString(VCardEmailType.class, this.emailType), new char[] {' '}, StringExtensions.REMOVE_EMPTY_ENTRIES));
		}
		return result;
	}
}
