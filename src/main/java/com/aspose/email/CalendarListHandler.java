/*
 * Handles the property tokens of a calendar list object for CalendarReader. It checks the kind and
 * stores two string values into caller-supplied slots. It reads the items array element by element
 * through CalendarListCollector, which appends each calendar to the shared list.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class CalendarListHandler extends Predicate<String> {
    final CalendarReader owner;
    final StreamReader reader;
    /**
     * firstValue and secondValue are one-element out slots filled in place by tags 23 and 24; they
     * stay untouched if those tags never appear.
     */
    final String[] firstValue;
    final String[] secondValue;
    final ArrayList calendarList;

    CalendarListHandler(CalendarReader caller, StreamReader streamReader, String[] theFirstValue, String[] theSecondValue, ArrayList list) {
        owner = caller;
        reader = streamReader;
        firstValue = theFirstValue;
        secondValue = theSecondValue;
        calendarList = list;
    }

    public boolean invoke(String handleToken) {
        String[] str = new String[]{null};

        switch (CalendarReader.tagTable.lookup(handleToken)) {
            case 3:
                owner.readString(reader, str);
                // Only LIST_KIND is accepted; any other kind ends the read with an exception.
                if (!ExtendedCalendar.LIST_KIND.equals( str[0])) {
                    throw new GoogleClientException( StringExtensions.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{str[0], ExtendedCalendar.LIST_KIND}));
                }
                break;
            case 4:
                // the value is read and discarded
                owner.readString(reader, str);
                break;
            case 23:
                owner.readString(reader, firstValue);
                break;
            case 24:
                owner.readString(reader, secondValue);
                break;
            case 25:
                owner.readArray(reader, new CalendarListCollector(this));
                break;
        }
        return true;
    }
}
