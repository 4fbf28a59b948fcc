/*
 * Holds a contact's sixteen telephone-number strings and a few autocomplete flags, and moves them
 * between three forms: MAPI message properties, a MapiPropertyCollection and a vCard property
 * list. The package constructor reads MAPI message properties and saveToMessage writes them back.
 * The public collection constructor only reads, and the vCard constructor reads while
 * addTelephoneItems writes. Public setters check the number's length, but the reading constructors
 * assign the fields directly. getHomeTelephoneNumber can return defaultTelephoneNumber instead of
 * the stored home number, and addTelephoneItems exports through the getters while saveToMessage
 * writes the raw fields.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 *  Represents set of telephones for Contact. 
*/
public final class MapiContactTelephonePropertySet
{
	/**
	 * Each number field stays null until a constructor or setter fills it; isEmpty and
	 * addTelephoneItems treat null and empty the same way.
	 */
	private String pagerTelephoneNumber;
	private String businessTelephoneNumber;
	private String callbackTelephoneNumber;
	private String homeTelephoneNumber;
	private String primaryTelephoneNumber;
	private String business2TelephoneNumber;
	private String mobileTelephoneNumber;
	private String radioTelephoneNumber;
	private String carTelephoneNumber;
	private String otherTelephoneNumber;
	private String assistantTelephoneNumber;
	private String home2TelephoneNumber;
	private String ttyTddPhoneNumber;
	private String companyMainTelephoneNumber;
	private String telexNumber;
	private String isdnNumber;
	/**
	 * Defaults to false, so getHomeTelephoneNumber returns the stored field until
	 * setHomeAutocomplete(true) is called. Because of that, the vCard constructor's home-number
	 * check always sees the raw field.
	 */
	private boolean homeAutocomplete;

	/**
	 * Reads each telephone property from the message by its numeric tag, so every field ends up
	 * holding whatever tryGetPropertyString returns for that tag.
	 */
	MapiContactTelephonePropertySet(MapiMessage msg)
	{
		// Rejects a null message through ArgumentValidator before any property is read.
		ArgumentValidator.requireNotNull(msg, StringDecoder.decode(new byte[]{}));

		// Fields are assigned directly rather than through the setters, so a stored number longer
		// than 255 characters is accepted here without the setters' range exception.
		businessTelephoneNumber = msg.tryGetPropertyString(973602846L);
		callbackTelephoneNumber = msg.tryGetPropertyString(973209630L);
		homeTelephoneNumber = msg.tryGetPropertyString(973668382L);
		primaryTelephoneNumber = msg.tryGetPropertyString(974782494L);
		business2TelephoneNumber = msg.tryGetPropertyString(974848030L);
		mobileTelephoneNumber = msg.tryGetPropertyString(974913566L);
		radioTelephoneNumber = msg.tryGetPropertyString(974979102L);
		carTelephoneNumber = msg.tryGetPropertyString(975044638L);
		otherTelephoneNumber = msg.tryGetPropertyString(975110174L);
		assistantTelephoneNumber = msg.tryGetPropertyString(976093214L);
		home2TelephoneNumber = msg.tryGetPropertyString(976158750L);
		ttyTddPhoneNumber = msg.tryGetPropertyString(977993758L);
		companyMainTelephoneNumber = msg.tryGetPropertyString(978780190L);
		telexNumber = msg.tryGetPropertyString(975962142L);
		isdnNumber = msg.tryGetPropertyString(976027678L);
		pagerTelephoneNumber = msg.tryGetPropertyString(975241246L);
	}

	/**
	 * Constructor for {@link MapiContactTelephonePropertySet}.
	*/	
	public MapiContactTelephonePropertySet()
	{
	}

	/**
	 * Constructor for {@link MapiContactTelephonePropertySet}.
	
	 * @param primaryTelephoneNumber the primary telephone number
	*/	
	public MapiContactTelephonePropertySet(String primaryTelephoneNumber)
	{
		// Assigned directly, so the 255-character check that setPrimaryTelephoneNumber performs is
		// skipped; every other number stays null.
		this.primaryTelephoneNumber = primaryTelephoneNumber;
	}

