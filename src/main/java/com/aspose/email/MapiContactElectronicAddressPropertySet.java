/*
 * Holds a contact's three e-mail addresses and three fax entries as MapiContactElectronicAddress
 * objects, fills them from a raw property collection, a MapiMessage, a vCard property list or a
 * single address, and writes them back out as vCard properties (addFaxAndEmailItems) or as message
 * properties (saveToMessage). A slot may be null: the String constructor sets only email1, and the
 * vCard constructor sets only the slots its input supplies, so every reader of the fields checks
 * for null first. getEmail1 shares state with isEmpty, the autocomplete flag and the
 * default-selected flag, and substitutes the default address when all six slots are empty.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Iterator;

/**
 * Six address slots plus two flags that control the email1 fallback and a saving marker; every
 * slot has a plain getter and setter except email1, whose getter can return the default address.
 */
public final class MapiContactElectronicAddressPropertySet
{
	/**
	 * Set only through setDefaultSelected; together with useAutocomplete it decides whether
	 * getEmail1 returns the default address when every slot is empty.
	 */
	private boolean defaultSelected;
	/**
	 * MapiContactElectronicAddressPropertySet constuctur
	*/
	public MapiContactElectronicAddressPropertySet()
	{
		// Each slot starts as its own new address object, so none of the six fields is null after
		// this constructor.
		this.setEmail1(new MapiContactElectronicAddress());
		this.setEmail2(new MapiContactElectronicAddress());
		this.setEmail3(new MapiContactElectronicAddress());
		this.primaryFax = new MapiContactElectronicAddress();
		this.businessFax = new MapiContactElectronicAddress();
		this.homeFax = new MapiContactElectronicAddress();
	}
	
