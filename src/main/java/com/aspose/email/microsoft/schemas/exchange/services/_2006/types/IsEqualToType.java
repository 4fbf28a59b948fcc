/*
 * Search expression that tests equality. It extends SearchExpressionType with the field path being
 * tested (item) and the value it is compared with (fieldURIOrConstant). It also keeps a separate
 * unindexed-field path wrapped in a JAXBElement.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsEqualTo")
public class IsEqualToType extends SearchExpressionType
{
	@XmlElement(name = "FieldURIOrConstant")
	protected FieldURIOrConstantType fieldURIOrConstant;
	@XmlElement(name = "Item")
	protected BasePathToElementType item;
	/**
	 * A JAXBElement carries its element name along with its value. Callers must unwrap it with
	 * getValue(), and the getter returns null when the element is missing.
	 */
	@XmlElement(name = "Path")
	protected JAXBElement<PathToUnindexedFieldType> path;

	public FieldURIOrConstantType getFieldURIOrConstant()
	{
		return fieldURIOrConstant;
	}

	public void setFieldURIOrConstant(FieldURIOrConstantType value)
	{
		this.fieldURIOrConstant = value;
	}

	public BasePathToElementType getItem()
	{
		return item;
	}

	public void setItem(BasePathToElementType value)
	{
		this.item = value;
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
