/*
 * Holds the personal-information fields of a MAPI contact (hobbies, spouse, web pages, IDs,
 * gender, children, notes and so on) and converts them between three representations. One
 * constructor reads them from a MapiMessage, another from a raw MapiPropertyCollection, and a
 * third from a parsed vCard property list. writeItems emits the non-empty fields back as vCard
 * properties, and writeToMessage writes them back as MAPI properties. In every path, a gender of 0
 * means "not set": it is never written out, and only 1 and 2 are turned into output.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 Represents a personal part of collection of all MAPI contact properties.
*/
public final class MapiContactPersonalInfoPropertySet {
	
	private String hobbies;
	private String spouseName;
	private String language;
	private String personalHomePage;
	private String notes;
	/**
	 * MAPI body format recorded by the message constructor; it decides which body getter fills
	 * notes there, and a value outside 0–2 leaves notes null.
	 */
	private int bodyType = 0;
	private String location;
	private String instantMessagingAddress;
	private String organizationalIdNumber;
	private String customerId;
	private String governmentIdNumber;
	private String freeBusyLocation;
	private String account;
	private String html;
	private String businessHomePage;
	private String ftpSite;
	private String computerNetworkName;
	/**
	 * Gender code, where 0 means unset; writers emit only 1 or 2 to MAPI and skip 0 in vCard
	 * output.
	 */
	private int gender;
	private String referredByName;
	/**
	 * Stays null unless a source supplies at least one child entry, so every writer checks for
	 * both null and zero length.
	 */
	private String[] children;

	public MapiContactPersonalInfoPropertySet() {
	}

