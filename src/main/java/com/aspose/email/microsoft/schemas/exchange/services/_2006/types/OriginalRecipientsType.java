/*
 * Keeps the original recipients as a lax any-element list of plain objects, created on first read
 * and replaced by the setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginalRecipients")
public class OriginalRecipientsType
{
	@XmlAnyElement(lax = true)
	protected List<Object> address;

	public List<Object> getAddress()
	{
		// The returned list is live, so callers add address entries directly; bound classes come
		// back as objects and the rest as DOM elements.
		if (address == null)
			address = new ArrayList<Object>();
		return this.address;
	}

	public void setAddress(List<Object> value)
	{
		this.address = value;
	}
}
