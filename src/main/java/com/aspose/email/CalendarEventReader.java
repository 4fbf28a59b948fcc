/*
 * Parses calendar event JSON from a StreamReader into Appointment objects, walking nested objects
 * and arrays with the readObject and readArray helpers inherited from JsonStreamParser. Each
 * reader passes a callback that looks up the field name's position in eventPropertyNames and
 * switches on it, either storing the value or reading it into a throwaway holder so that it is
 * consumed from the stream. Results go back through one-element arrays used as out parameters,
 * which are filled only after the walk ends. readAppointments sits at the top: it collects the
 * item array through readAppointment, which calls readDateTime, readMailAddress,
 * readMailAddresses, readGadget, readDictionaries, readReminders and readStringPair for nested
 * values.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Action;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

/**
 * Reads Google calendar event objects from a stream.
 *
 */
class CalendarEventReader extends JsonStreamParser {

	/**
	 * Reads one reminders object into reminders[0]; only the field at name index 0 is kept, as the
	 * use-default flag.
	 */
	public final void readReminders(StreamReader reader, Reminders[] reminders) {
		final Reminders[] result = { null };
		readObject(reader,
				new Predicate() {
					public boolean readField(String name) {
						final boolean[] value = { false };

						// The Reminders instance is created on the first field, so if the callback
						// never runs, reminders[0] is left null.
						if (result[0] == null) {
							result[0] = new Reminders();
						}

						switch (eventPropertyNames.indexOf(name)) {
						case 0:
							readBoolean(reader, value);
							result[0].setUseDefault(value[0]);
							break;
						}
						return true;
					}

					@Override
					public boolean invoke(Object x0) {
						return readField((String) x0);
					}
				});
		reminders[0] = result[0];
	}

	/**
	 * Reads a two-field object. The field at index 4 goes to key[0] and the field at index 3 goes
	 * to value[0]; a missing field leaves its slot null.
	 */
	public final void readStringPair(StreamReader reader, String key[], String value[]) {
		final String[] v = { null };
		final String[] k = { null };

		readObject(reader,
				new Predicate() {
					public boolean readField(String name) {
						final String[] pair = { null };
						readString(reader, pair);
						
						switch (eventPropertyNames.indexOf(name)) {
						case 3:
							readString(reader, v);
							break;
						case 4:
							readString(reader, k);
							break;
						}
						return true;
					}

					@Override
					public boolean invoke(Object x0) {
						return readField((String) x0);
					}
				});
		key[0] = k[0];
		value[0] = v[0];
	}

	/**
	 * Builds a Gadget from one object. Index 3 sets the title, 5 the type, 6 the link, 7 the icon
	 * link, 8 and 9 the width and height as integers, and 10 the display string.
	 */
	public final void readGadget(StreamReader reader, Gadget[] gadgets) {
		final Gadget[] result = { null };
		readObject(reader,
				new Predicate() {
					public boolean readField(String name) {
						final int[] length = { 0 };
						final String[] title = { null };

						// The gadget is created lazily on the first field, so gadgets[0] stays
						// null if the callback never runs.
						if (result[0] == null) {
							result[0] = new Gadget();
						}

						// The title and length holders are shared across cases; each case reads
						// into them and then copies the value into the gadget straight away.
						switch (eventPropertyNames.indexOf(name)) {
						case 3:
							readString(reader, title);
							result[0].setTitle(title[0]);
							break;
						case 5:
							readString(reader, title);
							result[0].setType(title[0]);
							break;
						case 6:
							readString(reader, title);
							result[0].setLink(title[0]);
							break;
						case 7:
							readString(reader, title);
							result[0].setIconLink(title[0]);
							break;
						case 8:
							readInt(reader, length);
							result[0].setWidth(length[0]);
							break;
						case 9:
							readInt(reader, length);
							result[0].setHeight(length[0]);
							break;
						case 10:
							readString(reader, title);
							result[0].setDisplay(title[0]);
							break;
						case 11:
							// Preferences are merged into the dictionary the gadget already owns,
							// not into a new one.
							readMap(reader, result[0].getPreferences());
							break;
						}
						return true;
					}

					@Override
					public boolean invoke(Object x0) {
						return readField((String) x0);
					}
				});
		gadgets[0] = result[0];
	}

