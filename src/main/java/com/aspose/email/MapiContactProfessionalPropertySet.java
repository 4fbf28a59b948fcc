package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.lang.StringUtil;

/**
 * Gets or sets professional properties of contact.
 */
public final class MapiContactProfessionalPropertySet
{
	private String title;
	private String companyName;
	private String departmentName;
	private String officeLocation;
	private String managerName;
	private String assistant;
	private String profession;
	
	/**
	 * Creates new instance of <b>MapiContactProfessionalPropertySet</b> class.
	 */
	public MapiContactProfessionalPropertySet()
	{
	}

	/**
	 * Creates new instance of <b>MapiContactProfessionalPropertySet</b> class.
	 * 
	 * @param companyName   Company name
	 * @param title         Title
	 */
	public MapiContactProfessionalPropertySet(String companyName, String title)
	{
		this.companyName = companyName;
		this.title = title;
	}	

	/**
	 * Creates new instance of <b>MapiContactProfessionalPropertySet</b> class.
	 * 
	 * @param msg  <b>MapiMessage</b> object
	 */
	MapiContactProfessionalPropertySet(MapiMessage msg)
	{
		ArgumentGuard.requireNonNull(msg, MessageDecoder.decode(new byte[] {}));
		
		title = msg.tryGetPropertyString(974585886L);
		companyName = msg.tryGetPropertyString(974520350L);
		departmentName = msg.tryGetPropertyString(974651422L);
		officeLocation = msg.tryGetPropertyString(974716958L);
		managerName = msg.tryGetPropertyString(978190366L);
		assistant = msg.tryGetPropertyString(976224286L);
		profession = msg.tryGetPropertyString(977666078L);
	}

	/**
	 * Creates new instance of <b>MapiContactProfessionalPropertySet</b> class.
	 * 
	 * @param properties  <b>MapiPropertyCollection</b> object
	 */
	public MapiContactProfessionalPropertySet(MapiPropertyCollection properties)
	{	
		if (properties.containsKey(974585886L))
		{
			title = properties.get_Item(974585886L).toString();
		}
		
		if (properties.containsKey(974520350L))
		{
			companyName = properties.get_Item(974520350L).toString();
		}
		
		if (properties.containsKey(974651422L))
		{
			departmentName = properties.get_Item(974651422L).toString();
		}
		
		if (properties.containsKey(974716958L))
		{
			officeLocation = properties.get_Item(974716958L).toString();
		}
		
		if (properties.containsKey(978190366L))
		{
			managerName = properties.get_Item(978190366L).toString();
		}
		
		if (properties.containsKey(976224286L))
		{
			assistant = properties.get_Item(976224286L).toString();
		}
		
		if (properties.containsKey(977666078L))
		{
			profession = properties.get_Item(977666078L).toString();
		}
	}
		
	/**
	 * Creates new instance of <b>MapiContactProfessionalPropertySet</b> class.
	 * 
	 * @param company  Company name
	 * @param department  Department name
	 * @param office  Office location
	 * @param title  Title
	 * @param managerName Manager name
	 * @param assistant   Assistant name
	 * @param profession   Profession
	 */
	MapiContactProfessionalPropertySet(String company,  String department, String office, 
			String title, String managerName, String assistant, String profession)
	{
		this.companyName = company;
		this.departmentName = department;
		this.officeLocation = office;
		this.title = title;
		this.managerName = managerName;
		this.assistant = assistant;
		this.profession = profession;
	}
	
