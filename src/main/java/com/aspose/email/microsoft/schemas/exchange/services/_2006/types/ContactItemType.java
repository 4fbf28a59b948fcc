/*
 * Contact-item binding that extends ItemType with name, company, date and address elements. Most
 * fields are plain references. Birthday and weddingAnniversary, however, each pair with a
 * transient Specified flag that their setters raise. The four address dictionaries (email, IM,
 * phone and physical) have two setters each: one takes a dictionary object, and the other takes an
 * array of entries, which it copies into a freshly built dictionary. The accessors do no
 * validation, so an unset element stays null and JAXB leaves it out.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactItem")
public class ContactItemType extends ItemType
{
	@XmlElement(name = "Alias")
	protected String alias;
	@XmlElement(name = "AssistantName")
	protected String assistantName;
	/**
	 * Birthday is one of the two fields that have a Specified flag.
	 */
	@XmlElement(name = "Birthday")
	protected XMLGregorianCalendar birthday;
	@XmlElement(name = "BusinessHomePage")
	protected String businessHomePage;
	/**
	 * Children is a wrapper object, not a List field, so callers set or read the whole
	 * ArrayOfStringsType.
	 */
	@XmlElement(name = "Children")
	protected ArrayOfStringsType children;
	@XmlElement(name = "CompanyName")
	protected String companyName;
	/**
	 * A nested object whose CompleteNameType maps only the Title element.
	 */
	@XmlElement(name = "CompleteName")
	protected CompleteNameType completeName;
	@XmlElement(name = "Department")
	protected String department;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	/**
	 * The four dictionary fields share one shape: a wrapper whose getEntry list holds the entries.
	 * It can be replaced whole, or rebuilt from an array by the overloaded setters further down.
	 */
	@XmlElement(name = "EmailAddresses")
	protected EmailAddressDictionaryType emailAddresses;
	@XmlElement(name = "FileAs")
	protected String fileAs;
	@XmlElement(name = "FileAsMapping")
	protected FileAsMappingType fileAsMapping;
	@XmlElement(name = "Generation")
	protected String generation;
	@XmlElement(name = "GivenName")
	protected String givenName;
	@XmlElement(name = "ImAddresses")
	protected ImAddressDictionaryType imAddresses;
	@XmlElement(name = "Initials")
	protected String initials;
	@XmlElement(name = "JobTitle")
	protected String jobTitle;
	@XmlElement(name = "Manager")
	protected String manager;
	@XmlElement(name = "MiddleName")
	protected String middleName;
	@XmlElement(name = "Nickname")
	protected String nickname;
	@XmlElement(name = "OfficeLocation")
	protected String officeLocation;
	@XmlElement(name = "PhoneNumbers")
	protected PhoneNumberDictionaryType phoneNumbers;
	@XmlElement(name = "PhysicalAddresses")
	protected PhysicalAddressDictionaryType physicalAddresses;
	@XmlElement(name = "PostalAddressIndex")
	protected PhysicalAddressIndexType postalAddressIndex;
	@XmlElement(name = "Profession")
	protected String profession;
	@XmlElement(name = "SpouseName")
	protected String spouseName;
	@XmlElement(name = "Surname")
	protected String surname;
	@XmlElement(name = "WeddingAnniversary")
	protected XMLGregorianCalendar weddingAnniversary;
	/**
	 * Transient flags are never marshalled. They start false and let code tell a date that was set
	 * from one never touched.
	 */
	@XmlTransient
	protected boolean birthdaySpecified;
	@XmlTransient
	protected boolean weddingAnniversarySpecified;

	public String getAlias()
	{
		return alias;
	}

	public void setAlias(String value)
	{
		this.alias = value;
	}

	public String getAssistantName()
	{
		return assistantName;
	}

	public void setAssistantName(String value)
	{
		this.assistantName = value;
	}

	public XMLGregorianCalendar getBirthday()
	{
		return birthday;
	}

	/**
	 * Storing the date also sets birthdaySpecified, even for null, so setBirthday(null) leaves the
	 * flag true with a null date.
	 */
	public void setBirthday(XMLGregorianCalendar value)
	{
		this.birthday = value;
		this.birthdaySpecified = true;
	}

	public String getBusinessHomePage()
	{
		return businessHomePage;
	}

	public void setBusinessHomePage(String value)
	{
		this.businessHomePage = value;
	}

	public ArrayOfStringsType getChildren()
	{
		return children;
	}

	public void setChildren(ArrayOfStringsType value)
	{
		this.children = value;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String value)
	{
		this.companyName = value;
	}

	public CompleteNameType getCompleteName()
	{
		return completeName;
	}

	public void setCompleteName(CompleteNameType value)
	{
		this.completeName = value;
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

	public EmailAddressDictionaryType getEmailAddresses()
	{
		return emailAddresses;
	}

	public void setEmailAddresses(EmailAddressDictionaryType value)
	{
		this.emailAddresses = value;
	}

	public String getFileAs()
	{
		return fileAs;
	}

	public void setFileAs(String value)
	{
		this.fileAs = value;
	}

	public FileAsMappingType getFileAsMapping()
	{
		return fileAsMapping;
	}

	public void setFileAsMapping(FileAsMappingType value)
	{
		this.fileAsMapping = value;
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

	public ImAddressDictionaryType getImAddresses()
	{
		return imAddresses;
	}

	public void setImAddresses(ImAddressDictionaryType value)
	{
		this.imAddresses = value;
	}

	public String getInitials()
	{
		return initials;
	}

	public void setInitials(String value)
	{
		this.initials = value;
	}

	public String getJobTitle()
	{
		return jobTitle;
	}

	public void setJobTitle(String value)
	{
		this.jobTitle = value;
	}

	public String getManager()
	{
		return manager;
	}

	public void setManager(String value)
	{
		this.manager = value;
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

	public String getOfficeLocation()
	{
		return officeLocation;
	}

	public void setOfficeLocation(String value)
	{
		this.officeLocation = value;
	}

	public PhoneNumberDictionaryType getPhoneNumbers()
	{
		return phoneNumbers;
	}

	public void setPhoneNumbers(PhoneNumberDictionaryType value)
	{
		this.phoneNumbers = value;
	}

	public PhysicalAddressDictionaryType getPhysicalAddresses()
	{
		return physicalAddresses;
	}

	public void setPhysicalAddresses(PhysicalAddressDictionaryType value)
	{
		this.physicalAddresses = value;
	}

	public PhysicalAddressIndexType getPostalAddressIndex()
	{
		return postalAddressIndex;
	}

	public void setPostalAddressIndex(PhysicalAddressIndexType value)
	{
		this.postalAddressIndex = value;
	}

	public String getProfession()
	{
		return profession;
	}

	public void setProfession(String value)
	{
		this.profession = value;
	}

	public String getSpouseName()
	{
		return spouseName;
	}

	public void setSpouseName(String value)
	{
		this.spouseName = value;
	}

	public String getSurname()
	{
		return surname;
	}

	public void setSurname(String value)
	{
		this.surname = value;
	}

	public XMLGregorianCalendar getWeddingAnniversary()
	{
		return weddingAnniversary;
	}

	/**
	 * Same pairing as setBirthday: the anniversary and its flag are written together.
	 */
	public void setWeddingAnniversary(XMLGregorianCalendar value)
	{
		this.weddingAnniversary = value;
		this.weddingAnniversarySpecified = true;
	}

	/**
	 * The is and get forms read the same flag and always agree.
	 */
	public boolean isBirthdaySpecified()
	{
		return birthdaySpecified;
	}

	public boolean getBirthdaySpecified()
	{
		return birthdaySpecified;
	}

	/**
	 * Lowering the flag leaves the stored date in place, so getBirthday still returns it
	 * afterwards.
	 */
	public void setBirthdaySpecified(boolean value)
	{
		this.birthdaySpecified = value;
	}

	public boolean isWeddingAnniversarySpecified()
	{
		return weddingAnniversarySpecified;
	}

	public boolean getWeddingAnniversarySpecified()
	{
		return weddingAnniversarySpecified;
	}

	public void setWeddingAnniversarySpecified(boolean value)
	{
		this.weddingAnniversarySpecified = value;
	}

	/**
	 * Replaces any existing email dictionary with a new one and appends the array's entries in
	 * order. The loop adds every element, null ones included, and the array itself is not kept. A
	 * bare null literal does not compile as an argument here because it matches both overloads;
	 * cast it to pick one.
	 */
	public void setEmailAddresses(EmailAddressDictionaryEntryType[] value)
	{
		this.emailAddresses = new EmailAddressDictionaryType();
		// Without this check, iterating a null array would throw NullPointerException. Instead,
		// setEmailAddresses((EmailAddressDictionaryEntryType[]) null) leaves an empty dictionary
		// rather than a null field.
		if (value != null)
		{
			for (EmailAddressDictionaryEntryType v : value)
				this.emailAddresses.getEntry().add(v);
		}
	}

	/**
	 * Same rebuild for IM addresses. A new dictionary is created on every call, so repeated calls
	 * replace the entries instead of accumulating them.
	 */
	public void setImAddresses(ImAddressDictionaryEntryType[] value)
	{
		this.imAddresses = new ImAddressDictionaryType();
		if (value != null)
		{
			for (ImAddressDictionaryEntryType v : value)
				this.imAddresses.getEntry().add(v);
		}
	}

	/**
	 * Same rebuild for phone numbers: each call discards the previous dictionary, and a null array
	 * leaves an empty one.
	 */
	public void setPhoneNumbers(PhoneNumberDictionaryEntryType[] value)
	{
		this.phoneNumbers = new PhoneNumberDictionaryType();
		if (value != null)
		{
			for (PhoneNumberDictionaryEntryType v : value)
				this.phoneNumbers.getEntry().add(v);
		}
	}

	/**
	 * Same rebuild for physical addresses: each call discards the previous dictionary, and a null
	 * array leaves an empty one.
	 */
	public void setPhysicalAddresses(PhysicalAddressDictionaryEntryType[] value)
	{
		this.physicalAddresses = new PhysicalAddressDictionaryType();
		if (value != null)
		{
			for (PhysicalAddressDictionaryEntryType v : value)
				this.physicalAddresses.getEntry().add(v);
		}
	}
}