	/**
	 * Fills the caller's two dictionaries in place. Index 12 goes to properties and index 13 goes
	 * to privateProperties; other fields are left to readObject.
	 */
	public final void readDictionaries(StreamReader reader, 
							final Dictionary<String, String> properties,
							final Dictionary<String, String> privateProperties) {
		readObject(reader, new Predicate() {
			public boolean readField(String name) {
				switch (eventPropertyNames.indexOf(name)) {
				case 12:
					readMap(reader, properties);
					break;
				case 13:
					readMap(reader, privateProperties);
					break;
				}
				return true;
			}

			@Override
			public boolean invoke(Object x0) {
				return readField((String) x0);
			}
		});
	}

	/**
	 * Builds a MailAddress from one object. Only the display name (index 15) and the address
	 * (index 16) are kept.
	 */
	public final void readMailAddress(StreamReader reader, MailAddress[] mailAddress) {
		final String[] displayName = { null };
		final String[] address = { null };

		readObject(reader, new Predicate() {
			public boolean readField(String name) {
				final String[] value = { null };
				final int[] status = { 0 };
				final boolean[] state = { false };
				// Cases 14 and 17 to 23 read their values into local holders that are dropped, so
				// those fields are consumed and ignored.
				switch (eventPropertyNames.indexOf(name)) {
				case 14:
					readString(reader, value);
					break;
				case 15:
					readString(reader, displayName);
					break;
				case 16:
					readString(reader, address);
					break;
				case 17:
					readBoolean(reader, state);
					break;
				case 18:
					readBoolean(reader, state);
					break;
				case 19:
					readBoolean(reader, state);
					break;
				case 20:
					readBoolean(reader, state);
					break;
				case 21:
					readString(reader, value);
					break;
				case 22:
					readString(reader, value);
					break;
				case 23:
					readInt(reader, status);
					break;
				}
				return true;
			}

			@Override
			public boolean invoke(Object x0) {
				return readField((String) x0);
			}
		});
		// The address is built once the whole object has been read, so field order does not
		// matter; absent fields are passed as null.
		mailAddress[0] = new MailAddress(displayName[0], address[0]);
	}

	/**
	 * Reads a JSON array of address objects, calling readMailAddress once per element, and returns
	 * them as a MailAddress[].
	 */
	public final void readMailAddresses(StreamReader reader, final MailAddress[][] mailAddresses) {
		final ArrayList[] addresses = { new ArrayList() };
		readArray(reader,
				new Action() {
					public void readElement(Integer element) {
						final MailAddress[] mailAddress = { null };
						readMailAddress(reader, mailAddress);
						// Null results are skipped, so the returned array can be shorter than the
						// JSON array.
						if (mailAddress[0] != null) {
							addresses[0].addItem(mailAddress[0]);
						}
					}

					@Override
					public void invoke(Object x0) {
						readElement((Integer) x0);
					}
				});
		mailAddresses[0] = ArrayHelper.cast(addresses[0].toArray(ArrayHelper
				.createArray(MailAddress.class)), MailAddress[].class);
	}

	/**
	 * Reads a date object into three out parameters: the parsed date, the time zone string and
	 * whether the date is all-day.
	 */
	public final void readDateTime(StreamReader reader, final DateTime[] dateTime,
							final String[] timeZone, final boolean[] isAllDay) {
    	// If neither date field appears, the result stays DateTime.MinValue with allDay false.
    	final DateTime[] value = { DateTime.MinValue.Clone() };
		final String[] zone = { null };
		final boolean[] allDay = { false };
    	
    	readObject(reader,
				new Predicate

				() {
					public boolean readField(String name) {
						final String[] date = { null };

						// Every field is read as a string before the switch, including the time
						// zone at index 26.
						readString(reader, date);
						switch (eventPropertyNames.indexOf(name)) {
						// Index 24 marks an all-day date and index 25 a timed one; if both appear,
						// the later one wins for both the value and the flag.
						case 24:
							allDay[0] = true;
							DateTime.parse(date[0]).CloneTo(value[0]);
							break;
						case 25:
							allDay[0] = false;
							DateTime.parse(date[0]).CloneTo(value[0]);
							break;
						case 26:
							zone[0] = date[0];
							break;
						}
						return true;
					}

					@Override
					public boolean invoke(Object x0) {
						return readField((String) x0);
					}
				});
		// The value is copied into the caller's existing DateTime instance with CloneTo rather
		// than by replacing the slot; readAppointment supplies a fresh MinValue clone for this.
		value[0].CloneTo(dateTime[0]);
		timeZone[0] = zone[0];
		isAllDay[0] = allDay[0];
	}

