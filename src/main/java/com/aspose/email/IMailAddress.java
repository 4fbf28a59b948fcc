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
     * <p>Gets the e-mail address.</p>
     */
    String getAddress();
}
