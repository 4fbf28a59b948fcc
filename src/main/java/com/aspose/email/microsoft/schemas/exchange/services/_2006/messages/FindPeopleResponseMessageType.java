/*
 * A response message for FindPeople that adds one People element, of type PeopleType from this
 * package, to ResponseMessageType. Its accessors keep and return the same reference.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindPeopleResponseMessage")
public class FindPeopleResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "People")
	protected PeopleType people;

	public PeopleType getPeople()
	{
		return people;
	}

	public void setPeople(PeopleType value)
	{
		this.people = value;
	}
}
