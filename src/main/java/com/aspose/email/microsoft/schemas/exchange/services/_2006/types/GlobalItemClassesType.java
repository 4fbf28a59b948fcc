/*
 * Keeps the item class children of a global item-class set as untyped objects.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalItemClasses")
public class GlobalItemClassesType
{
	/**
	 * The lax any-element binding keeps each child as a bound object when its element is known and
	 * as a DOM element otherwise.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> itemClass;

	/**
	 * Creates the list on first call, so the result is never null.
	 */
	public List<Object> getItemClass()
	{
		if (itemClass == null)
			itemClass = new ArrayList<Object>();
		return this.itemClass;
	}

	public void setItemClass(List<Object> value)
	{
		this.itemClass = value;
	}
}
