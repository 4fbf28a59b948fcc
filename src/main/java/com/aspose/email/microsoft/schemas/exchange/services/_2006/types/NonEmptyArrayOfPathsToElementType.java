package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPathsToElement")
public class NonEmptyArrayOfPathsToElementType
{
	@XmlElement(name = "Path")
	protected List<BasePathToElementType> path;

	public List<BasePathToElementType> getPath()
	{
		if (path == null)
			path = new ArrayList<BasePathToElementType>();
		return this.path;
	}

	public void setPath(List<BasePathToElementType> value)
	{
		this.path = value;
	}
}
