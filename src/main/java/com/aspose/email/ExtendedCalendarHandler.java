/*
 * Fills one ExtendedCalendar as CalendarReader passes it property tokens, like CalendarHandler but
 * with more fields: strings, an access role, three flags, default reminders, notification settings
 * and conference properties. The calendar lives in slot 0 of the caller's array and is created on
 * the first token. Nested objects go to NotificationSettingsReader and
 * ExtendedConferenceSolutionsReader, which read through this handler's reader.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

class ExtendedCalendarHandler extends Predicate<String> {
    final CalendarReader owner;
    final ExtendedCalendar[] calendars;
    final StreamReader reader;

    ExtendedCalendarHandler(CalendarReader caller, ExtendedCalendar[] calendar, StreamReader streamReader) {
        owner = caller;
        calendars = calendar;
        reader = streamReader;
    }

    public boolean invoke(String handleToken) {
        // One-element out slots for the reader calls; only one case runs per token, so each is
        // written at most once per call.
        Boolean[] flag = new Boolean[]{false};
        String[] str = new String[]{null};

        if (calendars[0] == null) {
            calendars[0] = new ExtendedCalendar();
        }

        switch (CalendarReader.tagTable.lookup(handleToken)){
            case 3:
                owner.readString(reader, str);
                if (!ExtendedCalendar.EXTENDED_CALENDAR_KIND.equals(str[0])) {
                    throw new GoogleClientException(StringExtensions.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{str[0], ExtendedCalendar.EXTENDED_CALENDAR_KIND}));
                }
                break;
            case 4:
                owner.readString(reader, str);
                calendars[0].setETag( str[0]);
                break;
            case 5:
                owner.readString(reader, str);
                calendars[0].setId(str[0] );
                break;
            case 6:
                owner.readString(reader, str);
                calendars[0].setSummary(str[0]);
                break;
            case 7:
                owner.readString(reader, str);
                calendars[0].setDescription(str[0]);
                break;
            case 8:
                owner.readString(reader, str);
                calendars[0].setLocation(str[0]);
                break;
            case 9:
                owner.readString(reader, str);
                calendars[0].setTimeZone( str[0]);
                break;
            case 10:
                owner.readString(reader, str);
                calendars[0].setSummaryOverride( str[0]);
                break;
            case 11:
                owner.readString(reader, str);
                calendars[0].setColorId( str[0]);
                break;
            case 12:
                owner.readString(reader, str);
                calendars[0].setBackgroundColor( str[0]);
                break;
            case 13:
                owner.readString(reader, str);
                calendars[0].setForegroundColor(str[0]);
                break;
            case 14:
                owner.readString(reader, str);
                // A null or empty role maps to 0; otherwise the name is parsed as an AccessRole,
                // with the third argument asking for case to be ignored.
                calendars[0].setAccessRole(StringExtensions.isNullOrEmpty(str[0]) ? 0 : (int) Enum.parse(AccessRole.class, str[0], true));
                break;
            case 15:
                owner.readBooleanObject(reader, flag);
                // A null flag is stored as false; the same rule applies to the selected and
                // primary flags below.
                calendars[0].setHidden(flag[0] == null ? false : flag[0]);
                break;
            case 16:
                owner.readBooleanObject(reader, flag);
                calendars[0].setSelected(flag[0] == null ? false : flag[0]);
                break;
            case 17:
                owner.readBooleanObject(reader, flag);
                calendars[0].setPrimary(flag[0] == null ? false : flag[0]);
                break;
            case 18:
                KeyValuePair<Integer, Integer>[][] pair = new KeyValuePair[1][];
                // Reminders arrive as integer key-value pairs and are stored as read; a null array
                // reaches setDefaultReminders unchanged.
                owner.readDefaultReminders(reader, pair);
                calendars[0].setDefaultReminders(pair[0]);
                break;
            case 19:
            {
                KeyValuePair<Integer, Integer>[][] pairs = new KeyValuePair[1][];
                // The nested reader fills pairs[0] while readObject runs, so
                // setNotificationSettings must come after it; if the object has no settings tag,
                // the slot stays null.
                owner.readObject(reader, new NotificationSettingsReader(this, pairs));
                calendars[0].setNotificationSettings(pairs[0]);
            }
            break;
            case 20:
                // Conference properties are written onto the calendar by the nested reader itself,
                // so nothing is set here.
                owner.readObject(reader, new ExtendedConferenceSolutionsReader(this));
                break;
        }
        return true;
    }
}