	/**
	 * Fills every field from a message: fixed tags for standard string properties, named-property
	 * lookups for the address-set ones, the body for notes, and the multivalued children property.
	 */
	MapiContactPersonalInfoPropertySet(MapiMessage msg) {
		ArgumentValidator.requireNonNull (msg, MessageDecoder.decode (new byte[] {}));

		// Tags ending in 001E are 8-bit string properties (type 0x1E = 30); tryGetPropertyString
		// is used so that absent properties yield its fallback rather than failing.
		hobbies = msg.tryGetPropertyString((long)0x3A43001E);
		spouseName = msg.tryGetPropertyString((long)0x3A48001E);
		language = msg.tryGetPropertyString((long)0x3A0C001E);
		personalHomePage = msg.tryGetPropertyString((long)0x3A50001E);
		
		bodyType = msg.getBodyType();
		// 0 - plain text, 1 - HTML, 2 - RTF
		switch (this.bodyType)
		{
			case 0:
				notes = msg.getBody();
				break;
			case 1:
				notes = msg.getBodyHtml();
				break;
			case 2:
				notes = msg.getBodyRtf();
				break;
		}
		
		location = msg.tryGetPropertyString((long)0x3A0D001E);
		// Named properties have no fixed tag, so the message's mapping for the numeric id is
		// looked up first and then read like a fixed tag.
		instantMessagingAddress = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x8062));
		organizationalIdNumber = msg.tryGetPropertyString((long)0x3A10001E);
		customerId = msg.tryGetPropertyString((long)0x3A4A001E);
		governmentIdNumber = msg.tryGetPropertyString((long)0x3A07001E);
		freeBusyLocation = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x80D8));
		account = msg.tryGetPropertyString((long)0x3A00001E);
		html = msg.tryGetPropertyString(msg.getNamedPropertyTag(0x802B));
		businessHomePage = msg.tryGetPropertyString((long)0x3A51001E);
		ftpSite = msg.tryGetPropertyString((long)0x3A4C001E);
		computerNetworkName = msg.tryGetPropertyString((long)0x3A49001E);
		// Goes through readGenderFrom so that any stored value other than 1 or 2 collapses to 0.
		gender = readGenderFrom(msg);
		referredByName = msg.tryGetPropertyString((long)0x3A47001E);

		// Children are tried first as a multivalued 8-bit string list (0x101E) and then as a
		// multivalued Unicode list (0x101F), which covers messages written by either form of
		// writeToMessage.
		MapiProperty childrenProp = msg.getProperties().get_Item((long)0x3A58101E);
		if (childrenProp == null)
		{
			childrenProp = msg.getProperties().get_Item((long)0x3A58101F);
		}

		// An existing but empty multivalued property leaves children null instead of creating a
		// zero-length array.
		if (childrenProp != null && childrenProp.getMVEntries().size () > 0)
		{
			children = new String[ childrenProp.getMVEntries().size ()];
			for (int i = 0; i < childrenProp.getMVEntries().size (); i++)
			{
				children[i] = childrenProp.getMVEntries().get_Item(i).toString ();
			}
		}
	}

	/**
	 * Reads from a bare property collection with no message to resolve named properties, so the
	 * instant-messaging, free/busy and HTML fields are looked up under fixed full tags built from
	 * the named id plus type 0x1E. Each field is set only when its key is present; otherwise it
	 * stays null.
	 */
	public MapiContactPersonalInfoPropertySet(MapiPropertyCollection properties)
	{
		if (properties.containsKey((long)0x3A43001E))
		{
			hobbies = properties.get_Item((long)0x3A43001E).toString();
		}
		if (properties.containsKey((long)0x3A48001E))
		{
			spouseName = properties.get_Item((long)0x3A48001E).toString();
		}
		if (properties.containsKey((long)0x3A0C001E))
		{
			language = properties.get_Item((long)0x3A0C001E).toString();
		}
		if (properties.containsKey((long)0x3A50001E))
		{
			personalHomePage = properties.get_Item((long)0x3A50001E).toString();
		}
		if (properties.containsKey((long)0x3A0D001E))
		{
			location = properties.get_Item((long)0x3A0D001E).toString();
		}
		if (properties.containsKey(0x8062001EL))
		{
			instantMessagingAddress = properties.get_Item(0x8062001EL).toString();
		}
		if (properties.containsKey((long)0x3A10001E))
		{
			organizationalIdNumber = properties.get_Item((long)0x3A10001E).toString();
		}
		if (properties.containsKey((long)0x3A4A001E))
		{
			customerId = properties.get_Item((long)0x3A4A001E).toString();
		}
		if (properties.containsKey((long)0x3A07001E))
		{
			governmentIdNumber = properties.get_Item((long)0x3A07001E).toString();
		}
		if (properties.containsKey(0x80D8001EL))
		{
			freeBusyLocation = properties.get_Item(0x80D8001EL).toString();
		}
		if (properties.containsKey((long)0x3A00001E))
		{
			account = properties.get_Item((long)0x3A00001E).toString();
		}
		if (properties.containsKey(0x802B001EL))
		{
			html = properties.get_Item(0x802B001EL).toString();
		}
		if (properties.containsKey((long)0x3A51001E))
		{
			businessHomePage = properties.get_Item((long)0x3A51001E).toString();
		}
		if (properties.containsKey((long)0x3A4C001E))
		{
			ftpSite = properties.get_Item((long)0x3A4C001E).toString();
		}
		if (properties.containsKey((long)0x3A49001E))
		{
			computerNetworkName = properties.get_Item((long)0x3A49001E).toString();
		}
		if (properties.containsKey((long)0x3A4D0002))
		{
			// The short value is stored as-is, without the 1/2 filtering that readGenderFrom
			// applies.
			this.gender = properties.get_Item((long)0x3A4D0002).getShort();
		}
		if (properties.containsKey((long)0x3A47001E))
		{
			referredByName = properties.get_Item((long)0x3A47001E).toString();
		}
		// Only the 0x3A58101E multivalued form is consulted here; a missing or empty entry leaves
		// children null.
		MapiProperty childrenProp = properties.get_Item((long)0x3A58101E);
		if (childrenProp != null)
		{
			if (childrenProp.getMVEntries().size() > 0)
			{
				children = new String[ childrenProp.getMVEntries().size()];
				for (int i = 0; i < childrenProp.getMVEntries().size(); i++)
				{
					children[i] = childrenProp.getMVEntries().get_Item(i).toString();
				}
			}
		}
	}

	/**
	 * Maps vCard properties onto the fields through setters. Where two checks feed the same
	 * setter, both run in order, so if both names are present the later one's value overwrites the
	 * earlier one.
	 */
	MapiContactPersonalInfoPropertySet(VCardPropertyList properties)
	{
		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setHobbies(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}


		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setHobbies(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setSpouseName(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setSpouseName(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setSpouseName(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setSpouseName(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}


		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			// The replacements run innermost first: one sequence is deleted, then others are
			// turned into a newline, '.', ',', ':' and ';' in that order, so each later
			// replacement sees the output of the earlier ones.
			setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue(), MessageDecoder.decode (new byte[] {}), StringHelper.EMPTY), MessageDecoder.decode (new byte[] {}), Newline.getValue()), MessageDecoder.decode (new byte[] {}), "."), MessageDecoder.decode (new byte[] {}), ","), MessageDecoder.decode (new byte[] {}), ":"), MessageDecoder.decode (new byte[] {}), ";"));
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setInstantMessagingAddress(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setInstantMessagingAddress(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue());
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			// A match with mode 5 sets gender 2; any other value of the property, including one
			// that fails to match, sets gender 1, so the property's mere presence always marks the
			// gender as known.
			if (StringHelper.matches(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue(), MessageDecoder.decode (new byte[] {}), (short) 5))
			{
				setGender(2);
			}
			else
			{
				setGender(1);
			}
		}

		if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			// Unlike the overwrite pairs above, this is an else-if, so the first name wins and the
			// second is read only when the first is absent.
			setChildren(StringHelper.split(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue(), new char[] {}, (short) 1));
		}
		else if (properties.hasName(MessageDecoder.decode (new byte[] {})))
		{
			setChildren(StringHelper.split(properties.getByName(MessageDecoder.decode (new byte[] {})).getDecodedValue(), new char[] {}, (short) 1));
		}

		// Each URL property is classified by its type values: index 0 in homePageTypeMap marks a
		// business page and index 1 a home page, and one property may carry both and fill both
		// fields.
		VCardProperty[] urls =  properties.getAllByName(MessageDecoder.decode (new byte[] {}));
		if (urls != null)
		{
			for (VCardProperty prop : urls)
			{
				if (prop.getValues() != null)
				{
					boolean isBusinessUrl = false;
					boolean isHomeUrl = false;
                    // Lower-casing before the lookup makes the type match case-insensitive; values
                    // whose index is neither 0 nor 1 match no case and are ignored.
                    for (String value : VCardPropertyValues.collectValues(prop))
					{
						switch (homePageTypeMap.indexOf(StringHelper.toLower(value)))
						{
							case 0:
								isBusinessUrl = true;
								break;
							case 1:
								isHomeUrl = true;
								break;
						}
					}

					if (isHomeUrl)
					{
						setPersonalHomePage(prop.getDecodedValue());
					}

					if (isBusinessUrl)
					{
						setBusinessHomePage(prop.getDecodedValue());
					}

					// An untyped URL fills the business page first and the personal page after
					// that. With three untyped URLs A, B and C, business becomes A, personal
					// becomes B, and then C overwrites personal; a typed business URL that comes
					// later still overwrites A.
					if (! isBusinessUrl && ! isHomeUrl)
					{
						if (StringHelper.isNullOrEmpty(getBusinessHomePage()))
						{
							setBusinessHomePage(prop.getDecodedValue());
						}
						else
						{
							setPersonalHomePage(prop.getDecodedValue());
						}
					}
				}
			}
		}
	}

	/**
	 * Ordered two-entry table whose positions (0 = business, 1 = home) drive the URL switch in the
	 * vCard constructor.
	 */
	private static final NameTable homePageTypeMap;
	static
	{
		homePageTypeMap = new NameTable (MessageDecoder.decode(new byte[] {} ), MessageDecoder.decode (new byte[] {}));
	}

	/**
	 Gets or sets spouse's name.
	*/
	public final String getSpouseName() {
		return this.spouseName;
	}
	public final void setSpouseName(String value) {
		this.spouseName = value;
	}

	/**
	 Gets or sets URL of person's web page.
	*/
	public final String getPersonalHomePage() {
		return this.personalHomePage;
	}
	public final void setPersonalHomePage(String value) {
		this.personalHomePage = value;
	}

	/**
	 Gets or sets a contact's language.
	*/
	public final String getLanguage() {
		return this.language;
	}

    public final void setLanguage(String value) {
		this.language = value;
	}

	/**
	 Gets or sets notes about the contact.
	*/
	public final String getNotes() {
		return this.notes;
	}

    public final void setNotes(String value) {
		this.notes = value;
	}
	/**
	 Gets or sets message body type.
	*/
	final int getBodyType() {
		return this.bodyType;
	}
	final void setBodyType(int value) {
		this.bodyType = value;
	}
	
	/**
	 Gets or sets a list of personal hobbies.
	*/
	public final String getHobbies() {
		return this.hobbies;
	}
	public final void setHobbies(String value) {
		this.hobbies = value;
	}
	/**
	 Gets or sets location of person.
	*/
	public final String getLocation()
	{
		return location;
	}
	public final void setLocation(String value)
	{
		location = value;
	}
	/**
	 Gets or sets an Instant Messaging address.
	*/
	public final String getInstantMessagingAddress()
	{
		return instantMessagingAddress;
	}
	public final void setInstantMessagingAddress(String value)
	{
		instantMessagingAddress = value;
	}
	/**
	 Gets or sets an organizational ID number.
	*/
	public final String getOrganizationalIdNumber()
	{
		return organizationalIdNumber;
	}
	public final void setOrganizationalIdNumber(String value)
	{
		organizationalIdNumber = value;
	}
	/**
	 Gets or sets a customer Id.
	*/
	public final String getCustomerId()
	{
		return customerId;
	}
	public final void setCustomerId(String value)
	{
		customerId = value;
	}
	/**
	 Gets or sets a government ID number.
	*/
	public final String getGovernmentIdNumber()
	{
		return governmentIdNumber;
	}
	public final void setGovernmentIdNumber(String value)
	{
		governmentIdNumber = value;
	}
	/**
	 Gets or sets a location of free/busy information.
	*/
	public final String getFreeBusyLocation()
	{
		return freeBusyLocation;
	}
	public final void setFreeBusyLocation(String value)
	{
		freeBusyLocation = value;
	}
	/**
	 Gets or sets an account name.
	*/
	public final String getAccount()
	{
		return account;
	}
	public final void setAccount(String value)
	{
		account = value;
	}
	/**
	 Gets or sets formatted content of HTML notes.
	*/
	public final String getHtml()
	{
		return html;
	}
	public final void setHtml(String value)
	{
		html = value;
	}
	/**
	 Gets or sets URL of person's business page.
	*/
	public final String getBusinessHomePage()
	{
		return businessHomePage;
	}
	public final void setBusinessHomePage(String value)
	{
		businessHomePage = value;
	}
	/**
	 Gets or sets URL of person's FTP site.
	*/
	public final String getFtpSite()
	{
		return ftpSite;
	}
	public final void setFtpSite(String value)
	{
		ftpSite = value;
	}
	/**
	 Gets or sets person's computer network name.
	*/
	public final String getComputerNetworkName()
	{
		return computerNetworkName;
	}
	public final void setComputerNetworkName(String value)
	{
		computerNetworkName = value;
	}
	/**
	 Gets or sets a contact's gender.
	*/
	public final int getGender()
	{
		return gender;
	}
	/**
	 * Accepts any int, but writeToMessage persists only 1 and 2, and writeItems emits any non-zero
	 * value through MapiContactGender.
	 */
	public final void setGender(int value)
	{
		gender = value;
	}
	/**
	 Gets or sets person's name, who refer you to contact.
	*/
	public final String getReferredByName()
	{
		return referredByName;
	}
	public final void setReferredByName(String value)
	{
		referredByName = value;
	}
	/**
	 Gets or sets a list of names of contact's children.
	*/
	public final String[] getChildren()
	{
		return children;
	}
	/**
	 * The array reference is kept as given, so later changes the caller makes to that array show
	 * up here and in both writers.
	 */
	public final void setChildren(String[] value)
	{
		children = value;
	}


	/**
	 * Appends one vCard property per non-empty field in a fixed order (IM address, home page,
	 * business page, spouse, hobbies, gender, free/busy, notes, children); null and empty strings
	 * are both skipped.
	 */
	final void writeItems(VCardPropertyList items)
	{
		if (!StringHelper.isNullOrEmpty(getInstantMessagingAddress()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setDecodedValue(getInstantMessagingAddress());
			items.addItem(item);
		}

		if (!StringHelper.isNullOrEmpty(getPersonalHomePage()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			// The category tags the URL so that the vCard constructor's homePageTypeMap lookup can
			// classify it again on read.
			item.setCategories(MessageDecoder.decode (new byte[] {}));
			item.setDecodedValue(getPersonalHomePage());
			items.addItem(item);
		}

		if (!StringHelper.isNullOrEmpty(getBusinessHomePage()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setCategories(MessageDecoder.decode (new byte[] {}));
			item.setDecodedValue(getBusinessHomePage());
			items.addItem(item);
		}

		if (!StringHelper.isNullOrEmpty(getSpouseName()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setDecodedValue(getSpouseName());
			items.addItem(item);
		}

		if (!StringHelper.isNullOrEmpty(getHobbies()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setDecodedValue(getHobbies());
			items.addItem(item);
		}

		if (this.getGender() != 0)
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			// The numeric gender is written as the MapiContactGender constant's name rather than
			// as a number.
			item.setDecodedValue(EnumExtensions.toString(MapiContactGender.class, this.getGender()));
			items.addItem(item);
		}

		if (!StringHelper.isNullOrEmpty(getFreeBusyLocation()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setDecodedValue(getFreeBusyLocation());
			items.addItem(item);
		}

		if (!StringHelper.isNullOrEmpty(getNotes()))
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setEncodingType(0);
			item.setDecodedValue(getNotes());
			items.addItem(item);
		}
		// Each child is formatted with a separator, which guarantees the builder has content
		// before the last character is removed.
		if (getChildren() != null && getChildren().length > 0)
		{
			VCardProperty item = new VCardProperty();
			item.setName(MessageDecoder.decode (new byte[] {}));
			item.setEncodingType(0);
			TextBuilder builder = new TextBuilder();
			for (String s : getChildren())
			{
				builder.appendFormat(MessageDecoder.decode (new byte[] {}), new Object[]{s});
			}
			// drop the trailing separator
			builder.remove(builder.getLength() - 1, 1);
			item.setDecodedValue(builder.toString());
			items.addItem(item);
		}
	}

	/**
	 * Writes the fields into a message as MAPI properties, choosing the 8-bit or Unicode form of
	 * each string tag from the message's store capability. Named properties go into the ADDRESS
	 * property set, and gender and children are written only when meaningful.
	 */
	final void writeToMessage(MapiMessage message)
	{
		ArgumentValidator.requireNonNull(message,  MessageDecoder.decode (new byte[] {}));

		EncodingProvider encoding = message.getStringEncoding();
		
		// Adding 1 turns a type 0x1E tag into 0x1F, for example 0x3A43001E + 1 = 0x3A43001F for
		// hobbies; the same offset is applied to the multivalued children tag (0x101E to 0x101F).
		int propertyUnicodeIndicator = (message.isStoreUnicodeOk()) ? 1 : 0;

		HtmlNames.setPropertyFromText((long)(0x3A43001E + propertyUnicodeIndicator), hobbies, message);
		HtmlNames.setPropertyFromText((long)(0x3A48001E + propertyUnicodeIndicator), spouseName, message);
		HtmlNames.setPropertyFromText((long)(0x3A0C001E + propertyUnicodeIndicator), language, message);
		HtmlNames.setPropertyFromText((long)(0x3A50001E + propertyUnicodeIndicator), personalHomePage, message);
		HtmlNames.setPropertyFromText((long)(0x3A0D001E + propertyUnicodeIndicator), location, message);
		HtmlNames.setPropertyFromText((long)(0x3A49001E + propertyUnicodeIndicator), computerNetworkName, message);
		HtmlNames.setPropertyFromText((long)(0x3A00001E + propertyUnicodeIndicator), account, message);
		HtmlNames.setPropertyFromText((long)(0x3A51001E + propertyUnicodeIndicator), businessHomePage, message);
		HtmlNames.setPropertyFromText((long)(0x3A4C001E + propertyUnicodeIndicator), ftpSite, message);
		HtmlNames.setPropertyFromText((long)(0x3A47001E + propertyUnicodeIndicator), referredByName, message);
		HtmlNames.setPropertyFromText((long)(0x3A10001E + propertyUnicodeIndicator), organizationalIdNumber, message);
		HtmlNames.setPropertyFromText((long)(0x3A4A001E + propertyUnicodeIndicator), customerId, message);
		HtmlNames.setPropertyFromText((long)(0x3A07001E + propertyUnicodeIndicator), governmentIdNumber, message);

		// string property type: 31 - Unicode, 30 - 8-bit
		int propType = (propertyUnicodeIndicator == 1) ? 31 : 30;
		// Named values are encoded to bytes with the message's own string encoding, and empty or
		// null values add nothing.
		if (!StringHelper.isNullOrEmpty(instantMessagingAddress)) 
		{
			message.addNamedProperty(propType, encoding.getBytes(instantMessagingAddress), (long)(0x8062), KnownPropertySets.ADDRESS);
		}
		if (!StringHelper.isNullOrEmpty(freeBusyLocation)) 
		{
			message.addNamedProperty(propType, encoding.getBytes(freeBusyLocation), (long)(0x80D8), KnownPropertySets.ADDRESS);
		}
		if (!StringHelper.isNullOrEmpty(html)) 
		{
			message.addNamedProperty(propType, encoding.getBytes(html), (long)(0x802B), KnownPropertySets.ADDRESS);
		}


		// Only 1 and 2 are written, as a 16-bit property (type 0x0002); 0 or any other value
		// leaves an existing gender property in the message untouched.
		if (gender == 2) 
		{
			message.setProperty(MapiProperty.createMapiPropertyFromLong((long)0x3A4D0002, (long)2));
		}
		else if (gender == 1) 
		{
			message.setProperty(MapiProperty.createMapiPropertyFromLong((long)0x3A4D0002, (long)1));
		}

		if (children != null && children.length > 0)
		{
			IGenericList<String> list = new List<String>();
			for (String s : children) 
			{
				list.addItem(s);
			}

			// The list is built only for a non-empty array, matching the readers, which leave
			// children null for empty lists.
			message.setProperty(new MapiProperty((long)(0x3A58101E + propertyUnicodeIndicator), list));
		}
	}

	/*
	 * Reads the gender stored in the message.
	 */
	private int readGenderFrom(MapiMessage message)
	{
		// Single-element array used as an out-parameter for tryGetPropertyInt32; it starts at 0 so
		// the result is defined even when the property is absent.
		int[] MapiContactGenderOut = new int[] { 0 };
		boolean contains = message.tryGetPropertyInt32((long)0x3A4D0002, MapiContactGenderOut);
		int gender = MapiContactGenderOut[0];

		// A present property with any value other than 1 or 2 is treated the same as an absent one
		// and yields 0.
		if (contains)
		{
			if (gender == 1)
			{
				return 1;
			}
			if (gender == 2)
			{
				return 2;
			}
		}

		return 0;
	}
}
