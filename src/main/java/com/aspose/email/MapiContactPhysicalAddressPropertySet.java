/*
 * Holds a contact's work, home and other addresses and moves them between a MAPI message, a raw
 * MAPI property collection and a vCard property list. Each constructor fills three
 * MapiContactPhysicalAddress objects and then applies a mailing index, where 1 marks home, 2 work
 * and 3 other. writeToMessage emits that same index, and writeToVCard emits each address as a
 * structured property followed by an extended one. Work fields are named properties, while most
 * home and other fields use fixed property tags.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;

/// <summary>
/// Represents the contact's physical address such as home, work and other physical addresses.
/// 
/// </summary>
public final class MapiContactPhysicalAddressPropertySet
{
    /**
     * Every constructor leaves all three slots non-null, but the setters accept null; writeToVCard
     * skips null slots, while writeToMessage requires all three to be set.
     */
    private MapiContactPhysicalAddress workAddress;
    private MapiContactPhysicalAddress homeAddress;
    private MapiContactPhysicalAddress otherAddress;

    /**
     * Starts with three empty addresses, none of them marked for mailing.
     */
    public MapiContactPhysicalAddressPropertySet() {
        setHomeAddress(new MapiContactPhysicalAddress());
        setWorkAddress(new MapiContactPhysicalAddress());
        setOtherAddress(new MapiContactPhysicalAddress());
    }

    /**
     * Reads all work fields through named property IDs. Home and other city, country, postal code,
     * state and street come from fixed tags, and the combined address and country code of all
     * three come from named IDs.
     */
    MapiContactPhysicalAddressPropertySet(MapiMessage msg) {
        ArgumentGuard.requireNonNull(msg, MessageDecoder.decode(new byte[]{}));

        this.workAddress = new MapiContactPhysicalAddress();
        this.workAddress.setCity(msg.tryGetPropertyString(msg.getNamedPropertyId(32838)));
        this.workAddress.setAddress(msg.tryGetPropertyString(msg.getNamedPropertyId(32795)));
        this.workAddress.setCountry(msg.tryGetPropertyString(msg.getNamedPropertyId(32841)));
        this.workAddress.setCountryCode(msg.tryGetPropertyString(msg.getNamedPropertyId(32987)));
        this.workAddress.setPostalCode(msg.tryGetPropertyString(msg.getNamedPropertyId(32840)));
        this.workAddress.setStateOrProvince(msg.tryGetPropertyString(msg.getNamedPropertyId(32839)));
        this.workAddress.setStreet(msg.tryGetPropertyString(msg.getNamedPropertyId(32837)));
        this.homeAddress = new MapiContactPhysicalAddress();
        this.homeAddress.setCity(msg.tryGetPropertyString(978911262L));
        this.homeAddress.setAddress(msg.tryGetPropertyString(msg.getNamedPropertyId(32794)));
        this.homeAddress.setCountry(msg.tryGetPropertyString(978976798L));
        this.homeAddress.setCountryCode(msg.tryGetPropertyString(msg.getNamedPropertyId(32986)));
        this.homeAddress.setPostalCode(msg.tryGetPropertyString(979042334L));
        this.homeAddress.setStateOrProvince(msg.tryGetPropertyString(979107870L));
        this.homeAddress.setStreet(msg.tryGetPropertyString(979173406L));
        this.otherAddress = new MapiContactPhysicalAddress();
        this.otherAddress.setCity(msg.tryGetPropertyString(979304478L));
        this.otherAddress.setAddress(msg.tryGetPropertyString(msg.getNamedPropertyId(32796)));
        this.otherAddress.setCountry(msg.tryGetPropertyString(979370014L));
        this.otherAddress.setCountryCode(msg.tryGetPropertyString(msg.getNamedPropertyId(32988)));
        this.otherAddress.setPostalCode(msg.tryGetPropertyString(979435550L));
        this.otherAddress.setStateOrProvince(msg.tryGetPropertyString(979501086L));
        this.otherAddress.setStreet(msg.tryGetPropertyString(979566622L));
        // One-element out array. Its value starts at 0, which matches no case, and any value
        // outside 1 to 3 also leaves all three mailing flags false.
        int[] address = new int[1];
        msg.tryGetPropertyInt32(msg.getNamedPropertyId(32802), address);
        switch (address[0]) {
            case 1:
                this.homeAddress.setMailingAddress(true);
                break;
            case 2:
                this.workAddress.setMailingAddress(true);
                break;
            case 3:
                this.otherAddress.setMailingAddress(true);
                break;
        }
    }

    /**
     * Sets a field only when its tag is present, copying the property's toString text; a field
     * whose tag is absent stays null.
     */
    public MapiContactPhysicalAddressPropertySet(MapiPropertyCollection properties) {
        this.workAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(2152071198L)) {
            this.workAddress.setCity(properties.get_Item(2152071198L).toString());
        }

        if (properties.containsKey(2149253150L)) {
            this.workAddress.setAddress(properties.get_Item(2149253150L).toString());
        }

        if (properties.containsKey(2152267806L)) {
            this.workAddress.setCountry(properties.get_Item(2152267806L).toString());
        }

        if (properties.containsKey(2161836062L)) {
            this.workAddress.setCountryCode(properties.get_Item(2161836062L).toString());
        }

        if (properties.containsKey(2152202270L)) {
            this.workAddress.setPostalCode(properties.get_Item(2152202270L).toString());
        }

        if (properties.containsKey(2152136734L)) {
            this.workAddress.setStateOrProvince(properties.get_Item(2152136734L).toString());
        }

        if (properties.containsKey(2152005662L)) {
            this.workAddress.setStreet(properties.get_Item(2152005662L).toString());
        }

        this.homeAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(978911262L)) {
            this.homeAddress.setCity(properties.get_Item(978911262L).toString());
        }

        if (properties.containsKey(2149187614L)) {
            this.homeAddress.setAddress(properties.get_Item(2149187614L).toString());
        }

        if (properties.containsKey(978976798L)) {
            this.homeAddress.setCountry(properties.get_Item(978976798L).toString());
        }

        if (properties.containsKey(2161770526L)) {
            this.homeAddress.setCountryCode(properties.get_Item(2161770526L).toString());
        }

        if (properties.containsKey(979042334L)) {
            this.homeAddress.setPostalCode(properties.get_Item(979042334L).toString());
        }

        if (properties.containsKey(979107870L)) {
            this.homeAddress.setStateOrProvince(properties.get_Item(979107870L).toString());
        }

        if (properties.containsKey(979173406L)) {
            this.homeAddress.setStreet(properties.get_Item(979173406L).toString());
        }

        this.otherAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(979304478L)) {
            this.otherAddress.setCity(properties.get_Item(979304478L).toString());
        }

        if (properties.containsKey(2149318686L)) {
            this.otherAddress.setAddress(properties.get_Item(2149318686L).toString());
        }

        if (properties.containsKey(979370014L)) {
            this.otherAddress.setCountry(properties.get_Item(979370014L).toString());
        }

        if (properties.containsKey(2161901598L)) {
            this.otherAddress.setCountryCode(properties.get_Item(2161901598L).toString());
        }

        if (properties.containsKey(979435550L)) {
            this.otherAddress.setPostalCode(properties.get_Item(979435550L).toString());
        }

        if (properties.containsKey(979501086L)) {
            this.otherAddress.setStateOrProvince(properties.get_Item(979501086L).toString());
        }

        if (properties.containsKey(979566622L)) {
            this.otherAddress.setStreet(properties.get_Item(979566622L).toString());
        }

        // The mailing index is read only when present; for example, 2 marks the work address, and
        // any value outside 1 to 3 marks none.
        if (properties.containsKey(2149711875L)) {
            switch (properties.get_Item(2149711875L).getInt32()) {
                case 1:
                    this.homeAddress.setMailingAddress(true);
                    break;
                case 2:
                    this.workAddress.setMailingAddress(true);
                    break;
                case 3:
                    this.otherAddress.setMailingAddress(true);
                    break;
            }
        }
    }

    /**
     * Builds addresses from the vCard address properties; when there are none, all three stay
     * empty.
     */
    MapiContactPhysicalAddressPropertySet(VCardPropertyList items) {
        this.workAddress = new MapiContactPhysicalAddress();
        this.homeAddress = new MapiContactPhysicalAddress();
        this.otherAddress = new MapiContactPhysicalAddress();
        VCardProperty[] addresses = items.getAllByName(MessageDecoder.decode(new byte[]{}));
        if (addresses == null) {
            return;
        }

        // A later property of the same kind replaces an earlier one, so with two work addresses
        // only the last is kept.
        for (VCardProperty address : addresses) {
            boolean isMailingAddress = false;
            boolean isWorkAddress = false;
            boolean isHomeAddress = false;

            // Each type value is looked up in lookupTable: index 0 marks mailing, 1 work and 2
            // home, and any other result is ignored.
            for (String value : VCardPropertyValues.collectValues(address)) {
                switch (lookupTable.lookup(StringHelper.normalizeValue(value))) {
                    case 0:
                        isMailingAddress = true;
                        continue;
                    case 1:
                        isWorkAddress = true;
                        continue;
                    case 2:
                        isHomeAddress = true;
                        continue;
                    default:
                        continue;
                }
            }

            // fromFormattedString skips element 1 of the split value, so the extended part of the
            // vCard value is not stored in the address.
            MapiContactPhysicalAddress addr = MapiContactPhysicalAddress.fromFormattedString(address.getJoinedValues());
            addr.setMailingAddress(isMailingAddress);
            // An address typed both work and home goes into both slots as the same object, so a
            // later change through one slot also shows through the other.
            if (isWorkAddress) {
                this.setWorkAddress(addr);
            }

            if (isHomeAddress) {
                this.setHomeAddress(addr);
            }

            // An address typed as neither work nor home is stored as the other address.
            if (!isWorkAddress && !isHomeAddress) {
                this.setOtherAddress(addr);
            }
        }

        // A separate mailing index, if present and numeric, adds a flag on top of those set from
        // type values, so two addresses can end up marked; text that does not parse is ignored.
        if (items.hasName(MessageDecoder.decode(new byte[]{}))) {
            int[] parsed = {0};
            boolean hasIndex = IntegerHelper.tryParseInt32(items.getByName(MessageDecoder.decode(new byte[]{})).getDecodedValue(), parsed);
            int mailing = parsed[0];
            if (hasIndex) {
                switch (mailing) {
                    case 1:
                        this.homeAddress.setMailingAddress(true);
                        break;
                    case 2:
                        this.workAddress.setMailingAddress(true);
                        break;
                    case 3:
                        this.otherAddress.setMailingAddress(true);
                        break;
                }
            }
        }

    }

    /// <summary>
    /// Gets the work address.
    /// 
    /// </summary>
    public final MapiContactPhysicalAddress getWorkAddress() {
        return workAddress;
    }

    /// <summary>
    /// Sets the work address.
    /// 
    /// </summary>
    public final void setWorkAddress(MapiContactPhysicalAddress value) {
        workAddress = value;
    }

    /// <summary>
    /// Gets the home address.
    /// 
    /// </summary>
    public final MapiContactPhysicalAddress getHomeAddress() {
        return homeAddress;
    }

    /// <summary>
    /// Sets the home address.
    /// 
    /// </summary>
    public final void setHomeAddress(MapiContactPhysicalAddress value) {
        homeAddress = value;
    }

    /// <summary>
    /// Gets the other address.
    /// 
    /// </summary>
    public final MapiContactPhysicalAddress getOtherAddress() {
        return otherAddress;
    }

    /// <summary>
    /// Sets the other address.
    /// 
    /// </summary>
    public final void setOtherAddress(MapiContactPhysicalAddress value) {
        otherAddress = value;
    }

    /**
     * isExtended chooses between two property names and trims the value. isMailTo adds a mailing
     * category, which stands alone when addressType is null or empty and is otherwise appended to
     * it.
     */
    private VCardProperty createProperty(String addressType, String value, boolean isExtended, boolean isMailTo) {
        VCardProperty property = new VCardProperty();
        property.setName(isExtended ? MessageDecoder.decode(new byte[]{}) : MessageDecoder.decode(new byte[]{}));
        property.setEncodingType(0);
        property.setCategories(addressType);
        if (isMailTo) {
            property.setCategories(StringHelper.isNullOrEmpty(property.getCategories()) ? MessageDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{property.getCategories(), MessageDecoder.decode(new byte[]{})}));
        }

        property.setDecodedValue(isExtended ? StringHelper.trimChars(value, new char[]{}) : value);
        return property;
    }

    /**
     * For each non-null address whose formatted value is not empty, adds a structured property and
     * then an extended one. Only the work address passes extendedAddress into the second slot;
     * home and other pass an empty string.
     */
    final void writeToVCard(VCardPropertyList items, String extendedAddress) {
        if (this.workAddress != null) {
            String address = this.workAddress.formatAddress(extendedAddress);
            if (!StringHelper.isNullOrEmpty(address)) {
                items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), address, false, this.workAddress.isMailingAddress()));
                // getAddress builds and caches a formatted address when its field is empty, so
                // this check can change the stored address; the structured value is used only if
                // the result is still empty.
                if (!StringHelper.isNullOrEmpty(this.workAddress.getAddress())) {
                    items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), this.workAddress.getAddress(), true, this.workAddress.isMailingAddress()));
                } else {
                    items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), address, true, this.workAddress.isMailingAddress()));
                }
            }
        }

        if (this.homeAddress != null) {
            String address = this.homeAddress.formatAddress(StringHelper.EMPTY);
            if (!StringHelper.isNullOrEmpty(address)) {
                items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), address, false, this.homeAddress.isMailingAddress()));
                if (!StringHelper.isNullOrEmpty(this.homeAddress.getAddress())) {
                    items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), this.homeAddress.getAddress(), true, this.homeAddress.isMailingAddress()));
                } else {
                    items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), address, true, this.homeAddress.isMailingAddress()));
                }
            }
        }

        if (this.otherAddress != null) {
            String address = this.otherAddress.formatAddress(StringHelper.EMPTY);
            if (!StringHelper.isNullOrEmpty(address)) {
                items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), address, false, this.otherAddress.isMailingAddress()));
                if (!StringHelper.isNullOrEmpty(this.otherAddress.getAddress())) {
                    items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), this.otherAddress.getAddress(), true, this.otherAddress.isMailingAddress()));
                } else {
                    items.addItem(this.createProperty(MessageDecoder.decode(new byte[]{}), address, true, this.otherAddress.isMailingAddress()));
                }
            }
        }

    }

    /**
     * Trims whitespace and then commas at either end; for example, "  ,12 Main St,  " becomes ",12
     * Main St," and then "12 Main St".
     */
    private static String normalizeCommas(String value) {
        return StringHelper.trimChars(StringHelper.trim(value), new char[]{','});
    }

    /**
     * Work fields, and the combined address and country code of all three addresses, go to named
     * properties in the ADDRESS set. Home and other city, country, postal code, state and street
     * go to fixed tags.
     */
    final void writeToMessage(MapiMessage msg) {
        setStringProperty(this.workAddress.getCity(), 32838, msg);
        // The combined address, which getAddress may first build and cache, is written with commas
        // and spaces removed from both ends.
        setStringProperty(normalizeCommas(this.workAddress.getAddress()), 32795, msg);
        setStringProperty(this.workAddress.getCountry(), 32841, msg);
        setStringProperty(this.workAddress.getCountryCode(), 32987, msg);
        setStringProperty(this.workAddress.getPostalCode(), 32840, msg);
        setStringProperty(this.workAddress.getStateOrProvince(), 32839, msg);
        setStringProperty(this.workAddress.getStreet(), 32837, msg);
        // Adds 1 to each fixed tag below when the store accepts Unicode; for example, 978911262
        // becomes 978911263.
        int shift = msg.isStoreUnicodeOk() ? 1 : 0;
        HtmlNames.setPropertyFromText(978911262L + shift, this.homeAddress.getCity(), msg);
        setStringProperty(normalizeCommas(this.homeAddress.getAddress()), 32794, msg);
        HtmlNames.setPropertyFromText(978976798L + shift, this.homeAddress.getCountry(), msg);
        setStringProperty(this.homeAddress.getCountryCode(), 32986, msg);
        HtmlNames.setPropertyFromText(979042334L + shift, this.homeAddress.getPostalCode(), msg);
        HtmlNames.setPropertyFromText(979107870L + shift, this.homeAddress.getStateOrProvince(), msg);
        HtmlNames.setPropertyFromText(979173406L + shift, this.homeAddress.getStreet(), msg);
        HtmlNames.setPropertyFromText(979304478L + shift, this.otherAddress.getCity(), msg);
        setStringProperty(normalizeCommas(this.otherAddress.getAddress()), 32796, msg);
        HtmlNames.setPropertyFromText(979370014L + shift, this.otherAddress.getCountry(), msg);
        setStringProperty(this.otherAddress.getCountryCode(), 32988, msg);
        HtmlNames.setPropertyFromText(979435550L + shift, this.otherAddress.getPostalCode(), msg);
        HtmlNames.setPropertyFromText(979501086L + shift, this.otherAddress.getStateOrProvince(), msg);
        HtmlNames.setPropertyFromText(979566622L + shift, this.otherAddress.getStreet(), msg);
        // Checks home, work and other in that order, so the last flagged address wins; with home
        // and other both marked, 3 is written.
        long mailing = 0L;
        if (this.homeAddress.isMailingAddress()) {
            mailing = 1L;
        }

        if (this.workAddress.isMailingAddress()) {
            mailing = 2L;
        }

        if (this.otherAddress.isMailingAddress()) {
            mailing = 3L;
        }

        // Nothing is written when no address is marked, so an index already on the message is left
        // in place.
        if (mailing != 0L) {
            // Stored as an 8-byte value with type code 3 under named ID 32802, which the
            // MapiMessage constructor reads back.
            msg.setNamedProperty(3, BitConverter.getBytesInt64(mailing), 32802L, KnownPropertySets.ADDRESS);
        }

    }

    /**
     * Every named string property written through this helper goes into the ADDRESS property set.
     */
    private void setStringProperty(String value, int propertyId, MapiMessage message) {
        message.setNamedStringProperty(value, propertyId, KnownPropertySets.ADDRESS);
    }

    /**
     * Three type names whose lookup indices 0, 1 and 2 the vCard constructor treats as mailing,
     * work and home.
     */
    private static final NameTable lookupTable;
    static {
        lookupTable = new NameTable(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
    }
}
