/*
 * Holds the tips for one recipient, read from or written to a MailTips element. JAXB fills the
 * fields directly, and the accessors only read or replace them. Wrapper types let each scalar stay
 * null when its element is absent, and a null field is left out when the object is marshalled.
 * Child elements that match none of the named fields go into pendingMailTips.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailTips")
public class MailTips
{
	@XmlElement(name = "CustomMailTip")
	protected String customMailTip;
	@XmlElement(name = "DeliveryRestricted")
	protected Boolean deliveryRestricted;
	@XmlElement(name = "ExternalMemberCount")
	protected Integer externalMemberCount;
	@XmlElement(name = "InvalidRecipient")
	protected Boolean invalidRecipient;
	@XmlElement(name = "IsModerated")
	protected Boolean isModerated;
	@XmlElement(name = "MailboxFull")
	protected Boolean mailboxFull;
	@XmlElement(name = "MaxMessageSize")
	protected Integer maxMessageSize;
	@XmlElement(name = "OutOfOffice")
	protected OutOfOfficeMailTip outOfOffice;
	/**
	 * Catches child elements that no named field takes. With lax set, an element JAXB knows as a
	 * root element becomes its bound object and any other stays a DOM Element, so callers must
	 * check the type of each entry.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> pendingMailTips;
	@XmlElement(name = "RecipientAddress")
	protected EmailAddressType recipientAddress;
	@XmlElement(name = "TotalMemberCount")
	protected Integer totalMemberCount;

	public String getCustomMailTip()
	{
		return customMailTip;
	}

	public void setCustomMailTip(String value)
	{
		this.customMailTip = value;
	}

	/**
	 * Returns null rather than false when the element was not present, so unboxing the result into
	 * a boolean without a check throws NullPointerException.
	 */
	public Boolean isDeliveryRestricted()
	{
		return deliveryRestricted;
	}

	public void setDeliveryRestricted(Boolean value)
	{
		this.deliveryRestricted = value;
	}

	public Integer getExternalMemberCount()
	{
		return externalMemberCount;
	}

	public void setExternalMemberCount(Integer value)
	{
		this.externalMemberCount = value;
	}

	public Boolean isInvalidRecipient()
	{
		return invalidRecipient;
	}

	public void setInvalidRecipient(Boolean value)
	{
		this.invalidRecipient = value;
	}

	public Boolean isIsModerated()
	{
		return isModerated;
	}

	public void setIsModerated(Boolean value)
	{
		this.isModerated = value;
	}

	public Boolean isMailboxFull()
	{
		return mailboxFull;
	}

	public void setMailboxFull(Boolean value)
	{
		this.mailboxFull = value;
	}

	public Integer getMaxMessageSize()
	{
		return maxMessageSize;
	}

	public void setMaxMessageSize(Integer value)
	{
		this.maxMessageSize = value;
	}

	public OutOfOfficeMailTip getOutOfOffice()
	{
		return outOfOffice;
	}

	public void setOutOfOffice(OutOfOfficeMailTip value)
	{
		this.outOfOffice = value;
	}

	/**
	 * Creates an empty list on the first call and returns the live list, so adding to the result
	 * is how entries are added. After setPendingMailTips(null), the next call starts a fresh empty
	 * list.
	 */
	public List<Object> getPendingMailTips()
	{
		if (pendingMailTips == null)
			pendingMailTips = new ArrayList<Object>();
		return this.pendingMailTips;
	}

	public void setPendingMailTips(List<Object> value)
	{
		this.pendingMailTips = value;
	}

	public EmailAddressType getRecipientAddress()
	{
		return recipientAddress;
	}

	public void setRecipientAddress(EmailAddressType value)
	{
		this.recipientAddress = value;
	}

	public Integer getTotalMemberCount()
	{
		return totalMemberCount;
	}

	public void setTotalMemberCount(Integer value)
	{
		this.totalMemberCount = value;
	}
}
