/*
 * Checks that calendar recurrence patterns survive encoding to the recurrence blob and decoding
 * back, and that time zone rules pick the right weekday in a month. roundTrip encodes a pattern
 * with fixed start and end times through MapiCalendarRecurrencePatternFactory, then decodes the
 * blob with fromByteArray. The rule test computes dates for 2026 with
 * MapiCalendarTimeZoneRule.toDateTimeForYear.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.aspose.email.system.DateTime;
import org.junit.jupiter.api.Test;

/** The recurrence blob a calendar item keeps reads back as the pattern it was written from. */
class MapiCalendarRecurrenceBlobTest {
    /**
     * A one-hour occurrence, from 10:00 to 11:00 on 5 January 2004, used both as the start and end
     * of the pattern and of the occurrence.
     */
    private static final DateTime START = new DateTime(2004, 1, 5, 10, 0, 0);
    private static final DateTime END = new DateTime(2004, 1, 5, 11, 0, 0);

    private static MapiCalendarRecurrencePattern roundTrip(MapiCalendarRecurrencePattern pattern) {
        byte[] blob = MapiCalendarRecurrencePatternFactory.encodePattern(pattern, START, END, START, END,
                DateTime.MinValue, DateTime.MinValue, null, false);
        // The decoded pattern's class comes from the blob, which is why the callers can check or
        // cast its concrete type.
        return MapiCalendarRecurrencePatternFactory.fromByteArray(blob);
    }

    @Test
    void dailyAndWeeklyPatternsSurviveTheBlob() {
        MapiCalendarDailyRecurrencePattern daily = new MapiCalendarDailyRecurrencePattern();
        daily.setPatternType(0);
        daily.setPeriod(2);
        daily.setEndType(0x2023);
        // A deleted occurrence is added before encoding, so the blob must carry the exception list
        // as well as the pattern fields.
        daily.getDeletedDates().addItem(new DateTime(2004, 1, 9, 0, 0, 0));
        MapiCalendarRecurrencePattern back = roundTrip(daily);
        assertInstanceOf(MapiCalendarDailyRecurrencePattern.class, back);
        assertEquals(2, back.getPeriod());
        assertEquals(0x2023, back.getEndType());
        assertEquals(START, back.getRecurrenceStart());
        assertEquals(new DateTime(2004, 1, 9, 0, 0, 0), back.getDeletedDates().get_Item(0));

        MapiCalendarWeeklyRecurrencePattern weekly = new MapiCalendarWeeklyRecurrencePattern();
        weekly.setPatternType(1);
        weekly.setPeriod(1);
        weekly.setEndType(0x2023);
        weekly.setWeekStartDay(1);
        // Two day flags ORed into one mask, 2 | 8 = 10. The mask must come back whole, not as a
        // single day.
        weekly.setDayOfWeek(2 | 8);
        MapiCalendarWeeklyRecurrencePattern weeklyBack = (MapiCalendarWeeklyRecurrencePattern) roundTrip(weekly);
        assertEquals(1, weeklyBack.getPeriod());
        assertEquals(2 | 8, weeklyBack.getDayOfWeek());
        assertEquals(1, weeklyBack.getWeekStartDay());
    }

    @Test
    void timeZoneRulesFallOnTheirWeekdayOfTheMonth() {
        MapiCalendarTimeZoneRule rule = new MapiCalendarTimeZoneRule();
        rule.setMonth(3);
        rule.setDayOfWeek(0);
        rule.setPosition(2);
        // In 2026, 1 March is a Sunday, so the Sundays fall on 1 and 8 March, and position 2 gives
        // 8 March.
        assertEquals(new DateTime(2026, 3, 8, 0, 0, 0), rule.toDateTimeForYear(2026));
        // the fifth Sunday of a month with four is its last
        rule.setMonth(2);
        rule.setPosition(5);
        // February 2026 has Sundays on 1, 8, 15 and 22, so position 5 has no match and the rule
        // falls back to the 22nd.
        assertEquals(new DateTime(2026, 2, 22, 0, 0, 0), rule.toDateTimeForYear(2026));
    }
}
