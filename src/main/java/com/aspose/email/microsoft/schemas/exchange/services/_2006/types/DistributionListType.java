/*
 * Extends the common item type with a distribution list's display name and member list, each
 * written as its own child element after the inherited item content.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistributionList")
public class DistributionListType extends ItemType
{
	@XmlElement(name = "DisplayName")
	protected String displayName;
	/**
	 * Null when the XML has no Members element; it is not created on demand.
	 */
	@XmlElement(name = "Members")
	protected MembersListType members;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public MembersListType getMembers()
	{
		return members;
	}

	public void setMembers(MembersListType value)
	{
		this.members = value;
	}
}
