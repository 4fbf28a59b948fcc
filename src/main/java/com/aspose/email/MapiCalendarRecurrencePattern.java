package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

import java.util.Date;

/**
 * Represents base class for recurrence patterns. Use derived classes for
 * working with particular recurrence types.
 */
public abstract class MapiCalendarRecurrencePattern {
	/**
	 The date and time at which the recurring series begins.
	 */
	private DateTime startDate = new DateTime();

	/**
	 The date and time at which the recurring series ends.
	 */
	private DateTime endDate = new DateTime();

	private int frequency;

	private int patternType;

	private int calendarType;

	private int endType;

	private long occurrenceCount;

	private int weekStartDay;

	private final IGenericList<MapiCalendarExceptionInfo> exceptions = new List<>();

	private final IGenericList<DateTime> deletedInstanceDates = new List<>();

	private final IGenericList<DateTime> modifiedInstanceDates = new List<>();

	private boolean slidingFlag;

	private final IGenericList<DateTime> recurrenceDates = new List<>();

	abstract int getInterval();

	/**
	 * Gets date and time when recurrence pattern starts. This value belongs to
	 * "AppointmentRecurrencePattern" -> "PatternType...Specific" hierarchy. It
	 * differs from StartTime, revisions and etc.
	 * 
	 */
	public final Date getStartDate() {
		return DateTime.toJava(getStartDateRaw());
	}

	DateTime getStartDateRaw() {
		return startDate;
	}

	/**
	 * Sets date and time when recurrence pattern starts. This value belongs to
	 * "AppointmentRecurrencePattern" -> "PatternType...Specific" hierarchy. It
	 * differs from StartTime, revisions and etc.
	 * 
	 * @param value
	 */
	public final void setStartDate(Date value) {
		setStartDateRaw(DateTime.fromJava(value));
	}

	void setStartDateRaw(DateTime value) {
		value.CloneTo(startDate);
	}

	/**
	 * Gets date and time when recurrence pattern ends. This value belongs to
	 * "AppointmentRecurrencePattern" -> "PatternType...Specific" hierarchy. It
	 * differs from EndTime, revisions and etc.
	 * 
	 */
	public final Date getEndDate() {
		return DateTime.toJava(getEndDateRaw());
	}

	DateTime getEndDateRaw() {
		return endDate;
	}

	/**
	 * Sets date and time when recurrence pattern ends. This value belongs to
	 * "AppointmentRecurrencePattern" -> "PatternType...Specific" hierarchy. It
	 * differs from EndTime, revisions and etc.
	 * 
	 * @param value
	 */
	public final void setEndDate(Date value) {
		setEndDateRaw(DateTime.fromJava(value));
	}

	void setEndDateRaw(DateTime value) {
		value.CloneTo(endDate);
	}

	/**
	 * Gets "period" per instance -> "Period" before any adjustments. This value
	 * is similar but differ from Interval.
	 */
	public abstract long getPeriod();

	/**
	 * Sets "period" per instance -> "Period" before any adjustments. This
	 * value is similar but differ from Interval.
	 * 
	 * @param value
	 */
	public abstract void setPeriod(long value);

	/**
	 * Gets "type" per instance -> "Frequency" before any adjustments.
	 * 
	 */
	public int getFrequency() {
		return this.frequency;
	}

	/**
	 * Sets "type" per instance -> "Frequency" before any adjustments.
	 * 
	 * @param value
	 *            Frequency type
	 */
	protected final void setFrequency(int value) {
		this.frequency = value;
	}

	/**
	 * Gets number of first day of week per instance -> "WeekStart" day before
	 * any adjustments.
	 * 
	 */
	public final int getWeekStartDay() {
		return this.weekStartDay;
	}

	/**
	 * Sets number of first day of week per instance -> "WeekStart" day before
	 * any adjustments.
	 * 
	 * @param value
	 *            Day as number.
	 */
	public final void setWeekStartDay(int value) {
		this.weekStartDay = value;
	}

	/**
	 * Gets "Occurrence Count" per instance before any adjustments.
	 * Number of instances of the recurrence.
	 * 
	 */
	public final long getOccurrenceCount() {
		return this.occurrenceCount;
	}

	/**
	 * Sets "Occurrence Count" per instance before any adjustments.
	 * Number of instances of the recurrence.
	 * 
	 * @param value
	 *            Number of instances
	 */
	public final void setOccurrenceCount(long value) {
		this.occurrenceCount = value;
	}

	/**
	 * Gets pattern type. Refer {@link com.aspose.email.MapiCalendarRecurrencePatternType}
	 * 
	 */
	public final int getPatternType() {
		return this.patternType;
	}

