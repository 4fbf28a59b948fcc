/*
 * Names a property by a single FieldURI attribute taken from UnindexedFieldURIType; ObjectFactory
 * wraps it as the FieldURI element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathToUnindexedField")
public class PathToUnindexedFieldType extends BasePathToElementType
{
	/**
	 * When this is null, no FieldURI attribute is written.
	 */
	@XmlAttribute(name = "FieldURI")
	protected UnindexedFieldURIType fieldURI;

	public UnindexedFieldURIType getFieldURI()
	{
		return fieldURI;
	}

	public void setFieldURI(UnindexedFieldURIType value)
	{
		this.fieldURI = value;
	}
}
