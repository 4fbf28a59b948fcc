package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
* <p>Parses and loads calendar data.<p>
* <p>Reads calendar events one at time from a stream.<p>
*/
public  class CalendarReader
{
    private CalendarReader() {}

    /**
     * Labels CalendarReader class instances with name of the file specified in the parameter.
     * 
     * @param path A file specified to create instance for reading calendar data.
     */
    public CalendarReader(String path)
    {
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
        try 
        {
            load(inStr, options);
            if (LicenseChecker.isLicensed())
            {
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
        return current;
    }

    /**
     * Reads the next calendar Event from a calendar stream.
     * @return true if a calendar Event was read, false if no more events exist.
     */
    public final boolean nextEvent()
    {
    	if(eventIndex < events.size())
    	{
            AppointmentConverter am = new AppointmentConverter(calendarProperties, events, version, eventIndex, 
                    loadOptions);
            current = am.toAppointment();
            eventIndex += 1;

            return true;
    	}
    	else
    		return false;
    }

    private int version;
    private int eventIndex;
    private AppointmentLoadOptions loadOptions;
    private NamedItemList calendarProperties;
    private NamedItemList events;    
    private Appointment current;

    private void load(Stream stream, AppointmentLoadOptions options)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        } else if (!stream.canRead())
        {
            throw new NotSupportedException(MessageDecoder.decode(new byte[] {}));
        }

        AppointmentLoadOptions tmpLoadOptions = options;
        
        if (tmpLoadOptions == null) {
            tmpLoadOptions = new AppointmentLoadOptions();
        }
        this.loadOptions = tmpLoadOptions;
        this.eventIndex = this.loadOptions.getEventIndex();

        // parse the stream, then take the calendar properties and the event list
        CalendarDocument mo = CalendarDocument.parse(stream, this.loadOptions.getDetectEncoding());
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
        
        if (events.size() == 0) {
            throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
        }

        if (eventIndex >= events.size()) {
            throw new InvalidOperationException(StringHelper.format(MessageDecoder.decode(new byte[] {}), eventIndex));
        }

        this.version = CalendarVersionConverter.toCode(mo.getCalendar());
    }
}
