/*
 * Keeps the header fields of a stored message as MAPI properties in one collection and exposes
 * them as typed values. Each getter reads a tag and returns a default when the tag is missing, and
 * each setter updates the existing property or adds a new one, so the getter and setter of a field
 * share one tag. Recipient lists are stored as display text and parsed back into address
 * collections when read. The date falls back from the submit time to the delivery time, then to a
 * Date header parsed and cached from the transport headers property. loadFromMailMessage replaces
 * the whole collection with the properties of a converted message.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;

import java.util.Date;

/** 
 Represents the headers retrieved from a mail storage.
 
*/
public abstract class MessageInfoBase implements IDisposable
{
	/**
	 * The getters and setters all go through getProperties, so a subclass that overrides it
	 * redirects them; only loadFromMailMessage writes this field directly.
	 */
	private final MapiPropertyCollection properties;
	/**
	 * Returned by getHeaders as it is; getDateTime does not read it but parses its own collection
	 * from the transport headers property.
	 */
	private final HeaderCollection headers = new HeaderCollection();

	/** 
	 Returns the headers of the message.
	*/
	public final HeaderCollection getHeaders()
	{
		return headers;
	}

	/** 
	 Returns the subject of the message.
	*/
	public final String getSubject()
	{
		// A missing subject reads as an empty string.
		MapiProperty subjectProp = getProperties().get_Item(KnownPropertyList.TAG_SUBJECT);
		return subjectProp != null ? subjectProp.getString() : "";
	}