	/**
	 * Creates new instance of <b>MapiContactProfessionalPropertySet</b> class.
	 * @param properties   <b>VCardPropertyList</b> object
	 */
	MapiContactProfessionalPropertySet(VCardPropertyList properties)
		{
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setTitle(properties.getByName(MessageDecoder.decode(new byte[] {})).getJoinedValues());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				String[] name_org = VCardProperty.splitValues(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
				if (name_org.length > 0)
				{
					setCompanyName(name_org[0]);
					if (name_org.length > 1)
					{
						setDepartmentName(name_org[1]);
					}
				}
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setManagerName(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setManagerName(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setManagerName(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setManagerName(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
	
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setAssistant(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setAssistant(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
	
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setAssistant(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setAssistant(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
	
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setProfession(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
			if (properties.hasName(MessageDecoder.decode(new byte[] {})))
			{
				setProfession(properties.getByName(MessageDecoder.decode(new byte[] {})).getDecodedValue());
			}
		}
	
	/**
	 * Gets or sets contact's title.
	 */
	public final String getTitle()
	{
		return title;
	}
	
	/**
	 * Gets or sets contact's title.
	 * 
	 * @param value   Title
	 */
	public final void setTitle(String value)
	{
		title = value;
	}

	/**
	 * Gets or sets contact's company name.
	 */
	public final String getCompanyName()
	{
		return companyName;
	}

	/**
	 * Gets or sets contact's company name.
	 * 
	 * @param value  Value to set
	 */
	public final void setCompanyName(String value)
	{
		companyName = value;
	}

	/**
	 * Gets or sets contact's department name.
	 */
	public final String getDepartmentName()
	{
		return departmentName;
	}

	/**
	 * Gets or sets contact's department name.
	 * 
	 * @param value   Department name
	 */
	public final void setDepartmentName(String value)
	{
		departmentName = value;
	}

	/**
	 * Gets or sets contact's office location.
	 */
	public final String getOfficeLocation()
	{
		return officeLocation;
	}

	/**
	 * Gets or sets contact's office location.
	 * 
	 * @param value   Office location
	 */
	public final void setOfficeLocation(String value)
	{
		officeLocation = value;
	}

	/**
	 * Gets or sets contact's manager's name.
	 */
	public final String getManagerName()
	{
		return managerName;
	}

	/**
	 * Gets or sets contact's manager's name.
	 * 
	 * @param value  Manager name
	 */
	public final void setManagerName(String value)
	{
		managerName = value;
	}

	/**
	 *Gets or sets contact's assistant's name.
	 */
	public final String getAssistant()
	{
		return assistant;
	}


	/**
	 *Gets or sets contact's assistant's name.
	 * 
	 * @param value   Value to set
	 */
	public final void setAssistant(String value)
	{
		assistant = value;
	}

	/**
	 *Gets or sets contact's profession.
	 */
	public final String getProfession()
	{
		return profession;
	}

	/**
	 *Gets or sets contact's profession.
	 * 
	 * @param value   Profession
	 */
	public final void setProfession(String value)
	{
		profession = value;
	}

	/**
	 * Writes properties to a vCard property list.
	 * 
	 * @param properties List of properties
	 */
	final void writeProperties(VCardPropertyList properties)
	{
		if (!StringHelper.isNullOrEmpty(title))
		{
			VCardProperty property = new VCardProperty();
			property.setName(MessageDecoder.decode(new byte[] {}));
			property.setDecodedValue(title);
			properties.addItem(property);
		}				
		
		if (!StringHelper.isNullOrEmpty(getProfession()))
		{
			VCardProperty property = new VCardProperty();
			property.setName(MessageDecoder.decode(new byte[] {}));
			property.setDecodedValue(getProfession());
			properties.addItem(property);
		}
		
		String companyAndDepartment = StringUtil.replace(StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { getCompanyName(), getDepartmentName() }), MessageDecoder.decode(new byte[] {}), StringHelper.EMPTY);
		if (!StringHelper.isNullOrEmpty(companyAndDepartment))
		{
			VCardProperty property = new VCardProperty();
			property.setName(MessageDecoder.decode(new byte[] {}));
			property.setDecodedValue(companyAndDepartment);
			properties.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getManagerName()))
		{
			VCardProperty property = new VCardProperty();
			property.setName(MessageDecoder.decode(new byte[] {}));
			property.setDecodedValue(getManagerName());
			properties.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getAssistant()))
		{
			VCardProperty property = new VCardProperty();
			property.setName(MessageDecoder.decode(new byte[] {}));
			property.setDecodedValue(getAssistant());
			properties.addItem(property);
		}
	}

	/**
	 * Saves data to <b>MapiMessage</b> object.
	 * 
	 * @param message <b>MapiMessage</b> object
	 */
	final void saveToMessage(MapiMessage message)
	{
		boolean unicode = message.isStoreUnicodeOk();

		// adding 1 turns a String8 property tag into its Unicode counterpart
		HtmlNames.setPropertyFromText(974585886L + (unicode ? 1 : 0), title, message);
		HtmlNames.setPropertyFromText(974520350L + (unicode ? 1 : 0), companyName, message);
		HtmlNames.setPropertyFromText(974651422L + (unicode ? 1 : 0), departmentName, message);
		HtmlNames.setPropertyFromText(974716958L + (unicode ? 1 : 0), officeLocation, message);
		HtmlNames.setPropertyFromText(978190366L + (unicode ? 1 : 0), managerName, message);
		HtmlNames.setPropertyFromText(976224286L + (unicode ? 1 : 0), assistant, message);
		HtmlNames.setPropertyFromText(977666078L + (unicode ? 1 : 0), profession, message);
	}
}
