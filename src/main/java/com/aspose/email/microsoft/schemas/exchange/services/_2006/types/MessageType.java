/*
 * Models a mail message on top of the common item fields of ItemType, bound to XML by JAXB through
 * its fields rather than its accessors. The getters create the recipient lists lazily. A list can
 * be replaced from an array, which drops null entries, or from a list, which is stored as given.
 * Three transient flags record whether the received time, sent time and draft state were set
 * through their setters, and these flags are never written to XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Message")
public class MessageType extends ItemType
{
	/**
	 * Each entry is written as its own BccRecipients element, and the list stays null until a
	 * getter or setter creates it.
	 */
	@XmlElement(name = "BccRecipients")
	protected List<EmailAddressType> bccRecipients;
	/**
	 * An array rather than a list, so there is no lazy creation: getCategoriesArray returns null
	 * until a value is set or read from XML.
	 */
	@XmlElement(name = "Categories")
	protected String[] categoriesArray;
	@XmlElement(name = "CcRecipients")
	protected List<EmailAddressType> ccRecipients;
	@XmlElement(name = "ConversationIndex")
	protected String conversationIndex;
	@XmlElement(name = "ConversationTopic")
	protected String conversationTopic;
	@XmlElement(name = "DateTimeReceived")
	protected XMLGregorianCalendar dateTimeReceived;
	@XmlElement(name = "DateTimeSent")
	protected XMLGregorianCalendar dateTimeSent;
	@XmlElement(name = "DisplayCc")
	protected String displayCc;
	@XmlElement(name = "DisplayTo")
	protected String displayTo;
	/**
	 * A primitive, so a missing Draft element reads as false, the same as an explicit false.
	 */
	@XmlElement(name = "Draft")
	protected boolean draft;
	@XmlElement(name = "From")
	protected SingleRecipientType from;
	@XmlElement(name = "FromMe")
	protected boolean fromMe;
	@XmlElement(name = "InternetMessageId")
	protected String internetMessageId;
	/**
	 * IsRead and the primitive read field below are separate elements with separate accessors.
	 * isIsRead returns this Boolean, which may be null, while isRead returns the other field.
	 */
	@XmlElement(name = "IsRead")
	protected Boolean isRead;
	@XmlElement(name = "IsResponseRequested")
	protected Boolean isResponseRequested;
	@XmlElement(name = "Read")
	protected boolean read;
	@XmlElement(name = "ReceivedBy")
	protected ReceivedByType receivedBy;
	@XmlElement(name = "ReceivedRepresenting")
	protected ReceivedRepresentingType receivedRepresenting;
	@XmlElement(name = "ReplyTo")
	protected ReplyToType replyTo;
	@XmlElement(name = "Resend")
	protected boolean resend;
	@XmlElement(name = "Sender")
	protected SingleRecipientType sender;
	@XmlElement(name = "Submitted")
	protected boolean submitted;
	@XmlElement(name = "ToRecipients")
	protected List<EmailAddressType> toRecipients;
	@XmlElement(name = "Unmodified")
	protected boolean unmodified;
	/**
	 * Marked transient, so JAXB neither writes nor reads it. Only setDateTimeReceived or its own
	 * setter turn it on, so it stays false after unmarshalling even when the element was present.
	 */
	@XmlTransient
	protected boolean dateTimeReceivedSpecified;
	@XmlTransient
	protected boolean dateTimeSentSpecified;
	@XmlTransient
	protected boolean draftSpecified;

	public List<EmailAddressType> getBccRecipients()
	{
		if (bccRecipients == null)
			bccRecipients = new ArrayList<EmailAddressType>();
		return this.bccRecipients;
	}

	/**
	 * Replaces the list with a fresh one holding the non-null entries in order: for {a, null, b}
	 * the list becomes [a, b], and a null array gives an empty list, not null. Later changes to
	 * the array do not reach the list.
	 */
	public void setBccRecipients(EmailAddressType[] value)
	{
		this.bccRecipients = new ArrayList<EmailAddressType>();
		if (value != null)
		{
			for (EmailAddressType v : value)
				if (v != null)
					this.bccRecipients.add(v);
		}
	}

	/**
	 * Stores the given list itself, so the caller and this object share it. Passing null makes the
	 * next getBccRecipients create an empty list.
	 */
	public void setBccRecipients(List<EmailAddressType> value)
	{
		this.bccRecipients = value;
	}

	public String[] getCategoriesArray()
	{
		return categoriesArray;
	}

	public void setCategoriesArray(String[] value)
	{
		this.categoriesArray = value;
	}

	public List<EmailAddressType> getCcRecipients()
	{
		if (ccRecipients == null)
			ccRecipients = new ArrayList<EmailAddressType>();
		return this.ccRecipients;
	}

	public void setCcRecipients(EmailAddressType[] value)
	{
		this.ccRecipients = new ArrayList<EmailAddressType>();
		if (value != null)
		{
			for (EmailAddressType v : value)
				if (v != null)
					this.ccRecipients.add(v);
		}
	}

	public void setCcRecipients(List<EmailAddressType> value)
	{
		this.ccRecipients = value;
	}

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

	public XMLGregorianCalendar getDateTimeReceived()
	{
		return dateTimeReceived;
	}

	/**
	 * Sets the flag even when value is null, so the flag means the setter ran, not that a time is
	 * held.
	 */
	public void setDateTimeReceived(XMLGregorianCalendar value)
	{
		this.dateTimeReceived = value;
		this.dateTimeReceivedSpecified = true;
	}

	public XMLGregorianCalendar getDateTimeSent()
	{
		return dateTimeSent;
	}

	public void setDateTimeSent(XMLGregorianCalendar value)
	{
		this.dateTimeSent = value;
		this.dateTimeSentSpecified = true;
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

	/**
	 * Also turns on draftSpecified, which setDraftSpecified can turn off again without changing
	 * draft.
	 */
	public void setDraft(boolean value)
	{
		this.draft = value;
		this.draftSpecified = true;
	}

	public SingleRecipientType getFrom()
	{
		return from;
	}

	public void setFrom(SingleRecipientType value)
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

	public Boolean isIsRead()
	{
		return isRead;
	}

	public void setIsRead(Boolean value)
	{
		this.isRead = value;
	}

	public Boolean isIsResponseRequested()
	{
		return isResponseRequested;
	}

	public void setIsResponseRequested(Boolean value)
	{
		this.isResponseRequested = value;
	}

	public boolean isRead()
	{
		return read;
	}

	public void setRead(boolean value)
	{
		this.read = value;
	}

	public ReceivedByType getReceivedBy()
	{
		return receivedBy;
	}

	public void setReceivedBy(ReceivedByType value)
	{
		this.receivedBy = value;
	}

	public ReceivedRepresentingType getReceivedRepresenting()
	{
		return receivedRepresenting;
	}

	public void setReceivedRepresenting(ReceivedRepresentingType value)
	{
		this.receivedRepresenting = value;
	}

	public ReplyToType getReplyTo()
	{
		return replyTo;
	}

	public void setReplyTo(ReplyToType value)
	{
		this.replyTo = value;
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

	public List<EmailAddressType> getToRecipients()
	{
		if (toRecipients == null)
			toRecipients = new ArrayList<EmailAddressType>();
		return this.toRecipients;
	}

	/**
	 * Works like the array form of setBccRecipients: null entries are skipped, and a null array
	 * leaves an empty list.
	 */
	public void setToRecipients(EmailAddressType[] value)
	{
		this.toRecipients = new ArrayList<EmailAddressType>();
		if (value != null)
		{
			for (EmailAddressType v : value)
				if (v != null)
					this.toRecipients.add(v);
		}
	}

	public void setToRecipients(List<EmailAddressType> value)
	{
		this.toRecipients = value;
	}

	public boolean isUnmodified()
	{
		return unmodified;
	}

	public void setUnmodified(boolean value)
	{
		this.unmodified = value;
	}

	public boolean isDateTimeReceivedSpecified()
	{
		return dateTimeReceivedSpecified;
	}

	/**
	 * Reads the same field as isDateTimeReceivedSpecified, so both spellings return one flag.
	 */
	public boolean getDateTimeReceivedSpecified()
	{
		return dateTimeReceivedSpecified;
	}

	public void setDateTimeReceivedSpecified(boolean value)
	{
		this.dateTimeReceivedSpecified = value;
	}

	public boolean isDateTimeSentSpecified()
	{
		return dateTimeSentSpecified;
	}

	public boolean getDateTimeSentSpecified()
	{
		return dateTimeSentSpecified;
	}

	public void setDateTimeSentSpecified(boolean value)
	{
		this.dateTimeSentSpecified = value;
	}

	public boolean isDraftSpecified()
	{
		return draftSpecified;
	}

	public boolean getDraftSpecified()
	{
		return draftSpecified;
	}

	public void setDraftSpecified(boolean value)
	{
		this.draftSpecified = value;
	}

	/**
	 * Copies the current entries into a new array sized to the list, so writes to the array leave
	 * the list alone. With no recipients it returns an empty array and, as a side effect, creates
	 * the empty list.
	 */
	public EmailAddressType[] getToRecipientsArray()
	{
		return getToRecipients().toArray(new EmailAddressType[0]);
	}

	/**
	 * Goes through getToRecipients, so an index outside 0 to size minus one throws
	 * IndexOutOfBoundsException, including when no recipients were ever set.
	 */
	public EmailAddressType getToRecipients(int index)
	{
		return getToRecipients().get(index);
	}

	public EmailAddressType[] getCcRecipientsArray()
	{
		return getCcRecipients().toArray(new EmailAddressType[0]);
	}

	public EmailAddressType getCcRecipients(int index)
	{
		return getCcRecipients().get(index);
	}

	public EmailAddressType[] getBccRecipientsArray()
	{
		return getBccRecipients().toArray(new EmailAddressType[0]);
	}

	public EmailAddressType getBccRecipients(int index)
	{
		return getBccRecipients().get(index);
	}
}