	/**
	 * Like every setter here, changes the value of the existing property, or adds a property with
	 * this tag when none exists.
	 */
	final void setSubject(String value)
	{
		if (getProperties().get_Item(KnownPropertyList.TAG_SUBJECT) != null)
			getProperties().get_Item(KnownPropertyList.TAG_SUBJECT).setValue(value);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.TAG_SUBJECT, value));
	}

	/** 
	 Returns the message ID from the message. Useful for identifying a specific message.
	*/
	public final String getMessageId()
	{
		MapiProperty messageIdProp = getProperties().get_Item(KnownPropertyList.INTERNET_MESSAGE_ID);
		return messageIdProp != null ? messageIdProp.getString() : "";
	}

	final void setMessageId(String value)
	{
		if (getProperties().get_Item(KnownPropertyList.INTERNET_MESSAGE_ID) != null)
			getProperties().get_Item(KnownPropertyList.INTERNET_MESSAGE_ID).setValue(value);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.INTERNET_MESSAGE_ID, value));
	}

	/** 
	 Returns the Email address of the addressee(s) of the message.
	*/
	public MailAddressCollection getTo()
	{
		// Starts from an empty collection, which is returned when the To text is missing, blank or
		// fails to parse; a RuntimeException from parsing is caught and dropped, so a malformed
		// list reads as no recipients.
		MailAddressCollection result = new MailAddressCollection();
		String displayName;
		{
			MapiProperty displayProp = getProperties().get_Item(KnownPropertyList.DISPLAY_TO);
			if (displayProp != null)
			{
				displayName = displayProp.getString();
			}
			else
			{
				displayName = "";
			}

		}

		try
		{
			String text = displayName;
			// A null string from the property is treated like missing text.
			if (text == null)
			{
				text = "";
			}
			if (StringHelper.trim(text).length() != 0)
			{
				// Parses the untrimmed text; trimming only tests for blank text, so "   " gives an
				// empty collection without calling the parser.
				result = MailAddressCollection.to_MailAddressCollection(displayName);
			}
		}
		catch (RuntimeException ex)
		{

		}

		return result;
	}

	/**
	 * Stores the collection's toString form, so getTo later returns whatever that text parses back
	 * to; a null value stores an empty string.
	 */
	final void setTo(MailAddressCollection value)
	{
		String displayText = StringHelper.EMPTY;
		if (value != null)
			displayText = value.toString();

		if (getProperties().get_Item(KnownPropertyList.DISPLAY_TO) != null)
			getProperties().get_Item(KnownPropertyList.DISPLAY_TO).setValue(displayText);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_TO, displayText));
	}

	/** 
	 Returns the Email address of the carbon copy recipients.
	*/
	public MailAddressCollection getCC()
	{
		// Same steps as getTo, reading the CC display text.
		MailAddressCollection result = new MailAddressCollection();
		String displayName;
		{
			MapiProperty displayProp = getProperties().get_Item(KnownPropertyList.DISPLAY_CC);
			if (displayProp != null)
			{
				displayName = displayProp.getString();
			}
			else
			{
				displayName = "";
			}

		}

		try
		{
			String text = displayName;
			if (text == null)
			{
				text = "";
			}
			if (StringHelper.trim(text).length() != 0)
			{
				result = MailAddressCollection.to_MailAddressCollection(displayName);
			}
		}
		catch (RuntimeException ex)
		{

		}

		return result;
	}

	final void setCC(MailAddressCollection value)
	{
		String displayText = StringHelper.EMPTY;
		if (value != null)
			displayText = value.toString();

		if (getProperties().get_Item(KnownPropertyList.DISPLAY_CC) != null)
			getProperties().get_Item(KnownPropertyList.DISPLAY_CC).setValue(displayText);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_CC, displayText));
	}

	/** 
	 Returns the Email addresses of the blind carbon copy recipients.
	*/
	public MailAddressCollection getBcc()
	{
		// Same steps as getTo, reading the BCC display text.
		MailAddressCollection result = new MailAddressCollection();
		String displayName;
		{
			MapiProperty displayProp = getProperties().get_Item(KnownPropertyList.DISPLAY_BCC);
			if (displayProp != null)
			{
				displayName = displayProp.getString();
			}
			else
			{
				displayName = "";
			}

		}

		try
		{
			String text = displayName;
			if (text == null)
			{
				text = "";
			}
			if (StringHelper.trim(text).length() != 0)
			{
				result = MailAddressCollection.to_MailAddressCollection(displayName);
			}
		}
		catch (RuntimeException ex)
		{

		}

		return result;
	}

	final void setBcc(MailAddressCollection value)
	{
		String displayText = StringHelper.EMPTY;
		if (value != null)
			displayText = value.toString();

		if (getProperties().get_Item(KnownPropertyList.DISPLAY_BCC) != null)
			getProperties().get_Item(KnownPropertyList.DISPLAY_BCC).setValue(displayText);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.DISPLAY_BCC, displayText));
	}

	/** 
	 Returns the reply-to recipents for the message.
	*/
	public final MailAddressCollection getReplyTo()
	{
		// Same steps as getTo, reading the reply recipient names.
		MailAddressCollection result = new MailAddressCollection();
		String displayName;
		{
			MapiProperty displayProp = getProperties().get_Item(KnownPropertyList.REPLY_RECIPIENT_NAMES);
			if (displayProp != null)
			{
				displayName = displayProp.getString();
			}
			else
			{
				displayName = "";
			}

		}

		try
		{
			String text = displayName;
			if (text == null)
			{
				text = "";
			}
			if (StringHelper.trim(text).length() != 0)
			{
				result = MailAddressCollection.to_MailAddressCollection(displayName);
			}
		}
		catch (RuntimeException ex)
		{

		}

		return result;
	}

	final void setReplyTo(MailAddressCollection value)
	{
		String displayText = StringHelper.EMPTY;
		if (value != null)
			displayText = value.toString();

		if (getProperties().get_Item(KnownPropertyList.REPLY_RECIPIENT_NAMES) != null)
			getProperties().get_Item(KnownPropertyList.REPLY_RECIPIENT_NAMES).setValue(displayText);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES, displayText));
	}

	/** 
	 Returns the source mail address.
	*/
	public final MailAddress getFrom()
	{
		// An address given to setFrom wins; otherwise the sender built from the sender properties
		// is returned, which may be null.
		MailAddress temp = from;
		return ((temp != null) ? temp : getSender());
	}

	/**
	 * Kept only in memory and not as a property, so loadFromMailMessage and changes to the
	 * property collection leave it unchanged.
	 */
	private MailAddress from;

	final void setFrom(MailAddress value)
	{
		from = value;
		// Copies the address into the sender properties only when both sender tags are missing;
		// once either tag exists, setFrom leaves the sender alone.
		if (getSender() == null)
			setSender(from);
	}

	/** 
	 Returns the sender mail address
	*/
	public final MailAddress getSender()
	{
		// Returns null only when both the sender address and the sender name are missing; if one
		// exists, the other defaults to an empty string.
		MapiProperty emailAddressProp = getProperties().get_Item(KnownPropertyList.SENDER_EMAIL_ADDRESS);
		MapiProperty displayNameProp = getProperties().get_Item(KnownPropertyList.SENDER_NAME);

		if (emailAddressProp == null && displayNameProp == null)
			return null;

		String senderStr = emailAddressProp != null ? emailAddressProp.getString() : "";
		String senderNameStr = displayNameProp != null ? displayNameProp.getString() : "";

		return new MailAddress(senderStr, senderNameStr, false);
	}

	final void setSender(MailAddress value)
	{
		MapiProperty senderProp = getProperties().get_Item(KnownPropertyList.SENDER_EMAIL_ADDRESS);
		MapiProperty senderNameProp = getProperties().get_Item(KnownPropertyList.SENDER_NAME);

		// Both tags are always written, with empty strings for a null value, so getSender finds
		// them after any call.
		String senderStr = value != null ? value.getAddress() : "";
		if (senderProp != null)
			senderProp.setValue(senderStr);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, senderStr));

		String senderNameStr = value != null ? value.getDisplayName() : "";
		if (senderNameProp != null)
			senderNameProp.setValue(senderNameStr);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.SENDER_NAME, senderNameStr));
	}

	/** 
	 Contains Email addresses to which recipients can unsubscribe.
	*/
	public final String getListUnsubscribe()
	{
		MapiProperty unsubscribe = getProperties().get_Item(KnownPropertyList.LIST_UNSUBSCRIBE);
		return unsubscribe != null ? unsubscribe.getString() : "";
	}

	final void setListUnsubscribe(String value)
	{
		if (getProperties().get_Item(KnownPropertyList.LIST_UNSUBSCRIBE) != null)
			getProperties().get_Item(KnownPropertyList.LIST_UNSUBSCRIBE).setValue(value);
		else
			getProperties().add(new MapiProperty(KnownPropertyList.LIST_UNSUBSCRIBE, value));
	}

	/** 
	 Returns the size of the contents of the message object, in bytes.
	*/
	public final long getSize()
	{
		// Reads the size through getInt32, so the result stays within int range; -1 means the
		// message has no size property.
		MapiProperty prop = getProperties().get_Item(KnownPropertyList.MESSAGE_SIZE);
		return prop != null ? prop.getInt32() : -1;
	}

	final void setSize(long value)
	{
		MapiProperty sizeProp = getProperties().get_Item(KnownPropertyList.MESSAGE_SIZE);
		if (sizeProp != null)
			sizeProp.setValue(Long.valueOf(value));
		else
			getProperties().add(new MapiProperty(KnownPropertyList.MESSAGE_SIZE, Long.valueOf(value)));
	}

	/** 
	 Returns the date of the message
	*/
	public Date getDate()
	{
		// Converts the result of getDateTime; a message with no date yields the conversion of
		// DateTime.MinValue, never null.
		return DateTime.toJava(getDateTime());
	}

	/**
	 * Takes the first time available from the client submit time, the delivery time and the
	 * transport Date header, and otherwise falls back to DateTime.MinValue. At each step, a value
	 * whose kind is 1 is converted with toLocalTime before it is returned.
	 */
	DateTime getDateTime()
	{
		MapiProperty clientSubmitTimeProp = getProperties().get_Item(KnownPropertyList.CLIENT_SUBMIT_TIME);
		MapiProperty deliveryTimeProp = getProperties().get_Item(KnownPropertyList.MESSAGE_DELIVERY_TIME);
		if (clientSubmitTimeProp != null)
		{
			DateTime dt = clientSubmitTimeProp.getFileDateTime();
			if (dt.getKind() == 1L)
				dt = dt.toLocalTime();

			return dt;
		}

		if (deliveryTimeProp != null)
		{
			DateTime dt = deliveryTimeProp.getFileDateTime();
			if (dt.getKind() == 1L)
				dt = dt.toLocalTime();

			return dt;
		}

		// Null when the transport headers property is present but blank.
		HeaderCollection headers = getTransportHeaders();
		if (headers != null)
		{
			DateHeader dateHeader = ArrayHelper.castAs(headers.findHeader(ErrorCodeTable.nameAt(9)), DateHeader.class);
			if (dateHeader != null && dateHeader.getDate() != null)
			{
				DateTime dt = dateHeader.getDate().getDateTime();
				if (dt.getKind() == 1L)
					dt = dt.toLocalTime();

				return dt;
			}
		}

		return DateTime.MinValue.Clone();
	}

	/**
	 * Cache for getTransportHeaders; nothing resets it, so once it holds a collection, later
	 * changes to the transport headers property, including those made by loadFromMailMessage, do
	 * not reach getDateTime.
	 */
	private HeaderCollection cachedHeaders;

	/**
	 * Parses the transport headers property once and caches the result. A missing property caches
	 * an empty collection, while a null or blank value leaves temp null, so nothing is cached and
	 * the next call checks again.
	 */
	private HeaderCollection getTransportHeaders()
	{
		if (cachedHeaders != null)
			return cachedHeaders;

		HeaderCollection temp = null;
		MapiProperty transportHeadersProp = getProperties().get_Item(KnownPropertyList.TRANSPORT_MESSAGE_HEADERS);
		if (transportHeadersProp != null)
		{
			String headers = transportHeadersProp.getString();
			if (headers != null && StringHelper.trimChars(headers, new char[]{}).length() != 0)
			{
				// ASCII is used when the text is 7-bit clean; otherwise the text is encoded as
				// UTF-8 before the MIME reader parses it.
				EncodingProvider encoding = MailAddressParser.isSevenBitClean(headers, true) ? EncodingProvider.getAscii() : EncodingProvider.getUtf8();
				MemoryStream stream = new MemoryStream(encoding.getBytes(headers));
				try
				{
					MimeEntity message = new MimeMessageReader(stream).parseMessage();
					temp = message != null ? message.getHeaders() : new HeaderCollection();
				}
				finally
				{
					// The stream is disposed even when parsing throws; the exception still reaches
					// the caller.
					if (stream != null)
						stream.dispose();
				}
			}
		}
		else
		{
			temp = new HeaderCollection();
		}

		cachedHeaders = temp;

		return cachedHeaders;
	}

	/**
	 * Writes the same time to both the client submit tag and the delivery time tag, each as its
	 * own clone, after which getDateTime reads the client submit time; value must not be null
	 * because Clone is called on it.
	 */
	final void setDate(DateTime value)
	{
		MapiProperty clientSubmitTimeProp = getProperties().get_Item(KnownPropertyList.CLIENT_SUBMIT_TIME);
		if (clientSubmitTimeProp != null)
		{
			clientSubmitTimeProp.setValue((Object) value.Clone());
		}
		else
		{
			getProperties().add(new MapiProperty(KnownPropertyList.CLIENT_SUBMIT_TIME, value.Clone()));
		}

		MapiProperty deliveryTimeProp = getProperties().get_Item(KnownPropertyList.MESSAGE_DELIVERY_TIME);
		if (deliveryTimeProp != null)
		{
			deliveryTimeProp.setValue((Object) value.Clone());
		}
		else
		{
			getProperties().add(new MapiProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, value.Clone()));
		}
	}

	/** 
	 Retrieves all the properties of the message.
	*/
	public MapiPropertyCollection getProperties()
	{
		return properties;
	}

	public MessageInfoBase()
	{
		properties = new MapiPropertyCollection();
	}

	/** 
	 Returns the text representation of the email information object. Message subject is returned.
	*/
	@Override
	public String toString()
	{
		return getSubject();
	}

	/**
	 * Nothing is released; the properties stay readable after dispose.
	 */
	@Override
	public void dispose()
	{
	}

	/**
	 * Replaces every property with those of the MapiMessage converted from value: regular
	 * properties first, then named ones, each keyed by its Long key. The from field, the headers
	 * collection and the cached transport headers are not reset.
	 */
	final void loadFromMailMessage(MailMessage value)
	{
		MapiMessage mapiMessage = MapiMessage.fromMailMessage(value);
		properties.clear();
		for (Object entry : mapiMessage.getProperties())
		{
			KeyValuePair property = (KeyValuePair)entry;
			properties.add((((Long)property.getKey()).longValue()), (MapiProperty)property.getValue());
		}

		for (Object entry : mapiMessage.getNamedProperties())
		{
			KeyValuePair property = (KeyValuePair)entry;
			properties.add((((Long)property.getKey()).longValue()), (MapiProperty)property.getValue());
		}
	}
}
