/*
 * Tests build one recurrence from a start time and a rule through the helpers below, expand it,
 * and compare each occurrence cut to its date and hour. The helpers read and write wall-clock
 * times in the machine's own zone, so the expected hours hold whatever zone the tests run in. The
 * rule codes are read from the expected lists: frequency 4, 5, 6 and 7 give daily, weekly, monthly
 * and yearly steps.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Recurrence rules expand into their occurrences (evaluation mode: none after 2004). */
class CalendarRecurrenceTest {
    // a wall-clock time in the machine's zone, as a caller's Date
    private static Date at(String localTime) {
        return Date.from(LocalDateTime.parse(localTime).atZone(ZoneId.systemDefault()).toInstant());
    }

    private static CalendarRecurrence recurrence(String start, RecurrenceRule rule) {
        CalendarRecurrence recurrence = new CalendarRecurrence();
        recurrence.setStartDate(at(start));
        recurrence.getRRules().add(rule);
        return recurrence;
    }

    /**
     * A count above zero sets end type 2 with that count; zero leaves end type 0, a rule with no
     * count, which the later tests bound by an until date, a window, an occurrence limit or the
     * 2004 cut-off.
     */
    private static RecurrenceRule rule(int frequency, int count) {
        RecurrenceRule rule = new RecurrenceRule();
        rule.setFrequency(frequency);
        rule.setEndType(count > 0 ? 2 : 0);
        if (count > 0) {
            rule.setCount(count);
        }
        return rule;
    }

    private static List<String> days(DateCollection dates) {
        List<String> result = new ArrayList<>();
        for (DateTime date : dates) {
            // The local time's text is cut to its first 13 characters, so 2004-01-04T10:00 becomes
            // 2004-01-04T10 and minutes drop out of the comparison.
            result.add(LocalDateTime.ofInstant(DateTime.toJava(date).toInstant(), ZoneId.systemDefault()).toString().substring(0, 13));
        }
        return result;
    }

    @Test
    void expandsEveryOtherDayThreeTimes() {
        RecurrenceRule daily = rule(4, 3);
        daily.setInterval(2);
        assertEquals(List.of("2004-01-04T10", "2004-01-06T10", "2004-01-08T10"),
                days(recurrence("2004-01-04T10:00:00", daily).generateOccurrences()));
    }

    @Test
    void byDayRulesPickWeekdaysAndPositionsInTheMonth() {
        RecurrenceRule weekly = rule(5, 4);
        // Day codes 1 and 3 give Monday and Wednesday: from Thursday 2004-01-01 the first picks
        // are 5 and 7 January.
        weekly.getByDay().add(1);
        weekly.getByDay().add(3);
        assertEquals(List.of("2004-01-05T10", "2004-01-07T10", "2004-01-12T10", "2004-01-14T10"),
                days(recurrence("2004-01-01T10:00:00", weekly).generateOccurrences()));

        RecurrenceRule secondFriday = rule(6, 3);
        // Day 5 in position 2 is the second Friday: 2 January 2004 is the first, so 9 January is
        // the second.
        secondFriday.getByDay().add(2, 5);
        assertEquals(List.of("2004-01-09T10", "2004-02-13T10", "2004-03-12T10"),
                days(recurrence("2004-01-09T10:00:00", secondFriday).generateOccurrences()));

        RecurrenceRule lastWeekday = rule(6, 3);
        for (int day = 1; day <= 5; day++) {
            lastWeekday.getByDay().add(day);
        }
        // Set position -1 keeps only the last weekday of each month, so February ends on Friday
        // the 27th because the 28th and 29th fall on a weekend.
        lastWeekday.getBySetPos().add(-1);
        assertEquals(List.of("2004-01-30T10", "2004-02-27T10", "2004-03-31T10"),
                days(recurrence("2004-01-30T10:00:00", lastWeekday).generateOccurrences()));

        RecurrenceRule thirtyFirst = rule(6, 3);
        // Months without a 31st give no occurrence here, so February and April are skipped rather
        // than clamped.
        thirtyFirst.getByMonthDay().add(31);
        assertEquals(List.of("2004-01-31T10", "2004-03-31T10", "2004-05-31T10"),
                days(recurrence("2004-01-31T10:00:00", thirtyFirst).generateOccurrences()));
    }

