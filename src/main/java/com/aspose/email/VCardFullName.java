package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;

/**
 Specifies a person's full name in a vCard object.

*/
/// <p>Specifies a person's full name in a vCard object.</p>
public final class VCardFullName
{
	/** The Family name or surname.*/
	/// <p>The Family name or surname.</p>
	private String familyName;

	/** Specifies the Given name(s) or First name(s) of the person.*/
	/// <p>Specifies the Given name(s) or First name(s) of the person.</p>
	private String givenName;

	/** Addition names or middle name(s) of the person.*/
	/// <p>Addition names or middle name(s) of the person.</p>
	private String middleName;

	/** Honorific prefixes or titles for the person.*/
	/// <p>Honorific prefixes or titles for the person.</p>
	private String honorificPrefixes;

	/** Honorific postfixes for the person.*/
	/// <p>Honorific postfixes for the person.</p>
	private String honorificPostfixes;

	/** Creates a new instance of a person's full name in a vCard object.*/
	/// <p>Creates a new instance of a person's full name in a vCard object.</p>
	public VCardFullName()
	{
	}

	/** Imports the full name of a person from a FullName property.*/
	/// <p>Imports the full name of a person from a FullName property.</p>
	VCardFullName(VCardProperty nameProperty)
	{
		if (nameProperty == null)
			return;

		String[] parts = VCardProperty.splitValues(nameProperty.getDecodedValue());
		if (parts.length > 0)
		{
			setFamilyName(parts[0]);

			if (parts.length > 1)
			{
				setGivenName(parts[1]);

				if (parts.length > 2)
				{
					setMiddleName(parts[2]);

					if (parts.length > 3)
					{
						setHonorificPrefixes(parts[3]);

						if (parts.length > 4)
							setHonorificPostfixes(parts[4]);
					}
				}
			}
		}
	}

    /** Gets or sets the family name or surname of a person.
     @return Returns a family name or a surname of a person.*/
    /// <p>Gets or sets the family name or surname of a person.</p>
    /// @return Returns a family name or a surname of a person.
    public final String getFamilyName()
    {
        return familyName;
    }
    /** Gets or sets the family name or surname of a person.
     @return Returns a family name or a surname of a person.*/
    /// <p>Gets or sets the family name or surname of a person.</p>
    /// @return Returns a family name or a surname of a person.
    public final void setFamilyName(String value)
    {
        familyName = value;
    }

    /** Gets or sets the given name of a person.
     @return Returns a given name of a person.*/
    /// <p>Gets or sets the given name of a person.</p>
    /// @return Returns a given name of a person.
    public final String getGivenName()
    {
        return givenName;
    }
    /** Gets or sets the given name of a person.
     @return Returns a given name of a person.*/
    /// <p>Gets or sets the given name of a person.</p>
    /// @return Returns a given name of a person.
    public final void setGivenName(String value)
    {
        givenName = value;
    }

    /** Gets or sets the middle names or other additional names of a person.
     @return Returns the middle names or other additional names of a person.*/
    /// <p>Gets or sets the middle names or other additional names of a person.</p>
    /// @return Returns the middle names or other additional names of a person.
    public final String getMiddleName()
    {
        return middleName;
    }
    /** Gets or sets the middle names or other additional names of a person.
     @return Returns the middle names or other additional names of a person.*/
    /// <p>Gets or sets the middle names or other additional names of a person.</p>
    /// @return Returns the middle names or other additional names of a person.
    public final void setMiddleName(String value)
    {
        middleName = value;
    }

    /** Gets or sets the honorific prefix of a person. This can contain multiple values separated by commas and will only contain values like "Mr.", "Dr." etc.
     @return Returns an honorific prefix of a person.*/
    /// <p>Gets or sets the honorific prefix of a person. This can contain multiple values separated by commas and will only contain values like "Mr.", "Dr." etc.</p>
    /// @return Returns an honorific prefix of a person.
    public final String getHonorificPrefixes()
    {
        return honorificPrefixes;
    }
    /** Gets or sets the honorific prefix of a person. This can contain multiple values separated by commas and will only contain values like "Mr.", "Dr." etc.
     @return Returns an honorific prefix of a person.*/
    /// <p>Gets or sets the honorific prefix of a person. This can contain multiple values separated by commas and will only contain values like "Mr.", "Dr." etc.</p>
    /// @return Returns an honorific prefix of a person.
    public final void setHonorificPrefixes(String value)
    {
        honorificPrefixes = value;
    }

    /** Gets or sets the honorific postfix of a person. This can contain multiple values separated by commas.
     @return Returns a honorific postfix of a person.*/
    /// <p>Gets or sets the honorific postfix of a person. This can contain multiple values separated by commas.</p>
    /// @return Returns a honorific postfix of a person.
    public final String getHonorificPostfixes()
    {
        return honorificPostfixes;
    }
    /** Gets or sets the honorific postfix of a person. This can contain multiple values separated by commas.
     @return Returns a honorific postfix of a person.*/
    /// <p>Gets or sets the honorific postfix of a person. This can contain multiple values separated by commas.</p>
    /// @return Returns a honorific postfix of a person.
    public final void setHonorificPostfixes(String value)
    {
        honorificPostfixes = value;
    }

	/**Returns true if this instance is empty*/
	/// <p>Returns true if this instance is empty</p>
	final boolean isEmpty()
	{
		return (StringExtensions.isNullOrEmpty(familyName) &&
			StringExtensions.isNullOrEmpty(givenName) &&
			StringExtensions.isNullOrEmpty(middleName) &&
			StringExtensions.isNullOrEmpty(honorificPrefixes) &&
			StringExtensions.isNullOrEmpty(honorificPostfixes));
	}

	/** Exports the full name of a person to a vCard property instance.
	 @return Returns a vCard property representing this instance.*/
	/// <p>Exports the full name of a person to a vCard property instance.</p>
	/// @return Returns a vCard property representing this instance.
	final VCardProperty toProperty()
	{
		VCardProperty result = new VCardProperty();
		result.setName("");
		result.setDecodedValue(
			VCardProperty.joinValues(
				new String[] {
					getFamilyName(),
					getGivenName(),
					getMiddleName(),
					getHonorificPrefixes(),
					getHonorificPostfixes()
				}));

		return result;
	}
}
