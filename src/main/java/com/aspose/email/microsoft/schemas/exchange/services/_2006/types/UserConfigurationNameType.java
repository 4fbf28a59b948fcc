package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationName")
public class UserConfigurationNameType
{
	@XmlElement(name = "DistinguishedFolderId")
	protected Boolean distinguishedFolderId;
	@XmlElement(name = "FolderId")
	protected Boolean folderId;
	@XmlElement(name = "Name")
	protected String name;

	public Boolean getDistinguishedFolderId()
	{
		return distinguishedFolderId;
	}

	public void setDistinguishedFolderId(Boolean value)
	{
		this.distinguishedFolderId = value;
	}

	public Boolean getFolderId()
	{
		return folderId;
	}

	public void setFolderId(Boolean value)
	{
		this.folderId = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}
}
