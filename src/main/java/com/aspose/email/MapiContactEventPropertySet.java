/*
 * Holds a contact's birthday and wedding anniversary as DateTime values, loads them from a raw
 * property collection, a MapiMessage or a vCard property list, and writes them out as vCard
 * properties (addItems) or as message properties (saveToMessage). Both fields are created once and
 * then updated by copying values into them with CloneTo. An unset date is skipped by the writers:
 * addItems needs more than zero ticks, and saveToMessage needs a value other than
 * DateTime.MinValue.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/** 
 Contains event properties of a contact.
*/
public final class MapiContactEventPropertySet
{
/** 
 Initializes a new instance of the MapiContactEventPropertySet.
*/
	public MapiContactEventPropertySet()
	{
	}

	MapiContactEventPropertySet(MapiMessage msg)
	{
        ArgumentValidator.validate(msg, StringDecoder.decode(new byte[]{}));
        // Each read falls back to a copy of DateTime.MinValue when the property is missing, so
        // saveToMessage later writes nothing for it.
        readBirthday(msg).CloneTo(birthday);
        readWeddingAnniversary(msg).CloneTo(weddingAnniversary);
    }

/** 
 Initializes a new instance of the MapiContactEventPropertySet.
 
 @param properties  A collection of MapiProperty objects.
*/
	public MapiContactEventPropertySet(MapiPropertyCollection properties)
	{
        // Copies the file-time value of each present tag into the field; an absent tag leaves the
        // field at its initial value.
        if (properties.containsKey(977403968L))
        {
            properties.get_Item(977403968L).getFileDateTime().CloneTo(birthday);
        }

        if (properties.containsKey(977338432L))
        {
            properties.get_Item(977338432L).getFileDateTime().CloneTo(weddingAnniversary);
        }

    }

	MapiContactEventPropertySet(VCardPropertyList properties)
	{
		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
			// A one-element array serves as an out parameter for tryParseDate, and its result is
			// copied back into the birthday field.
			DateTime[] times = {this.birthday};
			properties.getByName(StringDecoder.decode(new byte[]{})).tryParseDate(times);
			times[0].CloneTo(this.birthday);
		}

		// Four names are tried in order, and each one that is present overwrites anniversary, so
		// the last present name wins.
		String anniversary = StringHelper.empty;
		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
            anniversary = properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
        }

		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
            anniversary = properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
        }

		if (properties.hasName(StringDecoder.decode(new byte[]{})))
        {
            anniversary = properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
        }

		if (properties.hasName(StringDecoder.decode(new byte[]{})))
        {
            anniversary = properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue();
        }

		if (!StringHelper.isNullOrEmpty(anniversary))
		{
			DateTime[] times = {weddingAnniversary};
			// A general parse is tried first; if it fails, the text is parsed again with one exact
			// format, and whatever lands in times[0] is copied into the field.
			boolean notParsed = !DateTime.tryParse(anniversary, times);
			times[0].CloneTo(weddingAnniversary);
			if (notParsed)
			{
				times[0] = weddingAnniversary;
				DateTime.tryParseExact(anniversary, StringDecoder.decode(new byte[]{}), null, 0, times);
				times[0].CloneTo(weddingAnniversary);
			}

		}

	}

	/** 
	 Gets or sets the birthday of the contact.
	
	*/
	public final Date getBirthday()
	{
		return DateConverter.toJavaDate(birthdayDateTime());
	}

	/**
	 * Returns the field instance itself, while getBirthday converts it to a java.util.Date.
	 */
	DateTime birthdayDateTime()
	{
		return birthday;
	}
	private DateTime birthday = new DateTime();
	/**
	 Sets the birthday of the contact.
	
	*/
	public final void setBirthday(Date value)
	{
		setBirthdayDateTime(DateTime.fromJava(value));
	}

	void setBirthdayDateTime(DateTime value)
	{
		value.CloneTo(this.birthday);
	}

	/** 
	 Gets or sets the wedding anniversary of the contact.
	
	*/
	public final Date getWeddingAnniversary()
	{
		return DateConverter.toJavaDate(weddingAnniversaryDateTime());
	}

	DateTime weddingAnniversaryDateTime()
	{
		return weddingAnniversary;
	}
	private DateTime weddingAnniversary = new DateTime();
	/**
	 Sets the wedding anniversary of the contact.
	
	*/
	public final void setWeddingAnniversary(Date value)
	{
		setWeddingAnniversaryDateTime(DateTime.fromJava(value));
	}

	void setWeddingAnniversaryDateTime(DateTime value)
	{
		value.CloneTo(this.weddingAnniversary);
	}

	/** 
	 Adds the items.
	*/
	final void addItems(VCardPropertyList items)
	{
        // Only dates with more than zero ticks are written, each formatted with a fixed pattern.
        if (birthdayDateTime().getTicks() > 0)
        {
            VCardProperty branderProperty = new VCardProperty();
            branderProperty.setName(StringDecoder.decode(new byte[]{}));
            branderProperty.setDecodedValue(birthdayDateTime().toString(StringDecoder.decode(new byte[]{})));
            items.addItem(branderProperty);
        }

        if (weddingAnniversaryDateTime().getTicks() > 0)
        {
            VCardProperty weddingAnniversaryProperty = new VCardProperty();
            weddingAnniversaryProperty.setName(StringDecoder.decode(new byte[]{}));
            weddingAnniversaryProperty.setDecodedValue(weddingAnniversaryDateTime().toString(StringDecoder.decode(new byte[]{})));
            items.addItem(weddingAnniversaryProperty);
        }

    }

/** 
 Saves data to MapiMessage.
*/
	final void saveToMessage(MapiMessage message)
	{
        // Dates still equal to DateTime.MinValue, such as those read from a message that lacks
        // them, are not written.
        if (DateTime.op_Inequality(birthday, DateTime.MinValue))
        {
            message.setProperty(MapiProperty.createFromDateTime(977403968L, birthday.Clone()));
        }

        if (DateTime.op_Inequality(weddingAnniversary, DateTime.MinValue))
        {
            message.setProperty(MapiProperty.createFromDateTime(977338432L, weddingAnniversary.Clone()));
        }

    }

	private DateTime readWeddingAnniversary(MapiMessage msg)
	{
        DateTime wedding = msg.readDateProperty(msg.toPropertyTag(32991));
        // A found date is cloned and converted to universal time before it is returned.
        return wedding != null ? wedding.Clone().toUniversalTime() : DateTime.MinValue.Clone();
    }

	private DateTime readBirthday(MapiMessage msg)
	{
        DateTime birthday = msg.readDateProperty(msg.toPropertyTag(32990));
        return birthday != null ? birthday.Clone().toUniversalTime() : DateTime.MinValue.Clone();
    }
}
