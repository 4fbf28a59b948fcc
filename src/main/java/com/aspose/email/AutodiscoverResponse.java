/*
 * Holds the error code and message that Autodiscover responses share, and fills them from response
 * XML. parseResponse handles one element by finding its local name in a small name table. parse
 * walks a whole response element and stores settings groups keyed by id, loose extra settings,
 * server and redirect URLs and an error code taken from element text. applyTo then copies what
 * parse stored into a GetUserSettingsResponse, so parse must run first.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import java.util.Iterator;

/**
 * Represents the base class for all the responses provided by the Autodiscover service.
 * 
*/
public abstract class AutodiscoverResponse
{
    private int errorCode;

    private String errorMessage;

    private Uri properties;

    protected AutodiscoverResponse()
    {
        // Starts as NoError, so a response with no error elements reports success.
        errorCode = AutodiscoverErrorCode.NoError;
        errorMessage = "No error.";
    }

    void parseResponse(XmlElementReader reader, String xmlns)
    {
        // The local name's position in responseKeys picks the branch; any name not in the table
        // falls to default and is ignored.
        switch (responseKeys.indexOf(reader.getLocalName()))
        {
            case 0:
                String errorCode = reader.readObject(String.class);
                setErrorCode((int)com.aspose.email.system.Enum.parse(AutodiscoverErrorCode.class, errorCode));
                break;
            case 1:
                setErrorMessage(reader.readQualifiedElement());
                break;
            default:
                break;
        }
    }

    /**
     * Gets an AutodiscoverError value that indicates the success or failure of the operation.
     * 
     * @totallink AutodiscoverResponse.ErrorCode
    */
    public final int getErrorCode()
    {
        return errorCode;
    }

    final void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * Gets the error message associated with the error code. The error message is returned as it was provided by the autodiscover service.
     * 
     * @totallink AutodiscoverResponse.ErrorMessage
    */
    public final String getErrorMessage()
    {
        return errorMessage;
    }

    final void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    final Uri getProperties()
    {
        return properties;
    }

    final void setProperties(Uri properties)
    {
        this.properties = properties;
    }

    // Keys used to parse nodes in the XML document
    private static final NameTable responseKeys = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
	/**
	 * Filled by parse; each group id appears at most once, because a repeated id throws.
	 */
	private final Dictionary<Integer, SettingsGroup> responsesById = new Dictionary<Integer, SettingsGroup>();
	private final SettingsCollection extraSettings = new SettingsCollection();
	private String serverUrl;
	private String redirectUrl;

	final void parse(XmlElementReader reader)
	{
		XmlReaderHelper.moveToStartElement(reader, zbit.a(new byte[]{}));
		// The reader advances before each check, so the start element found by moveToStartElement
		// is never dispatched itself.
		do
		{
			reader.advance();
			// Only element nodes are dispatched; text and end nodes just move the loop on.
			if (reader.getNodeType() == 1)
			{
				switch (settingNames.indexOf(reader.getLocalName()))
				{
					case 2 :
					{
						final SettingsGroup response = new SettingsGroup();
						response.parse(reader);
						if (this.responsesById.containsKey(response.getId()))
						{
							throw new ErrorInfoException("The Autodiscover service response was invalid.");
						}

						this.responsesById.addItem(response.getId(), response);
					}
					break;
					case 5 :
						final SettingsItem setting = SettingsItem.parse(reader);
						this.extraSettings.getItems().addItem(setting);
						break;
					// Both table positions set the same field, so if both elements appear, the
					// later one wins.
					case 3 :
					case 4 :
						this.setRedirectUrl(reader.readQualifiedElement());
						break;
					case 0 :
						this.setServerUrl(reader.readQualifiedElement());
						break;
					case 1 :
						final String code = reader.readQualifiedElement();
						// The element text is matched against the same table. Positions 6, 7 and 8
						// give codes 3, 1 and 2; any other text, including text not in the table,
						// resets the code to 0. For example, text that matches position 7 sets the
						// code to 1.
						switch (settingNames.indexOf(code))
						{
							case 6 :
								this.setErrorCode(3);
								break;
							case 7 :
								this.setErrorCode(1);
								break;
							case 8 :
								this.setErrorCode(2);
								break;
							default :
								this.setErrorCode(0);
								break;
						}

						break;
					default :
						// Skips unknown elements whole, so their children are not read as
						// settings.
						reader.skipCurrentElement();
						break;

				}
			}

		}
		while (!reader.isEndElementOfType(0, ConstantStrings.RESPONSE_ELEMENT));
	}

	final void applyTo(List<Integer> requiredSettings, GetUserSettingsResponse response)
	{
		final Iterator iterator$ = this.responsesById.getValues().iterator();
		for (;iterator$.hasNext();)
		{
			final SettingsGroup item = (SettingsGroup)iterator$.next();
			item.applyTo(requiredSettings, response);
		}

		// Extra settings are attached under key 65 only when that setting was requested; otherwise
		// they are dropped.
		if (requiredSettings.containsItem(65))
		{
			response.getSettings().set_Item(65, this.extraSettings);
		}

	}

	final void setServerUrl(String value)
	{
		this.serverUrl = value;
	}

	final String getRedirectUrl()
	{
		return this.redirectUrl;
	}

	final void setRedirectUrl(String value)
	{
		this.redirectUrl = value;
	}

	/**
	 * Positions 0 to 5 pick the element handling in parse, and positions 6 to 8 are matched
	 * against error-code text.
	 */
	private static final NameTable settingNames = new NameTable(zbit.a(new byte[]{}), zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}),
			zbit.a(new byte[]{}));
}