	/**
	 * Sets pattern type. Refer {@link com.aspose.email.MapiCalendarRecurrencePatternType}
	 * 
	 * @param value
	 */
	public final void setPatternType(int value) {
		this.patternType = value;
	}

	/**
	 * Gets calendar type. Refer {@link com.aspose.email.MapiCalendarRecurrenceCalendarType}
	 * 
	 */
	public final int getCalendarType() {
		return this.calendarType;
	}

	/**
	 * Sets calendar type. Refer {@link com.aspose.email.MapiCalendarRecurrenceCalendarType}
	 * 
	 * @param value
	 */
	public final void setCalendarType(int value) {
		this.calendarType = value;
	}

	/**
	 * Gets end type. Refer {@link com.aspose.email.MapiCalendarRecurrenceEndType}
	 * 
	 */
	public final int getEndType() {
		return this.endType;
	}

	/**
	 * Sets end type. Refer {@link com.aspose.email.MapiCalendarRecurrenceEndType}
	 * 
	 * @param value
	 */
	public final void setEndType(int value) {
		this.endType = value;
	}

	/**
	 * Gets "SlidingFlag" before any adjustments.
	 * Indicates whether an instance should be moved to the day after or the day
	 * before it would occur if it fell on a day that an instance was deleted or
	 * modified.
	 * 
	 */
	public final boolean getSlidingFlag() {
		return this.slidingFlag;
	}

	/**
	 * Sets "SlidingFlag" before any adjustments.
	 * Indicates whether an instance should be moved to the day after or the day
	 * before it would occur if it fell on a day that an instance was deleted or
	 * modified.
	 * 
	 * @param value
	 *            whether an instance should be moved.
	 */
	public final void setSlidingFlag(boolean value) {
		this.slidingFlag = value;
	}

	public final IGenericList<MapiCalendarExceptionInfo> getExceptions() {
		return this.exceptions;
	}

	/**
	 * Returns deleted instance dates.
	 * 
	 */
	public IGenericList<Date> getDeletedInstanceDates() {
		return toDateList(deletedInstanceDates);
	}

	IGenericList<DateTime> getDeletedInstanceDatesRaw() {
		return deletedInstanceDates;
	}

	/**
	 * Returns modified instance dates.
	 * 
	 */
	public IGenericList<Date> getModifiedInstanceDates() {
		return toDateList(modifiedInstanceDates);
	}

	IGenericList<DateTime> getModifiedInstanceDatesRaw() {
		return modifiedInstanceDates;
	}

	abstract void readRecurrence(MapiStreamReader reader);

	abstract ParameterizedValue buildRecurrenceData();

	private static IGenericList<Date> toDateList(IGenericList<DateTime> dates) {
		List<Date> result = new List<>();
		for (DateTime date : dates) {
			result.addItem(DateTime.toJava(date));
		}
		return result;
	}

	IGenericList<DateTime> getDeletedDates() {
		return deletedInstanceDates;
	}

	IGenericList<DateTime> getModifiedDates() {
		return modifiedInstanceDates;
	}

	/**
	 * Gets the dates of the extra occurrences (RDATE) of the series.
	 */
	IGenericList<DateTime> getRecurrenceDates() {
		return recurrenceDates;
	}

	DateTime getPatternStart() {
		return startDate;
	}

	DateTime getPatternEnd() {
		return endDate;
	}

	DateTime getRecurrenceStart() {
		return startDate;
	}

	void setRecurrenceStart(DateTime value) {
		setStartDateRaw(value);
	}

	DateTime getRecurrenceEnd() {
		return endDate;
	}

	void setRecurrenceEnd(DateTime value) {
		setEndDateRaw(value);
	}

	/**
	 * Gets the iCalendar rule of the pattern.
	 */
	ParameterizedValue getRuleParameters() {
		return buildRecurrenceData();
	}

	/**
	 * Gets the pattern as an iCalendar recurrence rule.
	 */
	RecurrenceRule toRecurrenceInfo() {
		return RecurrenceRule.parse(buildRecurrenceData().toString());
	}

	/**
	 * Gets the shortest time between two occurrences, in minutes: the period of a daily
	 * pattern is in days, of a weekly one in weeks, of a monthly or yearly one in months
	 * (taken as 28 days).
	 */
	long getDuration() {
		long period = getPeriod() & 0xFFFFFFFFL;
		switch (getFrequency()) {
			case MapiCalendarRecurrenceFrequency.Daily:
				return period * 1440;
			case MapiCalendarRecurrenceFrequency.Weekly:
				return period * 7 * 1440;
			case MapiCalendarRecurrenceFrequency.Monthly:
			case MapiCalendarRecurrenceFrequency.Yearly:
				return period * 28 * 1440;
			default:
				return Long.MAX_VALUE;
		}
	}
}
