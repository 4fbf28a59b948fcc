/*
 * Holds a display name, address type, email, fax number and original display name. Only
 * setEmailAddress validates, choosing its check from the current address type, so the type should
 * be set before the email. The constructors assign fields directly and bypass those checks.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.runtime.ArrayHelper;

public final class MapiElectronicAddress {
    private String displayName;
    private String addressType;
    private String emailAddress;
    private String faxNumber;
    private String originalDisplayName;

    public MapiElectronicAddress() {
    }

    public MapiElectronicAddress(String displayName, String addressType, String emailAddress) {
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.addressType = addressType;
    }

    /**
     * Delegates with an empty fax number, so a null or empty email throws.
     */
    public MapiElectronicAddress(String emailAddress) {
        this("", emailAddress);
    }

    /**
     * Leaves the address type and display name null.
     */
    public MapiElectronicAddress(String faxNumber, String emailAddress) {
        if (StringHelper.isNullOrEmpty(emailAddress)) {
            throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        this.faxNumber = faxNumber;
        this.emailAddress = emailAddress;
    }

    /**
     * Returns null instead of throwing when the input is null or empty.
     */
    public static MapiElectronicAddress to_MapiElectronicAddress(String emailAddress) {
        return StringHelper.isNullOrEmpty(emailAddress) ? null : new MapiElectronicAddress(emailAddress);
    }

    /**
     * True only when all five fields are null or blank after trimming; a single space in any field
     * still counts as empty.
     */
    public final boolean isEmpty() {
        String originalDisplayNameStr = (this.originalDisplayName == null) ? StringHelper.EMPTY : this.originalDisplayName;
        return StringHelper.areEqual(StringHelper.trim(ArrayHelper.coalesce(this.displayName, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(ArrayHelper.coalesce(this.addressType, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(ArrayHelper.coalesce(this.emailAddress, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(ArrayHelper.coalesce(this.faxNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.areEqual(StringHelper.trim(ArrayHelper.coalesce(this.originalDisplayName, StringHelper.EMPTY)), StringHelper.EMPTY);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String value) {
        this.displayName = value;
    }

    public final String getOriginalDisplayName() {
        return this.originalDisplayName;
    }

    public final void setOriginalDisplayName(String value) {
        this.originalDisplayName = value;
    }

    public final String getAddressType() {
        return this.addressType;
    }

    public final void setAddressType(String value) {
        this.addressType = value;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    /**
     * Null or empty values skip every check. The type comparisons ignore case. The first branch
     * removes spaces and dots before matching its pattern, and any type not matched earlier falls
     * back to the general address check.
     */
    public final void setEmailAddress(String value) {
        if (!StringHelper.isNullOrEmpty(value)) {
            if (StringHelper.compare(this.addressType, StringDecoder.decode(new byte[]{}), true) == 0) {
                if (!PathSplitter
                        .isMatch(StringHelper.replace(StringHelper.replace(value, " ", StringHelper.EMPTY), ".", StringHelper.EMPTY), StringDecoder.decode(new byte[]{}))) {
                    throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder
                            .decode(new byte[]{}));
                }

            } else if (StringHelper.compare(this.addressType, StringDecoder.decode(new byte[]{}), true) == 0) {
                if (!HtmlNames.isValidAddress(value)) {
                    throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder
                            .decode(new byte[]{}));
                }

            } else if (StringHelper.compare(this.addressType, "", true) == 0) {
                if (!PathSplitter
                        .isMatch(value, StringDecoder.decode(new byte[]{}))) {
                    throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder
                            .decode(new byte[]{}));
                }

            } else if (!HtmlNames.isValidAddress(value)) {
                throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder
                        .decode(new byte[]{}));
            }

        }

        this.emailAddress = value;
    }

    public final String getFaxNumber() {
        return this.faxNumber;
    }

    public final void setFaxNumber(String value) {
        this.faxNumber = value;
    }

}
