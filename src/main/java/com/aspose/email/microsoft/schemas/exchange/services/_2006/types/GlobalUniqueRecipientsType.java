/*
 * Holds a list of strings bound from String child elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalUniqueRecipients")
public class GlobalUniqueRecipientsType
{
	@XmlElement(name = "String")
	protected List<String> string;

	/**
	 * Creates the list on first call, so callers can add to it. setString(null) makes the next
	 * call start a fresh empty list.
	 */
	public List<String> getString()
	{
		if (string == null)
		{
			string = new ArrayList<String>();
		}
		return string;
	}

	public void setString(List<String> value)
	{
		this.string = value;
	}
}
