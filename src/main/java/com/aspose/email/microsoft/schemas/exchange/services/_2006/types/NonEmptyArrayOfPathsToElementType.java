package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPathsToElement")
public class NonEmptyArrayOfPathsToElementType
{
	@XmlElement(name = "Path")
	protected String path;

	public String getPath()
	{
		return path;
	}

	public void setPath(String value)
	{
		this.path = value;
	}
}
