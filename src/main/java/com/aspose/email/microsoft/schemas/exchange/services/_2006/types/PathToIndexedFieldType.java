/*
 * Points at one entry of a dictionary field through two attributes: the FieldURI names the
 * dictionary and the FieldIndex is the key within it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PathToIndexedField")
public class PathToIndexedFieldType extends BasePathToElementType
{
	/**
	 * Kept as text and written as given with no checks; when it is null, the attribute is left
	 * out.
	 */
	@XmlAttribute(name = "FieldIndex")
	protected String fieldIndex;
	@XmlAttribute(name = "FieldURI")
	protected DictionaryURIType fieldURI;

	public String getFieldIndex()
	{
		return fieldIndex;
	}

	public void setFieldIndex(String value)
	{
		this.fieldIndex = value;
	}

	public DictionaryURIType getFieldURI()
	{
		return fieldURI;
	}

	public void setFieldURI(DictionaryURIType value)
	{
		this.fieldURI = value;
	}
}
