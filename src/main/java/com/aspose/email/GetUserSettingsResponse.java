package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * The answer of the Autodiscover service about one user: the user's settings, by their
 * UserSettingName values.
 */
public final class GetUserSettingsResponse extends AutodiscoverResponse
{
    private String smtpAddress;
    private final Dictionary<Integer, Object> settings = new Dictionary<Integer, Object>();

    GetUserSettingsResponse()
    {
    }

    /**
     * Gets the SMTP address of the user the response is about.
     */
    public final String getSmtpAddress()
    {
        return smtpAddress;
    }

    final void setSmtpAddress(String value)
    {
        smtpAddress = value;
    }

    /**
     * Gets the user's settings, by their UserSettingName values.
     */
    public final Dictionary<Integer, Object> getSettings()
    {
        return settings;
    }

    @Override
    void parseResponse(XmlElementReader reader, String xmlns)
    {
        // Elements other than UserSettings go to the base class; only UserSettings is read here.
        if (!StringHelper.areEqual(reader.getLocalName(), "UserSettings"))
        {
            super.parseResponse(reader, xmlns);
            return;
        }
        String name = null;
        // The reader advances before each check, so the UserSettings start element is never taken
        // as a setting.
        do
        {
            reader.advance();
            if (reader.getNodeType() != 1)
                continue;
            // A Name is kept until the next one comes, so each Value pairs with the Name before
            // it.
            if (StringHelper.areEqual(reader.getLocalName(), "Name"))
                name = reader.readQualifiedElement();
            else if (StringHelper.areEqual(reader.getLocalName(), "Value") && name != null
                    && com.aspose.email.system.Enum.isDefined(UserSettingName.class, name))
                settings.set_Item((int) com.aspose.email.system.Enum.getValue(UserSettingName.class, name), reader.readQualifiedElement());
        }
        while (!reader.isEndElementOfType(10, "UserSettings"));
    }
}