	/**
	 * Constructor for {@link MapiContactTelephonePropertySet}.
	
	 * @param properties the properties to read the telephone numbers from
	*/	
	public MapiContactTelephonePropertySet(MapiPropertyCollection properties)
	{
		// Each key is tested before it is looked up, so an absent property leaves its field null.
		// A present property is stored as its toString() text without any length check. A null
		// collection fails with a NullPointerException on the first containsKey call.
		if (properties.containsKey(973602846L))
		{
			businessTelephoneNumber = properties.get_Item(973602846L).toString();
		}
		if (properties.containsKey(973209630L))
		{
			callbackTelephoneNumber = properties.get_Item(973209630L).toString();
		}
		if (properties.containsKey(973668382L))
		{
			homeTelephoneNumber = properties.get_Item(973668382L).toString();
		}
		if (properties.containsKey(974782494L))
		{
			primaryTelephoneNumber = properties.get_Item(974782494L).toString();
		}
		if (properties.containsKey(974848030L))
		{
			business2TelephoneNumber = properties.get_Item(974848030L).toString();
		}
		if (properties.containsKey(974913566L))
		{
			mobileTelephoneNumber = properties.get_Item(974913566L).toString();
		}
		if (properties.containsKey(974979102L))
		{
			radioTelephoneNumber = properties.get_Item(974979102L).toString();
		}
		if (properties.containsKey(975044638L))
		{
			carTelephoneNumber = properties.get_Item(975044638L).toString();
		}
		if (properties.containsKey(975110174L))
		{
			otherTelephoneNumber = properties.get_Item(975110174L).toString();
		}
		if (properties.containsKey(976093214L))
		{
			assistantTelephoneNumber = properties.get_Item(976093214L).toString();
		}
		if (properties.containsKey(976158750L))
		{
			home2TelephoneNumber = properties.get_Item(976158750L).toString();
		}
		if (properties.containsKey(977993758L))
		{
			ttyTddPhoneNumber = properties.get_Item(977993758L).toString();
		}
		if (properties.containsKey(978780190L))
		{
			companyMainTelephoneNumber = properties.get_Item(978780190L).toString();
		}
		if (properties.containsKey(975962142L))
		{
			telexNumber = properties.get_Item(975962142L).toString();
		}
		if (properties.containsKey(976027678L))
		{
			isdnNumber = properties.get_Item(976027678L).toString();
		}
		if (properties.containsKey(975241246L))
		{
			pagerTelephoneNumber = properties.get_Item(975241246L).toString();
		}
	}

