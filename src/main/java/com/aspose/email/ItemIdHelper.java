package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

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


	/**
	 * Fetches the note with the given URI.
	 */
	public MapiNote fetchMapiNote(String messageUrl)
	{
		return fetchMapiNote(messageUrl, null);
	}

	/**
	 * Fetches the note with the given URI, with the given extended properties as well.
	 */
	public MapiNote fetchMapiNote(String messageUrl, Iterable<PropertyDescriptor> descriptors)
	{
		return (MapiNote)fetchMapiItem(messageUrl, descriptors);
	}

	/**
	 * Fetches the notes with the given URIs.
	 */
	public IGenericList<MapiNote> fetchMapiNotes(Iterable<String> messageUrlList)
	{
		return fetchMapiNotes(messageUrlList, null);
	}

	/**
	 * Fetches the notes with the given URIs, with the given extended properties as well.
	 */
	public IGenericList<MapiNote> fetchMapiNotes(Iterable<String> messageUrlList, Iterable<PropertyDescriptor> descriptors)
	{
		List<MapiNote> result = new List<MapiNote>();
		for (String messageUrl : messageUrlList)
			result.addItem(fetchMapiNote(messageUrl, descriptors));
		return result;
	}

	/**
	 * Creates the note in the mailbox's notes folder.
	 * @return The URI of the new note.
	 */
	public String createNote(MapiNote note)
	{
		return createNote(getMailboxInfo().getNotesUri(), note);
	}

	/**
	 * Creates the note in the given folder.
	 * @return The URI of the new note.
	 */
	public String createNote(String folderUri, MapiNote note)
	{
		return createItem(folderUri, note);
	}

	/**
	 * Updates the note on the server (the note holds its URI).
	 * @return The URI of the updated note.
	 */
	public String updateNote(MapiNote note)
	{
		if (note == null)
			throw new AsposeArgumentNullException("note");
		return updateNote(note.getItemId(), note);
	}

	/**
	 * Updates the note with the given URI.
	 * @return The URI of the updated note.
	 */
	public String updateNote(String messageUrl, MapiNote note)
	{
		return updateNote(messageUrl, note, null);
	}

	/**
	 * Updates the note with the given URI: its properties (only the given ones, when a list is given)
	 * are set on the server's item.
	 * @return The URI of the updated note.
	 */
	public String updateNote(String messageUrl, MapiNote note, Iterable<PropertyDescriptor> descriptors)
	{
		if (note == null)
			throw new AsposeArgumentNullException("note");
		if (StringHelper.isNullOrEmpty(messageUrl))
			throw new AsposeArgumentException("messageUrl");

		ItemType values = new ItemType();
		ContactMapper.copyProperties(note.toMapiMessage(), descriptors, values, null);
		ItemChangeType change = new ItemChangeType();
		change.setItem(ExchangeClientBase2.toItemIdOrThrow(messageUrl));
		for (ExtendedPropertyType property : values.getExtendedProperty())
		{
			ItemType value = new ItemType();
			value.getExtendedProperty().add(property);
			SetItemFieldType set = new SetItemFieldType();
			set.setItem(property.getExtendedFieldURI());
			set.setItem1(value);
			change.getUpdates().add(set);
		}
		UpdateItemType request = new UpdateItemType();
		request.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
		request.setItemChanges(new ItemChangeType[] { change });

		ResponseMessageType response = createServiceBinding().updateItem(request).getResponseMessages().getItems().get(0);
		if (response.getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}", response.getResponseCode(), response.getMessageText());
		String uri = ExchangeClientBase2.formatItemId(((UpdateItemResponseMessageType) response).getItems().getItems()[0].getItemId());
		note.setItemId(uri);
		return uri;
	}

	/**
	 * Fetches the calendar item with the given id.
	 */
	public MapiCalendar fetchMapiCalendar(String itemId)
	{
		return fetchMapiCalendar(itemId, null);
	}

	/**
	 * Fetches the calendar item with the given id, with the given extended properties as well.
	 */
	public MapiCalendar fetchMapiCalendar(String itemId, Iterable<PropertyDescriptor> propertyDescriptorList)
	{
		return (MapiCalendar)fetchMapiItem(itemId, propertyDescriptorList);
	}

	/**
	 * Fetches the calendar items with the given URIs.
	 */
	public IGenericList<MapiCalendar> fetchMapiCalendar(Iterable<String> messageUrls)
	{
		return fetchMapiCalendar(messageUrls, null);
	}

	/**
	 * Fetches the calendar items with the given URIs, with the given extended properties as well.
	 */
	public IGenericList<MapiCalendar> fetchMapiCalendar(Iterable<String> messageUrls, Iterable<PropertyDescriptor> propertyDescriptorList)
	{
		List<MapiCalendar> result = new List<MapiCalendar>();
		for (String messageUrl : messageUrls)
			result.addItem(fetchMapiCalendar(messageUrl, propertyDescriptorList));
		return result;
	}

	/**
	 * Creates the calendar item in the mailbox's calendar folder (invitations are not sent).
	 * @return The URI of the new calendar item.
	 */
	public String createAppointment(MapiCalendar calendar)
	{
		return createAppointment(calendar, getMailboxInfo().getCalendarUri());
	}

	/**
	 * Creates the calendar item in the given folder (invitations are not sent).
	 * @return The URI of the new calendar item.
	 */
	public String createAppointment(MapiCalendar calendar, String folderUri)
	{
		return createItem(folderUri, calendar);
	}

	/**
	 * Fetches an item as its MAPI item (note, calendar item...), which keeps its URI.
	 */
	private MapiMessageItemBase fetchMapiItem(String uri, Iterable<PropertyDescriptor> descriptors)
	{
		MapiMessage message = fetchItem(uri, descriptors);
		if (message == null)
			return null;
		MapiMessageItemBase item = message.toMapiMessageItem();
		item.setItemId(uri);
		return item;
	}

	/**
	 * Saves a MAPI item (note, calendar item...) in the folder and gives the item the new URI.
	 */
	private String createItem(String folderUri, MapiMessageItemBase item)
	{
		if (item == null)
			throw new AsposeArgumentNullException("item");
		String uri = appendMessage(folderUri, item.toMapiMessage(), true);
		item.setItemId(uri);
		return uri;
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
