/*
 * Combines a BaseShape choice with additional property paths, written in that order as propOrder
 * fixes. The paths are kept as a plain List, and an adapter converts between that list and the
 * NonEmptyArrayOfPathsToElementType wrapper used in XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderResponseShape", propOrder = { "baseShape", "additionalProperties" })
public class FolderResponseShapeType
{
	@XmlElement(name = "BaseShape")
	protected DefaultShapeNamesType baseShape;
	@XmlElement(name = "AdditionalProperties")
	@XmlJavaTypeAdapter(NonEmptyArrayOfPathsToElementType.Adapter.class)
	protected List<BasePathToElementType> additionalProperties;

	public List<BasePathToElementType> getAdditionalProperties()
	{
		if (additionalProperties == null)
			additionalProperties = new ArrayList<BasePathToElementType>();
		return this.additionalProperties;
	}

	public void setAdditionalProperties(BasePathToElementType[] value)
	{
		// Copies into a new list and keeps null elements; a null array leaves an empty list.
		this.additionalProperties = new ArrayList<BasePathToElementType>();
		if (value != null)
		{
			for (BasePathToElementType v : value)
				this.additionalProperties.add(v);
		}
	}

	public void setAdditionalProperties(List<BasePathToElementType> value)
	{
		// Stores the caller's list itself, so later changes to it show here; null is allowed until
		// getAdditionalProperties recreates the list.
		this.additionalProperties = value;
	}

	public void setAdditionalProperties(NonEmptyArrayOfPathsToElementType value)
	{
		this.additionalProperties = new ArrayList<BasePathToElementType>();
		if (value != null)
		{
			// Each JAXBElement is unwrapped with getValue, so element names are dropped and only
			// the path objects are kept.
			for (JAXBElement<? extends BasePathToElementType> v : value.getPath())
				this.additionalProperties.add(v.getValue());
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
