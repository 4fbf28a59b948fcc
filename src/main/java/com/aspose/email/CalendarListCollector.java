/*
 * Reads one array element as an ExtendedCalendar through the list handler's reader and appends it
 * to that handler's calendar list, skipping null results.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarListCollector extends Action<Integer> {
    final CalendarListHandler owner;

    CalendarListCollector(CalendarListHandler caller) {
        owner = caller;
    }

    public void invoke(Integer handleToken) {
        ExtendedCalendar[] calendar = new ExtendedCalendar[]{null};
        owner.owner.readExtendedCalendar(owner.reader, calendar);
        if (calendar[0] != null) {
            owner.calendarList.addItem(calendar[0]);
        }
    }

}
