package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 <p>Specifies a telephone number of a vCard object and its type(s) (such as WORK, HOME, CELL, FAX, PREF).</p>
*/
public final class VCardTelephoneNumber
{
	private String telephoneNumber;

	private String types;

	/** <p>Creates an empty telephone number vCard property.</p>*/
	public VCardTelephoneNumber()
	{
	}

	/**
	 <p>Imports a telephone number from its property.</p>
	 @param telProperty The TEL property to import.
	 @exception ArgumentNullException Property is null
	*/
	VCardTelephoneNumber(VCardProperty telProperty)
	{
		if (telProperty == null)
			throw new ArgumentNullException("telProperty");

		this.telephoneNumber = telProperty.getDecodedValue();
		// Types stay as the comma-separated text of the categories and are not parsed into single
		// flags.
		this.types = telProperty.getCategories();
	}

	/** <p>Gets or sets the telephone number.</p>*/
	public final String getTelephoneNumber()
	{
		return telephoneNumber;
	}

	public final void setTelephoneNumber(String value)
	{
		telephoneNumber = value;
	}

	/** <p>Gets or sets the types of the number, as the property names them, separated by commas (for example "WORK,VOICE").</p>*/
	public final String getTypes()
	{
		return types;
	}

	public final void setTypes(String value)
	{
		types = value;
	}

	/**
	 <p>Creates a vCard property from this instance.</p>
	 @return Returns a TEL vCard property with the data object.
	*/
	final VCardProperty toProperty()
	{
		VCardProperty result = new VCardProperty();
		result.setName("TEL");
		// A null number is written as an empty value, so a TEL property is always produced.
		result.setDecodedValue(this.telephoneNumber == null ? "" : this.telephoneNumber);
		// Null and empty types both write no categories.
		if (this.types != null && this.types.length() > 0)
		{
			result.setCategories(this.types);
		}
		return result;
	}
}
