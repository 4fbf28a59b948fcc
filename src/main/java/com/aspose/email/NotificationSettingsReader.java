/*
 * Handles the notification-settings object of an ExtendedCalendar, reading only tag 21 into the
 * caller's pairs slot; ExtendedCalendarHandler stores that slot on the calendar once the object is
 * read.
 */
package com.aspose.email;

import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.KeyValuePair;

class NotificationSettingsReader extends Predicate<String> {
    final KeyValuePair[][] pairs;
    final ExtendedCalendarHandler owner;

    NotificationSettingsReader(ExtendedCalendarHandler caller, KeyValuePair[][] arrayOfPairs) {
        owner = caller;
        pairs = arrayOfPairs;
    }

    public boolean invoke(String handleToken) {
        switch (CalendarReader.tagTable.lookup(handleToken)) {
            case 21:
                owner.owner.readNotificationSettings(owner.reader, pairs);
                break;
        }
        return true;
    }
}
