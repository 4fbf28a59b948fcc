package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The Exchange 2007 client (the first of the version-specific clients), and the helpers that turn
 * item ids, extended properties and times between the schema's form and the library's.
 */
class ItemIdHelper extends EwsContactClientBase implements IEWSClient
{
	private final boolean formBasedAuthenticationRequired;
	private final String formBasedAuthenticationLocation;

	ItemIdHelper(String mailboxUri, ICredentials credentials, WebProxy proxy, boolean formBasedAuthenticationRequired,
			String formBasedAuthenticationLocation, ServerVersionInfo serverVersion, SettingsHolder settings)
	{
		super(mailboxUri, credentials, proxy);
		this.formBasedAuthenticationRequired = formBasedAuthenticationRequired;
		this.formBasedAuthenticationLocation = formBasedAuthenticationLocation;
		this.serverVersion = serverVersion;
		this.cookieContainer = settings;
	}

	/**
	 * Whether the mailbox requires the custom (form-based) authentication scheme.
	 */
	boolean getFormBasedAuthenticationRequired()
	{
		return formBasedAuthenticationRequired;
	}

	/**
	 * The service access URL of the form-based authentication.
	 */
	String getFormBasedAuthenticationLocation()
	{
		return formBasedAuthenticationLocation;
	}

	/**
	 * The item id that an object URI names (the URI of an EWS item is its id).
	 */
	static ItemIdType createItemId(String objectUri)
	{
		if (objectUri == null)
			throw new AsposeArgumentNullException("objectUri");
		ItemIdType id = new ItemIdType();
		id.setId(objectUri);
		return id;
	}

	/**
	 * The object URI of an item id: its id.
	 */
	static String toObjectUri(BaseItemIdType itemId)
	{
		if (itemId instanceof ItemIdType)
			return ((ItemIdType) itemId).getId();
		return null;
	}

	static PropertyDescriptor getPropertyDescriptor(PathToExtendedFieldType extendedField)
	{
		return toPropertyDescriptor(extendedField);
	}

	/**
	 * The library value of an extended property's value(s), times moved into the given time zone.
	 */
	static Object toValue(PropertyDescriptor descriptor, Object value, String timeZoneId)
	{
		return convertValue(descriptor, value, timeZoneId);
	}

	static Object getPropertyValue(PropertyDescriptor descriptor, Object value, String timeZoneId)
	{
		return convertValue(descriptor, value, timeZoneId);
	}

	static ExtendedPropertyType toExtendedProperty(PropertyDescriptor descriptor, Object value)
	{
		return toExtendedProperty(descriptor, value, null);
	}

	/**
	 * Moves a time into the time zone named by the id (an IANA id or a fixed offset such as
	 * "+02:00"); without a known zone the time is made local.
	 */
	static DateTime adjustToTimeZone(DateTime value, String timeZoneId)
	{
		ZoneId zone = findZone(timeZoneId);
		if (zone == null)
			return value.toLocalTime();
		return inZone(value, zone);
	}

	/**
	 * Moves a time into the time zone that a time zone definition names; without one, or with a
	 * zone that is not known, the time is left as it is.
	 */
	static DateTime convertTime(DateTime value, TimeZoneDefinitionType timeZone)
	{
		ZoneId zone = timeZone == null ? null : findZone(timeZone.getId());
		if (zone == null)
			return value;
		return inZone(value, zone);
	}

	private static DateTime inZone(DateTime value, ZoneId zone)
	{
		Instant instant = DateTime.toJava(value).toInstant();
		LocalDateTime local = LocalDateTime.ofInstant(instant, zone);
		return new DateTime(local.getYear(), local.getMonthValue(), local.getDayOfMonth(), local.getHour(),
				local.getMinute(), local.getSecond(), local.getNano() / 1000000, DateTime.KindUnspecified);
	}

	private static ZoneId findZone(String timeZoneId)
	{
		if (StringHelper.isNullOrEmpty(timeZoneId))
			return null;
		try
		{
			return ZoneId.of(timeZoneId);
		}
		catch (DateTimeException ex)
		{
			return null;
		}
	}
}
