package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

/**
 * Holds address and name parts of a single mailbox address.
 * 
 * 
 */
class MailAddressHolder extends BaseName
{
    private final TextBuilder address;

    /**
     * Initializes a new MailAddressHolder object with specified text.
     * 
     * @param value The address text.
     * 
     */
    public MailAddressHolder(String value)
    {
        super(MAIL_ADDRESS_HOLDER);
        if (value == null)
        {
            value = "";
        }

        String email = HeaderTextUtils.normalize(value);
        email = StringHelper.trim(email);
        while (StringHelper.startsWith(email, StringDecoder.decode(new byte[]{ }), (short) 3))
        {
            email = StringHelper.remove(email, 0, 7);
            email = StringHelper.trim(email);
        }

        String address = StringHelper.areEqual("", email) ? "" : new EmailAddress(email).getAddress();

        String name = StringHelper.concat(new String[]{ });
        this.address = new TextBuilder(
            HeaderTextUtils.normalize(StringHelper.compare(StringDecoder.decode(new byte[]{ }), name, (short) 5) == 0
                ? StringDecoder.decode(new byte[]{ })
                : name));
    }

    /**
     * Seriales this object to its MIME representation.
     * 
     * @return MIME representation as a System.String.
     * 
     */
    @Override
    protected String getValue()
    {
        return this.address.toString();
    }
}
