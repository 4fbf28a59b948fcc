/*
 * Converts calendar appointments between four forms: an Appointment object, a parsed calendar
 * component tree (MessageObject), a MapiCalendar, and a MAPI record of named text nodes whose
 * values are read from a byte buffer. Each constructor records its source in sourceKind, and each
 * to* method switches on that value to either return the stored object or build the requested
 * form. Reading a tree into an Appointment goes through readAppointment, which picks one event by
 * index, resolves its time zones and maps its properties. Writing goes through writeComponent,
 * which builds header fields, time zone entries via buildTimeZone and the event block. Many switch
 * cases are indexes into the static propertyMap table, so the order of that table is part of the
 * code's contract.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.TraceWriter;
import com.aspose.email.internal.io.TextSource;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.xml.PropertyReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotImplementedException;

import java.util.Iterator;

class AppointmentConverter

{
	
	/**
	 * Leaves sourceKind at 0, so the to* methods treat the instance as wrapping the appointment
	 * field, which stays null here.
	 */
	public AppointmentConverter()
	{
	}
	
	/**
	 * Record source (kind 4): the node's children name properties whose values are read out of
	 * data. Only toMapiMessage and toMapiCalendar handle this kind; toComponent and toAppointment
	 * throw for it.
	 */
	public AppointmentConverter(TextNode mapiRecord, byte[] data) 
	{
		this.sourceKind = 4;
		this.mapiRecord = mapiRecord;
		this.data = data;
	}
	
	/**
	 * Appointment source (kind 0). A null or empty sourceName keeps the field's initial value.
	 * Sensitivity and sequence are not applied to the appointment itself; writeComponent writes
	 * them into the generated tree.
	 */
	public AppointmentConverter(Appointment appointment, int sensitivity, int sequence, String sourceName)
	{
		this.sourceKind = 0;
		if (!StringHelper.isNullOrEmpty(sourceName))
		{
			this.sourceName = sourceName;
		}
		this.appointment = appointment;
		this.sensitivity = sensitivity;
		this.sequence = sequence;
	}
	
	/**
	 * Component source (kind 3). A null loadOptions is accepted because readAppointment replaces
	 * it with a default instance before use.
	 */
	public AppointmentConverter(MessageObject component, AppointmentLoadOptions loadOptions)
	{
		this.sourceKind = 3;
		this.component = component;
		this.loadOptions = loadOptions;
	}
	
	/**
	 * Also kind 3, but component stays null, so readAppointment works on these lists with a null
	 * root. It then takes sensitivity exactly as passed rather than from root headers, and
	 * eventIndex overrides the index in loadOptions.
	 */
	public AppointmentConverter(NamedItemList timeZoneComponents, NamedItemList eventComponents, int sensitivity, int eventIndex, AppointmentLoadOptions loadOptions)
	{
		this.sourceKind = 3;
		this.timeZoneComponents = timeZoneComponents;
		this.eventComponents = eventComponents;
		this.sensitivity = sensitivity;
		this.loadOptions = loadOptions;
		this.eventIndex = eventIndex;
	}
	
	/**
	 * Tests the pattern against the daily, weekly, monthly and yearly subtypes in that order and
	 * converts the first match. A null pattern or any other subtype yields null, which
	 * writeComponent treats as "no recurrence" and omits.
	 */
	static RecurrenceField convertRecurrence(RecurrencePattern pattern)
	{
		if (pattern != null)
		{
			DailyRecurrencePattern daily = ArrayHelper.castOrNull(pattern, DailyRecurrencePattern.class);
			if (daily != null)
			{
				return RecurrencePattern.convertDaily(daily);
			}
			WeeklyRecurrencePattern weekly = ArrayHelper.castOrNull(pattern, WeeklyRecurrencePattern.class);
			if (weekly != null)
			{
				return RecurrencePattern.convertWeekly(weekly);
			}
			MonthlyRecurrencePattern monthly = ArrayHelper.castOrNull(pattern, MonthlyRecurrencePattern.class);
			if (monthly != null)
			{
				return RecurrencePattern.convertMonthly(monthly);
			}
			YearlyRecurrencePattern yearly = ArrayHelper.castOrNull(pattern, YearlyRecurrencePattern.class);
			if (yearly != null)
			{
				return RecurrencePattern.convertYearly(yearly);
			}
		}
		return null;
	}
	static final String NAME = StringDecoder.decode(new byte[]{});
	/**
	 * Written into the ValueTag of the root properties by writeComponent; only the appointment
	 * constructor can replace it.
	 */
	private String sourceName = StringDecoder.decode(new byte[]{});
	/**
	 * Written as the IntegerParameter of the generated event; it is independent of any sequence
	 * value stored on the appointment.
	 */
	private int sequence;
	/**
	 * When reading, 0 means "unset": readAppointment then takes the code from the root's ValueKey
	 * header if a root exists. When writing, ValueKey.fromCode maps it and falls back to typeTwo.
	 */
	private int sensitivity = 0;
	private NamedItemList timeZoneComponents;
	private NamedItemList eventComponents;
	/**
	 * Null means "use loadOptions.getEventIndex()"; only the list-based constructor sets it.
	 */
	private Integer eventIndex = null;
	// 0: appointment, 1: not supported, 2: MAPI calendar, 3: calendar component, 4: MAPI record
	protected int sourceKind;
	protected MessageObject component;
	/**
	 * Source for kind 2: getMapiComponent and getMapiAppointment read it, and toMapiCalendar
	 * returns it as is.
	 */
	protected MapiCalendar mapiCalendar;
	protected Appointment appointment;
	/**
	 * readAppointment reads applyLocalTZ, ignoreSmtpAddressCheck and the event index from this
	 * object.
	 */
	protected AppointmentLoadOptions loadOptions = new AppointmentLoadOptions();
	protected TextNode mapiRecord = null;
	protected byte[] data = null;
	
	/**
	 * Kind 0 builds a fresh tree from the appointment on every call, kind 2 converts the stored
	 * calendar, and kind 3 returns the stored component itself, not a copy. Kind 4 and any unknown
	 * kind throw an out-of-range exception; kind 1 throws not-implemented.
	 */
	MessageObject toComponent()
	{
		switch (sourceKind)
		{
			case 0:
				return getAppointmentComponent();
			case 1:
				throw new NotImplementedException();
			case 2:
				return getMapiComponent();
			case 3:
				return component;
			default:
				AsposeArgumentOutOfRangeException ex =
					new AsposeArgumentOutOfRangeException(
						"Unexpected value is discovered: {0}",
						sourceKind);
				throw ex;
		}
	}
	
	/**
	 * Kind 0 returns the same appointment instance it was given. Kinds 2 and 3 parse a component
	 * tree through readAppointment, so each call builds a new Appointment.
	 */
	Appointment toAppointment()
	{
		switch (sourceKind)
		{
			case 0:
				return appointment;
			case 1:
				throw new NotImplementedException();
			case 2:
				return getMapiAppointment();
			case 3:
				return getComponentAppointment();
			default:
				AsposeArgumentOutOfRangeException ex =
					new AsposeArgumentOutOfRangeException(
						"Unexpected value is discovered: {0}",
						sourceKind);
				throw ex;
		}
	}
	
	/**
	 * Kind 0 converts through an intermediate component tree, and kind 3 converts the stored
	 * component. Kind 4 relies on toMapiMessageItem yielding a MapiCalendar for the message class
	 * that buildMapiMessage sets.
	 */
	MapiCalendar toMapiCalendar()
	{
		switch (sourceKind)
		{
			case 0:
				return createMapiCalendar();
			case 1:
				throw new NotImplementedException();
			case 2:
				return mapiCalendar;
			case 3:
				return createMapiCalendarFromComponent();
			case 4:
			{
				
				MapiMessage tempVar = buildMapiMessage();
				return (MapiCalendar) tempVar.toMapiMessageItem();
			}
			default:
				AsposeArgumentOutOfRangeException ex =
					new AsposeArgumentOutOfRangeException(
						"Unexpected value is discovered: {0}",
						sourceKind);
				throw ex;
		}
	}
	
	/**
	 * Only record sources are supported. The result is null when the record or its buffer is
	 * missing or the record's name does not match the expected tag.
	 */
	MapiMessage toMapiMessage()
	{
		switch (sourceKind)
		{
			case 4:
				return buildMapiMessage();
			default:
				throw new NotImplementedException();
		}
	}
	
	/**
	 * Children are matched by looking up their names in propertyMap, and the index selects the
	 * target property and the reader (string, int, boolean or date). Names at other indexes are
	 * skipped silently. A later child with the same name overwrites the value set by an earlier
	 * one. Recipient markup is appended through addRecipients.
	 */
	private MapiMessage buildMapiMessage()
	{
		if ((mapiRecord == null) || (data == null))
		{
			return null;
		}
		
		// Records with any other name are rejected with null rather than an exception.
		if (!StringDecoder.decode(new byte[]{}).equals(mapiRecord.getName()))
		{
			return null;
		}
		
		MapiMessage message = new MapiMessage(1);
		message.setProperty(KnownPropertyList.MESSAGE_CLASS, StringDecoder.decode(new byte[]{}));
		for (TextNode current : mapiRecord.getChildren())
		{
			switch (propertyMap.indexOf(current.getName()))
			{
				case 5:
				{
					// DateTime here is a mutable value (CloneTo overwrites it), so each of the two
					// properties receives its own copy. Start and end are each stored under both
					// the whole and the common property so that both views agree.
					DateTime when = current.readDateTime(data).Clone();
					message.setProperty(KnownPropertyList.APPOINTMENT_END_WHOLE, when.Clone());
					message.setProperty(KnownPropertyList.COMMON_END, when.Clone());
					break;
				}
				
				case 11:
				{
					DateTime when = current.readDateTime(data).Clone();
					message.setProperty(KnownPropertyList.APPOINTMENT_START_WHOLE, when.Clone());
					message.setProperty(KnownPropertyList.COMMON_START, when.Clone());
					break;
				}
				
				case 30:
				{
					String propValue = current.readString(data);
					message.setBodyContent(propValue, 1);
					break;
				}
				
				case 15:
				{
					String propValue = current.readString(data);
					message.setProperty(KnownPropertyList.CALENDAR_UID, propValue);
					break;
				}
				
				case 25:
				{
					String propValue = current.readString(data);
					message.setProperty(KnownPropertyList.LOCATION, propValue);
					break;
				}
				
				case 10:
				{
					int propValue = current.readInt(data);
					message.setProperty(KnownPropertyList.REMINDER_DELTA, Integer.valueOf(propValue));
					break;
				}
				
				case 18:
				{
					boolean propValue = current.readBoolean(data);
					message.setProperty(KnownPropertyList.REMINDER_SET, Boolean.valueOf(propValue));
					break;
				}
				
				case 13:
				{
					String propValue = current.readString(data);
					message.setProperty(KnownPropertyList.TAG_SUBJECT, propValue);
					break;
				}
				
				case 23:
				{
					boolean propValue = current.readBoolean(data);
					message.setProperty(KnownPropertyList.RECURRING, Boolean.valueOf(propValue));
					break;
				}
				
				case 7:
				{
					String propValue = current.readString(data);
					message.setProperty(KnownPropertyList.TIME_ZONE_DESCRIPTION, propValue);
					break;
				}
				
				case 9:
				{
					DateTime when = current.readDateTime(data).Clone();
					// MinValue serves as "no value", so an empty modification time leaves the
					// property unset instead of storing MinValue.
					if (DateTime.op_Inequality(when, DateTime.MinValue))
					{
						message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, when.Clone());
					}
					break;
				}
				
				
				case 29:
				{
					String propValue = current.readString(data);
					// The value is markup listing several recipients; addRecipients parses it and
					// appends one recipient per entry.
					addRecipients(propValue, message);
					break;
				}
			}
		}
		return message;
	}
	
	/**
	 * Wraps the value in a fixed template so it parses as one document, then reads nodes while the
	 * reader reports state 2. Each node of type 1 that has attributes becomes one recipient. Three
	 * named attributes supply the kind, the address and the display name. The kind keeps its
	 * default when its attribute is absent; when present, propertyMap index 31 selects one kind
	 * and anything else yields an empty kind. Each recipient's row index is the current recipient
	 * count, so rows are numbered 0, 1, 2 and so on in document order.
	 */
	private void addRecipients(String value, MapiMessage message)
	{
		String capsule = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {value});
		PropertyReader reader = PropertyReader.create(new TextSource(capsule));
		while (reader.read() && reader.getState() == 2)
		{
			if ((reader.getNodeType() == 1) && (reader.getAttributeCount() > 0))
			{
				String recipientKind = StringDecoder.decode(new byte[]{});
				String email = null;
				
				String displayName = null;
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					switch (propertyMap.indexOf(reader.getValue()))
					{
						case 31:
							recipientKind = StringDecoder.decode(new byte[]{});
							break;
						
						default:
							recipientKind = "";
							break;
					}
				}
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					email = reader.getValue();
				}
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					displayName = reader.getValue();
				}
				// A display name with no address doubles as the address; for example, a node
				// carrying only a name "Ann" yields a recipient whose name and address are both
				// "Ann".
				if ((displayName != null) && StringHelper.isNullOrEmpty(email))
				{
					email = displayName;
				}
				
				MapiRecipient recipient = new MapiRecipient(displayName, recipientKind, email, -1, message.getRecipients().size(), 1, message.getCodePage());
				message.getRecipients().addMapiRecipient(recipient);
			}
		}
	}
	
	/**
	 * With the list-based constructor, component is null and readAppointment draws on the stored
	 * lists instead.
	 */
	protected final Appointment getComponentAppointment()
	{
		return readAppointment(component);
	}
	
	/**
	 * Copies the appointment's EWS id into OBJECT_URI so that getMapiAppointment can restore it
	 * when converting back.
	 */
	private MapiCalendar createMapiCalendar()
	{
		MessageObject component = getAppointmentComponent();
		MapiMessage message = MapiMessage.fromAppointment(component, 1, StringHelper.EMPTY);
		message.setProperty(KnownPropertyList.OBJECT_URI, appointment.getObjectIdentifier().getEWSId());
		return new MapiCalendar(message);
	}
	
	/**
	 * No EWS id is set here because a component tree carries none.
	 */
	private MapiCalendar createMapiCalendarFromComponent()
	{
		MessageObject component = this.component;
		MapiMessage message = MapiMessage.fromAppointment(component, 1, StringHelper.EMPTY);
		return new MapiCalendar(message);
	}
	
	/**
	 * Reverse of createMapiCalendar: the appointment is parsed from the calendar's tree, then its
	 * EWS id is restored from OBJECT_URI when that property exists.
	 */
	private Appointment getMapiAppointment()
	{
		MessageObject component = this.mapiCalendar.toCalendarObject();
		Appointment appointment = readAppointment(component);
		MapiProperty uid = this.mapiCalendar.getProperty(KnownPropertyList.OBJECT_URI);
		if (uid != null)
		{
			appointment.getObjectIdentifier().setEWSId((String) uid.getValue());
			
		}
		return appointment;
	}
	
	/**
	 * A null field yields a default DateTime, which the callers compare against MinValue. A field
	 * flagged UTC gets kind 1. A field with a zone parameter that is not already kind 1 is marked
	 * kind 2 and converted to universal time through the zone, which is found by id first and then
	 * by display name. A field without a parameter keeps the kind its date already had.
	 */
	private DateTime readDateTime(DateTimeField value)
	{
		DateTime dateTime = new DateTime();
		if (value != null)
		{
			value.getDate().getDateTime().CloneTo(dateTime);
			if (value.isUtc())
			{
				DateTime.specifyKind(dateTime.Clone(), 1L).CloneTo(dateTime);
			}
			
			if ((value.getTimeZoneParameter() != null) && (dateTime.getKind() != 1L))
			{
				DateTime.specifyKind(dateTime.Clone(), 2L).CloneTo(dateTime);
				
				DateTimeConverter converter = DefaultTimeZone.findZone(value.getTimeZoneParameter().getZoneId());
				if (converter == null)
				{
					converter = DefaultTimeZone.findByDisplayName(value.getTimeZoneParameter().getZoneId());
				}
				
				converter.toUniversal(dateTime.Clone()).CloneTo(dateTime);
			}
		}
		else
		{
			dateTime = new DateTime();
		}
		return dateTime;
	}
	
	/**
	 * Builds one Appointment from one event of a component tree, or from the stored lists when
	 * root is null. Steps run in a fixed order: select the event, read its dates, find their
	 * zones, optionally shift to the local zone, and then map the remaining properties. Unknown
	 * values for busy status, intended status, transparency or status throw an out-of-range
	 * exception instead of being ignored.
	 */
	private Appointment readAppointment(MessageObject root)
	{
		boolean rootIsNull = root == null;
		if ((loadOptions == null))
		{
			loadOptions = new AppointmentLoadOptions();
		}
		
		// Lists passed to the constructor take precedence over the root's own component lists, and
		// a missing list becomes empty so the loops below run zero times.
		Iterable timeZoneComponents = this.timeZoneComponents;
		if (timeZoneComponents == null)
		{
			timeZoneComponents = rootIsNull ? null : root.getComponentList(StringDecoder.decode(new byte[]{}));
		}
		Iterable timeZoneList = timeZoneComponents;
		if (timeZoneList == null)
		{
			timeZoneList = new NamedItemList();
		}
		
		NamedItemList eventComponents = this.eventComponents;
		if (eventComponents == null)
		{
			eventComponents = rootIsNull ? null : root.getComponentList(StringDecoder.decode(new byte[]{}));
		}
		if (eventComponents == null)
		{
			eventComponents = new NamedItemList();
		}
		
		
		// For example, with three events an index of 2 selects the third, while an index of 3
		// fails the check below.
		if ((eventComponents.size() == 0))
		{
			AsposeInvalidOperationException ex =
				new AsposeInvalidOperationException(
					"Source does not contains VEvent component.");
			throw ex;
		}
		
		int eventIndex = this.eventIndex != null ? (int) (this.eventIndex) : this.loadOptions.getEventIndex();
		if (eventIndex >= eventComponents.size())
		{
			AsposeInvalidOperationException ex =
				new AsposeInvalidOperationException(
					"Source does not contains VEvent with index: {0}.",
					eventIndex);
			throw ex;
		}
		
		// The resulting code is stored on the appointment as methodType, not as a privacy level.
		int sensitivity = ((root != null) && (this.sensitivity == 0)) ? ValueKey.toCode(ArrayHelper.castOrNull(root.getRootHeaders().getByName(ValueKey.keyType), ValueKey.class)) : this.sensitivity;
		// Time zone entries from the source are keyed by their id. Entries that fromEntry cannot
		// turn into a converter are skipped. These converters are the last resort for resolving a
		// zone parameter on start or end.
		Dictionary<String, DateTimeConverter> converters = new Dictionary<String, DateTimeConverter>();
		for (NamedNode2 object : (Iterable<NamedNode2>) timeZoneList)
		{
			DateTimeConverter converter = DateTimeConverter.fromEntry((TimeZoneEntry) object);
			if (converter != null)
			{
				converters.addItem(converter.getId(), converter);
			}
		}
		HeaderBlock node = (HeaderBlock) eventComponents.get_Item(eventIndex);
		
		// A missing UID becomes an empty string; this value also decides which other events count
		// as modified occurrences.
		String uniqueId = (node.getUid() != null) ? node.getUid().getValue() : StringHelper.EMPTY;
		
		LocationProperty location = node.getLocation();
		TitledOption summary = node.getSummary();
		
		DescriptionProperty description = null;
		if (node.getDescription() != null)
		{
			// One fixed substring of the description text is replaced before rewrapping; the
			// original parameters are kept.
			String html = StringHelper.replace(node.getDescription().getValue(), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
			description = new DescriptionProperty(node.getDescription().getParameters(), html);
		}
		
		StartDateProperty dtStart = node.getStart();
		// The end is fetched by name and cast, so a missing end gives null, and readDateTime turns
		// it into a default value.
		ContentHeader dtEnd = (ContentHeader) node.getProperty(StringDecoder.decode(new byte[]{}));
		
		
		DateTime start = readDateTime(dtStart).Clone();
		DateTime end = readDateTime(dtEnd).Clone();
		TextPropertyValue duration = node.getDuration();
		
		// Without an explicit end, the end is derived from the start and the duration
		if (DateTime.op_Equality(end, DateTime.MinValue) && DateTime.op_Inequality(start, DateTime.MinValue))
		{
			// The end stays MinValue when there is no usable duration. For example, a start of
			// 10:00 with a duration of 1:30 gives an end of 11:30.
			if ((duration != null) && (duration.getValue4() != null))
			{
				duration.getValue4().addTo(start.Clone()).CloneTo(end);
				
			}
		}
		
		// When the source defines no time zone entries, any start whose kind is not 0 forces both
		// start and end to kind 1, including values that readDateTime converted through a zone.
		if ((converters.size() == 0) && (start.getKind() != 0L))
		{
			DateTime.specifyKind(start.Clone(), 1L).CloneTo(start);
			DateTime.specifyKind(end.Clone(), 1L).CloneTo(end);
		}
		
		
		// A non-empty explicit property decides the all-day flag, compared in upper case against a
		// fixed token. Otherwise both start and end must carry a parameter whose text equals a
		// fixed token. A start with that parameter but an end without it is not treated as all
		// day.
		boolean fullDay = false;
		HeaderField dtDay = node.getProperty(StringDecoder.decode(new byte[]{}));
		if ((dtDay != null) && !StringHelper.isNullOrEmpty(dtDay.getValue()))
		{
			fullDay = StringDecoder.decode(new byte[]{}).equals(StringHelper.toUpper(dtDay.getValue()));
		}
		else if ((dtStart != null) && (dtEnd != null))
		{
			
			BaseName dtStartTime = dtStart.getParameter(StringDecoder.decode(new byte[]{}));
			BaseName dtEndTime = dtEnd.getParameter(StringDecoder.decode(new byte[]{}));
			
			if ((dtStartTime != null) && StringHelper.equalsWithComparison(dtStartTime.getText(), StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()))
			{
				if ((dtEndTime != null) && StringHelper.equalsWithComparison(dtEndTime.getText(), StringDecoder.decode(new byte[]{}), CodePageUtils.getDefaultSize()))
				{
					fullDay = true;
				}
			}
		}
		
		// With a zone parameter, the zone is looked up by id, then by display name, then among the
		// source's own entries, and an unspecified start (kind 0) is marked kind 2. Without a
		// parameter, any start not of kind 1 is given the local zone. A kind 1 start without a
		// parameter leaves the zone null, so no start zone is set on the appointment.
		DateTimeConverter startTimeZone = null;
		BaseName tzid = (dtStart != null) ? dtStart.getParameter(StringDecoder.decode(new byte[]{})) : null;
		if (tzid != null)
		{
			DateTimeConverter tempVar = DefaultTimeZone.findZone(tzid.getText());
			startTimeZone = (tempVar != null) ? tempVar : DefaultTimeZone.findByDisplayName(tzid.getText());
			if (startTimeZone == null)
			{
				startTimeZone = converters.get_Item(tzid.getText());
			}
			
			if (start.getKind() == 0L)
			{
				DateTime.specifyKind(start.Clone(), 2L).CloneTo(start);
			}
		}
		else if (start.getKind() != 1L)
		{
			startTimeZone = DefaultTimeZone.getLocalZone();
		}
		
		// Same resolution as for the start, applied independently, so start and end may end up in
		// different zones.
		DateTimeConverter endTimeZone = null;
		tzid = (dtEnd != null) ? dtEnd.getParameter(StringDecoder.decode(new byte[]{})) : null;
		if (tzid != null)
		{
			DateTimeConverter tempVar2 = DefaultTimeZone.findZone(tzid.getText());
			endTimeZone = (tempVar2 != null) ? tempVar2 : DefaultTimeZone.findByDisplayName(tzid.getText());
			if (endTimeZone == null)
			{
				endTimeZone = converters.get_Item(tzid.getText());
			}
			
			if (end.getKind() == 0L)
			{
				DateTime.specifyKind(end.Clone(), 2L).CloneTo(end);
			}
		}
		else if (end.getKind() != 1L)
		{
			endTimeZone = DefaultTimeZone.getLocalZone();
		}
		
		// Each value that is not kind 1 is read as a time in its own zone (local when none was
		// found) and converted to universal time. Then both values move into the local zone, and
		// both zone infos become the local zone. For example, 09:00 in a +02:00 zone on a +05:00
		// machine becomes 07:00 universal and then 12:00.
		if (loadOptions.getApplyLocalTZ())
		{
			if (start.getKind() != 1L)
			{
				DateTime.specifyKind(start.Clone(), 2L).CloneTo(start);
				DateTimeConverter convertTo = startTimeZone;
				if (convertTo == null)
				{
					convertTo = DefaultTimeZone.getLocalZone();
				}
				
				convertTo.toUniversal(start.Clone()).CloneTo(start);
			}
			
			if (end.getKind() != 1L)
			{
				DateTime.specifyKind(end.Clone(), 2L).CloneTo(end);
				DateTimeConverter convertTo = endTimeZone;
				if (convertTo == null)
				{
					convertTo = DefaultTimeZone.getLocalZone();
				}
				
				convertTo.toUniversal(end.Clone()).CloneTo(end);
			}
			
			startTimeZone = endTimeZone = DefaultTimeZone.getLocalZone();
			
			startTimeZone.fromUniversal(start.Clone()).CloneTo(start);
			endTimeZone.fromUniversal(end.Clone()).CloneTo(end);
		}
		
		
		// One fixed substring is stripped from the value. A valid address gets the name parameter
		// as display name only when that name differs from the address. An invalid address with a
		// non-empty name yields an address-less entry carrying just the name. Otherwise the
		// organizer stays null.
		MailAddress organizer = null;
		if (node.getOrganizer() != null)
		{
			BaseName organizerName = node.getOrganizer().getParameter("");
			String organizerEmail = StringHelper.replace(node.getOrganizer().getValue(), StringDecoder.decode(new byte[]{}), "");
			if (HtmlNames.isValidAddress(organizerEmail))
			{
				if ((organizerName != null) && !StringHelper.areEqual(organizerName.getText(), organizerEmail))
				{
					organizer = new MailAddress(organizerEmail, organizerName.getText());
				}
				else
				{
					organizer = new MailAddress(organizerEmail);
				}
				
			}
			else if ((organizerName != null) && !StringHelper.isNullOrEmpty(organizerName.getText()))
			{
				organizer = new MailAddress(StringHelper.EMPTY, organizerName.getText(), true);
			}
		}
		
		// Each attendee is sorted by its role parameter: one fixed role text goes to the optional
		// list, and anything else, including a missing role, goes to the required list. With
		// ignoreSmtpAddressCheck set, addresses are built through the factory methods instead of
		// the constructors.
		Iterable attendees = node.getProperties(StringDecoder.decode(new byte[]{}));
		
		MailAddressCollection attendeeCollection = new MailAddressCollection();
		MailAddressCollection optionalAttendeeCollection = new MailAddressCollection();
		
		if (attendees != null)
		{
			for (HeaderField attendee : (Iterable<HeaderField>) attendees)
			{
				BaseName attendeeName = attendee.getParameter("");
				// Two different fixed substrings are stripped in sequence before the address is
				// built.
				String attendeemail = StringHelper.replace(attendee.getValue(), StringDecoder.decode(new byte[]{}), "");
				attendeemail = StringHelper.replace(attendeemail, StringDecoder.decode(new byte[]{}), "");
				
				
				BaseName role = attendee.getParameter(StringDecoder.decode(new byte[]{}));
				
				MailAddress address;
				if (loadOptions.getIgnoreSmtpAddressCheck())
				{
					address = (attendeeName != null && !StringHelper.areEqual(attendeeName.getText(), attendeemail)) ? MailAddress.createWithDisplayName(attendeemail, attendeeName.getText()) : MailAddress.createFromString(attendeemail);
				}
				else
				{
					address = (attendeeName != null && !StringHelper.areEqual(attendeeName.getText(), attendeemail)) ? new MailAddress(attendeemail, attendeeName.getText()) : new MailAddress(attendeemail);
				}
				
				// Every parameter, including name and role, is copied onto the address.
				// writeComponent replays these parameters, so attendee details survive a
				// read-then-write round trip.
				for (BaseName parameter : attendee.getParameters().getParameters())
				{
					address.getProperties().add(parameter);
				}
				MailAddressCollection attendees2;
				attendees2 = (((role != null) && (StringDecoder.decode(new byte[]{}).equals(role.getText()))) ? optionalAttendeeCollection : attendeeCollection);
				attendees2.addMailAddress(address);
				
			}
		}
		
		RecurrenceField pattern = ArrayHelper.castOrNull(node.getProperty(StringDecoder.decode(new byte[]{})), RecurrenceField.class);
		// The recurrence-aware constructor is used only when the event has a recurrence field of
		// the expected type.
		Appointment appointment = (pattern == null) ? new Appointment(location, summary, description, start.Clone(), end.Clone(), organizer, attendeeCollection, uniqueId) : new Appointment(location, summary, description, start.Clone(), end.Clone(), organizer, attendeeCollection, uniqueId, RecurrenceField.toRecurrencePattern(pattern));
		// Marks the appointment as parsed, which stops writeComponent from adding default role,
		// status and RSVP parameters to attendees that have none.
		appointment.loadedFromCalendar = true;
		// Events with a recurrence id and the same UID are modified occurrences
		List<HeaderBlock> occurrences = new List<HeaderBlock>();
		// Every event in the list is scanned, including the selected one if it carries a
		// recurrence id. Events without a UID never match.
		for (Object item : eventComponents)
		{
			HeaderBlock component = (HeaderBlock) item;
			AddressField recurrenceId = component.getRecurrenceId();
			if ((recurrenceId != null) && !StringHelper.isNullOrEmpty(recurrenceId.getValue()))
			{
				if ((component.getUid() != null) && StringHelper.areEqual(component.getUid().getValue(), uniqueId))
				{
					occurrences.addItem(component);
					
				}
			}
		}
		
		// writeComponent writes these blocks back after the main event, with time zone parameters
		// added to their dates.
		appointment.componentList = occurrences;
		// Each exclusion property may hold several dates; all are flattened into
		// appointment.dateTimes. writeComponent writes each date back as its own exclusion item.
		Iterable excludedList = node.getProperties(HeaderField.EXCLUDED_DATES);
		if (excludedList != null)
		{
			for (Object headerFieldObj : excludedList)
			{
				ExceptionItem exclude = (ExceptionItem) headerFieldObj;
				for (Iterator dates = exclude.getDates().iterator(); dates.hasNext();)
				{
					DateTimeBase timebase2 = (DateTimeBase) dates.next();
					appointment.dateTimes.addItem(timebase2.getDateTime().Clone());
				}
			}
		}
		// Categories go into pendingNames, which writeComponent joins back into a single
		// comma-separated list.
		StringListSetting categories = ArrayHelper.castOrNull(node.getProperty(HeaderField.CATEGORIES), StringListSetting.class);
		if (categories != null)
		{
			for (String category : categories.getList().getItems())
			{
				appointment.pendingNames.addItem(category);
			}
		}
		DateTimeStampHeader dtStamp = (DateTimeStampHeader) node.getProperty(HeaderField.TIME_STAMP);
		// A missing stamp leaves timestamp at MinValue, which causes writeComponent to stamp the
		// current UTC time.
		DateTime lastModified = (dtStamp != null) ? dtStamp.getDate().getDateTime() : DateTime.MinValue;
		lastModified.CloneTo(appointment.timestamp);
		HeaderField sequence = node.getProperty(HeaderField.SEQUENCE);
		// The one-element array acts as the out-parameter of tryParseInt32 and is seeded with the
		// current hash. For example, "3" sets the hash to 3 and stores the text "3" as sequenceId;
		// the text is kept only when parsing succeeds.
		int[] seq = new int[1];
		seq[0] = appointment.sequenceIdHash;
		boolean hasSequence = sequence != null && IntegerHelper.tryParseInt32(sequence.getValue(), seq);
		appointment.sequenceIdHash = seq[0];
		if (hasSequence)
		{
			appointment.sequenceId = sequence.getValue();
		}
		HeaderField alternative = node.getProperty(HeaderField.ALTERNATE_DESCRIPTION);
		// A non-empty alternate description switches the appointment to HTML. writeComponent emits
		// it again as a notes property with a content-type parameter.
		if ((alternative != null) && !StringHelper.isNullOrEmpty(alternative.getValue()))
		{
			appointment.setDescriptionHtml(true);
			appointment.appointmentHtml = alternative.getValue();
		}
		
		// The trimmed value is looked up in propertyMap: index 32 gives 0, 33 gives 1, 34 gives 2
		// and 35 gives 3. Missing or empty values give -1, which writeComponent omits. These codes
		// map back in writeComponent to FREE, TENTATIVE, BUSY and OUT_OF_OFFICE.
		int busyStatus = -1;
		HeaderField property = node.getProperty(HeaderField.BUSY_STATUS);
		if ((property != null) && !StringHelper.isNullOrEmpty(property.getValue()))
		{
			switch (propertyMap.indexOf(StringHelper.trim(property.getValue())))
			{
				case 32:
					busyStatus = 0;
					break;
				
				case 34:
					busyStatus = 2;
					break;
				
				case 35:
					busyStatus = 3;
					break;
				
				case 33:
					busyStatus = 1;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar3 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							property.getValue());
					throw tempVar3;
				}
			}
		}
		
		appointment.setMicrosoftBusyStatus(busyStatus);
		
		int intendedStatus = -1;
		// Uses the same four table indexes and codes as busy status, but reads a different
		// property and stores the result separately.
		property = node.getProperty(HeaderField.INTENDED_STATUS);
		if ((property != null) && !StringHelper.isNullOrEmpty(property.getValue()))
		{
			switch (propertyMap.indexOf(StringHelper.trim(property.getValue())))
			{
				case 32:
					intendedStatus = 0;
					break;
				
				case 34:
					intendedStatus = 2;
					break;
				
				case 35:
					intendedStatus = 3;
					break;
				
				case 33:
					intendedStatus = 1;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar4 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							property.getValue());
					throw tempVar4;
				}
			}
		}
		appointment.setMicrosoftIntendedStatus(intendedStatus);
		
		int transparency = -1;
		// Index 36 gives 2 and index 37 gives 0. writeComponent maps 0 to TRANSPARENT and 2 to
		// OPAQUE. Any other value throws.
		property = node.getProperty(HeaderField.TRANSPARENCY);
		if ((property != null) && !StringHelper.isNullOrEmpty(property.getValue()))
		{
			switch (propertyMap.indexOf(StringHelper.trim(property.getValue())))
			{
				case 36:
					transparency = 2;
					break;
				
				case 37:
					transparency = 0;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar5 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							property.getValue());
					throw tempVar5;
				}
			}
		}
		appointment.setTransparency(transparency);
		
		int status = -1;
		// Index 38 gives 0, index 39 gives 2, and index 33 (shared with the tentative busy status)
		// gives 1. writeComponent maps these to CANCELLED, CONFIRMED and TENTATIVE.
		property = node.getProperty(HeaderField.STATUS);
		if ((property != null) && !StringHelper.isNullOrEmpty(property.getValue()))
		{
			switch (propertyMap.indexOf(StringHelper.trim(property.getValue())))
			{
				case 38:
					status = 0;
					break;
				
				case 39:
					status = 2;
					break;
				
				case 33:
					status = 1;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar6 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							property.getValue());
					throw tempVar6;
				}
			}
		}
		appointment.setStatus(status);
		if (fullDay)
		{
			// Bit 0 marks an all-day event; writeComponent tests the same bit to write date-only
			// start and end values.
			appointment.setFlags(1 << 0);
		}
		
		// The optional list is assigned only when non-empty, so an event without optional
		// attendees leaves the appointment's existing value in place.
		if (optionalAttendeeCollection.size() != 0)
		{
			appointment.optionalAttendees = optionalAttendeeCollection;
		}
		if (startTimeZone != null)
		{
			appointment.setStartTimeZoneInfo(startTimeZone);
		}
		if (endTimeZone != null)
		{
			appointment.setEndTimeZoneInfo(endTimeZone);
		}
		appointment.methodType = sensitivity;
		// Each alarm becomes a reminder; writeComponent converts them back with toAlarm.
		for (Object item : node.getAlarms())
		{
			CalendarAlarm alarm = (CalendarAlarm) item;
			appointment.getReminders().addItem(new AppointmentReminder(alarm));
		}
		// Properties of one fixed name are treated as attachments. Those for which toAttachment
		// returns null are dropped.
		for (Object directfield : node.getProperties(StringDecoder.decode(new byte[]{})))
		{
			AttachmentValue raw = (AttachmentValue) directfield;
			
			Attachment attachment = raw.toAttachment();
			if (attachment != null)
			{
				appointment.getAttachments().addItem(attachment);
				
			}
		}
		// Missing values come out of readDateTime as a default DateTime, and writeComponent writes
		// these two dates only when they differ from MinValue.
		appointment.setCreatedDateTime(readDateTime(node.getSender()).Clone());
		appointment.setLastModifiedDateTime(readDateTime(node.getSubject()).Clone());
		return appointment;
	}
	
	private MessageObject getMapiComponent()
	{
		return mapiCalendar.toCalendarObject();
	}
	
	private MessageObject getAppointmentComponent()
	{
		return writeComponent(appointment);
	}
	
	/**
	 * Builds the event's header fields from the appointment, then wraps them with time zone
	 * entries, any modified occurrences and root properties into a new tree. When the appointment
	 * has no unique id, a new GUID is generated and stored on the appointment, so later
	 * conversions reuse it. Unknown codes for busy status, intended status, transparency or status
	 * throw an out-of-range exception.
	 */
	private MessageObject writeComponent(Appointment appointment)
	{
		HeaderFieldCollection headerFields = new HeaderFieldCollection();
		if (appointment.pendingNames.size() > 0)
		{
			CommaSeparatedList builder = new CommaSeparatedList();
			for (String category : appointment.pendingNames)
			{
				builder.add(category);
				
			}
			StringListSetting categories = new StringListSetting(builder);
			headerFields.add(categories);
		}
		
		// The name parameter holds the display name when it is non-empty and the address
		// otherwise; the value is the address inserted into a fixed template.
		if (appointment.getOrganizer() != null)
		{
			String organizerEmail = appointment.getOrganizer().getAddress();
			if (!StringHelper.isNullOrEmpty(appointment.getOrganizer().getDisplayName()))
			{
				organizerEmail = appointment.getOrganizer().getDisplayName();
			}
			AddressHeader organizer = new AddressHeader();
			organizer.getParameters().add(new NamedPropertyKey(organizerEmail));
			organizer.setValue(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {appointment.getOrganizer().getAddress()}));
			headerFields.add(organizer);
		}
		
		if (appointment.getAttendees() != null)
		{
			for (MailAddress attendee : appointment.getAttendees())
			{
				
				ParameterCollection properties = new ParameterCollection();
				// Attendees without parameters get defaults unless the appointment was read from a calendar
				if (!appointment.loadedFromCalendar && (attendee.getProperties().size() == 0))
				{
					properties.add(AttendeeRole.REQUIRED);
					properties.add(TrackStatusValue.NEEDS_ACTION);
					properties.add(RsvpParameter.DEFAULT);
				}
				
				for (Object p : attendee.getProperties().getParameters())
				{
					properties.add((BaseName) p);
					
				}
				// The name parameter is applied through replace, after the copied parameters, and
				// holds the display name when non-empty and the address otherwise.
				properties.replace((attendee.getDisplayName().length() > 0) ? new NamedPropertyKey(attendee.getDisplayName()) : new NamedPropertyKey(attendee.getAddress()));
				String email = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {attendee.getAddress()});
				AttendeeProperty line = new AttendeeProperty(properties, email);
				headerFields.add(line);
				
			}
		}
		
		// Optional attendees always get the fixed optional role and default RSVP; unlike required
		// attendees, their stored parameters are not copied.
		if (appointment.getOptionalAttendees() != null)
		{
			for (MailAddress attendee : appointment.getOptionalAttendees())
			{
				ParameterCollection properties = new ParameterCollection();
				properties.add(AttendeeRole.OPTIONAL);
				properties.add(RsvpParameter.DEFAULT);
				properties.add(StringHelper.isNullOrEmpty(attendee.getDisplayName()) ? new NamedPropertyKey(attendee.getAddress()) : new NamedPropertyKey(attendee.getDisplayName()));
				String email = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {attendee.getAddress()});
				AttendeeProperty line = new AttendeeProperty(properties, email);
				headerFields.add(line);
				
			}
		}
		
		// Description and summary are always written, even when empty.
		DescriptionProperty description = new DescriptionProperty(appointment.getDescription());
		headerFields.add(description);
		
		TitledOption summary = new TitledOption(appointment.getSummary());
		headerFields.add(summary);
		
		// All-day events get an extra message-class header and date-only start and end values
		// without a zone parameter. Other events keep full date-times, and applyTimeZone adds the
		// zone id.
		if ((appointment.getFlags() & (1 << 0)) == (1 << 0))
		{
			MessageClassHeader messageClass = new MessageClassHeader(StringDecoder.decode(new byte[]{}));
			headerFields.add(messageClass);
			
			StartDateProperty dtStart = new StartDateProperty();
			dtStart.setDateValue(new DateTimeBase(appointment.getStartDateTime().Clone()));
			headerFields.add(dtStart);
			
			ContentHeader dtEnd = new ContentHeader();
			dtEnd.setDateValue(new DateTimeBase(appointment.getEndDateTime().Clone()));
			headerFields.add(dtEnd);
		}
		else
		{
			StartDateProperty dtStart = new StartDateProperty(appointment.getStartDateTime().Clone());
			headerFields.add(applyTimeZone(dtStart, appointment.getStartTimeZoneInfo()));
			
			ContentHeader dtEnd = new ContentHeader(appointment.getEndDateTime().Clone());
			headerFields.add(applyTimeZone(dtEnd, appointment.getEndTimeZoneInfo()));
		}
		// Created and last-modified dates are written only when set; kind 1 values are flagged as
		// UTC.
		if (DateTime.op_Inequality(appointment.getCreatedDateTime(), DateTime.MinValue))
		{
			
			DateTimeWithZone without = (appointment.getCreatedDateTime().getKind() == 1L) ? new DateTimeWithZone(appointment.getCreatedDateTime().Clone(), true) : new DateTimeWithZone(appointment.getCreatedDateTime().Clone(), false);
			DateHeader datetime = new DateHeader(without);
			headerFields.add(datetime);
			
		}
		if (DateTime.op_Inequality(appointment.getLastModifiedDateTime(), DateTime.MinValue))
		{
			
			DateTimeWithZone without = (appointment.getLastModifiedDateTime().getKind() == 1L) ? new DateTimeWithZone(appointment.getLastModifiedDateTime().Clone(), true) : new DateTimeWithZone(appointment.getLastModifiedDateTime().Clone(), false);
			SubjectHeader datetime = new SubjectHeader(without);
			headerFields.add(datetime);
			
		}
		
		if (appointment.getUniqueId() == null)
		{
			// Writing the new id back onto the appointment keeps the UID stable across repeated
			// conversions of the same object.
			appointment.setUniqueId(Guid.newGuid().toString());
		}
		IdHeader uid = new IdHeader(appointment.getUniqueId());
		headerFields.add(uid);
		
		headerFields.add(ConstantHeader.INSTANCE);
		
		if (appointment.getMicrosoftBusyStatus() != -1)
		{
			BusyStatusValue value;
			switch (appointment.getMicrosoftBusyStatus())
			{
				case 0:
					value = BusyStatusValue.FREE;
					break;
				
				case 1:
					value = BusyStatusValue.TENTATIVE;
					break;
				
				case 2:
					value = BusyStatusValue.BUSY;
					break;
				
				case 3:
					value = BusyStatusValue.OUT_OF_OFFICE;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar7 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							appointment.getMicrosoftBusyStatus());
					throw tempVar7;
				}
			}
			headerFields.add(value);
		}
		if (appointment.getMicrosoftIntendedStatus() != -1)
		{
			IntendedStatusValue value;
			switch (appointment.getMicrosoftIntendedStatus())
			{
				case 0:
					value = IntendedStatusValue.FREE;
					break;
				
				case 1:
					value = IntendedStatusValue.TENTATIVE;
					break;
				
				case 2:
					value = IntendedStatusValue.BUSY;
					break;
				
				case 3:
					value = IntendedStatusValue.OUT_OF_OFFICE;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar8 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							appointment.getMicrosoftIntendedStatus());
					throw tempVar8;
				}
			}
			headerFields.add(value);
		}
		
		
		int compression = 5;
		headerFields.add(new CompressionLevelOption(compression));
		// An appointment without a timestamp gets the current UTC time, so two conversions of it
		// produce different stamps.
		DateTime lastModified = DateTime.op_Equality(appointment.timestamp, DateTime.MinValue) ? DateTime.getNow().toUniversalTime() : appointment.timestamp;
		DateTimeStampHeader dtStamp = new DateTimeStampHeader(lastModified.Clone());
		headerFields.add(dtStamp);
		if (appointment.getTransparency() != -1)
		{
			TransparencyValue transparency;
			switch (appointment.getTransparency())
			{
				case 0:
					transparency = TransparencyValue.TRANSPARENT;
					break;
				
				case 2:
					transparency = TransparencyValue.OPAQUE;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar9 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							appointment.getTransparency());
					throw tempVar9;
				}
			}
			headerFields.add(transparency);
		}
		if (appointment.getStatus() != -1)
		{
			TypedText status;
			switch (appointment.getStatus())
			{
				case 0:
					status = TypedText.CANCELLED;
					break;
				
				case 1:
					status = TypedText.TENTATIVE;
					break;
				
				case 2:
					status = TypedText.CONFIRMED;
					break;
				
				default:
				{
					AsposeArgumentOutOfRangeException tempVar10 =
						new AsposeArgumentOutOfRangeException(
							"Unexpected value is discovered: {0}",
							appointment.getStatus());
					throw tempVar10;
				}
			}
			headerFields.add(status);
		}
		
		// The sequence number comes from this converter, not from the sequenceId the appointment
		// may have parsed.
		IntegerParameter sequence = new IntegerParameter(this.sequence);
		headerFields.add(sequence);
		LocationProperty location = new LocationProperty(appointment.getLocation());
		headerFields.add(location);
		RecurrenceField recurrence = convertRecurrence(appointment.getRecurrence());
		if (recurrence != null)
		{
			headerFields.add(recurrence);
		}
		if (!StringHelper.isNullOrEmpty(appointment.appointmentHtml))
		{
			ParameterCollection parameters = new ParameterCollection();
			parameters.add(new ContentTypeParameter(StringDecoder.decode(new byte[]{})));
			NotesProperty notes = new NotesProperty(parameters, appointment.appointmentHtml);
			headerFields.add(notes);
		}
		
		// Attachments for which toCalendarValue returns null are left out.
		for (Attachment item : appointment.getAttachments())
		{
			AttachmentValue value = item.toCalendarValue();
			if (value != null)
			{
				headerFields.add(value);
				
			}
		}
		for (DateTime date : appointment.dateTimes)
		{
			TimeEntry timeEntry = new TimeEntry();
			timeEntry.setDateValue(new DateTimeBase(date.Clone()));
			headerFields.add(new ExceptionItem(timeEntry));
			
		}
		HeaderFieldCollection properties = new HeaderFieldCollection();
		// An unrecognized sensitivity code (fromCode returning null) falls back to typeTwo.
		ValueKey mode = ValueKey.fromCode(sensitivity);
		properties.add((mode != null) ? mode : ValueKey.typeTwo);
		ValueTag eam = new ValueTag(sourceName);
		properties.add(eam);
		DefaultHeaderSet defaultHeaders = DefaultHeaderSet.INSTANCE;
		properties.add(defaultHeaders);
		// Items are ordered as time zone entries first, then the event block, then the modified
		// occurrences. An end-zone entry is added only when its id differs from the start zone's,
		// so a shared zone appears once.
		NamedItemList items = new NamedItemList();
		if ((appointment.getStartTimeZoneInfo() != null) && DateTime.op_Inequality(appointment.getStartDateTime(), DateTime.MinValue))
		{
			TimeZoneEntry tzid = buildTimeZone(appointment.getStartTimeZoneInfo(), appointment.getStartDateTime().Clone());
			items.addItem(tzid);
		}
		if ((appointment.getStartTimeZoneInfo() != null) && (appointment.getEndTimeZoneInfo() != null) && !StringHelper.areEqual(appointment.getStartTimeZoneInfo().getId(), appointment.getEndTimeZoneInfo().getId()) && DateTime.op_Inequality(appointment.getEndDateTime(), DateTime.MinValue))
		{
			TimeZoneEntry tzid = buildTimeZone(appointment.getEndTimeZoneInfo(), appointment.getEndDateTime().Clone());
			items.addItem(tzid);
		}
		NamedItemList alarms = new NamedItemList();
		for (Object reminderObj : appointment.getReminders())
		{
			AppointmentReminder reminder = (AppointmentReminder) reminderObj;
			alarms.addItem(reminder.toAlarm());
		}
		HeaderBlock node = new HeaderBlock(headerFields, alarms);
		items.addItem(node);
		// Occurrence blocks are shared with the appointment and modified in place: their start,
		// recurrence id and end gain the appointment's zone parameters before they are added.
		if (appointment.componentList != null)
		{
			for (HeaderBlock item : appointment.componentList)
			{
				applyTimeZone(item.getStart(), appointment.getStartTimeZoneInfo());
				applyTimeZone(item.getRecurrenceId(), appointment.getStartTimeZoneInfo());
				applyTimeZone(item.getEnd(), appointment.getEndTimeZoneInfo());
				items.addItem(item);
			}
		}
		MessageObject root = new MessageObject(properties, items);
		TraceWriter.writeLine(root.toString());
		return root;
	}
	
	/**
	 * Adds the converter's id as a zone parameter only when the date is not kind 1 and a converter
	 * exists. For example, a UTC start gets no parameter. The field is returned so that the call
	 * can be passed straight to add.
	 */
	private DateTimeField applyTimeZone(DateTimeField dt, DateTimeConverter fallbackConverter)
	{
		DateTime date = dt.getDate().getDateTime().Clone();
		if (date.getKind() != 1L)
		{
			if (fallbackConverter != null)
			{
				dt.getParameters().add(new TzidParameter(fallbackConverter.getId()));
			}
		}
		dt.setDateTime(date.Clone());
		return dt;
	}
	
	/**
	 * Resolves the zone's offset at the given moment, then looks for a prepared entry among
	 * candidates named by the sign and two-digit hour of that offset. For example, -05:30 selects
	 * the "-05" candidates and +09:00 the "+09" candidates, so minutes do not affect the lookup. A
	 * candidate matches when its id equals the converter's id, or when it resolves (directly or
	 * through aliases) to a converter with that id, in which case its id is rewritten. Otherwise a
	 * new entry with standard and daylight sub-entries is built.
	 */
	static TimeZoneEntry buildTimeZone(DateTimeConverter converter, DateTime date)
	{
		if (date.getKind() == 0L)
		{
			// Unspecified dates are treated as kind 2 before conversion. Callers pass a clone, so
			// only the local copy changes.
			DateTime.specifyKind(date.Clone(), 2L).CloneTo(date);
		}
		DateTime convertedDate = converter.toUniversal(date.Clone()).Clone();
		
		DateTimeConverter.ZoneOffset current = converter.findOffset(convertedDate.Clone()).getOffset();
		
		TimeSpan offset = current.offset.getUtcOffset().Clone();
		String tag = StringDecoder.decode(new byte[]{});
		
		// Known time zone entries for the same UTC offset are reused when they match
		NamedItemList candidateEntries = ItemFactory.createByName(TimeSpan.op_LessThan(offset, TimeSpan.Zero) ? StringHelper.format(tag, new Object[] {StringHelper.concat(new String[] {"-", IntegerHelper.formatInt32(offset.negate().getHours(), "00")})}) : StringHelper.format(tag, new Object[] {StringHelper.concat(new String[] {"+", IntegerHelper.formatInt32(offset.getHours(), "00")})}));
		for (int i = 0; i < candidateEntries.size(); i++)
		{
			TimeZoneEntry entry = (TimeZoneEntry) candidateEntries.get_Item(i);
			String tzid = entry.getIdProperty().getValue();
			if (StringHelper.areEqual(converter.getId(), tzid))
			{
				return entry;
			}
			DateTimeConverter entryConverter = DefaultTimeZone.findZone(tzid);
			if ((entryConverter == null))
			{
				entryConverter = DefaultTimeZone.findZoneWithAliases(tzid, false);
			}
			
			if ((entryConverter != null) && StringHelper.areEqual(entryConverter.getId(), converter.getId()))
			{
				if (!StringHelper.areEqual(entry.getIdProperty().getValue(), converter.getId()))
				{
					entry.getIdProperty().setValue(converter.getId());
				}
				return entry;
			}
		}
		HeaderFieldCollection standardFields = new HeaderFieldCollection();
		HeaderFieldCollection daylightFields = new HeaderFieldCollection();
		
		TimeSpan standardOffset = current.offset.getUtcOffset().Clone();
		
		TimeSpan daylightOffset = TimeSpan.op_Addition(current.offset.getUtcOffset(), current.dstOffset).Clone();
		
		DateTimeConverter.TransitionTimes transitions = converter.findTransitions(current.getTransition(), convertedDate.Clone()).getTransitionTimes();
		
		// A transition reported as MinValue is replaced by 1601-01-01 00:00 in the sub-entry's
		// start date.
		DateTime daylightTime = DateTime.op_Equality(transitions.standardDate, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0) : transitions.standardDate;
		daylightTime = daylightTime.Clone();
		StartDateProperty dt1 = new StartDateProperty(daylightTime.toString(StringDecoder.decode(new byte[]{})));
		daylightFields.add(dt1);
		DateTime standardTime = DateTime.op_Equality(transitions.daylightDate, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0) : transitions.daylightDate;
		standardTime = standardTime.Clone();
		StartDateProperty standard2 = new StartDateProperty(standardTime.toString(StringDecoder.decode(new byte[]{})));
		standardFields.add(standard2);
		// Each sub-entry pairs the two offsets in opposite order. For example, a -05:00 zone with
		// a one-hour daylight shift gives the standard sub-entry -0400 and -0500, and the daylight
		// sub-entry -0500 and -0400.
		NameProperty osfrom1 = new NameProperty(formatUtcOffset(daylightOffset.Clone()));
		standardFields.add(osfrom1);
		TypeProperty osname1 = new TypeProperty(formatUtcOffset(standardOffset.Clone()));
		standardFields.add(osname1);
		NameProperty osfrom2 = new NameProperty(formatUtcOffset(standardOffset.Clone()));
		daylightFields.add(osfrom2);
		TypeProperty osname2 = new TypeProperty(formatUtcOffset(daylightOffset.Clone()));
		daylightFields.add(osname2);
		DefaultSessionCommand standardSubEntry = new DefaultSessionCommand(standardFields);
		DefaultPropertyValue daylightSubEntry = new DefaultPropertyValue(daylightFields);
		HeaderFieldCollection entryProperties = new HeaderFieldCollection();
		KeyProperty tzid = new KeyProperty(converter.getId());
		entryProperties.add(tzid);
		NamedItemList items = new NamedItemList();
		items.addItem(standardSubEntry);
		items.addItem(daylightSubEntry);
		TimeZoneEntry result = new TimeZoneEntry(entryProperties, items);
		return result;
	}
	/**
	 * Produces a sign followed by two-digit hours and two-digit minutes, for example -03:30 as
	 * "-0330" and zero as "+0000". A negative offset is negated in place first, which mutates the
	 * argument, so callers pass clones.
	 */
	private static String formatUtcOffset(TimeSpan offset)
	{
		if (TimeSpan.op_LessThan(offset, TimeSpan.Zero))
		{
			offset.negate().CloneTo(offset);
			return StringHelper.concat(new String[] {"-", IntegerHelper.formatInt32(offset.getHours(), "00"), IntegerHelper.formatInt32(offset.getMinutes(), "00")});
		}
		return StringHelper.concat(new String[] {"+", IntegerHelper.formatInt32(offset.getHours(), "00"), IntegerHelper.formatInt32(offset.getMinutes(), "00")});
	}
	// Lookup table; the switch cases above use the indexes of its entries
	private static final NameTable propertyMap = new NameTable(StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), "0", StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));
}
