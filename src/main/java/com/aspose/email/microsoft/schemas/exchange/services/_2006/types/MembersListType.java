/*
 * Wraps a list of members that JAXB writes as repeated Member elements, one for each entry.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MembersList")
public class MembersListType
{
	@XmlElement(name = "Member")
	protected List<MemberType> member;

	/**
	 * Builds an empty list on first use and returns the live list, so callers add members through
	 * it. setMember, by contrast, stores the caller's list itself.
	 */
	public List<MemberType> getMember()
	{
		if (member == null)
			member = new ArrayList<MemberType>();
		return this.member;
	}

	public void setMember(List<MemberType> value)
	{
		this.member = value;
	}
}
