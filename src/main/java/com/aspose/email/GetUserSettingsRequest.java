package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

///  Represents a request for user settings to the autodiscover service.
class GetUserSettingsRequest extends AutodiscoverRequestBase
{
	private static final String soapNamespace = StringHelper.concat(new String[] {});
	
	private final boolean requirePartnerToken;
	private List<String> smtpAddresses;

	private List<Integer> settingNames;

	private String primaryValue;

	private String secondaryValue;

	///  Initializes a new instance of the class.
	///  The service.
	///  The config provider.
	GetUserSettingsRequest(AutodiscoverService service, Uri configProvider)

	{
		this(service, configProvider, false);
	}

	///  Initializes a new instance of the class.
	///  The service.
	///  The config provider.
	///  if set to true [require partner token].
	GetUserSettingsRequest(AutodiscoverService service, Uri configProvider, boolean requirePartnerToken)

	{
		super(service, configProvider);
		this.requirePartnerToken = requirePartnerToken;

		if (requirePartnerToken && !StringHelper.startsWith(
				configProvider.getAbsoluteUri(),
				StringDecoder.decode(new byte[] {}),
				(short) 5))
		{
			throw new ErrorInfoException(
					"Https is required when partner token is expected.");
		}
	}

	///  Validates this instance.
	@Override
	void validate()

	{
		super.validate();

		ValueFormatter.requireNonNull(
				this.getSmtpAddresses(),
				StringDecoder.decode(new byte[] {}));

		ValueFormatter.requireNonNull(
				this.getSettingNames(),
				StringDecoder.decode(new byte[] {}));

		if (this.getSettingNames().size() == 0)
		{
			throw new ErrorInfoException(
					"At least one setting must be requested.");
		}

		if (this.getSmtpAddresses().size() == 0)
		{
			throw new ErrorInfoException(
					"At least one SMTP address must be requested.");
		}

		for (String smtpAddress : this.getSmtpAddresses())
		{
			if (StringHelper.isNullOrEmpty(smtpAddress))
			{
				throw new ErrorInfoException(
						"A valid SMTP address must be specified.");
			}
		}
	}

	///  Executes this instance.
	///  GetUserSettingsResponseCollection the response
	final GetUserSettingsResponseCollection getUserSettings()

	{
		GetUserSettingsResponseCollection userSettingsResponses =
			(GetUserSettingsResponseCollection)internalExecute();

		if (userSettingsResponses.getErrorCode() == 0)
		{
			applyAddresses(userSettingsResponses);
		}

		return userSettingsResponses;
	}

	private void applyAddresses(GetUserSettingsResponseCollection userSettingsResponses)

	{
		//Applies user addresses from corresponding requested addresses
		for (int i = 0; i < userSettingsResponses.getCount(); i++)
		{
			((GetUserSettingsResponse)userSettingsResponses.get_Item(i)).setSmtpAddress(
					this.getSmtpAddresses().get_Item(i));
		}
	}

	///  Allows child classes to indicate the name of the autodiscover SOAP action.
	@Override
	String getActionName()
	{
		return ConstantStrings.USER_SETTINGS_ACTION;
	}

	///  Allows child classes to indicate the name of the autodiscover SOAP request that will be sent.
	@Override
	String getRequestName()
	{
		return ConstantStrings.USER_SETTINGS_REQUEST;
	}

	///  Allows child classes to indicate the XML namespace for the autodiscover SOAP request.
	/// request namespace
	@Override
	String getRequestNamespace()
	{
		return soapNamespace;
	}

	///  Allows child classes to create instances of responses specific to the request being executed.
	/// a response from GetSettings
	@Override
	AutodiscoverResponse createResponse()
	{
		return new GetUserSettingsResponseCollection();
	}

	///  Writes the attributes of the request.
	///  The writer.
	@Override
	void writeAttributes(AutodiscoverXmlWriter writer)
	{
		writer.writeAttribute(
				StringDecoder.decode(new byte[] {}),
				"",
				ValueFormatter.localNameTen);
	}

	///  Writes the header elements of the request.
	///  The writer.
	@Override
	void writeHeaders(AutodiscoverXmlWriter writer) 
	{
		// If partner token is required put it in Header block
		if (this.requirePartnerToken)
		{
			String token = ConstantStrings.PARTNER_TOKEN;
			byte[] key = AutodiscoverServiceBase.getRandomKey();
			writer.writeNamedElement(
					10,
					token,
					Base64Utils.encode(key));
		}
	}

	///  Writes the addresses and the requested setting names.
	///  The writer.
	@Override
	void writeBody(AutodiscoverXmlWriter writer) 
	{
		writer.writeStartElement(
				10,
				ConstantStrings.REQUEST);

		writer.writeStartElement(
				10,
				ConstantStrings.USERS);

		for (String address : this.getSmtpAddresses())
		{
			writer.writeStartElement(
					10,
					ConstantStrings.USER);
			if (!StringHelper.isNullOrEmpty(address))
			{
				writer.writeNamedElement(
						10,
						ConstantStrings.SMTP_ADDRESS,
						address);
			}

			writer.writeEndElement();
		}

		writer.writeEndElement();

		writer.writeStartElement(
				10,
				ConstantStrings.REQUESTED_SETTINGS);

		for (int settingName : this.getSettingNames())
		{
			writer.writeNamedElement(
					10,
					ConstantStrings.SETTING,
					com.aspose.email.system.Enum.getName(UserSettingName.class, settingName));
		}

		writer.writeEndElement();

		writer.writeEndElement();
	}

	///  Reads the partner token values when a partner token is expected.
	///  The reader.
	@Override
	void readElement(XmlElementReader reader) 
	{
		super.readElement(reader);
		if (this.requirePartnerToken)
		{
			if (reader.isStartElementOfType(
					10,
					ConstantStrings.PRIMARY_TOKEN_VALUE))
			{
				this.setPrimaryValue(reader.readInnerXml());
			}

			if (reader.isStartElementOfType(
					10,
					ConstantStrings.SECONDARY_TOKEN_VALUE))
			{
				this.setSecondaryValue(reader.readInnerXml());
			}
		}
	}

	///  Gets the SMTP addresses to request settings for.
	///  The smtp addresses.
	final List<String> getSmtpAddresses()
	{
		return smtpAddresses;
	}

	final void setSmtpAddresses(List<String> value)

	{
		smtpAddresses = value;
	}

	///  Gets the names of the settings to return.
	///  The setting names.
	final List<Integer> getSettingNames()
	{
		return settingNames;
	}

	final void setSettingNames(List<Integer> value)

	{
		settingNames = value;
	}

	private void setPrimaryValue(String value)

	{
		primaryValue = value;
	}

	private void setSecondaryValue(String value)

	{
		secondaryValue = value;
	}
}
