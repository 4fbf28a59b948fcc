package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/**
 Specifies the identification information present in a vCard object.

*/
/// <p>Specifies the identification information present in a vCard object.</p>
public final class VCardIdentificationInfo
{
	/** Specifies the full names of the person.*/
	/// <p>Specifies the full names of the person.</p>
	private VCardFullName fullName;

	/** The text of the name used for display purposes.*/
	/// <p>The text of the name used for display purposes.</p>
	private String displayName;

	/** Specifies the name the person prefers to be called.*/
	/// <p>Specifies the name the person prefers to be called.</p>
	private String nickname;

	/** Specifies the day, month, and year of a person's birth.*/
	/// <p>Specifies the day, month, and year of a person's birth.</p>
	private DateTime birthday;

	/** Specifies an image of the person's face.*/
	/// <p>Specifies an image of the person's face.</p>
	private VCardPhoto photo;

	/** Creates a new vCard's identification information instance.*/
	/// <p>Creates a new vCard's identification information instance.</p>
	public VCardIdentificationInfo()
	{
		this.fullName = new VCardFullName();
		this.birthday = new DateTime();
	}

	/** Imports the identification information from a vCard property list.
	 @param properties The list of parsed properties of a vCard.
	 @exception ArgumentNullException properties is null*/
	/// <p>Imports the identification information from a vCard property list.</p>
	/// @param properties The list of parsed properties of a vCard.
	/// @throws ArgumentNullException properties is null
	VCardIdentificationInfo(VCardPropertyList properties)
	{
		this.birthday = new DateTime();

		if (properties == null)
			throw new ArgumentNullException(zbit.a(new byte[]{}));

		if (properties.hasName(""))
		{
			this.fullName = new VCardFullName(properties.getByName(""));
			properties.removeByName("");
		}
		else
			this.fullName = new VCardFullName();

		if (properties.hasName(""))
		{
			this.displayName = properties.getByName("").getValue();
			properties.removeByName("");
		}

		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.nickname = properties.getByName(zbit.a(new byte[]{})).getValue();
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// birth date
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			DateTime[] parsedBirthday = { birthday };
			properties.getByName(zbit.a(new byte[]{})).tryParseDate(parsedBirthday);
			parsedBirthday[0].CloneTo(birthday);
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// photo
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			photo = new VCardPhoto(properties.getByName(zbit.a(new byte[]{})));
			properties.removeByName(zbit.a(new byte[]{}));
		}
	}

	/** Gets or sets the full name of a person described by the vCard.
	 @return Helps to parse the full name of a person.*/
	/// <p>Gets or sets the full name of a person described by the vCard.</p>
	/// @return Helps to parse the full name of a person.
	public final VCardFullName getFullName()
	{
		return fullName;
	}
	/** Gets or sets the full name of a person described by the vCard.
	 @return Helps to parse the full name of a person.*/
	/// <p>Gets or sets the full name of a person described by the vCard.</p>
	/// @return Helps to parse the full name of a person.
	public final void setFullName(VCardFullName value)
	{
		fullName = value;
	}

	/** Gets or sets the text of the name used for display purposes.
	 @return Returns the name used for display.*/
	/// <p>Gets or sets the text of the name used for display purposes.</p>
	/// @return Returns the name used for display.
	public final String getDisplayName()
	{
		return displayName;
	}
	/** Gets or sets the text of the name used for display purposes.
	 @return Returns the name used for display.*/
	/// <p>Gets or sets the text of the name used for display purposes.</p>
	/// @return Returns the name used for display.
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** Specifies the name the person prefers to be called.*/
	/// <p>Specifies the name the person prefers to be called.</p>
	public final String getNickname()
	{
		return nickname;
	}
	public final void setNickname(String value)
	{
		nickname = value;
	}

	/// Specifies the day, month, and year of a person's birth.
	public final Date getBirthday()
	{
		return DateTime.toJava(getBirthdayDateTime());
	}
	DateTime getBirthdayDateTime()
	{
		return birthday;
	}
	public final void setBirthday(Date value)
	{
		setBirthdayDateTime(DateTime.fromJava(value));
	}
	void setBirthdayDateTime(DateTime value)
	{
		value.CloneTo(birthday);
	}

	/// Specifies an image of the person's face.
	public final VCardPhoto getPhoto()
	{
		return photo;
	}
	public final void setPhoto(VCardPhoto value)
	{
		photo = value;
	}

	/** Exports the identification information to vCard properties.
	 @param list The list to fill with the properties.
	 @exception ArgumentNullException properties is null*/
	/// <p>Exports the identification information to vCard properties.</p>
	/// @param list The list to fill with the properties.
	/// @throws ArgumentNullException properties is null
	final void toProperties(VCardPropertyList list)
	{
		if (list == null)
			throw new ArgumentNullException(zbit.a(new byte[]{}));

		if (fullName != null && !fullName.isEmpty())
			list.putByName("", fullName.toProperty());

		if (!StringExtensions.isNullOrEmpty(displayName))
		{
			VCardProperty property = new VCardProperty();
			property.setName("");
			property.setDecodedValue(displayName);
			list.putByName("", property);
		}

		// birth date
		if (DateTime.op_Inequality(birthday, DateTime.MinValue))
		{
			VCardProperty property = new VCardProperty();
			property.setName(zbit.a(new byte[]{}));
			property.setDecodedValue(birthday.toString(zbit.a(new byte[]{})));
			list.putByName(zbit.a(new byte[]{}), property);
		}

		// photo
		if (photo != null)
		{
			list.putByName(zbit.a(new byte[]{}), photo.toProperty(zbit.a(new byte[]{})));
		}
	}
}
