/*
 * Holds the sender and the To, Cc and Bcc recipient lists of a forward request, and adds them to
 * the content inherited from SmartResponseType. JAXB binds the fields directly. Each getter
 * creates its list on first use, so callers can add to the returned list. The array setters build
 * a new list and drop null entries. The list setters store the caller's own list, so later changes
 * to that list show up here, and passing null clears the field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ForwardItem")
public class ForwardItemType extends SmartResponseType
{
	/**
	 * Access is FIELD, so JAXB reads and writes these fields directly and does not go through the
	 * getters and setters below.
	 */
	@XmlElement(name = "BccRecipients")
	protected List<EmailAddressType> bccRecipients;
	@XmlElement(name = "CcRecipients")
	protected List<EmailAddressType> ccRecipients;
	@XmlElement(name = "From")
	protected SingleRecipientType from;
	@XmlElement(name = "ToRecipients")
	protected List<EmailAddressType> toRecipients;

	/**
	 * Any code that reads the list through this getter never sees null, even after
	 * setBccRecipients((List) null).
	 */
	public List<EmailAddressType> getBccRecipients()
	{
		if (bccRecipients == null)
			bccRecipients = new ArrayList<EmailAddressType>();
		return this.bccRecipients;
	}

	/**
	 * Replaces the earlier list. A null array leaves an empty list, and {a, null, b} becomes [a,
	 * b].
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

	public void setBccRecipients(List<EmailAddressType> value)
	{
		this.bccRecipients = value;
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

	public SingleRecipientType getFrom()
	{
		return from;
	}

	public void setFrom(SingleRecipientType value)
	{
		this.from = value;
	}

	public List<EmailAddressType> getToRecipients()
	{
		if (toRecipients == null)
			toRecipients = new ArrayList<EmailAddressType>();
		return this.toRecipients;
	}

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
}
