/*
 * Adds a SearchableMailboxes element to ResponseMessageType. The element is held as a single
 * SearchableMailboxType object that JAXB binds through the field and the accessors pass through
 * unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchableMailboxType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSearchableMailboxesResponseMessage")
public class GetSearchableMailboxesResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "SearchableMailboxes")
	protected SearchableMailboxType searchableMailboxes;

	public SearchableMailboxType getSearchableMailboxes()
	{
		return searchableMailboxes;
	}

	public void setSearchableMailboxes(SearchableMailboxType value)
	{
		this.searchableMailboxes = value;
	}
}
