package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "People")
public class PeopleType
{
	@XmlAnyElement(lax = true)
	protected Object persona;

	public Object getPersona()
	{
		return persona;
	}

	public void setPersona(Object value)
	{
		this.persona = value;
	}
}
