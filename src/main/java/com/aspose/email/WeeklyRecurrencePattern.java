package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Represents Weekly recurrence pattern: the days of the week (CalendarDay values) on which the
 * event recurs, every interval weeks.
 */
public class WeeklyRecurrencePattern extends RecurrencePattern {
    private int[] startDays;

    /**
     * Constructs pattern by number of occurrences.
     *
     * @param occurs Number of occurrences of recurrence meeting.
     */
    public WeeklyRecurrencePattern(int occurs) {
        super(occurs);
        // Every constructor starts with no days, so getStartDay gives -1 until days are set.
        startDays = new int[0];
    }

    /**
     * Constructs pattern by number of occurrences with interval.
     *
     * @param occurs Number of occurrences of recurrence meeting.
     * @param interval Indicates how many weeks are between two neighbor occurrences.
     */
    public WeeklyRecurrencePattern(int occurs, int interval) {
        super(occurs, interval);
        // Checked only after super has run with the value; a negative interval then throws.
        if (interval < 0)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        startDays = new int[0];
    }

    /**
     * Constructs pattern by end date of a recurrence pattern.
     *
     * @param endDate End date of a recurrence pattern.
     */
    public WeeklyRecurrencePattern(java.util.Date endDate) {
        this(DateTime.fromJava(endDate));
    }

    WeeklyRecurrencePattern(DateTime endDate) {
        super(endDate.Clone());
        startDays = new int[0];
    }

    /**
     * Constructs pattern by end date of a recurrence pattern with interval.
     *
     * @param endDate End date of a recurrence pattern.
     * @param interval Indicates how many weeks are between two neighbor occurrences.
     */
    public WeeklyRecurrencePattern(java.util.Date endDate, int interval) {
        this(DateTime.fromJava(endDate), interval);
    }

    WeeklyRecurrencePattern(DateTime endDate, int interval) {
        super(endDate.Clone(), interval);
        if (interval < 0)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        startDays = new int[0];
    }

    final int getStartDayValue() {
        // Only the first of the days is reported; an empty set gives -1.
        return (startDays != null && startDays.length > 0) ? startDays[0] : -1;
    }

    /**
     * Gets the first day of the pattern (a CalendarDay value), or -1 when there is none.
     */
    public final int getStartDay() {
        return getStartDayValue();
    }

    /**
     * Gets the days of the week of the pattern (CalendarDay values).
     *
     * @return int[]
     */
    public final int[] getStartDays() {
        // Returns the stored array itself, so changing its elements changes the pattern.
        return startDays;
    }

    /**
     * Sets the days of the week of the pattern (CalendarDay values).
     *
     * @param value
     */
    public final void setStartDays(int[] value) {
        // Stored without copying or checking the values; null becomes an empty array, so
        // getStartDays never returns null.
        startDays = (value == null) ? new int[0] : value;
    }

    /**
     * The weekly pattern has no position within a month: always -1.
     */
    public final int getStartPosition() {
        return -1;
    }

    /**
     * The weekly pattern has no day of the month: always 0.
     */
    public final int getStartOffset() {
        return 0;
    }
}