	/**
	 * Builds one Appointment from an event object. The result is created on the first field and
	 * stored in appointment[0] after the whole object is read.
	 */
	public final void readAppointment(StreamReader reader, final Appointment[] appointment) {
		final Appointment[] result = { null };

		readObject(reader,
				new Predicate() {
					public boolean readField(String name) {
						// The holders are recreated for every field, so a time zone or all-day
						// flag read for the start cannot leak into the end.
						final String[] z = { null };
						final Integer[] l = { null };
						final Boolean[] o = { null };
						final boolean[] isAllDay = { false };
						final DateTime[] d = { DateTime.MinValue.Clone() };
						if (result[0] == null) {
							result[0] = new Appointment();
						}

						// s holds the value that the type field at index 27 must match.
						final String s = StringDecoder.decode(new byte[] {});

						switch (eventPropertyNames.indexOf(name)) {
						case 14:
							readString(reader, z);
							break;
						case 17: {
							final MailAddress[] mailAddress = { null };
							readMailAddress(reader, mailAddress);
							result[0].setOrganizer(mailAddress[0]);
							break;
						}
						case 27:
							readString(reader, z);
							// A type value that differs from s stops parsing with
							// GoogleClientException, and the message names both values.
							if (!StringHelper.areEqual(z[0], s)) {
								throw new GoogleClientException(
										StringHelper
												.format("'{0}' object type has been read, but '{1}' is expected",
														new Object[] { z[0], s }));
							}
							break;
						case 28:
							readString(reader, z);
							break;
						case 29:
							readString(reader, z);
							break;
						case 30:
							readString(reader, z);
							break;
						case 31:
							readString(reader, z);
							break;
						case 32:
							readString(reader, z);
							break;
						case 33:
							readString(reader, z);
							result[0].setSummary(z[0]);
							break;
						case 34:
							readString(reader, z);
							result[0].setDescription(z[0]);
							break;
						case 35:
							readString(reader, z);
							result[0].setLocation(z[0]);
							break;
						case 36:
							readString(reader, z);
							break;
						case 37: {
							final MailAddress creator[] = { null };
							readMailAddress(reader, creator);
							break;
						}
						case 38:
							// The start date fills the start time, and the start time zone only
							// when the zone is non-empty; an all-day start also sets flag bit 1.
							readDateTime(reader, d, z, isAllDay);
							result[0].setStartDateTime(d[0].Clone());
							if(!StringHelper.isNullOrEmpty(z[0]))
							{
								result[0].setStartTimeZone(z[0]);
							}
							if( isAllDay[0])
							{
								// mark the appointment as an all-day event
								result[0].setFlags(result[0].getFlags() | 1);
							}
							break;

						case 39:
							// The end date is handled like the start, except that its all-day flag
							// is not used.
							readDateTime(reader, d, z, isAllDay);
							result[0].setEndDateTime(d[0].Clone());
							if(!StringHelper.isNullOrEmpty(z[0]))
							{
								result[0].setEndTimeZone(z[0]);
							}
							break;
						// Several cases from here on only read their value so it is consumed; the
						// result is not stored on the appointment.
						case 40: {
							final Boolean locked[] = { null };
							readBooleanObject(reader, locked);
							break;
						}
						case 41: {
							final String[][] sequence = { null };
							readStringArray(reader, sequence);
							break;
						}
						case 42:
							readString(reader, z);
							break;
						case 43: {
							readDateTime(reader, d, z, isAllDay);
							break;
						}
						case 44:
							readString(reader, z);
							break;
						case 45: {
							readString(reader, z);
							break;
						}
						case 46:
							readString(reader, z);
							result[0].setUniqueId(z[0]);
							break;
						case 47:
							// The sequence value is read as a nullable number and stored as a
							// string via formatInt32, so a null leaves the sequence id unchanged.
							readNumber(reader, l);
							if( l[0] != null)
							{
								result[0].setSequenceId(IntegerHelper.formatInt32(l[0]));
							}
							break;
						case 48: {
							final MailAddress[][] attendees = { null };
							readMailAddresses(reader, attendees);
							// A fresh collection is set each time, so a repeated attendees field
							// replaces the earlier list instead of adding to it.
							result[0].setAttendees(new MailAddressCollection());
							result[0].getAttendees().addRange(Array.toGenericList(attendees[0]));
							break;
						}
						case 49:
							readBooleanObject(reader, o);
							break;
						// The two dictionaries are new locals, so everything read for this field
						// is dropped once the case ends.
						case 50: {
							final Dictionary<String, String> gadgets = new Dictionary<String, String>();
							final Dictionary<String, String> gc = new Dictionary<String, String>();
							readDictionaries(reader, gadgets, gc);
							break;
						}
						case 51:
							readString(reader, z);
							break;
						// Gadgets, reminders (index 59) and string pairs (index 60) are parsed
						// fully by their readers but not attached to the appointment.
						case 52: {
							final Gadget[] gadget = { null };
							readGadget(reader, gadget);
							break;
						}
						case 53:
							readBooleanObject(reader, o);
							break;
						case 54:
							readBooleanObject(reader, o);
							break;
						case 55:
							readBooleanObject(reader, o);
							break;
						case 56:
							readBooleanObject(reader, o);
							break;
						case 57:
							readBooleanObject(reader, o);
							break;
						case 58:
							readBooleanObject(reader, o);
							break;
						case 59: {
							final Reminders[] remind = { null };
							readReminders(reader, remind);
							break;
						}
						case 60: {
							final String[] key = { null };
							final String[] value = { null };
							readStringPair(reader, key, value);
							break;
						}
						}
						return true;
					}

					@Override
					public boolean invoke(Object x0) {
						return readField((String) x0);
					}
				});

		appointment[0] = result[0];
	}

