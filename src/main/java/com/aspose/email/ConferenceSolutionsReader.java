/*
 * Reads the nested conference-properties object of a Calendar and turns its list of allowed
 * solution names into one bit mask, stored on the calendar that CalendarHandler is filling.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.ArrayExtensions;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;

class ConferenceSolutionsReader extends Predicate<String> {
    final CalendarHandler owner;

    ConferenceSolutionsReader(CalendarHandler caller) {
        owner = caller;
    }

    public boolean invoke(String handleToken) {
        switch (CalendarReader.tagTable.lookup(handleToken)) {
            case 22:
                String[][] str = new String[1][];
                owner.owner.readStringArray(owner.reader, str);
                String[] conferenceSolutions = str[0];
                int allowedConferenceSolutionTypes = 0;
                if (conferenceSolutions != null) {
                    for (String st : conferenceSolutions) {
                        int conferenceSolution;
                        // Each name is parsed to its AllowedConferenceSolutionTypes value and ORed
                        // in, so values 1 and 2 give 3; a null array leaves the mask at 0, which
                        // is still written.
                        conferenceSolution = (int) Enum.parse(ArrayExtensions.typeOf(AllowedConferenceSolutionTypes.class), st);
                        allowedConferenceSolutionTypes |= conferenceSolution;
                    }
                }
                owner.calendars[0].getConferenceProperties().setAllowedConferenceSolutions(allowedConferenceSolutionTypes);
                break;
        }
        return true;
    }
}