	/**
	 * MapiContactElectronicAddressPropertySet constuctur
	 * 
	 * @param properties  A collection of MapiProperty objects.
	*/
	public MapiContactElectronicAddressPropertySet(MapiPropertyCollection properties)
	{
        // The six blocks below each create a fresh address object even when the tag is absent, so
        // all six fields are non-null after this constructor.
        ArgumentValidator.validate(properties, StringDecoder.decode(new byte[]{}));
        this.setEmail1(new MapiContactElectronicAddress());
        // Only the address text is copied from a present tag, through the property's toString; the
        // address type, display names and other details keep the new object's defaults.
        if (properties.containsKey(2156068894L))
        {
            getEmail1().setEmailAddress(properties.get_Item(2156068894L).toString());
        }

        this.setEmail2(new MapiContactElectronicAddress());
        if (properties.containsKey(2157117470L))
        {
            getEmail2().setEmailAddress(properties.get_Item(2157117470L).toString());
        }

        this.setEmail3(new MapiContactElectronicAddress());
        if (properties.containsKey(2158166046L))
        {
            getEmail3().setEmailAddress(properties.get_Item(2158166046L).toString());
        }

        // The three fax slots follow the same pattern but fill the fax number instead of the
        // e-mail address.
        this.primaryFax = new MapiContactElectronicAddress();
        if (properties.containsKey(975372318L))
        {
            primaryFax.setFaxNumber(properties.get_Item(975372318L).toString());
        }

        this.businessFax = new MapiContactElectronicAddress();
        if (properties.containsKey(975437854L))
        {
            businessFax.setFaxNumber(properties.get_Item(975437854L).toString());
        }

        this.homeFax = new MapiContactElectronicAddress();
        if (properties.containsKey(975503390L))
        {
            homeFax.setFaxNumber(properties.get_Item(975503390L).toString());
        }

    }
	/**
	 * Reads all four string fields of each e-mail slot, and the fax number plus three address
	 * fields of each fax slot. The e-mail and fax-detail values are looked up by small IDs that
	 * msg.toPropertyTag turns into tags, while the three fax numbers use the same full tags that
	 * the property-collection constructor reads.
	 */
	MapiContactElectronicAddressPropertySet(MapiMessage msg)
	{
        ArgumentValidator.validate(msg, StringDecoder.decode(new byte[]{}));
        this.setEmail1(new MapiContactElectronicAddress());
        getEmail1().setAddressType(msg.tryGetPropertyString(msg.toPropertyTag(32898)));
        getEmail1().setEmailAddress(msg.tryGetPropertyString(msg.toPropertyTag(32899)));
        getEmail1().setDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32896)));
        getEmail1().setOriginalDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32900)));
        this.setEmail2(new MapiContactElectronicAddress());
        getEmail2().setAddressType(msg.tryGetPropertyString(msg.toPropertyTag(32914)));
        getEmail2().setEmailAddress(msg.tryGetPropertyString(msg.toPropertyTag(32915)));
        getEmail2().setDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32912)));
        getEmail2().setOriginalDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32916)));
        this.setEmail3(new MapiContactElectronicAddress());
        getEmail3().setAddressType(msg.tryGetPropertyString(msg.toPropertyTag(32930)));
        getEmail3().setEmailAddress(msg.tryGetPropertyString(msg.toPropertyTag(32931)));
        getEmail3().setDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32928)));
        getEmail3().setOriginalDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32932)));
        this.primaryFax = new MapiContactElectronicAddress();
        primaryFax.setFaxNumber(msg.tryGetPropertyString(975372318L));
        primaryFax.setAddressType(msg.tryGetPropertyString(msg.toPropertyTag(32946)));
        primaryFax.setEmailAddress(msg.tryGetPropertyString(msg.toPropertyTag(32947)));
        primaryFax.setOriginalDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32948)));
        this.businessFax = new MapiContactElectronicAddress();
        businessFax.setFaxNumber(msg.tryGetPropertyString(975437854L));
        businessFax.setAddressType(msg.tryGetPropertyString(msg.toPropertyTag(32962)));
        businessFax.setEmailAddress(msg.tryGetPropertyString(msg.toPropertyTag(32963)));
        businessFax.setOriginalDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32964)));
        this.homeFax = new MapiContactElectronicAddress();
        homeFax.setFaxNumber(msg.tryGetPropertyString(975503390L));
        homeFax.setAddressType(msg.tryGetPropertyString(msg.toPropertyTag(32978)));
        homeFax.setEmailAddress(msg.tryGetPropertyString(msg.toPropertyTag(32979)));
        homeFax.setOriginalDisplayName(msg.tryGetPropertyString(msg.toPropertyTag(32980)));
    }

	/**
	 * Unlike the other constructors, this one assigns a slot only when the vCard supplies a value
	 * for it, so any slot it does not reach stays null.
	 */
	MapiContactElectronicAddressPropertySet(VCardPropertyList properties)
	{
        VCardProperty[] emailItems = properties.getAllByName(StringDecoder.decode(new byte[]{}));
        // The checks nest, so email2 is filled only when at least two items exist and email3 only
        // when three do; for example, two e-mail items fill email1 and email2 and leave email3
        // null. Items beyond the third are ignored.
        if (emailItems.length > 0)
        {
            this.setEmail1(new MapiContactElectronicAddress());
            getEmail1().setEmailAddress(emailItems[0].getDecodedValue());
            if (emailItems.length > 1)
            {
                this.setEmail2(new MapiContactElectronicAddress());
                getEmail2().setEmailAddress(emailItems[1].getDecodedValue());
                if (emailItems.length > 2)
                {
                    this.setEmail3(new MapiContactElectronicAddress());
                    email3.setEmailAddress(emailItems[2].getDecodedValue());
                }

            }

        }

        VCardProperty[] faxItems = properties.getAllByName(StringDecoder.decode(new byte[]{}));
        // A null result ends construction here, leaving all three fax slots null.
        if (faxItems == null)
        {
            return;
        }

        for (VCardProperty faxItem : faxItems)
        {
            List<String> faxItemTypes = VCardPropertyValues.collectValues(faxItem);
            // An item is used only if its collected type values include one particular entry; the
            // item is then matched against each of its types in turn.
            if (faxItemTypes.containsItem(StringDecoder.decode(new byte[]{})))
            {
                for (String faxItemType : faxItemTypes)
                {
                    // A new address object is built for each type, so one item whose types map to
                    // two slots fills both with separate objects, and a later item with the same
                    // type replaces the earlier one.
                    MapiContactElectronicAddress fax = new MapiContactElectronicAddress();
                    fax.setFaxNumber(faxItem.getDecodedValue());
                    // The lowercased type is looked up in faxTypeIndex: position 0 goes to
                    // businessFax, 1 to homeFax, and both 2 and 3 to primaryFax; any other result
                    // leaves the slots unchanged.
                    switch (faxTypeIndex.indexOf(StringHelper.toLowerInvariant(faxItemType)))
                    {
                        case 0:
                            setBusinessFax(fax);
                            break;
                        case 1:
                            setHomeFax(fax);
                            break;
                        case 2:
                        case 3:
                            setPrimaryFax(fax);
                            break;
                    }

                }

            }

        }

    }

	/**
	 * Creates an instance holding only email1; the other five slots stay null, which isEmpty and
	 * both writers handle through their null checks.
	 */
	MapiContactElectronicAddressPropertySet(String primaryEmailAddress)
	{
        // A null or empty address is rejected with ArgumentException before any field is set.
        if (StringHelper.isNullOrEmpty(primaryEmailAddress))
        {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        this.email1 = new MapiContactElectronicAddress();
        this.email1.setEmailAddress(primaryEmailAddress);
    }

/** 
 Returns True if is empty.
*/
	public final boolean isEmpty()
	{
        // Reads the fields directly rather than through getEmail1, so getEmail1 can call this
        // without recursing; null and empty slots both count as empty, and all six must be empty
        // for true.
        return (email1 == null || email1.isEmpty())
                && (email2 == null || email2.isEmpty())
                && (email3 == null || email3.isEmpty())
                && (primaryFax == null || primaryFax.isEmpty())
                && (businessFax == null || businessFax.isEmpty())
                && (homeFax == null || homeFax.isEmpty());
    }

/** 
 Gets or sets the default e-mail address for the contact.
*/
	private MapiContactElectronicAddress defaultEmailAddress = new MapiContactElectronicAddress(StringDecoder.decode(new byte[]{}));
	/**
	 * Returned by getEmail1 in place of email1 when the set is empty and both the autocomplete and
	 * default-selected flags are on.
	 */
	public final MapiContactElectronicAddress getDefaultEmailAddress()
	{
		return defaultEmailAddress;
	}
	public final void setDefaultEmailAddress(MapiContactElectronicAddress value)
	{
		defaultEmailAddress = value;
	}

/**
 Gets or sets a value indicating whether autocomplete list should be used.
*/
	
	
	private boolean useAutocomplete = true;

	/**
	 * Defaults to true, so turning on isDefaultSelected alone is enough for getEmail1 to fall back
	 * to the default address.
	 */
	public final boolean getUseAutocomplete()
	{
		return useAutocomplete;
	}
	/**
	 Sets a value indicating whether autocomplete list should be used.
	
	*/
	public final void setUseAutocomplete(boolean value)
	{
		useAutocomplete = value;
	}

/** 
 Gets a value indicating whether default is selected.
*/
	final boolean isDefaultSelected()
	{
		return defaultSelected;
	}
	final void setDefaultSelected(boolean defaultSelected)
	{
		this.defaultSelected = defaultSelected;
	}

/** 
 Gets or sets the first e-mail address associated with the contact.
*/
	private MapiContactElectronicAddress email1;
	public final MapiContactElectronicAddress getEmail1()
	{
        // When all six slots are empty, autocomplete is on and the default is marked selected, the
        // default address is returned instead of email1; otherwise the field itself comes back,
        // possibly null. The other getters have no such fallback.
        if (isEmpty() && getUseAutocomplete() && isDefaultSelected())
        {
            return getDefaultEmailAddress();
        }

        return email1;
    }

	public final void setEmail1(MapiContactElectronicAddress value)
	{
		email1 = value;
	}

/** 
 Gets or sets the second e-mail address associated with the contact.
*/
	private MapiContactElectronicAddress email2;
	public final MapiContactElectronicAddress getEmail2()
	{
		return email2;
	}
	public final void setEmail2(MapiContactElectronicAddress value)
	{
		email2 = value;
	}

/** 
 Gets or sets the third e-mail address associated with the contact.
*/
	private MapiContactElectronicAddress email3;
	public final MapiContactElectronicAddress getEmail3()
	{
		return email3;
	}
	public final void setEmail3(MapiContactElectronicAddress value)
	{
		email3 = value;
	}
	
	
	
	
/** 
 Gets or sets the primary fax associated with the contact.
*/
	private MapiContactElectronicAddress primaryFax;
	public final MapiContactElectronicAddress getPrimaryFax()
	{
		return primaryFax;
	}
	public final void setPrimaryFax(MapiContactElectronicAddress value)
	{
		primaryFax = value;
	}

/** 
 Gets or sets the fax number at the business address of the contact.
*/
	private MapiContactElectronicAddress businessFax;
	public final MapiContactElectronicAddress getBusinessFax()
	{
		return businessFax;
	}
	public final void setBusinessFax(MapiContactElectronicAddress value)
	{
		businessFax = value;
	}

/** 
 Gets or sets the fax number at the home address of the contact.
*/
	private MapiContactElectronicAddress homeFax;
	public final MapiContactElectronicAddress getHomeFax()
	{
		return homeFax;
	}
	public final void setHomeFax(MapiContactElectronicAddress value)
	{
		homeFax = value;
	}

/** 
 Adds all items.
*/
	final void addFaxAndEmailItems(VCardPropertyList items)
	{
        // Emits vCard properties in a fixed order: business fax, home fax, primary fax, then
        // email1 to email3. A slot is skipped when it is null or its value is null or empty. Fax
        // slots are judged by their fax number and e-mail slots by their address, so a slot with
        // only a display name produces nothing. The fields are read directly, so the getEmail1
        // default fallback never applies here.
        if (businessFax != null && !StringHelper.isNullOrEmpty(businessFax.getFaxNumber()))
        {
            VCardProperty businessFaxProperty = new VCardProperty();
            businessFaxProperty.setName(StringDecoder.decode(new byte[]{}));
            businessFaxProperty.setCategories(StringDecoder.decode(new byte[]{}));
            businessFaxProperty.setDecodedValue(businessFax.getFaxNumber());
            items.addItem(businessFaxProperty);
        }

        if (homeFax != null && !StringHelper.isNullOrEmpty(homeFax.getFaxNumber()))
        {
            VCardProperty homeFaxProperty = new VCardProperty();
            homeFaxProperty.setName(StringDecoder.decode(new byte[]{}));
            homeFaxProperty.setCategories(StringDecoder.decode(new byte[]{}));
            homeFaxProperty.setDecodedValue(homeFax.getFaxNumber());
            items.addItem(homeFaxProperty);
        }

        if (primaryFax != null && !StringHelper.isNullOrEmpty(primaryFax.getFaxNumber()))
        {
            VCardProperty homeFaxProperty = new VCardProperty();
            homeFaxProperty.setName(StringDecoder.decode(new byte[]{}));
            homeFaxProperty.setCategories(StringDecoder.decode(new byte[]{}));
            homeFaxProperty.setDecodedValue(primaryFax.getFaxNumber());
            items.addItem(homeFaxProperty);
        }

        if (email1 != null && !StringHelper.isNullOrEmpty(email1.getEmailAddress()))
        {
            VCardProperty email1Property = new VCardProperty();
            email1Property.setName(StringDecoder.decode(new byte[]{}));
            email1Property.setCategories(StringDecoder.decode(new byte[]{}));
            email1Property.setDecodedValue(email1.getEmailAddress());
            items.addItem(email1Property);
        }

        if (email2 != null && !StringHelper.isNullOrEmpty(email2.getEmailAddress()))
        {
            VCardProperty email1Property = new VCardProperty();
            email1Property.setName(StringDecoder.decode(new byte[]{}));
            email1Property.setCategories(StringDecoder.decode(new byte[]{}));
            email1Property.setDecodedValue(email2.getEmailAddress());
            items.addItem(email1Property);
        }

        if (email3 != null && !StringHelper.isNullOrEmpty(email3.getEmailAddress()))
        {
            VCardProperty email1Property = new VCardProperty();
            email1Property.setName(StringDecoder.decode(new byte[]{}));
            email1Property.setCategories(StringDecoder.decode(new byte[]{}));
            email1Property.setDecodedValue(email3.getEmailAddress());
            items.addItem(email1Property);
        }

    }

/** 
 Saves data to MapiMessage.
*/
	final void saveToMessage(MapiMessage message)
	{
        ArgumentValidator.validate(message, StringDecoder.decode(new byte[]{}));
        // added to the fax property tags to select the Unicode string type when the store supports it
        int unicodeStore = message.isStoreUnicodeOk() ? 1 : 0;
        // Each e-mail slot is written only if it is non-null and not empty; an empty or missing
        // address type is replaced by a fixed default string before writing.
        if (email1 != null && !email1.isEmpty())
        {
            setStringProperty(StringHelper.isNullOrEmpty(email1.getAddressType()) ? StringDecoder.decode(new byte[]{}) : email1.getAddressType(), 32898, message);
            setStringProperty(email1.getEmailAddress(), 32899, message);
            // email1's display-name property uses formatDisplayName, which yields null when there
            // is no display name, while email2 and email3 use combineDisplayName, which falls back
            // to the address.
            setStringProperty(formatDisplayName(email1), 32896, message);
            String orignalDisplayName = email1.getOriginalDisplayName();
            // A null original display name falls back to the e-mail address; an empty one is
            // written as is, because only null is checked.
            if (orignalDisplayName == null)
            {
                orignalDisplayName = email1.getEmailAddress();
            }

            setStringProperty(orignalDisplayName, 32900, message);
            // For the binary address entry, email1 takes its type from the slot or, when that is
            // empty, from MapiMessage.resolveAddressType on the address. The entry is written only
            // when the address, the type and the combined display name are all present.
            String addressType = !StringHelper.isNullOrEmpty(email1.getAddressType()) ? email1.getAddressType() : MapiMessage.resolveAddressType(email1.getEmailAddress());
            String displayName = combineDisplayName(email1);
            if (!StringHelper.isNullOrEmpty(email1.getEmailAddress()) && addressType != null && !StringHelper.isNullOrEmpty(displayName))
            {
                setBytesProperty(HtmlNames.encodeAddress(email1.getEmailAddress(), displayName, addressType), 32901, message);
            }

        }

        if (email2 != null && !email2.isEmpty())
        {
            setStringProperty(StringHelper.isNullOrEmpty(email2.getAddressType()) ? StringDecoder.decode(new byte[]{}) : email2.getAddressType(), 32914, message);
            setStringProperty(email2.getEmailAddress(), 32915, message);
            String displayName = combineDisplayName(email2);
            setStringProperty(displayName, 32912, message);
            String orignalDisplayName = email2.getOriginalDisplayName();
            if (orignalDisplayName == null)
            {
                orignalDisplayName = email2.getEmailAddress();
            }

            setStringProperty(orignalDisplayName, 32916, message);
            // email2 gets the binary entry only if its own address type is non-empty; there is no
            // resolveAddressType fallback here, and email3 below follows the same rule.
            if (!StringHelper.isNullOrEmpty(email2.getEmailAddress()) && !StringHelper.isNullOrEmpty(email2.getAddressType()) && !StringHelper.isNullOrEmpty(displayName))
            {
                setBytesProperty(HtmlNames.encodeAddress(email2.getEmailAddress(), displayName, email2.getAddressType()), 32917, message);
            }

        }

        if (email3 != null && !email3.isEmpty())
        {
            setStringProperty(StringHelper.isNullOrEmpty(email3.getAddressType()) ? StringDecoder.decode(new byte[]{}) : email3.getAddressType(), 32930, message);
            setStringProperty(email3.getEmailAddress(), 32931, message);
            String displayName = combineDisplayName(email3);
            setStringProperty(displayName, 32928, message);
            String orignalDisplayName = email3.getOriginalDisplayName();
            if (orignalDisplayName == null)
            {
                orignalDisplayName = email3.getEmailAddress();
            }

            setStringProperty(orignalDisplayName, 32932, message);
            if (!StringHelper.isNullOrEmpty(email3.getEmailAddress()) && !StringHelper.isNullOrEmpty(email3.getAddressType()) && !StringHelper.isNullOrEmpty(displayName))
            {
                setBytesProperty(HtmlNames.encodeAddress(email3.getEmailAddress(), displayName, email3.getAddressType()), 32933, message);
            }

        }

        // These lists and the single value are written on every save, whichever slots are set: a
        // list of the three display-name IDs used above, a one-element list holding 0, and the
        // value 1.
        IGenericList<Long> emailDisplayNames = new List<Long>();
        emailDisplayNames.addItem(32896L);
        emailDisplayNames.addItem(32912L);
        emailDisplayNames.addItem(32928L);
        setLongListProperty(emailDisplayNames, 32807, message);
        IGenericList<Long> selectedEmails = new List<Long>();
        selectedEmails.addItem(0L);
        setLongListProperty(selectedEmails, 32808, message);
        setLongProperty(1L, 32809, message);
        // Fax slots are written whenever they are non-null, even when empty, unlike the e-mail
        // slots, which also need !isEmpty. The number's tag includes the unicodeStore offset, for
        // example 975372318 becomes 975372319 when isStoreUnicodeOk is true.
        if (primaryFax != null)
        {
            HtmlNames.setPropertyFromText(975372318L + unicodeStore, primaryFax.getFaxNumber(), message);
            setStringProperty(primaryFax.getAddressType(), 32946, message);
            setStringProperty(primaryFax.getEmailAddress(), 32947, message);
            setStringProperty(primaryFax.getOriginalDisplayName(), 32948, message);
        }

        if (businessFax != null)
        {
            HtmlNames.setPropertyFromText(975437854L + unicodeStore, businessFax.getFaxNumber(), message);
            setStringProperty(businessFax.getAddressType(), 32962, message);
            setStringProperty(businessFax.getEmailAddress(), 32963, message);
            setStringProperty(businessFax.getOriginalDisplayName(), 32964, message);
        }

        if (homeFax != null)
        {
            HtmlNames.setPropertyFromText(975503390L + unicodeStore, homeFax.getFaxNumber(), message);
            setStringProperty(homeFax.getAddressType(), 32978, message);
            setStringProperty(homeFax.getEmailAddress(), 32979, message);
            setStringProperty(homeFax.getOriginalDisplayName(), 32980, message);
        }

    }

	/**
	 * Returns null when there is no display name. Otherwise it formats the display name and
	 * address together with a fixed pattern, or returns the bare display name when the address is
	 * null; an empty address is still formatted, since only null is checked.
	 */
	private String formatDisplayName(MapiContactElectronicAddress address)
	{
        if (address.getDisplayName() == null)
        {
            return null;
        }
        else
        {
            return address.getEmailAddress() != null ? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {address.getDisplayName(), address.getEmailAddress()}) : address.getDisplayName();
        }
    }

	/**
	 * Returns null only when both parts are null or empty. With one part present, that part is
	 * returned alone; for example, an empty display name with a present address yields the
	 * address. With both present, they are formatted together with a fixed pattern.
	 */
	private String combineDisplayName(MapiContactElectronicAddress address)
	{
        if (StringHelper.isNullOrEmpty(address.getDisplayName()) && StringHelper.isNullOrEmpty(address.getEmailAddress()))
        {
            return null;
        }

        if (StringHelper.isNullOrEmpty(address.getDisplayName()))
        {
            return address.getEmailAddress();
        }

        if (StringHelper.isNullOrEmpty(address.getEmailAddress()))
        {
            return address.getDisplayName();
        }
        else
        {
            return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {address.getDisplayName(), address.getEmailAddress()});
        }
    }

	private void setStringProperty(String value, int propertyId, MapiMessage message)
	{
		// No null check is made here; every value, including null, is passed straight to
		// message.putStringProperty.
		message.putStringProperty(value, propertyId, EmptyBinaryValues.emptyValue3);
	}

	private void setBytesProperty(byte[] bytes, int propertyId, MapiMessage message)
	{
			// A null byte array is skipped, so a null encodeAddress result writes nothing.
			if (bytes != null)
			{
				message.putBinaryProperty(258, bytes, propertyId, EmptyBinaryValues.emptyValue3);
			}
		
	}

	private void setLongListProperty(IGenericList<Long> longList, int propertyId, MapiMessage message)
	{
		// Starts from null and appends each value as a 4-byte unsigned 32-bit chunk through
		// concatenatePair, so three entries give 12 bytes. An empty list leaves values null, and
		// nothing is written.
		byte[] values = null;
			Iterator iterator = longList.iterator();
			while (iterator.hasNext())
			{
				// The raw iterator yields Object, so each element is cast back to Long before
				// conversion.
				values = MapiPropertyUtils.concatenatePair(values, BitConverter.getBytesUInt32(((Long) iterator.next()).longValue()));
			}
			if (values != null)
			{
				message.putBinaryProperty(4099, values, propertyId, EmptyBinaryValues.emptyValue3);
			}
		
	}

	private void setLongProperty(long value, int propertyId, MapiMessage message)
	{
		// Writes the value as the 8 bytes from getBytesInt64 under the given ID.
		message.putBinaryProperty(3, BitConverter.getBytesInt64(value), propertyId, EmptyBinaryValues.emptyValue3);
	}

	/**
	 * Four fax type names whose positions are the case numbers in the vCard constructor's switch;
	 * reordering the entries changes which slot each type fills.
	 */
	private static final NameTable faxTypeIndex = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

	// set while a client saves the contact on a server
	private boolean saving;

	final boolean isSaving()
	{
		return saving;
	}

	final void setSaving(boolean value)
	{
		saving = value;
	}
}
