/*
 * Change description that appends a value to an item field, naming the field through a path and
 * carrying a DistributionListType as the value.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppendToItemField")
public class AppendToItemFieldType extends ItemChangeDescriptionType
{
	@XmlElement(name = "DistributionList")
	protected DistributionListType distributionList;
	/**
	 * The path is held as a JAXBElement so the element name is kept along with the
	 * PathToUnindexedFieldType value; it is null unless set.
	 */
	@XmlElement(name = "Path")
	protected JAXBElement<PathToUnindexedFieldType> path;

	public DistributionListType getDistributionList()
	{
		return distributionList;
	}

	public void setDistributionList(DistributionListType value)
	{
		this.distributionList = value;
	}

	public JAXBElement<PathToUnindexedFieldType> getPath()
	{
		return path;
	}

	public void setPath(JAXBElement<PathToUnindexedFieldType> value)
	{
		this.path = value;
	}
}
