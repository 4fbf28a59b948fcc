/*
 * Loads a calendar from a file or stream and hands out its events one at a time as Appointment
 * objects. Every public constructor leads to load, which parses the stream once into a
 * MessageObject, keeps the calendar-level properties, the event component list and a version code,
 * and checks that the starting event index points inside the list. nextEvent then turns the event
 * at eventIndex into an Appointment through AppointmentConverter and advances the index. The other
 * public methods are parsing helpers built on the inherited readObject and readArray. They look up
 * property tokens in the shared tagTable and hand results back through one-slot arrays used as
 * output parameters.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.InputStream;
import com.aspose.email.internal.helpers.ArrayExtensions;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.Action;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

public  class CalendarReader extends JsonStreamParser
{
    /**
     * Builds an instance without loading a stream, so the event fields stay unset; the
     * token-reading helpers below do not use those fields.
     */
    CalendarReader() {}

    /**
     * Labels CalendarReader class instances with name of the file specified in the parameter.
     * 
     * @param path A file specified to create instance for reading calendar data.
     */
    public CalendarReader(String path)
    {
        // Uses default load options, so reading starts at whatever event index those defaults
        // give.
        this(path, new AppointmentLoadOptions());
    }

    /**
     * Labels CalendarReader class instances with name of the file specified in the parameter.
     * 
     * @param path A file specified to create instance for reading calendar data.
     * @param options A load options.
     */
    public CalendarReader(String path, AppointmentLoadOptions options)
    {
        // file mode 3 (open), file access 1 (read)
        Stream inStr = new FileStream(path, 3, 1);
        // The file stream is opened here, so the finally block disposes it even when load throws.
        try 
        {
            load(inStr, options);
            if (LicenseChecker.isLicensed())
            {
                // Reached only after load succeeds; if load throws, the stream length is not
                // reported.
                Metered.reportStreamLength(inStr);
            }
        } finally {
            if (inStr != null) inStr.dispose();
        }
    }

    /**
     * Labels CalendarReader class instances with name of the stream specified in the parameter.
     * 
     * @param stream The stream specified to create instance for reading calendar data.
     */
    public CalendarReader(InputStream stream)
    {
        // Wraps the Java InputStream in the library Stream type and uses default load options.
        this(Stream.fromJava(stream));
    }

    CalendarReader(Stream inputStream)
    {
        this(inputStream, new AppointmentLoadOptions());
    }

    /**
     * Labels CalendarReader class instances with name of the stream specified in the parameter.
     * 
     * @param stream The stream specified to create instance for reading calendar data.
     * @param options A load options of type AppointmentLoadOptions.
     */
    public CalendarReader(InputStream stream, AppointmentLoadOptions options)
    {
        this(Stream.fromJava(stream), options);
    }

    /**
     * Unlike the path constructor, this one does not dispose the stream it is given, so the caller
     * still owns it.
     */
    CalendarReader(Stream inStr, AppointmentLoadOptions loadOptions)
    {
        load(inStr, loadOptions);
    }

    /**
     * Gets a current calendar Event.
     * 
     * @return The current calendar Event.
     */
    public final Appointment getCurrent()
    {
        // Returns null until the first nextEvent call that returns true.
        return current;
    }

    /**
     * Reads the next calendar Event from a calendar stream.
     * @return true if a calendar Event was read, false if no more events exist.
     */
    public final boolean nextEvent()
    {
    	// Reading starts at the event index taken from the load options, so earlier events are
    	// skipped: with 3 events and a start index of 1, nextEvent returns true twice, for indices
    	// 1 and 2, and then false.
    	if(eventIndex < events.size())
    	{
            // The converter gets the whole event list and the index rather than one event,
            // together with the calendar-level properties, the version code and the load options.
            AppointmentConverter am = new AppointmentConverter(calendarProperties, events, version, eventIndex, 
                    loadOptions);
            current = am.toAppointment();
            // The index moves on only after conversion succeeds; if toAppointment throws, the next
            // call tries the same event again.
            eventIndex += 1;

            return true;
    	}
    	else
    		return false;
    }

    /**
     * Version code derived from the parsed calendar in load and passed to every conversion.
     */
    private int version;
    /**
     * Position of the next event to convert; load sets it from the load options.
     */
    private int eventIndex;
    private AppointmentLoadOptions loadOptions;
    private NamedItemList calendarProperties;
    private NamedItemList events;    
    private Appointment current;

    /**
     * Checks the stream, settles the load options, parses the stream and stores what nextEvent
     * needs, rejecting input that would leave nothing to read.
     */
    private void load(Stream stream, AppointmentLoadOptions options)
    {
        if (stream == null)
        {
            // A null stream throws ArgumentNullException and an unreadable one throws
            // NotSupportedException, both before any parsing.
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        } else if (!stream.canRead())
        {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }

        AppointmentLoadOptions tmpLoadOptions = options;
        
        // Null options are replaced by defaults, so later uses of loadOptions need no null checks.
        if (tmpLoadOptions == null) {
            tmpLoadOptions = new AppointmentLoadOptions();
        }
        this.loadOptions = tmpLoadOptions;
        this.eventIndex = this.loadOptions.getEventIndex();

        // parse the stream, then take the calendar properties and the event list
        MessageObject mo = MessageObject.parse(stream, this.loadOptions.getDetectEncoding());
        // A missing component list is treated as empty rather than null.
        NamedItemList tmpCalendarProperties = mo.getComponentList(MessageDecoder.decode(new byte[] {}));

        if (tmpCalendarProperties == null) {
            tmpCalendarProperties = new NamedItemList();
        }

        calendarProperties = tmpCalendarProperties;
        
        NamedItemList tmpEvents = mo.getComponentList(MessageDecoder.decode(new byte[] {}));

        if (tmpEvents == null) {
            tmpEvents = new NamedItemList();
        }
        
        events = tmpEvents;
        
        // A stream with no events is rejected here, so a loaded reader never holds an empty event
        // list.
        if (events.size() == 0) {
            throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
        }

        // A start index past the end is rejected, with the index formatted into the message: with
        // 2 events, index 2 throws.
        if (eventIndex >= events.size()) {
            throw new InvalidOperationException(StringHelper.format(MessageDecoder.decode(new byte[] {}), eventIndex));
        }

        // The version code comes from the parsed calendar value through ValueKey.toCode.
        this.version = ValueKey.toCode(mo.getCalendar());
    }


    /// <summary>
    /// Parses reminder pair
    /// </summary>
    /// <param name="method">Reminder method</param>
    /// <param name="minutes">Reminder minutes</param>
    public final void readReminderEntry(final StreamReader reader, int[] method, int[] minutes) {
        // the reminder method is 2 when none has been read
        final int[] methodValue = new int[]{2};
        // Without a tag-1 entry the minutes stay 0; the method default is set on the line above.
        final int[] minutesValue = new int[]{0};
        // The handler returns true for every token it is given.
        readObject(reader, new Predicate<String>() {
            public boolean invoke(String handleToken) {
                String[] str = new String[]{null};
                Integer[] intValue = new Integer[]{0};
                // Tag 0 carries the reminder method as a string, parsed into a ReminderMethods
                // value; tag 1 carries the minutes as a number; other tags are skipped without
                // reading a value.
                switch (tagTable.lookup(handleToken)) {
                    case 0:
                        readString(reader, str);
                        if (StringExtensions.isNullOrEmpty(str[0])) {
                            // A null or empty method string throws, with the string that was read
                            // in the message.
                            throw new GoogleClientException(StringExtensions.format("Unexpected data has been read: '{0}'", new Object[]{str[0]}));
                        } else {
                            methodValue[0] = (int) Enum.parse(ReminderMethods.class, str[0], true);
                        }
                        break;
                    case 1:
                        readNumber(reader, intValue);
                        // A missing number throws instead of leaving the minutes at their default.
                        if (intValue[0] == null) {
                            throw new GoogleClientException(StringExtensions.format("Unexpected data has been read: '{0}'", new Object[]{StringDecoder.fromBytes(new byte[]{})}));
                        } else {
                            minutesValue[0] = intValue[0];
                        }
                        break;
                }
                return true;
            }
        });
        // Outputs are written only after the whole object is read, so if an exception is thrown
        // the caller's arrays keep their old values.
        method[0] = methodValue[0];
        minutes[0] = minutesValue[0];
    }

    /// <summary>
    /// Parses notification settings pair
    /// </summary>
    /// <param name="type">Kind of notification</param>
    /// <param name="method">Method of notification</param>
    public final void readNotificationEntry(final StreamReader reader, int[] type, int[] method) {
        // Both values stay 0 when their tags do not appear.
        final int[] typeValue = new int[]{0};
        final int[] methodValue = new int[]{0};

        readObject(reader, new Predicate<String>() {
            public boolean invoke(String handleToken) {
                String[] str = new String[]{null};
                // Each token's value is read as a string before the tag is checked, so even a tag
                // that is not handled must carry a non-empty string or an exception is thrown.
                readString(reader, str);
                if (StringExtensions.isNullOrEmpty(str[0])) {
                    throw new GoogleClientException(StringExtensions.format("Unexpected data has been read: '{0}'", new Object[]{str[0]}));
                }

                // Tag 0 gives the notification method and tag 2 the notification type; tag 0 plays
                // the same method role as in readReminderEntry because both use tagTable.
                switch (tagTable.lookup(handleToken)) {
                    case 0:
                        methodValue[0] = (int) Enum.parse(NotificationMethod.class, str[0], true);
                        break;
                    case 2:
                        typeValue[0] = (int) Enum.parse(NotificationType.class, str[0], true);
                        break;
                }
                return true;
            }
        });
        method[0] = methodValue[0];
        type[0] = typeValue[0];
    }

    /// <summary>
    /// Deserializes extended calendar properties
    /// </summary>
    /// <param name="calendar">Output parameter for extended calendar properties</param>
    public final void readExtendedCalendar(final StreamReader reader, ExtendedCalendar[] calendar) {
        ExtendedCalendar[] result = new ExtendedCalendar[]{null};
        // The handler gets this reader, the stream reader and the one-slot result array it fills.
        readObject(reader, new ExtendedCalendarHandler(this, result, reader));
        calendar[0] = result[0];
    }

    /// <summary>
    /// Deserializes calendar properties
    /// </summary>
    /// <param name="calendar">Output parameter for calendar properties</param>
    public final void readCalendar(final StreamReader reader, Calendar[] calendar) {
        Calendar[] result = new Calendar[]{null};
        // Same pattern as readExtendedCalendar, with CalendarHandler filling a Calendar.
        readObject(reader, new CalendarHandler(this, result, reader));
        calendar[0] = result[0];
    }

    /**
     * Copies each list entry into a typed array of the same length, casting it to an Integer pair.
     */
    private KeyValuePair<Integer, Integer>[] toPairArray(ArrayList pairList) {
        KeyValuePair[] result = new KeyValuePair[pairList.size()];
        for (int i = 0; i < pairList.size(); ++i) {
            result[i] = (KeyValuePair<Integer, Integer>) pairList.get(i);
        }
        return result;
    }

    /// <summary>
    /// Deserializes the list of extended calendars from the stream
    /// </summary>
    public final void readCalendarList(final StreamReader reader, ExtendedCalendar[][] list, String[] firstValue, String[] secondValue) {
        final ArrayList calendarList = new ArrayList();
        final String[] firstResult = new String[]{null};
        final String[] secondResult = new String[]{null};
        // The handler adds each calendar it reads to calendarList and stores the two extra string
        // values in the one-slot arrays.
        readObject(reader, new CalendarListHandler(this, reader, firstResult, secondResult, calendarList));
        // Converts the collected list to an ExtendedCalendar array; an empty list gives an empty
        // array.
        list[0] = ArrayExtensions.cast(calendarList.toArray(ArrayExtensions.typeOf(ExtendedCalendar.class)),
                ExtendedCalendar[].class);
        firstValue[0] = firstResult[0];
        secondValue[0] = secondResult[0];
    }

    public final void readDefaultReminders(final StreamReader reader, KeyValuePair<Integer, Integer>[][] pair) {
        final ArrayList pairList = new ArrayList();
        // The action runs once for each array element, and each element is read as one reminder
        // object.
        readArray(reader, new Action<Integer>() {
            public void invoke(Integer arrayIndex) {
                int method = 0;
                int minutes = 0;
                int[] methodHolder = new int[]{method};
                int[] minutesHolder = new int[]{minutes};
                // The holders start at 0, but readReminderEntry always overwrites them, giving
                // method 2 and minutes 0 when the object lacks those tags.
                readReminderEntry(reader, methodHolder, minutesHolder);
                method = methodHolder[0];
                minutes = minutesHolder[0];
                // Each pair holds the method as key and the minutes as value.
                pairList.addItem(ArrayExtensions.wrap(new KeyValuePair<Integer, Integer>(method, minutes)));
            }
        });
        pair[0] = toPairArray(pairList);
    }

    public final void readNotificationSettings(final StreamReader reader, KeyValuePair<Integer, Integer>[][] pair) {
        final ArrayList pairList = new ArrayList();
        readArray(reader, new Action<Integer>() {
            public void invoke(Integer arrayIndex) {
                int type = 0;
                int method = 0;
                int[] typeHolder = new int[]{type};
                int[] methodHolder = new int[]{method};
                // The entry reader takes type before method, and the pair built from them keeps
                // that order: type as key, method as value.
                readNotificationEntry(reader, typeHolder, methodHolder);
                type = typeHolder[0];
                method = methodHolder[0];
                pairList.addItem(ArrayExtensions.wrap(new KeyValuePair<Integer, Integer>(type, method)));
            }
        });

        pair[0] = toPairArray(pairList);
    }

    /**
     * Token names are looked up by position, and the switch cases above depend on indices 0, 1 and
     * 2, so reordering the entries changes which property each case handles.
     */
    static final NameTable tagTable = new NameTable(StringDecoder.fromBytes(new byte[]{}), StringDecoder.fromBytes(new byte[]{}), StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}), StringDecoder.fromBytes(new byte[]{}), "",
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}), StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}), StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{}),
            StringDecoder.fromBytes(new byte[]{})
    );}
