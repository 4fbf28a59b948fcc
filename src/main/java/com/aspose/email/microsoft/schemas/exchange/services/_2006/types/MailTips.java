package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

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
	protected Boolean externalMemberCount;
	@XmlElement(name = "InvalidRecipient")
	protected Boolean invalidRecipient;
	@XmlElement(name = "IsModerated")
	protected Boolean isModerated;
	@XmlElement(name = "MailboxFull")
	protected Boolean mailboxFull;
	@XmlElement(name = "MaxMessageSize")
	protected Boolean maxMessageSize;
	@XmlElement(name = "OutOfOffice")
	protected Boolean outOfOffice;
	@XmlAnyElement(lax = true)
	protected Object pendingMailTips;
	@XmlElement(name = "RecipientAddress")
	protected Boolean recipientAddress;
	@XmlElement(name = "TotalMemberCount")
	protected Boolean totalMemberCount;

	public String getCustomMailTip()
	{
		return customMailTip;
	}

	public void setCustomMailTip(String value)
	{
		this.customMailTip = value;
	}

	public Boolean isDeliveryRestricted()
	{
		return deliveryRestricted;
	}

	public void setDeliveryRestricted(Boolean value)
	{
		this.deliveryRestricted = value;
	}

	public Boolean getExternalMemberCount()
	{
		return externalMemberCount;
	}

	public void setExternalMemberCount(Boolean value)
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

	public Boolean getMaxMessageSize()
	{
		return maxMessageSize;
	}

	public void setMaxMessageSize(Boolean value)
	{
		this.maxMessageSize = value;
	}

	public Boolean getOutOfOffice()
	{
		return outOfOffice;
	}

	public void setOutOfOffice(Boolean value)
	{
		this.outOfOffice = value;
	}

	public Object getPendingMailTips()
	{
		return pendingMailTips;
	}

	public void setPendingMailTips(Object value)
	{
		this.pendingMailTips = value;
	}

	public Boolean getRecipientAddress()
	{
		return recipientAddress;
	}

	public void setRecipientAddress(Boolean value)
	{
		this.recipientAddress = value;
	}

	public Boolean getTotalMemberCount()
	{
		return totalMemberCount;
	}

	public void setTotalMemberCount(Boolean value)
	{
		this.totalMemberCount = value;
	}
}
