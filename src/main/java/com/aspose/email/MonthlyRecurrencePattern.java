package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Represents Monthly recurrence pattern.
 * Applies to Monthly and MontlyNth pattern types
 */
public class MonthlyRecurrencePattern extends RecurrencePattern {
    private int startDay;
    private int startOffset;
    private int startPosition = -1;

    /**
     * Calls base constructor then initializes fields
     */
    public MonthlyRecurrencePattern() {
        startDay = -1;
        startOffset = 0;
    }

    /**
     * Constructs pattern for Monthly period
     *
     * @param startOffset
     * @param interval
     */
    public MonthlyRecurrencePattern(int startOffset, int interval) {
        this();
        if (interval < 0)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        this.startOffset = startOffset;
        this.interval = interval;
    }

    /**
     * Constructs pattern for MonthNth period
     *
     * @param startPosition
     * @param startDay
     * @param interval
     */
    public MonthlyRecurrencePattern(int startPosition, int startDay, int interval) {
        this();
        if (interval < 0)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        this.startPosition = startPosition;
        this.startDay = startDay;
        this.interval = interval;
    }

    final int getStartDayValue() {
        return startDay;
    }

    /**
     * Gets the day which starts the monthly pattern which means the day to be included in the pattern recurrence.
     * Only valid for Monthly pattern type.
     *
     * @return int
     */
    public final int getStartDay() {
        return startDay;
    }

    /**
     * Sets the day which starts the monthly pattern.
     * Only valid for Monthly pattern type.
     *
     * @param value
     */
    public final void setStartDay(int value) {
        startDay = value;
    }

    /**
     * Gets the offset of the month the pattern starts.
     * Only valid for Monthly pattern type.
     *
     * @return int
     */
    public final int getStartOffset() {
        return startOffset;
    }

    /**
     * Sets the offset of the month the pattern starts.
     * Only valid for Monthly pattern type.
     *
     * @param value
     */
    public final void setStartOffset(int value) {
        if (value > 31 || value < 1)
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        startOffset = value;
    }

    /**
     * Gets the type of occurance of the week of month
     * Only valid for MonthNth pattern type.
     */
    public final int getStartPosition() {
        return startPosition;
    }

    /**
     * Sets the type of occurance of the week of month
     * Only valid for MonthNth pattern type.
     */
    public final void setStartPosition(int value) {
        startPosition = value;
    }

}
