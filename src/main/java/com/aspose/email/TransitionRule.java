package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Represents a date transition rule for a time zone.
 * 
 */
class TransitionRule {
	public TransitionRule(int bias, String time, short week, short month, String dayOfWeek, String date) {
		this.bias = bias;
		this.timeText = time;
		this.week = week;
		this.month = month;
		this.dayOfWeek = dayOfWeek;
		this.dateText = date;
	}

	/**
	 * Gets the bias, in minutes, of the time that starts with this transition.
	 * 
	 */
	public final int getBias() {
		return bias;
	}

	/**
	 * Gets the time used in the definition of this transition.
	 * 
	 */
	public final String getTime() {
		return timeText;
	}

	/**
	 * Gets the week used in the definition of this transition.
	 * 
	 */
	public final short getWeek() {
		return week;
	}

	/**
	 * Gets the month used in the definition of this transition.
	 * 
	 */
	public final short getMonth() {
		return month;
	}

	/**
	 * Gets the name of the day of the week used in the definition of this transition.
	 * 
	 */
	public final String getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * Gets the date used in the definition of this transition.
	 * 
	 */
	public final String getDate() {
		return dateText;
	}

	/**
	 * Converts the rule to the date it represents in a given year.
	 * 
	 * @return A `DateTime` structure representing the transition rule in the given year.
	 * @param year The year to use for conversion.
	 * 
	 */
	public final DateTime toDateTime(int year) {
		if (getWeek() == 0 || getMonth() == 0) {
			throw new InvalidOperationException(MessageDecoder.decode(new byte[]{
			}));
		}
		TimeSpan time = new TimeSpan();
		TimeSpan[] extract = new TimeSpan[1];
		extract[0] = time;
		TimeSpan.tryParse(getTime(), extract);
		extract[0].CloneTo(time);
		if (!StringHelper.isNullOrEmpty(getDate())) {
			int dateValue = 0;
			int[] extract1 = new int[1];
			extract1[0] = dateValue;
			boolean fail = !(!IntegerHelper.tryParseInt32(getDate(), extract1) && extract1[0] == year);
			dateValue = extract1[0];
			if (fail) {
				throw new InvalidOperationException(StringHelper.format(MessageDecoder.decode(new byte[]{
				}), new Object[]{getDate()}));
			}
			if (dateValue > 0) {
				return new DateTime(dateValue, getMonth(), getWeek(), time.getHours(), time.getMinutes(), time.getSeconds());
			}
		}
		DateTime dateTime = new DateTime(year, getMonth(), 1, time.getHours(), time.getMinutes(), time.getSeconds());
		if (com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(DayOfWeek.class), getDayOfWeek())) {
			int x = (int) com.aspose.email.system.Enum.parse(ArrayHelper.typeOf(DayOfWeek.class), getDayOfWeek()) - dateTime.getDayOfWeek();
			if (x < 0) {
				x += 7;
			}
			dateTime.addDays(x + (getWeek() - 1) * 7).CloneTo(dateTime);
			if (dateTime.getMonth() > getMonth()) {
				dateTime.addDays(-7.0).CloneTo(dateTime);
			}
		}
		return dateTime;
	}

	/**
	 * The bias, in minutes, associated with the rule.
	 * 
	 */
	private int bias;

	/**
	 * The time of day associated with the rule.
	 * 
	 */
	private String timeText;

	/**
	 * The week of month associated with the rule.
	 * 
	 */
	private short week;

	/**
	 * The month associated with the rule.
	 * 
	 */
	private short month;

	/**
	 * The day within the week associated with the rule.
	 * 
	 */
	private String dayOfWeek;

	/**
	 * The date associated with the rule.
	 * 
	 */
	private String dateText;
}
