package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.PlatformId;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

/// <summary>
/// Represents the identification information which is transferred between IMAP server and client.
/// </summary>
public class ImapIdentificationInfo
{
	static final String nameKey = StringDecoder.decode(new byte[] {});
	static final String versionKey = StringDecoder.decode(new byte[] {});
	static final String osVersionKey = StringDecoder.decode(new byte[] {});
	static final String vendorKey = StringDecoder.decode(new byte[] {});
	static final String supportUrlKey = StringDecoder.decode(new byte[] {});
	static final String addressKey = StringDecoder.decode(new byte[] {});
	static final String dateKey = StringDecoder.decode(new byte[] {});
	static final String commandKey = StringDecoder.decode(new byte[] {});
	static final String argumentsKey = StringDecoder.decode(new byte[] {});
	static final String environmentKey = StringDecoder.decode(new byte[] {});

	private final Dictionary<String, String> values = new Dictionary<String, String>();

	/// <summary>
	/// Gets or sets the name of the server or client.
	/// </summary>
	public final String getName()
	{
		return (values.containsKey(nameKey))
			? values.get_Item(nameKey)
			: null;
	}

	/// <summary>
	/// Sets the name of the server or client.
	/// </summary>
	public final void setName(String value)
	{
		if (values.containsKey(nameKey))
		{
			values.removeItemByKey(nameKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(nameKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the version of the server or client.
	/// </summary>
	public final String getVersion()
	{
		return (values.containsKey(versionKey))
			? values.get_Item(versionKey)
			: null;
	}

	/// <summary>
	/// Sets the version of the server or client.
	/// </summary>
	public final void setVersion(String value)
	{
		if (values.containsKey(versionKey))
		{
			values.removeItemByKey(versionKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(versionKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the name of the operating system OS.
	/// </summary>
	public final String getOs()
	{
		return (values.containsKey(""))
			? values.get_Item("")
			: null;
	}

	/// <summary>
	/// Sets the name of the operating system OS.
	/// </summary>
	public final void setOs(String value)
	{
		if (values.containsKey(""))
		{
			values.removeItemByKey("");
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem("", value);
		}
	}

	/// <summary>
	/// Gets or sets the version of the operating system OS.
	/// </summary>
	public final String getOsVersion()
	{
		return (values.containsKey(osVersionKey))
			? values.get_Item(osVersionKey)
			: null;
	}

	/// <summary>
	/// Sets the version of the operating system OS.
	/// </summary>
	public final void setOsVersion(String value)
	{
		if (values.containsKey(osVersionKey))
		{
			values.removeItemByKey(osVersionKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(osVersionKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the vendor.
	/// </summary>
	public final String getVendor()
	{
		return (values.containsKey(vendorKey))
			? values.get_Item(vendorKey)
			: null;
	}

	/// <summary>
	/// Sets the vendor.
	/// </summary>
	public final void setVendor(String value)
	{
		if (values.containsKey(vendorKey))
		{
			values.removeItemByKey(vendorKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(vendorKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the URL to contact for server support.
	/// </summary>
	public final String getSupportUrl()
	{
		return (values.containsKey(supportUrlKey))
			? values.get_Item(supportUrlKey)
			: null;
	}

	/// <summary>
	/// Sets the URL to contact for server support.
	/// </summary>
	public final void setSupportUrl(String value)
	{
		if (values.containsKey(supportUrlKey))
		{
			values.removeItemByKey(supportUrlKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(supportUrlKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the address in an environment-defined format at which the sender may be contacted.
	/// </summary>
	public final String getAddress()
	{
		return (values.containsKey(addressKey))
			? values.get_Item(addressKey)
			: null;
	}

	/// <summary>
	/// Sets the address in an environment-defined format at which the sender may be contacted.
	/// </summary>
	public final void setAddress(String value)
	{
		if (values.containsKey(addressKey))
		{
			values.removeItemByKey(addressKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(addressKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the date on which the sender was released.
	/// </summary>
	public final String getDate()
	{
		return (values.containsKey(dateKey))
			? values.get_Item(dateKey)
			: null;
	}

	/// <summary>
	/// Sets the date on which the sender was released.
	/// </summary>
	public final void setDate(String value)
	{
		if (values.containsKey(dateKey))
		{
			values.removeItemByKey(dateKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(dateKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the command name.
	/// </summary>
	public final String getCommand()
	{
		return (values.containsKey(commandKey))
			? values.get_Item(commandKey)
			: null;
	}

	/// <summary>
	/// Sets the command name.
	/// </summary>
	public final void setCommand(String value)
	{
		if (values.containsKey(commandKey))
		{
			values.removeItemByKey(commandKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(commandKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the arguments to the command.
	/// </summary>
	public final String getArguments()
	{
		return (values.containsKey(argumentsKey))
			? values.get_Item(argumentsKey)
			: null;
	}

	/// <summary>
	/// Sets the arguments to the command.
	/// </summary>
	public final void setArguments(String value)
	{
		if (values.containsKey(argumentsKey))
		{
			values.removeItemByKey(argumentsKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(argumentsKey, value);
		}
	}

	/// <summary>
	/// Gets or sets the name and version of the mail application.
	/// </summary>
	public final String getEnvironment()
	{
		return (values.containsKey(environmentKey))
			? values.get_Item(environmentKey)
			: null;
	}

	/// <summary>
	/// Sets the name and version of the mail application.
	/// </summary>
	public final void setEnvironment(String value)
	{
		if (values.containsKey(environmentKey))
		{
			values.removeItemByKey(environmentKey);
		}

		if (!StringHelper.isNullOrEmpty(value))
		{
			values.addItem(environmentKey, value);
		}
	}

	final Dictionary<String, String> getValues()
	{
		return values;
	}

	/// <summary>
	/// This factory method creates an object with a default properties.
	/// </summary>
	/// <returns>ImapIdentificationInfo object.</returns>
	public static ImapIdentificationInfo getDefaultValue()
	{
		ImapIdentificationInfo value = new ImapIdentificationInfo();
		value.setName(Markers.productName);
		value.setVersion("20.2");
		value.setOs(EnumExtensions.toString(PlatformId.class, Newline.getOperatingSystem().getPlatform()));
		value.setOsVersion(Newline.getOperatingSystem().getVersionString());
		value.setVendor(Markers.vendorName);
		value.setSupportUrl(Markers.supportUrl);
		value.setDate(Markers.releaseDate);
		return value;
	}

	/// <summary>
	/// This API supports the product infrastructure and is not intended to be used directly from your code.
	/// </summary>
	/// <returns>Returns the name of this instance.</returns>
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		int i = 0;
		for (KeyValuePair<String, String> pair : getValues())
		{
			sb.appendFormat((i++ > 0) ? StringDecoder.decode(new byte[] {}) : StringDecoder.decode(new byte[] {}),
				new Object[] { pair.getKey(), pair.getValue() });
		}
		return sb.toString();
	}
}
