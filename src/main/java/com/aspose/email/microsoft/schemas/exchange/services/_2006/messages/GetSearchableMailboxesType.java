/*
 * Holds the single SearchFilter string of a GetSearchableMailboxes request. It is left out of the
 * XML while null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSearchableMailboxes")
public class GetSearchableMailboxesType
{
	@XmlElement(name = "SearchFilter")
	protected String searchFilter;

	public String getSearchFilter()
	{
		return searchFilter;
	}

	public void setSearchFilter(String value)
	{
		this.searchFilter = value;
	}
}