	/**
	 * Fills the fields from a vCard in three passes: typed telephone entries, then extended
	 * entries, then four single named entries. Later passes overwrite earlier ones, so for
	 * callback, radio, telex and TTY numbers the last pass wins.
	 */
	MapiContactTelephonePropertySet(VCardPropertyList properties)
	{
		// Collects every property with the telephone name; the null check below covers the case
		// where none exist.
		VCardProperty[] telephoneProperties = properties.getAllByName(StringDecoder.decode(new byte[]{}));
		if (telephoneProperties != null)
		{
			for (VCardProperty prop : telephoneProperties)
			{
				// A property may carry several type values, and each recognised type assigns the
				// same decoded value to its own field. For example, a property typed with both
				// index 3 and index 6 sets both the mobile and the pager number.
				List types = VCardPropertyValues.collectValues(prop);
				// Properties whose type list contains this value are skipped entirely, so none of
				// their types are mapped.
				if (!types.containsItem(StringDecoder.decode(new byte[]{})))
				{
					for (String type : (List<String>) types)
					{
						// Type names are normalised and then located in telephoneTypeKeys, and the
						// position found picks the target field. An unmatched type reaches the
						// default branch and changes nothing.
						switch (MapiContactTelephonePropertySet.telephoneTypeKeys.indexOf(StringHelper.normalizeKey(type)))
						{
							case 0:
								// The first business-typed property fills the business number, and
								// later ones go to business2. With three such properties, the
								// third overwrites the second in business2.
								if (StringHelper.isNullOrEmpty(getBusinessTelephoneNumber()))
								{
									setBusinessTelephoneNumber(prop.getDecodedValue());
								}
								else
								{
									setBusiness2TelephoneNumber(prop.getDecodedValue());
								}
								break;
							case 1:
								// Same two-slot rule as the business case, using home and home2.
								// It reads through getHomeTelephoneNumber, which returns the raw
								// field here because homeAutocomplete is still false during
								// construction.
								if (StringHelper.isNullOrEmpty(getHomeTelephoneNumber()))
								{
									setHomeTelephoneNumber(prop.getDecodedValue());
								}
								else
								{
									setHome2TelephoneNumber(prop.getDecodedValue());
								}
								break;
							case 2:
								// Single-slot types simply overwrite, so when several properties
								// share a type, the last one in list order is kept.
								setPrimaryTelephoneNumber(prop.getDecodedValue());
								break;
							case 3:
								setMobileTelephoneNumber(prop.getDecodedValue());
								break;
							case 4:
								setCarTelephoneNumber(prop.getDecodedValue());
								break;
							case 5:
								setIsdnNumber(prop.getDecodedValue());
								break;
							case 6:
								setPagerTelephoneNumber(prop.getDecodedValue());
								break;
							case 7:
							// Five distinct type keys all collapse into the other number, and
							// whichever of them comes last wins.
							case 8:
							case 9:
							case 10:
							case 11:
								setOtherTelephoneNumber(prop.getDecodedValue());
								break;
							case 12:
								setAssistantTelephoneNumber(prop.getDecodedValue());
								break;
							case 13:
								setRadioTelephoneNumber(prop.getDecodedValue());
								break;
							default:
								break;
						}
					}
				}
			}
		}
		// Second pass over extended telephone entries, whose type keys sit at indices 12 to 17 of
		// the same table. Every type of these properties is mapped, with no skip filter as in the
		// first pass.
		VCardProperty[] extendedTelephoneProperties = properties.getAllByName(StringDecoder.decode(new byte[]{}));
		if (extendedTelephoneProperties != null)
		{
			for (VCardProperty prop : extendedTelephoneProperties)
			{
				for (String type : VCardPropertyValues.collectValues(prop))
				{
					switch (MapiContactTelephonePropertySet.telephoneTypeKeys.indexOf(StringHelper.normalizeKey(type)))
					{
						case 17:
							setTelexNumber(prop.getDecodedValue());
							break;
						case 15:
							setCompanyMainTelephoneNumber(prop.getDecodedValue());
							break;
						case 14:
							setCallbackTelephoneNumber(prop.getDecodedValue());
							break;
						case 16:
							setTtyTddPhoneNumber(prop.getDecodedValue());
							break;
						// Indices 12 and 13 are also handled in the first pass; because this pass
						// runs later, an extended entry overrides a typed entry for the assistant
						// or radio number.
						case 12:
							setAssistantTelephoneNumber(prop.getDecodedValue());
							break;
						case 13:
							setRadioTelephoneNumber(prop.getDecodedValue());
							break;
					}
				}
			}
		}
		// Four standalone named properties are checked last, so each of them overrides any
		// callback, radio, telex or TTY value set by the two loops above.
		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
			setCallbackTelephoneNumber(properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}
		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
			setRadioTelephoneNumber(properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}
		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
			setTelexNumber(properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}
		if (properties.hasName(StringDecoder.decode(new byte[]{})))
		{
			setTtyTddPhoneNumber(properties.getByName(StringDecoder.decode(new byte[]{})).getDecodedValue());
		}
	}
		
