package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPathsToElement")
public class NonEmptyArrayOfPathsToElementType
{
	@XmlAnyElement(lax = true)
	protected List<JAXBElement<? extends BasePathToElementType>> path;

	public List<JAXBElement<? extends BasePathToElementType>> getPath()
	{
		if (path == null)
			path = new ArrayList<JAXBElement<? extends BasePathToElementType>>();
		return this.path;
	}

	public void setPath(List<JAXBElement<? extends BasePathToElementType>> value)
	{
		this.path = value;
	}
}