	/**
	 * Reads a list response: the events array at index 65 becomes appointments[0], and the page
	 * and sync tokens at indexes 63 and 64 go to their out parameters.
	 */
	public final void readAppointments(StreamReader reader, final Appointment[][] appointments,
									final String[] nextToken, final String[] nextSyncToken) {
		final ArrayList[] elements = { new ArrayList() };
		final String[] nextPageToken = { null };
		final String[] nextSync = { null };
		final String[] expectedType = {};

		readObject(reader, new Predicate() {
			public boolean readEventField(String name) {
				final String[] z = { null };
				// This callback uses the same index table as the event readers, so index 26 and
				// the other plain strings are read here only so they are consumed.
				switch (eventPropertyNames.indexOf(name)) {
				case 26:
					readString(reader, z);
					break;
				case 27:
					readString(reader, z);
					if (!StringHelper.areEqual(z[0], expectedType[0])) {
						throw new GoogleClientException(StringHelper
								.format("'{0}' object type has been read, but '{1}' is expected",
										new Object[] { z[0], expectedType[0] }));
					}
					break;
				case 28:
					readString(reader, z);
					break;
				case 32:
					readString(reader, z);
					break;
				case 33:
					readString(reader, z);
					break;
				case 34:
					readString(reader, z);
					break;
				case 61:
					readString(reader, z);
					break;
				case 62: {
					// Default reminders are parsed by a separate CalendarReader and their result
					// is discarded.
					final KeyValuePair[][] keyValuesPair = { null };
					CalendarReader calendarReader = new CalendarReader();
					calendarReader.readDefaultReminders(reader, keyValuesPair);
					break;
				}
				case 63:
					readString(reader, nextPageToken);
					break;

				case 64:
					readString(reader, nextSync);
					break;

				case 65: {
					// Each element of the items array is handed to ArrayElementHandler, which
					// parses it as an appointment.
					readArray(reader,
							new ArrayElementHandler(CalendarEventReader.this));
					break;
				}
				}

				return true;
			}

			@Override
			public boolean invoke(Object x0) {
				return readEventField((String) x0);
			}

			// Holds the enclosing reader so that each array element can be passed to its
			// readAppointment, and adds each non-null result to the shared list.
			private final class ArrayElementHandler extends Action {

				ArrayElementHandler(final CalendarEventReader r) {
					this.r = r;
				}

				private final CalendarEventReader r;

				public void readElement(Integer element) {
					final Appointment[] calendarEvent = { null };
					r.readAppointment(reader, calendarEvent);
					if (calendarEvent[0] != null) {
						elements[0].addItem(calendarEvent[0]);
					}
				}

				@Override
				public void invoke(Object x0) {
					readElement((Integer) x0);
				}
			}
		});

		// Tokens that are absent from the response come back as null, which callers can use to
		// tell that there is no next page or sync token.
		nextToken[0] = nextPageToken[0];
		nextSyncToken[0] = nextSync[0];
		// The collected list is converted to Appointment[]; an empty or missing items array yields
		// an empty array, not null.
		appointments[0] = ArrayHelper.cast(elements[0].toArray(ArrayHelper.createArray(Appointment.class)),
				Appointment[].class);
	}

	// Property names; the readers above switch on their index
	static final NameTable eventPropertyNames = new NameTable(
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			"", StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}));
}
