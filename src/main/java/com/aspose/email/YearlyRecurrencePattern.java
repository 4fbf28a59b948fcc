package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Represents Yearly recurrence pattern.
 * Applies to Yearly (a day of a month) and YearNth (the nth day of the week of a month) pattern types.
 */
public class YearlyRecurrencePattern extends RecurrencePattern {
    private int startDay;
    private int startOffset;
    private int startMonth;
    /**
     * -1 means no position; only the YearNth constructor and setStartPosition change it.
     */
    private int startPosition = -1;

    /**
     * Calls base constructor then initializes fields
     */
    public YearlyRecurrencePattern() {
        startDay = -1;
        startOffset = 0;
        startMonth = -1;
    }

    /**
     * Constructs pattern for Yearly period
     *
     * @param startOffset The day of the month.
     * @param startMonth The month (1 to 12).
     * @param interval Indicates how many years are between two neighbor occurrences.
     */
    public YearlyRecurrencePattern(int startOffset, int startMonth, int interval) {
        this();
        if (interval < 0)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        // The fields are set directly, so the 1 to 31 and 1 to 12 checks of the setters do not
        // apply; startDay and startPosition stay -1.
        this.startOffset = startOffset;
        this.startMonth = startMonth;
        this.interval = interval;
    }

    /**
     * Constructs pattern for YearNth period
     *
     * @param startPosition The week of the month (1 to 4, 5 for the last).
     * @param startDay The day of the week (a CalendarDay value).
     * @param startMonth The month (1 to 12).
     * @param interval Indicates how many years are between two neighbor occurrences.
     */
    public YearlyRecurrencePattern(int startPosition, int startDay, int startMonth, int interval) {
        this();
        if (interval < 0)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        // startOffset stays 0 from this(); none of the three values is range-checked here.
        this.startPosition = startPosition;
        this.startDay = startDay;
        this.startMonth = startMonth;
        this.interval = interval;
    }

    final int getStartDayValue() {
        return startDay;
    }

    /**
     * Gets the day of the week of a YearNth pattern (a CalendarDay value), or -1.
     *
     * @return int
     */
    public final int getStartDay() {
        return startDay;
    }

    /**
     * Sets the day of the week of a YearNth pattern (a CalendarDay value).
     *
     * @param value
     */
    public final void setStartDay(int value) {
        // Not range-checked, unlike setStartOffset and setStartMonth.
        startDay = value;
    }

    /**
     * Gets the day of the month of a Yearly pattern.
     *
     * @return int
     */
    public final int getStartOffset() {
        return startOffset;
    }

    /**
     * Sets the day of the month of a Yearly pattern.
     *
     * @param value
     */
    public final void setStartOffset(int value) {
        // Only 1 to 31 is checked, not the month's length: 31 is accepted even with startMonth 2.
        if (value > 31 || value < 1)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        startOffset = value;
    }

    /**
     * Gets the month of the pattern (1 to 12), or -1.
     */
    public final int getStartMonth() {
        return startMonth;
    }

    /**
     * Sets the month of the pattern (1 to 12).
     */
    public final void setStartMonth(int value) {
        if (value > 12 || value < 1)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        startMonth = value;
    }

    /**
     * Gets the week of the month of a YearNth pattern (1 to 4, 5 for the last), or -1.
     */
    public final int getStartPosition() {
        return startPosition;
    }

    /**
     * Sets the week of the month of a YearNth pattern.
     */
    public final void setStartPosition(int value) {
        // Not range-checked, unlike setStartOffset and setStartMonth.
        startPosition = value;
    }
}
