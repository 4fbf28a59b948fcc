/*
 * Binds a searchable mailbox to XML: a display name, a primary SMTP address and a list of child
 * mailboxes of this same type, so entries can nest to any depth. The child list is created lazily.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchableMailbox")
public class SearchableMailboxType
{
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "PrimarySmtpAddress")
	protected String primarySmtpAddress;
	@XmlElement(name = "SearchableMailbox")
	protected List<SearchableMailboxType> searchableMailbox;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public String getPrimarySmtpAddress()
	{
		return primarySmtpAddress;
	}

	public void setPrimarySmtpAddress(String value)
	{
		this.primarySmtpAddress = value;
	}

	/**
	 * Creates an empty list on first read and returns the live list, so callers add children
	 * through it. After setSearchableMailbox(null), the next read starts a new empty list.
	 */
	public List<SearchableMailboxType> getSearchableMailbox()
	{
		if (searchableMailbox == null)
			searchableMailbox = new ArrayList<SearchableMailboxType>();
		return this.searchableMailbox;
	}

	public void setSearchableMailbox(List<SearchableMailboxType> value)
	{
		this.searchableMailbox = value;
	}
}
