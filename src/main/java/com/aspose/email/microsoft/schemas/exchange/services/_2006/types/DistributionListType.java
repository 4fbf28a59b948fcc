package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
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
	@XmlElement(name = "ExtendedProperty")
	protected List<ExtendedPropertyType> extendedProperty;
	@XmlElement(name = "ItemClass")
	protected boolean itemClass;
	@XmlElement(name = "ItemId")
	protected String itemId;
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

	public List<ExtendedPropertyType> getExtendedProperty()
	{
		if (extendedProperty == null)
			extendedProperty = new ArrayList<ExtendedPropertyType>();
		return this.extendedProperty;
	}

	public void setExtendedProperty(List<ExtendedPropertyType> value)
	{
		this.extendedProperty = value;
	}

	public boolean getItemClass()
	{
		return itemClass;
	}

	public void setItemClass(boolean value)
	{
		this.itemClass = value;
	}

	public String getItemId()
	{
		return itemId;
	}

	public void setItemId(String value)
	{
		this.itemId = value;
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
