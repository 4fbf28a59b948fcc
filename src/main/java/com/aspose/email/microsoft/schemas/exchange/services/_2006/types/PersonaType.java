/*
 * Holds a person's name parts, organization details and e-mail address as separate elements of the
 * Persona type. Each field is a plain reference with a matching getter and setter that does no
 * checks. Nulls pass through unchanged, and JAXB leaves null fields out of the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Persona")
public class PersonaType
{
	@XmlElement(name = "CompanyName")
	protected String companyName;
	@XmlElement(name = "Department")
	protected String department;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	/**
	 * The only field with a nested type; the setter stores the caller's object itself, so later
	 * changes to that object show up here.
	 */
	@XmlElement(name = "EmailAddress")
	protected EmailAddressType emailAddress;
	/**
	 * Stored as given; nothing here derives it from the name parts.
	 */
	@XmlElement(name = "FileAs")
	protected String fileAs;
	@XmlElement(name = "Generation")
	protected String generation;
	@XmlElement(name = "GivenName")
	protected String givenName;
	@XmlElement(name = "MiddleName")
	protected String middleName;
	@XmlElement(name = "Nickname")
	protected String nickname;
	/**
	 * Like every other field here, it is only assigned and returned; no method combines it with
	 * the other name fields.
	 */
	@XmlElement(name = "Surname")
	protected String surname;

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String value)
	{
		this.companyName = value;
	}

	public String getDepartment()
	{
		return department;
	}

	public void setDepartment(String value)
	{
		this.department = value;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public EmailAddressType getEmailAddress()
	{
		return emailAddress;
	}

	public void setEmailAddress(EmailAddressType value)
	{
		this.emailAddress = value;
	}

	public String getFileAs()
	{
		return fileAs;
	}

	public void setFileAs(String value)
	{
		this.fileAs = value;
	}

	public String getGeneration()
	{
		return generation;
	}

	public void setGeneration(String value)
	{
		this.generation = value;
	}

	public String getGivenName()
	{
		return givenName;
	}

	public void setGivenName(String value)
	{
		this.givenName = value;
	}

	public String getMiddleName()
	{
		return middleName;
	}

	public void setMiddleName(String value)
	{
		this.middleName = value;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String value)
	{
		this.nickname = value;
	}

	public String getSurname()
	{
		return surname;
	}

	public void setSurname(String value)
	{
		this.surname = value;
	}
}
