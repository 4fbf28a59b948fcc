/*
 * Keeps the time zone id entries as a lax any-element list of plain objects, created empty on
 * first read.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfTimeZoneId")
public class NonEmptyArrayOfTimeZoneIdType
{
	/**
	 * Typed as Object because any element may appear here: JAXB-bound ones come back as objects
	 * and the rest as DOM elements.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> id;

	public List<Object> getId()
	{
		if (id == null)
			id = new ArrayList<Object>();
		return this.id;
	}

	public void setId(List<Object> value)
	{
		this.id = value;
	}
}
