/*
 * Holds the Persona elements of a People element as a list that JAXB fills and reads through the
 * field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PersonaType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "People")
public class PeopleType
{
	@XmlElement(name = "Persona")
	protected List<PersonaType> persona;

	/**
	 * Creates an empty list when none is set and returns the live list, so callers add entries to
	 * it directly.
	 */
	public List<PersonaType> getPersona()
	{
		if (persona == null)
			persona = new ArrayList<PersonaType>();
		return this.persona;
	}

	public void setPersona(List<PersonaType> value)
	{
		this.persona = value;
	}
}