    @Test
    void yearlyRuleClampsTheDayToEachListedMonthAlone() {
        RecurrenceRule februaryAndMarch = rule(7, 3);
        februaryAndMarch.getByMonth().add(2);
        februaryAndMarch.getByMonth().add(3);
        // The start itself is the first occurrence; February is clamped to the 29th of leap year
        // 2004, yet March still gets its 31st, so one month's clamp does not carry into the next.
        assertEquals(List.of("2004-01-31T10", "2004-02-29T10", "2004-03-31T10"),
                days(recurrence("2004-01-31T10:00:00", februaryAndMarch).generateOccurrences()));
    }

    @Test
    void timeZoneObservancesWithoutStartCompareEqual() {
        assertEquals(0, new DefaultPropertyValue().compareTo(new DefaultSessionCommand()));
        assertEquals(0, new DefaultSessionCommand().compareTo(new DefaultPropertyValue()));
    }

    @Test
    void exclusionsAndExtraDatesAndRangesApply() {
        RecurrenceRule weekends = rule(5, 0);
        weekends.getByDay().add(6);
        weekends.getByDay().add(0);
        // The count of 7 is spent before exclusions: 1 to 7 January are made, the exclusion rule
        // drops the weekend of the 3rd and 4th, the extra exclusion date drops the 6th, and the
        // added date 1 February is kept.
        CalendarRecurrence recurrence = recurrence("2004-01-01T10:00:00", rule(4, 7));
        recurrence.getExRules().add(weekends);
        recurrence.getExDates().add(DateTime.fromJava(at("2004-01-06T10:00:00")));
        recurrence.getRDates().add(DateTime.fromJava(at("2004-02-01T10:00:00")));
        assertEquals(List.of("2004-01-01T10", "2004-01-02T10", "2004-01-05T10", "2004-01-07T10", "2004-02-01T10"),
                days(recurrence.generateOccurrences()));

        RecurrenceRule until = rule(4, 0);
        until.setEndType(1);
        until.setUntil(at("2004-01-03T10:00:00"));
        assertEquals(List.of("2004-01-01T10", "2004-01-02T10", "2004-01-03T10"),
                days(recurrence("2004-01-01T10:00:00", until).generateOccurrences()));

        CalendarRecurrence endless = recurrence("2004-01-01T10:00:00", rule(4, 0));
        endless.getRDates().add(DateTime.fromJava(at("2004-01-20T12:00:00")));
        // The window keeps 10 and 11 January only, and the extra date of 20 January lies outside
        // it and is left out.
        assertEquals(List.of("2004-01-10T10", "2004-01-11T10"),
                days(endless.generateOccurrences(at("2004-01-10T00:00:00"), at("2004-01-11T23:00:00"))));
        // An occurrence limit of 2 keeps the first two days of the endless rule.
        assertEquals(List.of("2004-01-01T10", "2004-01-02T10"), days(endless.generateOccurrences(2)));
    }

    @Test
    void evaluationModeStopsAtTheEndOf2004AndBadCallsThrow() {
        assertEquals(List.of("2004-12-30T10", "2004-12-31T10"),
                days(recurrence("2004-12-30T10:00:00", rule(4, 0)).generateOccurrences()));
        // A recurrence with no start date cannot be expanded.
        assertThrows(AsposeException.class, () -> new CalendarRecurrence().generateOccurrences());
        assertThrows(ArgumentOutOfRangeException.class,
                () -> recurrence("2004-01-01T10:00:00", rule(4, 0)).generateOccurrences(0));
    }

    @Test
    void copiedRangeKeepsItsOwnDates() {
        DateRange range = new DateRange(new DateTime(2004, 1, 1), new DateTime(2004, 1, 2));
        range.copy().setStartDateTime(new DateTime(2005, 1, 1));
        assertEquals(2004, range.getStartDateTime().getYear());
    }

    @Test
    void calendarPropertiesAreRemovedByNameAndRangesReadBack() {
        HeaderFieldCollection properties = new HeaderFieldCollection();
        properties.add(new GenericHeaderField("ATTENDEE", null, "a"));
        properties.add(new GenericHeaderField("ATTENDEE", null, "b"));
        properties.add(new GenericHeaderField("status", null, "CONFIRMED"));
        properties.removeByName("ATTENDEE");
        // One name removal takes away just one of the two ATTENDEE fields, so one is still found.
        assertNotNull(properties.getByName("ATTENDEE"));
        // The field was added as lower-case status yet is removed by STATUS, so names match
        // without regard to case.
        properties.removeByName("STATUS");
        assertEquals(1, properties.size());
        assertNull(properties.getByName("STATUS"));

        // The value of a range read from 3;7 is read again, and start 3 and end 7 come back
        // unchanged.
        IdRange range = new IdRange(null, new IdRange(null, "3;7").getValue());
        assertEquals("3 7", range.getStart() + " " + range.getEnd());
    }
}
