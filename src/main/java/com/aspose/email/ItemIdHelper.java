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
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;

/**
 * The Exchange 2007 client (the first of the version-specific clients), and the helpers that turn
 * item ids, extended properties and times between the schema's form and the library's.
 */
class ItemIdHelper extends EwsContactClientBase implements IEWSClient
{
	private final boolean formBasedAuthenticationRequired;
	private final String formBasedAuthenticationLocation;

	/**
	 * serverVersion and cookieContainer are fields of the base types; the settings holder is kept
	 * as the cookie container.
	 */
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
		// Only null is refused; the URI becomes the id as it stands.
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
		// Only an ItemIdType carries an id here; any other kind of item id, and null, give null.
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
		// The same conversion as toValue.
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
		// Unlike convertTime, a missing or unknown zone makes the time local here instead of
		// leaving it as it is.
		ZoneId zone = findZone(timeZoneId);
		if (zone == null)
			return value.toLocalTime();
		// For example, the instant 10:00 UTC with "+02:00" gives 12:00.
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
		// The cast throws ClassCastException when the item is not a note; a missing item gives
		// null.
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
		// A missing item adds a null entry, so the result keeps one entry per URI, in order.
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
		// The cast throws ClassCastException when the item is not a calendar item.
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
		// The item keeps its URI so a later update or cancel can name the saved copy.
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
		// The item now names the new copy; updates read the old URI before this overwrites it.
		item.setItemId(uri);
		return uri;
	}

	private static DateTime inZone(DateTime value, ZoneId zone)
	{
		Instant instant = DateTime.toJava(value).toInstant();
		// The instant is read under the zone's rules, daylight saving included, so the offset may
		// differ by date.
		LocalDateTime local = LocalDateTime.ofInstant(instant, zone);
		// Nanoseconds are cut to milliseconds (123456789 ns gives 123 ms); the kind is unspecified
		// because the fields are the zone's wall-clock time, neither UTC nor local.
		return new DateTime(local.getYear(), local.getMonthValue(), local.getDayOfMonth(), local.getHour(),
				local.getMinute(), local.getSecond(), local.getNano() / 1000000, DateTime.KindUnspecified);
	}

	private static ZoneId findZone(String timeZoneId)
	{
		// Checked first: ZoneId.of(null) throws NullPointerException, which the catch below does
		// not take.
		if (StringHelper.isNullOrEmpty(timeZoneId))
			return null;
		try
		{
			return ZoneId.of(timeZoneId);
		}
		catch (DateTimeException ex)
		{
			// Unknown region ids (ZoneRulesException) and malformed ids are both
			// DateTimeException, so both give no zone.
			return null;
		}
	}

	// ---- Appointments: the Appointment API over the calendar items (MapiCalendar) ItemIdHelper saves and reads.
	// An update saves the new version and then deletes the old one, so the item gets a new URI.

	private static MapiCalendar toMapiCalendar(Appointment appointment) {
		if (appointment == null)
			throw new AsposeArgumentNullException("appointment");
		return new AppointmentConverter(appointment, appointment.getMethodType(), 0, null).toMapiCalendar();
	}

	private static Appointment toAppointment(MapiCalendar calendar, String uri) {
		Appointment appointment = new AppointmentConverter(calendar.toCalendarObject(), new AppointmentLoadOptions()).toAppointment();
		// The EWS id is the item URI, so update and cancel can find the saved item from the
		// appointment.
		appointment.getObjectIdentifier().setEWSId(uri);
		return appointment;
	}

	// Mails the attendees the view (a request, an update or a cancellation) of the appointment.
	private void notifyAttendees(Appointment appointment, AlternateView view) {
		// No attendees, no mail; a null list and an empty list are treated alike.
		if (appointment.getAttendees() == null || appointment.getAttendees().size() == 0)
			return;
		MailMessage message = new MailMessage();
		if (appointment.getOrganizer() != null)
			message.setFrom(appointment.getOrganizer());
		message.getTo().addRange(appointment.getAttendees());
		message.addAlternateView(view);
		send(message);
	}

	public String createAppointment(Appointment appointment) {
		return createAppointment(appointment, getMailboxInfo().getCalendarUri());
	}

	@Override
	public String createAppointment(Appointment appointment, String folderUri) {
		// Resolves to the MapiCalendar overload, which saves the item; the appointment then takes
		// the new URI.
		String uri = createAppointment(toMapiCalendar(appointment), folderUri);
		appointment.getObjectIdentifier().setEWSId(uri);
		return uri;
	}

	public String createAppointment(MapiCalendar calendar, String folderUri, boolean sendInvitations) {
		String uri = createAppointment(calendar, folderUri);
		if (sendInvitations) {
			// Invitations are built from the saved item, after saving, so a failing send leaves
			// the item saved.
			Appointment appointment = toAppointment(calendar, uri);
			notifyAttendees(appointment, appointment.requestApointment());
		}
		return uri;
	}

	public void updateAppointment(MapiCalendar calendar) {
		updateAppointment(calendar, getMailboxInfo().getCalendarUri());
	}

	public void updateAppointment(MapiCalendar calendar, String folderUri) {
		if (calendar == null)
			throw new AsposeArgumentNullException("calendar");
		// Read before saving, because saving sets the calendar's item id to the new URI.
		String oldUri = calendar.getItemId();
		if (StringHelper.isNullOrEmpty(oldUri))
			throw new AsposeArgumentException("The calendar item has no URI: it is not saved on the server.");
		// A failing save leaves the old item untouched; a failing delete leaves both copies.
		createAppointment(calendar, folderUri);
		// The old copy is deleted permanently, not moved to the deleted items.
		deleteItem(oldUri, DeletionOptions.getDeletePermanently());
	}

	public void updateAppointment(Appointment appointment) {
		updateAppointment(appointment, getMailboxInfo().getCalendarUri());
	}

	@Override
	public void updateAppointment(Appointment appointment, String folderUri) {
		MapiCalendar calendar = toMapiCalendar(appointment);
		// The EWS id goes in as the item id of the copy to delete, and the new URI comes back out
		// below.
		calendar.setItemId(appointment.getObjectIdentifier().getEWSId());
		updateAppointment(calendar, folderUri);
		appointment.getObjectIdentifier().setEWSId(calendar.getItemId());
	}

	public void cancelAppointment(String appointmentId) {
		cancelAppointment(appointmentId, getMailboxInfo().getCalendarUri());
	}

	// Mails the attendees the cancellation and removes the item from the folder (to the deleted items).
	public void cancelAppointment(String appointmentId, String folderUri) {
		// Throws ExchangeException when the folder has no such appointment, before any mail is
		// sent.
		Appointment appointment = fetchAppointment(appointmentId, folderUri);
		// The attendees are mailed first; a failing send leaves the item in place.
		notifyAttendees(appointment, appointment.cancelAppointment());
		// The EWS id is the item URI whichever way the appointment was found.
		deleteItem(appointment.getObjectIdentifier().getEWSId(), DeletionOptions.getMoveToDeletedItems());
	}

	public void cancelAppointment(Appointment appointment) {
		cancelAppointment(appointment, getMailboxInfo().getCalendarUri());
	}

	public void cancelAppointment(Appointment appointment, String folderUri) {
		if (appointment == null)
			throw new AsposeArgumentNullException("appointment");
		// An appointment never saved has no EWS id, and fetchAppointment then throws for the null
		// id.
		cancelAppointment(appointment.getObjectIdentifier().getEWSId(), folderUri);
	}

	public void cancelAppointment(MapiCalendar calendar) {
		cancelAppointment(calendar, getMailboxInfo().getCalendarUri());
	}

	public void cancelAppointment(MapiCalendar calendar, String folderUri) {
		if (calendar == null)
			throw new AsposeArgumentNullException("calendar");
		cancelAppointment(calendar.getItemId(), folderUri);
	}

	public Appointment fetchAppointment(String appointmentId) {
		if (StringHelper.isNullOrEmpty(appointmentId))
			throw new AsposeArgumentNullException("appointmentId");
		return toAppointment(fetchMapiCalendar(appointmentId), appointmentId);
	}

	// The appointment of the folder whose item URI or calendar unique id is the given id.
	public Appointment fetchAppointment(String appointmentId, String folderUri) {
		if (StringHelper.isNullOrEmpty(appointmentId))
			throw new AsposeArgumentNullException("appointmentId");
		// First a match on the item URI, then one on the calendar unique id.
		for (ExchangeMessageInfo info : listMessages(folderUri)) {
			if (StringHelper.areEqual(info.getUniqueUri(), appointmentId))
				return fetchAppointment(info.getUniqueUri());
		}
		// This pass fetches every item of the folder in turn, attachments included.
		for (Appointment appointment : listAppointments(folderUri)) {
			if (StringHelper.areEqual(appointment.getUniqueId(), appointmentId))
				return appointment;
		}
		throw new ExchangeException("The appointment is not found in the folder.");
	}

	public Appointment[] listAppointments() {
		return listAppointments(getMailboxInfo().getCalendarUri(), null, true);
	}

	public Appointment[] listAppointments(boolean downloadAttachments) {
		return listAppointments(getMailboxInfo().getCalendarUri(), null, downloadAttachments);
	}

	public Appointment[] listAppointments(String folderUri) {
		return listAppointments(folderUri, null, true);
	}

	public Appointment[] listAppointments(String folderUri, boolean downloadAttachments) {
		return listAppointments(folderUri, null, downloadAttachments);
	}

	public Appointment[] listAppointments(MailQuery query) {
		return listAppointments(getMailboxInfo().getCalendarUri(), query, true);
	}

	public Appointment[] listAppointments(MailQuery query, boolean downloadAttachments) {
		return listAppointments(getMailboxInfo().getCalendarUri(), query, downloadAttachments);
	}

	public Appointment[] listAppointments(String folderUri, MailQuery query) {
		return listAppointments(folderUri, query, true);
	}

	public Appointment[] listAppointments(String folderUri, MailQuery query, boolean downloadAttachments) {
		// A null query lists the whole folder; each listed item is then fetched on its own.
		ExchangeMessageInfoCollection infos = query == null ? listMessages(folderUri) : listMessages(folderUri, query);
		List<Appointment> result = new List<Appointment>();
		for (ExchangeMessageInfo info : infos)
			result.addItem(fetchAppointment(info.getUniqueUri(), downloadAttachments));
		return result.toArray(new Appointment[0]);
	}

	private Appointment fetchAppointment(String uri, boolean downloadAttachments) {
		Appointment appointment = fetchAppointment(uri);
		// Attachments come with the fetched item; false only clears them from the result.
		if (!downloadAttachments)
			appointment.getAttachments().clear();
		return appointment;
	}

	public AppointmentPageInfo listAppointmentsByPage(int pageSize) {
		return listAppointmentsByPage(getMailboxInfo().getCalendarUri(), null, pageSize, 0);
	}

	public AppointmentPageInfo listAppointmentsByPage(int pageSize, int pageIndex) {
		return listAppointmentsByPage(getMailboxInfo().getCalendarUri(), null, pageSize, pageIndex);
	}

	public AppointmentPageInfo listAppointmentsByPage(String folderUri, int pageSize) {
		return listAppointmentsByPage(folderUri, null, pageSize, 0);
	}

	public AppointmentPageInfo listAppointmentsByPage(String folderUri, int pageSize, int pageIndex) {
		return listAppointmentsByPage(folderUri, null, pageSize, pageIndex);
	}

	public AppointmentPageInfo listAppointmentsByPage(MailQuery query, int pageSize) {
		return listAppointmentsByPage(getMailboxInfo().getCalendarUri(), query, pageSize, 0);
	}

	public AppointmentPageInfo listAppointmentsByPage(MailQuery query, int pageSize, int pageIndex) {
		return listAppointmentsByPage(getMailboxInfo().getCalendarUri(), query, pageSize, pageIndex);
	}

	public AppointmentPageInfo listAppointmentsByPage(String folderUri, MailQuery query, int pageSize) {
		return listAppointmentsByPage(folderUri, query, pageSize, 0);
	}

	public AppointmentPageInfo listAppointmentsByPage(String folderUri, MailQuery query, int pageSize, int pageIndex) {
		ExchangeMessagePageInfo page = query == null
				? listMessagesByPage(folderUri, pageSize, pageIndex)
				: listMessagesByPage(folderUri, query, pageSize, pageIndex);
		// The counts come from the message page; only its items are fetched as appointments.
		AppointmentPageInfo result = new AppointmentPageInfo(pageSize, pageIndex);
		result.setTotalCount(page.getTotalCount());
		result.setLastPage(page.getLastPage());
		for (ExchangeMessageInfo info : page.getItems())
			result.getItems().addItem(fetchAppointment(info.getUniqueUri()));
		return result;
	}

	// ---- Notes: an update saves the new version in the notes folder and deletes the old one.

	public String updateNote(MapiNote note) {
		if (note == null)
			throw new AsposeArgumentNullException("note");
		// The note's own item id names the copy to replace.
		return updateNote(note.getItemId(), note, null);
	}

	public String updateNote(String messageUrl, MapiNote note) {
		return updateNote(messageUrl, note, null);
	}

	// The properties named by descriptors that the note leaves unset keep the saved note's values.
	public String updateNote(String messageUrl, MapiNote note, Iterable<PropertyDescriptor> descriptors) {
		if (note == null)
			throw new AsposeArgumentNullException("note");
		if (StringHelper.isNullOrEmpty(messageUrl))
			throw new AsposeArgumentException("The note has no URI: it is not saved on the server.");
		if (descriptors != null) {
			// The note passed in is changed: it takes the saved values.
			MapiNote saved = fetchMapiNote(messageUrl, descriptors);
			for (PropertyDescriptor descriptor : descriptors) {
				if (note.getProperty(descriptor) == null && saved.getProperty(descriptor) != null)
					note.setProperty(saved.getProperty(descriptor));
			}
		}
		// The new copy always goes to the mailbox's notes folder, wherever the old one was, and
		// the note takes its URI.
		String uri = createNote(getMailboxInfo().getNotesUri(), note);
		// A failing save above keeps the old note; the old one is deleted permanently only after
		// the new copy exists.
		deleteItem(messageUrl, DeletionOptions.getDeletePermanently());
		return uri;
	}

	/**
	 * Sets a field of the item that the identifier names: fieldName is the field's URI in the
	 * schema (item:Body, item:Subject...), fieldValue its text.
	 */
	protected void updateItemField(ObjectIdentifier objectId, String fieldName, String fieldValue)
	{
		if (objectId == null)
			throw new AsposeArgumentNullException("objectId");
		PathToUnindexedFieldType path = new PathToUnindexedFieldType();
		// fieldName must be a value of UnindexedFieldURIType.
		path.setFieldURI(UnindexedFieldURIType.fromValue(fieldName));
		ItemType value = new ItemType();
		// Only the body is handled on its own, as plain text; any other field name sets the
		// subject.
		if (path.getFieldURI() == UnindexedFieldURIType.ITEM_BODY)
		{
			BodyType body = new BodyType();
			body.setBodyType(BodyTypeType.TEXT);
			body.setValue(fieldValue);
			value.setBody(body);
		}
		else
			value.setSubject(fieldValue);
		SetItemFieldType set = new SetItemFieldType();
		set.setItem(path);
		set.setItem1(value);
		ItemChangeType change = new ItemChangeType();
		change.setItem(ExchangeClientBase2.toItemIdOrThrow(objectId.getProperty(IdentifierKeys.UNIQUE_ID)));
		change.getUpdates().add(set);
		UpdateItemType request = new UpdateItemType();
		// AUTO_RESOLVE lets the server settle a change conflict rather than fail the update.
		request.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
		request.setItemChanges(new ItemChangeType[] { change });
		// One change is sent, so only the first response message is read.
		ResponseMessageType response = createServiceBinding().updateItem(request).getResponseMessages().getItems().get(0);
		// Any class other than SUCCESS, warnings included, throws with the server's code and text.
		if (response.getResponseClass() != ResponseClassType.SUCCESS)
			throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}", response.getResponseCode(), response.getMessageText());
	}
}
