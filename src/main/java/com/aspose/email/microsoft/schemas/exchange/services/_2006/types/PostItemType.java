/*
 * Extends ItemType with the message-style properties of a PostItem: conversation data, send time,
 * display lists, sender and a set of status flags. JAXB maps each field straight to its matching
 * child element. Getters and setters only hand over the stored reference or value. Under FIELD
 * access JAXB reads and writes the fields themselves, so the accessor names play no part in the
 * XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostItem")
public class PostItemType extends ItemType
{
	@XmlElement(name = "ConversationIndex")
	protected String conversationIndex;
	@XmlElement(name = "ConversationTopic")
	protected String conversationTopic;
	/**
	 * An XML date-time; a null value leaves DateTimeSent out of the output.
	 */
	@XmlElement(name = "DateTimeSent")
	protected XMLGregorianCalendar dateTimeSent;
	@XmlElement(name = "DisplayCc")
	protected String displayCc;
	@XmlElement(name = "DisplayTo")
	protected String displayTo;
	/**
	 * A primitive flag can never be null, so Draft is written on every marshal, as false when
	 * never set. An absent element unmarshals to false.
	 */
	@XmlElement(name = "Draft")
	protected boolean draft;
	@XmlElement(name = "From")
	protected FromType from;
	@XmlElement(name = "FromMe")
	protected boolean fromMe;
	@XmlElement(name = "InternetMessageId")
	protected String internetMessageId;
	/**
	 * IsRead is a nullable Boolean and is omitted when null. It is independent of the primitive
	 * Read element below, which is always written.
	 */
	@XmlElement(name = "IsRead")
	protected Boolean isRead;
	@XmlElement(name = "Read")
	protected boolean read;
	@XmlElement(name = "Resend")
	protected boolean resend;
	@XmlElement(name = "Sender")
	protected SingleRecipientType sender;
	@XmlElement(name = "Submitted")
	protected boolean submitted;
	@XmlElement(name = "Unmodified")
	protected boolean unmodified;

	public String getConversationIndex()
	{
		return conversationIndex;
	}

	public void setConversationIndex(String value)
	{
		this.conversationIndex = value;
	}

	public String getConversationTopic()
	{
		return conversationTopic;
	}

	public void setConversationTopic(String value)
	{
		this.conversationTopic = value;
	}

	public XMLGregorianCalendar getDateTimeSent()
	{
		return dateTimeSent;
	}

	public void setDateTimeSent(XMLGregorianCalendar value)
	{
		this.dateTimeSent = value;
	}

	public String getDisplayCc()
	{
		return displayCc;
	}

	public void setDisplayCc(String value)
	{
		this.displayCc = value;
	}

	public String getDisplayTo()
	{
		return displayTo;
	}

	public void setDisplayTo(String value)
	{
		this.displayTo = value;
	}

	public boolean isDraft()
	{
		return draft;
	}

	public void setDraft(boolean value)
	{
		this.draft = value;
	}

	public FromType getFrom()
	{
		return from;
	}

	public void setFrom(FromType value)
	{
		this.from = value;
	}

	public boolean isFromMe()
	{
		return fromMe;
	}

	public void setFromMe(boolean value)
	{
		this.fromMe = value;
	}

	public String getInternetMessageId()
	{
		return internetMessageId;
	}

	public void setInternetMessageId(String value)
	{
		this.internetMessageId = value;
	}

	/**
	 * Returns the IsRead wrapper, which is null when unset; isRead() below returns the separate
	 * Read flag instead.
	 */
	public Boolean isIsRead()
	{
		return isRead;
	}

	public void setIsRead(Boolean value)
	{
		this.isRead = value;
	}

	public boolean isRead()
	{
		return read;
	}

	public void setRead(boolean value)
	{
		this.read = value;
	}

	public boolean isResend()
	{
		return resend;
	}

	public void setResend(boolean value)
	{
		this.resend = value;
	}

	public SingleRecipientType getSender()
	{
		return sender;
	}

	public void setSender(SingleRecipientType value)
	{
		this.sender = value;
	}

	public boolean isSubmitted()
	{
		return submitted;
	}

	public void setSubmitted(boolean value)
	{
		this.submitted = value;
	}

	public boolean isUnmodified()
	{
		return unmodified;
	}

	public void setUnmodified(boolean value)
	{
		this.unmodified = value;
	}
}
