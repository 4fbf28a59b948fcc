/*
 * Holds one postal address as seven text parts plus a flag set of address types, and converts it
 * to and from a vCard property. The parsing constructor first reads the property's type values
 * into addressType through a per-instance name-to-flag map, then assigns the split value parts by
 * position. buildProperty reverses this by joining the same seven fields in the same order and
 * rendering the flags as categories.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents a VCard delivery address.
 */
public final class VCardDeliveryAddress
{
    private String poBox;
    private String extendedAddress;
    private String street;
    private String locality;
    private String region;
    private String postalCode;
    private String countryName;
    /**
     * Bitwise OR of VCardDeliveryAddressType flags; zero means no recognised type.
     */
    private int addressType;
    /**
     * Built anew by the no-argument constructor, which the parsing constructor calls first, so
     * parseTypes always finds its seven entries.
     */
    private IGenericDictionary<String, Integer> typeMap;

    public VCardDeliveryAddress() {
        this.typeMap = new Dictionary<String, Integer>();
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.PREF);
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.WORK);
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.HOME);
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.POSTAL);
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.DOM);
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.INTL);
        typeMap.addItem(StringDecoder.decode(new byte[]{}), VCardDeliveryAddressType.PARCEL);
    }
    /**
     * Missing trailing parts leave the later fields null: three parts set only the PO box,
     * extended address and street, and parts past the seventh are ignored. The null check comes
     * after this(), so the type map is built even when the check throws.
     */
    VCardDeliveryAddress(VCardProperty adrProperty) {
        this();
        if (adrProperty == null) throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        parseTypes(adrProperty);
        String[] parts = VCardProperty.splitValues(adrProperty.getJoinedValues());
        if (parts.length > 0) {
            setPoBox(parts[0]);
            if (parts.length > 1) {
                setExtendedAddress(parts[1]);
                if (parts.length > 2) {
                    setStreet(parts[2]);
                    if (parts.length > 3) {
                        setLocality(parts[3]);
                        if (parts.length > 4) {
                            setRegion(parts[4]);
                            if (parts.length > 5) {
                                setPostalCode(parts[5]);
                                if (parts.length > 6) {
                                    setCountryName(parts[6]);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null, empty and unmapped values are skipped, and matches are ORed in: values mapping to HOME
     * (16) and WORK (32) give 48, and a repeated value changes nothing. The key is normalized
     * before both the lookup and the read.
     */
    private void parseTypes(VCardProperty property) {
        Iterable values = VCardPropertyValues.collectValues(property);
        if (values != null) {
            for (String value : (Iterable<String>) values) {
                if (!StringHelper.isNullOrEmpty(value)) {
                    if (typeMap.containsKey(StringHelper.normalizeKey(value))) {
                        addressType |= typeMap.get_Item(StringHelper.normalizeKey(value));
                    }
                }
            }
        }
    }
    public final String getPoBox() {
        return poBox;
    }
    public final void setPoBox(String value) {

        poBox = value;
    }
    public final String getExtendedAddress() {
        return extendedAddress;
    }
    public final void setExtendedAddress(String value) {

        extendedAddress = value;
    }
    public final String getStreet() {
        return street;
    }
    public final void setStreet(String value) {

        street = value;
    }
    public final String getLocality() {
        return locality;
    }
    public final void setLocality(String value) {

        locality = value;
    }
    public final String getRegion() {
        return region;
    }
    public final void setRegion(String value) {

        region = value;
    }
    public final String getPostalCode() {
        return postalCode;
    }
    public final void setPostalCode(String value) {

        postalCode = value;
    }
    public final String getCountryName() {
        return countryName;
    }
    public final void setCountryName(String value) {

        countryName = value;
    }
    public final int getAddressType() {
        return addressType;
    }
    public final void setAddressType(int value) {

        addressType = value;
    }

    /**
     * The flag chooses between two property names, and the encoded variant also sets encoding type
     * 0. Fields are joined in the order the parsing constructor reads them, so parsing and
     * rebuilding keep their positions. Categories are set only when addressType is 1 to 64:
     * WORK|HOME (48) qualifies, INTL|HOME (80) does not, and 0 adds none.
     */
    final VCardProperty buildProperty(boolean encoded) {
        VCardProperty property = new VCardProperty();
        if (encoded) {
            property.setName(StringDecoder.decode(new byte[]{}));
            property.setEncodingType(0);
        } else {
            property.setName(StringDecoder.decode(new byte[]{}));
        }
        property.setDecodedValue(VCardProperty.joinValues(new String[]{this.getPoBox(), this.getExtendedAddress(), this.getStreet(), this.getLocality(), this.getRegion(), this.getPostalCode(), this.getCountryName()}));
        if (this.addressType > 0 && this.addressType <= VCardDeliveryAddressType.INTL) {
            property.setCategories(StringHelper.concat(EnumExtensions.toString(VCardDeliveryAddressType.class, addressType), " ", StringHelper.EMPTY));
        }
        return property;
    }
}
