package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.system.collections.generic.List;

/**
 * The autodiscover service: the settings of a user, read from the service's address or, without one,
 * from the host that the DNS SRV record of the user's domain names.
 */
class AutodiscoverService extends AutodiscoverServiceBase
{
	private static final String servicePath = "/autodiscover/autodiscover.svc";

	private Uri url;

	AutodiscoverService()
	{
		super();
	}

	AutodiscoverService(Uri url)
	{
		super();
		this.url = url;
	}

	final Uri getUrl()
	{
		return url;
	}

	final void setUrl(Uri value)
	{
		url = value;
	}

	/**
	 * The required settings of the user with the SMTP address (UserSettingName values).
	 */
	final GetUserSettingsResponse getUserSettings(String smtpAddress, List<Integer> settingNames)
	{
		List<String> addresses = new List<String>();
		addresses.addItem(smtpAddress);
		GetUserSettingsRequest request = new GetUserSettingsRequest(this, findServiceUrl(smtpAddress));
		request.setSmtpAddresses(addresses);
		request.setSettingNames(settingNames);
		GetUserSettingsResponseCollection responses = request.getUserSettings();
		// Any error on the collection fails the call. The first response is returned, matching the
		// single address sent.
		if (responses.getErrorCode() != 0)
			throw new ErrorInfoException(responses.getErrorMessage());
		return responses.get_Item(0);
	}

	private Uri findServiceUrl(String smtpAddress)
	{
		if (url != null)
			return url;
		// The domain is whatever follows the last '@'. A null address fails just as one without
		// '@' does.
		int at = smtpAddress == null ? -1 : smtpAddress.lastIndexOf('@');
		if (at < 0)
			throw new ErrorInfoException("A valid SMTP address must be specified.");
		String host = new AutodiscoverUrlResolver(this).findEndpointUrl(smtpAddress.substring(at + 1));
		if (StringHelper.isNullOrEmpty(host))
			throw new ErrorInfoException("The autodiscover service of the domain is not found.");
		return new Uri(StringHelper.concat(new String[] { Uri.SCHEME_HTTPS, "://", host, servicePath }));
	}
}
