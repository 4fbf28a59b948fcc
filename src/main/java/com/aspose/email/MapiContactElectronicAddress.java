package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/// <summary>
/// Provides properties to get and set instant message, email addresses
/// </summary>
public final class MapiContactElectronicAddress {
    private String displayName;
    private String addressType;
    private String emailAddress;
    private String faxNumber;
    private String originalDisplayName;

    public MapiContactElectronicAddress() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContactElectronicAddress"/> class.
    /// </summary>
    /// <param name="displayName">A name associated with the address, for instance "ADUser".</param>
    /// <param name="addressType">The type of address, SMTP for instance.</param>
    /// <param name="emailAddress">The contact's Email address in string format.</param>
    public MapiContactElectronicAddress(String displayName, String addressType, String emailAddress) {
        if (StringHelper.isNullOrEmpty(emailAddress))
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));

        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.addressType = addressType;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContactElectronicAddress"/> class.
    /// </summary>
    /// <param name="emailAddress">An e-mail address.</param>
    public MapiContactElectronicAddress(String emailAddress) {
        this("", emailAddress);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContactElectronicAddress"/> class.
    /// </summary>
    /// <param name="faxNumber">The contact's fax number.</param>
    /// <param name="emailAddress">The contact's Email address in string format.</param>
    public MapiContactElectronicAddress(String faxNumber, String emailAddress) {
        if (StringHelper.isNullOrEmpty(emailAddress))
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));

        this.faxNumber = faxNumber;
        this.emailAddress = emailAddress;
    }

    public static MapiContactElectronicAddress to_MapiContactElectronicAddress(String emailAddress) {
        return StringHelper.isNullOrEmpty(emailAddress) ? null : new MapiContactElectronicAddress(emailAddress);
    }

    public final boolean isEmpty() {
        return StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.runtime.ArrayHelper.coalesce(displayName, StringHelper.EMPTY)), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.runtime.ArrayHelper.coalesce(addressType, StringHelper.EMPTY)), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.runtime.ArrayHelper.coalesce(emailAddress, StringHelper.EMPTY)), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.runtime.ArrayHelper.coalesce(faxNumber, StringHelper.EMPTY)), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(com.aspose.email.internal.runtime.ArrayHelper.coalesce(originalDisplayName, StringHelper.EMPTY)), StringHelper.EMPTY);
    }

    /// <summary>
    /// A name associated with the address, for instance "ADUser".<br/>
    /// This display name MUST be equal to the PidLidPrivateDistributionListDisplayName, if it is present.<br/>
    /// This display name MUST be equal to the PidLidPrivateDistributionListStream.PrivateDLDisplayName, if it is present.<br/>
    /// </summary>
    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String value) {
        displayName = value;
    }

    /// <summary>
    /// A name associated with the address.<br/>
    /// This display name MUST be equal to the PidLidPrivateDistributionListDisplayName, if it is present.<br/>
    /// This display name MUST be equal to the PidLidPrivateDistributionListStream.PrivateDLDisplayName, if it is present.<br/>
    /// The contents of this field MUST be preserved by clients.
    /// </summary>
    public final String getOriginalDisplayName() {
        return originalDisplayName;
    }

    public final void setOriginalDisplayName(String value) {
        originalDisplayName = value;
    }

    /// <summary>
    /// The type of address, SMTP address for instance.
    /// </summary>
    public final String getAddressType() {
        return addressType;
    }

    public final void setAddressType(String value) {
        addressType = value;
    }

    /// <summary>
    /// The contact's Email address in string format.
    /// </summary>
    public final String getEmailAddress() {
        return emailAddress;
    }

    public final void setEmailAddress(String value) {
        emailAddress = value;
    }

    /// <summary>
    /// Contact's fax number.
    /// </summary>
    public final String getFaxNumber() {
        return faxNumber;
    }

    public final void setFaxNumber(String value) {
        faxNumber = value;
    }

    @Override
    public String toString() {
        return getEmailAddress();
    }

    @Override
    public boolean equals(Object obj) {
        MapiContactElectronicAddress address = com.aspose.email.internal.runtime.ArrayHelper.as(obj, MapiContactElectronicAddress.class);
        if (address != null)
            return StringHelper.areEqual(this.displayName, address.displayName) && StringHelper.areEqual(this.addressType, address.addressType) && StringHelper.areEqual(this.emailAddress, address.emailAddress) && StringHelper.areEqual(this.faxNumber, address.faxNumber) && StringHelper.areEqual(this.originalDisplayName, address.originalDisplayName);
        else
            return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
