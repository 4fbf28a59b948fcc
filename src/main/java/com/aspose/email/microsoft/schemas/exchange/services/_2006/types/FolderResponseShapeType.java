package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderResponseShape")
public class FolderResponseShapeType
{
	@XmlElement(name = "AdditionalProperties")
	protected NonEmptyArrayOfPathsToElementType additionalProperties;
	@XmlElement(name = "BaseShape")
	protected DefaultShapeNamesType baseShape;

	public NonEmptyArrayOfPathsToElementType getAdditionalProperties()
	{
		return additionalProperties;
	}

	public void setAdditionalProperties(NonEmptyArrayOfPathsToElementType value)
	{
		this.additionalProperties = value;
	}

	public DefaultShapeNamesType getBaseShape()
	{
		return baseShape;
	}

	public void setBaseShape(DefaultShapeNamesType value)
	{
		this.baseShape = value;
	}

	public void setAdditionalProperties(BasePathToElementType[] value)
	{
		this.additionalProperties = new NonEmptyArrayOfPathsToElementType();
		if (value != null)
		{
			for (BasePathToElementType v : value)
				this.additionalProperties.getPath().add(v);
		}
	}
}
