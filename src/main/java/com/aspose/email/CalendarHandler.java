/*
 * Fills one Calendar as CalendarReader passes it property tokens. Each token is mapped through
 * CalendarReader.tagTable, and its value is read from the shared StreamReader and stored on the
 * calendar in slot 0 of the caller's array. The nested conference object goes to
 * ConferenceSolutionsReader, which uses this handler's reader and calendar.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class CalendarHandler extends Predicate<String> {
    final CalendarReader owner;
    /**
     * One-element array used as an out slot, so the caller sees the calendar created here.
     */
    final Calendar[] calendars;
    final StreamReader reader;

    CalendarHandler(CalendarReader caller, Calendar[] calendar, StreamReader streamReader) {
        owner = caller;
        calendars = calendar;
        reader = streamReader;
    }



    public boolean invoke(String handleToken) {
        String[] str = new String[]{null};
        // The calendar is created on the first token, so slot 0 is filled before any case below
        // writes to it.
        if (calendars[0] == null) {
            calendars[0] = new Calendar();
        }

        switch (CalendarReader.tagTable.lookup(handleToken)) {
            case 3:
                owner.readString(reader, str);
                // A mismatched kind aborts the read with GoogleClientException instead of filling
                // a calendar of the wrong type.
                if (!Calendar.CALENDAR_KIND.equals( str[0])) {
                    throw new GoogleClientException( StringExtensions.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{str[0], Calendar.CALENDAR_KIND}));
                }
                break;
            case 4:
                owner.readString(reader, str);
                calendars[0].setETag(str[0]);
                break;
            case 5:
                owner.readString(reader, str);
                calendars[0].setId(str[0]);
                break;
            case 6:
                owner.readString(reader, str);
                calendars[0].setSummary(str[0]);
                break;
            case 7:
                owner.readString(reader, str);
                calendars[0].setDescription( str[0]);
                break;
            case 8:
                owner.readString(reader, str);
                calendars[0].setLocation(str[0]);
                break;
            case 9:
                owner.readString(reader, str);
                calendars[0].setTimeZone(str[0]);
                break;
            case 20:
                owner.readObject(reader, new ConferenceSolutionsReader(this));
                break;
        }
        return true;
    }
}
