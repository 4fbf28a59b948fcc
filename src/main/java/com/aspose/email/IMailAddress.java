package com.aspose.email;

/**
 * <p>An e-mail address with its display name.</p>
 */
public interface IMailAddress
{
    /**
     * <p>Gets the display name of the address.</p>
     */
    String getDisplayName();

    /**
     * <p>Sets the display name of the address.</p>
     */
    void setDisplayName(String value);

    /**
     * <p>Gets the e-mail address.</p>
     */
    String getAddress();

    /**
     * <p>Sets the e-mail address.</p>
     */
    void setAddress(String value);
}
