package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

/**
 * When a time zone rule or zone line takes effect in a year (the IN, ON and AT fields of the time zone
 * database): a month, a day rule, a time of day and the kind of that time (0 wall clock, 1 standard, 2 universal).
 */
abstract class BaseObject {
    private int month = 1;
    private RelationalVersion rule = new RelationalVersion(0, 0, 1);
    private TimeSpan time = new TimeSpan();
    private int dayKind;

    public final int getMonth() {
        return month;
    }

    final void setMonth(int value) {
        month = value;
    }

    /**
     * Gets the day rule: operator 0 a day of the month (second); 2 the first weekday (first) on or after
     * the day; 3 the last weekday on or before the day, or in the month where the day is -1.
     */
    public final RelationalVersion getRule() {
        return rule;
    }

    final void setRule(RelationalVersion value) {
        rule = value;
    }

    public final TimeSpan getTime() {
        return time;
    }

    final void setTime(TimeSpan value) {
        value.CloneTo(time);
    }

    /**
     * Gets the kind of the time of day: 0 wall clock, 1 standard time, 2 universal time.
     */
    public final int getDayKind() {
        return dayKind;
    }

    final void setDayKind(int value) {
        dayKind = value;
    }

    /**
     * Gets the kind of the time of day: 0 wall clock, 1 standard time, 2 universal time.
     */
    public final int getRuleKind() {
        return dayKind;
    }

    /**
     * Gets the date and time the rule gives in a year (of the kind the rule names, unspecified here).
     */
    public final DateTime getDateTime(int year) {
        int daysInMonth = java.time.YearMonth.of(year, month).lengthOfMonth();
        int day;
        switch (rule.getOperator()) {
            case 2: {
                day = rule.getSecond();
                while (new DateTime(year, month, day).getDayOfWeek() != rule.getFirst()) {
                    day++;
                }
                break;
            }
            case 3: {
                day = rule.getSecond() < 0 ? daysInMonth : rule.getSecond();
                while (new DateTime(year, month, day).getDayOfWeek() != rule.getFirst()) {
                    day--;
                }
                break;
            }
            default:
                day = rule.getSecond();
                break;
        }
        return new DateTime(year, month, day).add(time.Clone());
    }

    @Override
    public String toString() {
        return month + " " + rule + " " + time + (dayKind == 1 ? "s" : dayKind == 2 ? "u" : "");
    }
}
