/*
 * Request holding the name to resolve, the search scope and whether full contact data is wanted;
 * JAXB binds all three fields directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolveNamesSearchScopeType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolveNames")
public class ResolveNamesType
{
	/**
	 * Primitive boolean, so it defaults to false and is always written when marshalled, even if
	 * the setter was never called.
	 */
	@XmlElement(name = "ReturnFullContactData")
	protected boolean returnFullContactData;
	@XmlElement(name = "SearchScope")
	protected ResolveNamesSearchScopeType searchScope;
	/**
	 * Stays null until set, and a null entry is left out of the XML.
	 */
	@XmlElement(name = "UnresolvedEntry")
	protected String unresolvedEntry;

	public boolean getReturnFullContactData()
	{
		return returnFullContactData;
	}

	public void setReturnFullContactData(boolean value)
	{
		this.returnFullContactData = value;
	}

	public ResolveNamesSearchScopeType getSearchScope()
	{
		return searchScope;
	}

	public void setSearchScope(ResolveNamesSearchScopeType value)
	{
		this.searchScope = value;
	}

	public String getUnresolvedEntry()
	{
		return unresolvedEntry;
	}

	public void setUnresolvedEntry(String value)
	{
		this.unresolvedEntry = value;
	}
}
