package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderResponseShape")
public class FolderResponseShapeType
{
	@XmlElement(name = "AdditionalProperties")
	protected List<BasePathToElementType> additionalProperties;
	@XmlElement(name = "BaseShape")
	protected DefaultShapeNamesType baseShape;

	public List<BasePathToElementType> getAdditionalProperties()
	{
		if (additionalProperties == null)
			additionalProperties = new ArrayList<BasePathToElementType>();
		return this.additionalProperties;
	}

	public void setAdditionalProperties(BasePathToElementType[] value)
	{
		this.additionalProperties = new ArrayList<BasePathToElementType>();
		if (value != null)
		{
			for (BasePathToElementType v : value)
				if (v != null)
					this.additionalProperties.add(v);
		}
	}

	public void setAdditionalProperties(List<BasePathToElementType> value)
	{
		this.additionalProperties = value;
	}

	// The paths of the array, each unwrapped from its element.
	public void setAdditionalProperties(NonEmptyArrayOfPathsToElementType value)
	{
		this.additionalProperties = new ArrayList<BasePathToElementType>();
		if (value != null)
		{
			for (Object v : value.getPath())
				this.additionalProperties.add((BasePathToElementType) (v instanceof JAXBElement ? ((JAXBElement<?>) v).getValue() : v));
		}
	}

	public DefaultShapeNamesType getBaseShape()
	{
		return baseShape;
	}

	public void setBaseShape(DefaultShapeNamesType value)
	{
		this.baseShape = value;
	}
}
