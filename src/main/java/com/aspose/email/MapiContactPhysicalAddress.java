package com.aspose.email;

import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents a physical address.
/// 
/// </summary>
public final class MapiContactPhysicalAddress
{
    private String street;
    private String city;
    private String stateOrProvince;
    private String postalCode;
    private String country;
    private String countryCode;
    private String address;
    private String postOfficeBox;
    private boolean mailingAddress;

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContactPhysicalAddress">MapiContactPhysicalAddress</see> class.
    /// 
    /// </summary>
    public MapiContactPhysicalAddress() {
        setMailingAddress(false);
    }

    /// <summary>
    /// Gets a value indicating whether the address is used for mailing.
    /// 
    /// </summary>
    /// <value><c>true</c> if the address is used for mailing; otherwise <c>false</c>.</value>
    public final boolean isMailingAddress() {
        return mailingAddress;
    }

    /// <summary>
    /// Sets a value indicating whether the address is used for mailing.
    /// 
    /// </summary>
    /// <value><c>true</c> if the address is used for mailing; otherwise <c>false</c>.</value>
    public final void setMailingAddress(boolean value) {
        mailingAddress = value;
    }

    /// <summary>
    /// Gets the street.
    /// 
    /// </summary>
    public final String getStreet() {
        return street;
    }

    /// <summary>
    /// Sets the street.
    /// 
    /// </summary>
    public final void setStreet(String value) {
        street = value;
    }

    /// <summary>
    /// Gets the city.
    /// 
    /// </summary>
    public final String getCity() {
        return city;
    }

    /// <summary>
    /// Sets the city.
    /// 
    /// </summary>
    public final void setCity(String value) {
        city = value;
    }

    /// <summary>
    /// Gets the state or province.
    /// 
    /// </summary>
    public final String getStateOrProvince() {
        return stateOrProvince;
    }

    /// <summary>
    /// Sets the state or province.
    /// 
    /// </summary>
    public final void setStateOrProvince(String value) {
        stateOrProvince = value;
    }

    /// <summary>
    /// Gets the postal code.
    /// 
    /// </summary>
    public final String getPostalCode() {
        return postalCode;
    }

    /// <summary>
    /// Sets the postal code.
    /// 
    /// </summary>
    public final void setPostalCode(String value) {
        postalCode = value;
    }

    /// <summary>
    /// Gets the country.
    /// 
    /// </summary>
    public final String getCountry() {
        return country;
    }

    /// <summary>
    /// Sets the country.
    /// 
    /// </summary>
    public final void setCountry(String value) {
        country = value;
    }

    /// <summary>
    /// Gets the country code.
    /// 
    /// </summary>
    public final String getCountryCode() {
        return countryCode;
    }

    /// <summary>
    /// Sets the country code.
    /// 
    /// </summary>
    public final void setCountryCode(String value) {
        countryCode = value;
    }

    /// <summary>
    /// Gets the postal address.
    /// 
    /// </summary>
    public final String getAddress() {
        if (StringHelper.isNullOrEmpty(address)) {
            address = StringHelper.format(StringHelper.concat(new String[]{MessageDecoder.decode(new byte[]{}), Newline.lineSeparator(), MessageDecoder.decode(new byte[]{}), Newline.lineSeparator(), MessageDecoder.decode(new byte[]{})}), new Object[]{
                    street,
                            city,
                            stateOrProvince,
                            postalCode,
                            country});
        }
        return address;
    }

    /// <summary>
    /// Sets the postal address.
    /// 
    /// </summary>
    public final void setAddress(String value) {
        address = value;
    }

    /// <summary>
    /// Gets the post office box.
    /// 
    /// </summary>
    public final String getPostOfficeBox() {
        return postOfficeBox;
    }

    /// <summary>
    /// Sets the post office box.
    /// 
    /// </summary>
    public final void setPostOfficeBox(String value) {
        postOfficeBox = value;
    }

    static MapiContactPhysicalAddress fromFormattedString(String value) {
        String[] addrElements = VCardProperty.splitValues(value);
        MapiContactPhysicalAddress address = new MapiContactPhysicalAddress();
        if (addrElements.length > 0) {
            address.setPostOfficeBox(addrElements[0]);
            if (addrElements.length > 2) {
                address.setStreet(addrElements[2]);
                if (addrElements.length > 3) {
                    address.setCity(addrElements[3]);
                    if (addrElements.length > 4) {
                        address.setStateOrProvince(addrElements[4]);
                        if (addrElements.length > 5) {
                            address.setPostalCode(addrElements[5]);
                            if (addrElements.length > 6) {
                                address.setCountry(addrElements[6]);
                            }
                        }
                    }
                }
            }
        }

        return address;
    }

    final String formatAddress(String extendedAddress) {
        return VCardProperty.joinValues(new String[]{getPostOfficeBox(), extendedAddress, getStreet(), getCity(), getStateOrProvince(), getPostalCode(), getCountry()});
    }
}