	/**
	 * Gets the property indicating whether the property set is empty or not.
	*/
	public final boolean isEmpty()
	{
		// Returns true only when each of the fifteen fields tested here is null, empty or
		// whitespace after trimming. For example, a home number of "  " still counts as empty,
		// while "1" anywhere makes the set non-empty.
		return StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(businessTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(callbackTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(homeTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(primaryTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(business2TelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(mobileTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(radioTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(carTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(otherTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(assistantTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(home2TelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(ttyTddPhoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(companyMainTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(telexNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(ArrayHelper.defaultIfNull(isdnNumber, StringHelper.EMPTY)), StringHelper.EMPTY);
	}
	/**
	 * Fallback returned by getHomeTelephoneNumber when autocomplete applies;
	 * setDefaultTelephoneNumber stores the value without the length check.
	 */
	private String defaultTelephoneNumber = StringDecoder.decode(new byte[]{});

	/**
	 * Gets or sets the default home phone number to be used in autocompletion.
	*/
	public final String getDefaultTelephoneNumber()
	{
		return defaultTelephoneNumber;
	}
	/**
	 * Gets or sets the default home phone number to be used in autocompletion.
	*/
	public final void setDefaultTelephoneNumber(String value)
	{
		defaultTelephoneNumber = value;
	}
	/**
	 * Defaults to true, so by default the home fallback depends only on homeAutocomplete and
	 * isEmpty.
	 */
	private boolean useAutocomplete = true;

	/**
	 * Gets or sets a value indicating whether to use autocomplete for telephone fields.
	*/
	public final boolean getUseAutocomplete()
	{
		return useAutocomplete;
	}
	/**
	 * Gets or sets a value indicating whether to use autocomplete for telephone fields.
	*/
	public final void setUseAutocomplete(boolean value)
	{
		useAutocomplete = value;
	}

	/**
	 * Package-level switch that, together with useAutocomplete and an empty set, lets
	 * getHomeTelephoneNumber return the default number.
	 */
	final boolean getHomeAutocomplete()
	{
		return homeAutocomplete;
	}
	final void setHomeAutocomplete(boolean value)
	{
		homeAutocomplete = value;
	}

	/**
	 * Gets or sets callback telephone number.
	*/
	public final String getCallbackTelephoneNumber()
	{
		return this.callbackTelephoneNumber;
	}
	/**
	 * Gets or sets callback telephone number.
	*/
	public final void setCallbackTelephoneNumber(String value)
	{
		// Each validated setter checks the value before storing it, so an out-of-range value
		// throws and leaves the previous value in place.
		validateNumberLength(value);
		this.callbackTelephoneNumber = value;
	}

	/**
	 * Gets or sets business telephone number.
	*/
	public final String getBusinessTelephoneNumber()
	{
		return this.businessTelephoneNumber;
	}
	/**
	 * Gets or sets business telephone number.
	*/
	public final void setBusinessTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.businessTelephoneNumber = value;
	}

	/**
	 * Gets or sets home telephone number.
	*/
	public final String getHomeTelephoneNumber()
	{
		// All three conditions must hold. For example, with useAutocomplete true, homeAutocomplete
		// true and every tested field blank, the default number is returned. Setting any number,
		// the home one included, makes isEmpty false and returns the stored field instead. isEmpty
		// reads the field directly, so there is no recursion.
		if (isEmpty() && getUseAutocomplete() && getHomeAutocomplete())
		{
			return getDefaultTelephoneNumber();
		}
		else
		{
			return this.homeTelephoneNumber;
		}
	}
	/**
	 * Gets or sets home telephone number.
	*/
	public final void setHomeTelephoneNumber(String value)
	{
		// Stores the value as given, untrimmed; the trim happens only inside the length check.
		validateNumberLength(value);
		this.homeTelephoneNumber = value;
	}

	/**
	 * Gets or sets primary telephone number.
	*/
	public final String getPrimaryTelephoneNumber()
	{
		return this.primaryTelephoneNumber;
	}
	/**
	 * Gets or sets primary telephone number.
	*/
	public final void setPrimaryTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.primaryTelephoneNumber = value;
	}

	/**
	 * Gets or sets second business telephone number.
	*/
	public final String getBusiness2TelephoneNumber()
	{
		return this.business2TelephoneNumber;
	}
	/**
	 * Gets or sets second business telephone number.
	*/
	public final void setBusiness2TelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.business2TelephoneNumber = value;
	}

	/**
	 * Gets or sets mobile telephone number.
	*/
	public final String getMobileTelephoneNumber()
	{
		return this.mobileTelephoneNumber;
	}
	/**
	 * Gets or sets mobile telephone number.
	*/
	public final void setMobileTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.mobileTelephoneNumber = value;
	}

	/**
	 * Gets or sets radio telephone number.
	*/
	public final String getRadioTelephoneNumber()
	{
		return this.radioTelephoneNumber;
	}
	/**
	 * Gets or sets radio telephone number.
	*/
	public final void setRadioTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.radioTelephoneNumber = value;
	}

	/**
	 * Gets or sets car telephone number.
	*/
	public final String getCarTelephoneNumber()
	{
		return this.carTelephoneNumber;
	}
	/**
	 * Gets or sets car telephone number.
	*/
	public final void setCarTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.carTelephoneNumber = value;
	}

	/**
	 * Gets or sets other telephone number.
	*/
	public final String getOtherTelephoneNumber()
	{
		return this.otherTelephoneNumber;
	}
	/**
	 * Gets or sets other telephone number.
	*/
	public final void setOtherTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.otherTelephoneNumber = value;
	}

	/**
	 * Gets or sets assistant telephone number.
	*/
	public final String getAssistantTelephoneNumber()
	{
		return this.assistantTelephoneNumber;
	}
	/**
	 * Gets or sets assistant telephone number.
	*/
	public final void setAssistantTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.assistantTelephoneNumber = value;
	}

	/**
	 * Gets or sets second home telephone number.
	*/
	public final String getHome2TelephoneNumber()
	{
		return this.home2TelephoneNumber;
	}
	/**
	 * Gets or sets second home telephone number.
	*/
	public final void setHome2TelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.home2TelephoneNumber = value;
	}

	/**
	 * Gets or sets TTY/TDD phone number.
	*/
	public final String getTtyTddPhoneNumber()
	{
		return this.ttyTddPhoneNumber;
	}
	/**
	 * Gets or sets TTY/TDD phone number.
	*/
	public final void setTtyTddPhoneNumber(String value)
	{
		validateNumberLength(value);
		this.ttyTddPhoneNumber = value;
	}

	/**
	 * Gets or sets company main telephone number.
	*/
	public final String getCompanyMainTelephoneNumber()
	{
		return this.companyMainTelephoneNumber;
	}
	/**
	 * Gets or sets company main telephone number.
	*/
	public final void setCompanyMainTelephoneNumber(String value)
	{
		validateNumberLength(value);
		this.companyMainTelephoneNumber = value;
	}

	/**
	 * Gets or sets telex number.
	*/
	public final String getTelexNumber()
	{
		return this.telexNumber;
	}
	/**
	 * Gets or sets telex number.
	*/
	public final void setTelexNumber(String value)
	{
		validateNumberLength(value);
		this.telexNumber = value;
	}

	/**
	 * Gets or sets ISDN telephone number.
	*/
	public final String getIsdnNumber()
	{
		return this.isdnNumber;
	}
	/**
	 * Gets or sets ISDN telephone number.
	*/
	public final void setIsdnNumber(String value)
	{
		validateNumberLength(value);
		this.isdnNumber = value;
	}

	/**
	 * Gets or sets pager number.
	*/
	public final String getPagerTelephoneNumber()
	{
		return this.pagerTelephoneNumber;
	}
	/**
	 * Gets or sets pager number.
	*/
	public final void setPagerTelephoneNumber(String value)
	{
		// Stores the value as given, with no call to validateNumberLength.
		this.pagerTelephoneNumber = value;
	}
	/**
	 * Throws ArgumentOutOfRangeException when the trimmed value is longer than 255 characters.
	 * Null and empty values pass, and surrounding whitespace does not count: 255 characters plus
	 * two spaces passes, while 256 non-blank characters throws.
	 */
	private void validateNumberLength(String number)
	{
		if (!StringHelper.isNullOrEmpty(number) && StringHelper.trim(number).length() > 255)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 * Appends one new vCard property for each non-empty number, in a fixed order starting with
	 * home, home2, business, business2, mobile and pager. Each property gets a name, categories
	 * and the number as its decoded value. It only adds and never removes, so calling it twice on
	 * the same list produces duplicates.
	 */
	final void addTelephoneItems(VCardPropertyList properties)
	{
		// Goes through the getter, so under autocomplete the exported home number may be the
		// default number rather than the stored field.
		if (!StringHelper.isNullOrEmpty(getHomeTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getHomeTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getHome2TelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getHome2TelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getBusinessTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getBusinessTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getBusiness2TelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getBusiness2TelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getMobileTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getMobileTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getPagerTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getPagerTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getCarTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getCarTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getIsdnNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getIsdnNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getPrimaryTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getPrimaryTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getOtherTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getOtherTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getTelexNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getTelexNumber());
			properties.addItem(prop);
		}

		if (!StringHelper.isNullOrEmpty(getCallbackTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getCallbackTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getRadioTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getRadioTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getCompanyMainTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getCompanyMainTelephoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getTtyTddPhoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getTtyTddPhoneNumber());
			properties.addItem(prop);
		}
		if (!StringHelper.isNullOrEmpty(getAssistantTelephoneNumber()))
		{
			VCardProperty prop = new VCardProperty();
			prop.setName(StringDecoder.decode(new byte[]{}));
			prop.setCategories(StringDecoder.decode(new byte[]{}));
			prop.setDecodedValue(getAssistantTelephoneNumber());
			properties.addItem(prop);
		}
	}

	/**
	 * Writes every one of the sixteen raw fields to the message, the home field included without
	 * the autocomplete fallback. Each tag written is one greater than the tag the MapiMessage
	 * constructor reads for the same field, for example 973602846 read and 973602847 written for
	 * the business number.
	 */
	final void saveToMessage(MapiMessage message)
	{
		HtmlNames.setPropertyFromText(973602847L, businessTelephoneNumber, message);
		HtmlNames.setPropertyFromText(973209631L, callbackTelephoneNumber, message);
		HtmlNames.setPropertyFromText(973668383L, homeTelephoneNumber, message);
		HtmlNames.setPropertyFromText(974782495L, primaryTelephoneNumber, message);
		HtmlNames.setPropertyFromText(974848031L, business2TelephoneNumber, message);
		HtmlNames.setPropertyFromText(974913567L, mobileTelephoneNumber, message);
		HtmlNames.setPropertyFromText(974979103L, radioTelephoneNumber, message);
		HtmlNames.setPropertyFromText(975044639L, carTelephoneNumber, message);
		HtmlNames.setPropertyFromText(975110175L, otherTelephoneNumber, message);
		HtmlNames.setPropertyFromText(976093215L, assistantTelephoneNumber, message);
		HtmlNames.setPropertyFromText(976158751L, home2TelephoneNumber, message);
		HtmlNames.setPropertyFromText(977993759L, ttyTddPhoneNumber, message);
		HtmlNames.setPropertyFromText(978780191L, companyMainTelephoneNumber, message);
		HtmlNames.setPropertyFromText(975962143L, telexNumber, message);
		HtmlNames.setPropertyFromText(976027679L, isdnNumber, message);
		HtmlNames.setPropertyFromText(975241247L, pagerTelephoneNumber, message);
	}
	/**
	 * Lookup table of eighteen type keys whose positions, 0 to 17, are the case labels used by
	 * both switch statements in the vCard constructor. Reordering entries would redirect values to
	 * different fields.
	 */
	private static final NameTable telephoneTypeKeys = new NameTable(StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

	// set while a client saves the contact on a server
	private boolean saving;

	/**
	 * Only reports the flag; setSaving is the single place that changes it.
	 */
	final boolean isSaving()
	{
		return saving;
	}

	final void setSaving(boolean value)
	{
		saving = value;
	}
}
