package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 * 
 * Represents a reminder attendee
 * 
 */
public class ReminderAttendee
{
	private String address;

	private ReminderAttendee()
	{

	}

	/**
	 * Creates new instance of ReminderAttendee.
	 * 
	 * @param address The address of the attendee.
	 */
	public ReminderAttendee(String address)
	{
		setAddress(address);
	}

	/**
	 * Gets the address of the attendee
	 * 
	 */
	public final String getAddress()
	{
		return address;
	}

	/**
	 * Sets the address of the attendee
	 * 
	 */
	public final void setAddress(String value)
	{
		if (!HtmlNames.isValidAddress(value))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}

		address = value;
	}

	final TextValue2 toInternalAttendee()
	{
		String s = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{address});
		return new TextValue2(s);
	}
}
