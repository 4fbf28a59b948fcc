/*
 * Models one recurrence rule: it parses rule text into a frequency, an interval, an end condition
 * and BY-part number and weekday lists, writes the rule back as rule text or as a readable
 * sentence, and expands it into concrete dates. Expansion starts at getOccurrences, which stores
 * the series start and the requested range in fields that the start, end and range checks of every
 * later helper read. A generate method for each frequency walks period by period, and an expand
 * chain widens each period into candidate times. filterBySetPos then picks positions among a
 * period's sorted candidates before they reach the result. Collections are passed as one-element
 * DateCollection arrays that act as in/out holders between these steps.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.CultureCalendar;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.IntegerExtensions;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;

import java.util.Date;

public class RecurrenceRule
{
    /**
     * Frequency codes run from 1 (secondly) to 7 (yearly), end types from 0 (never) to 2 (after a
     * count), and weekday codes from 0 (Sunday) to 6 (Saturday). These ranges overlap, so
     * RecurrenceRuleMonth and RecurrenceRuleSaturday are both 6 and must be read against the field
     * they are compared with.
     */
    static final int RecurrenceRuleDaily = 4;
    static final int RecurrenceRuleEndAfterNOccurrences = 2;
    static final int RecurrenceRuleEndDate = 1;
    static final int RecurrenceRuleEndNever = 0;
    static final int RecurrenceRuleHourly = 3;
    static final int RecurrenceRuleMinutely = 2;
    static final int RecurrenceRuleMonth = 6;
    static final int RecurrenceRuleSaturday = 6;
    static final int RecurrenceRuleSecondly = 1;
    static final int RecurrenceRuleSunday = 0;
    static final int RecurrenceRuleWeekly = 5;
    /**
     * Weekday code 1 is the default week start: getWeekStartText leaves the week-start part out
     * when weekStart equals it, and parseWeekStart returns it for a blank value.
     */
    static final int RecurrenceRuleWeekStartDefault = 1;
    static final int RecurrenceRuleYear = 7;
    /**
     * Each BY-part list stays null until its getter first runs, and every internal use goes
     * through the getter, so a list never created behaves like an empty one.
     */
    private ByDayCollection byDay;
    private ByNumberCollection byHour;
    private ByNumberCollection byMinute;
    private ByNumberCollection byMonth;
    private ByNumberCollection byMonthDay;
    private ByNumberCollection bySecond;
    private ByNumberCollection bySetPos;
    private ByNumberCollection byWeekNo;
    private ByNumberCollection byYearDay;
    /**
     * Read by isPastEnd only when endType is RecurrenceRuleEndAfterNOccurrences; getOccurrences
     * runs its counted pass whenever this is non-zero, and only setCount stores a positive value
     * here.
     */
    private int count;

    /**
     * Key names that validatePart accepts on the left side of each key=value part of the rule
     * text.
     */
    private static final List<String> validKeys = new List<String>(Array.toGenericList(new String[] {}));
    /**
     * Starts as 0, RecurrenceRuleEndNever, until setCount, setUntilDateTime, setEndType or
     * parseEnd changes it.
     */
    private int endType;
    private int frequency =  RecurrenceRuleDaily;
    private int interval =  1;
    /**
     * Expansion state: getOccurrences overwrites start, rangeStart and rangeEnd on every call, and
     * addCandidate, filterBySetPos, isPastEnd, isInRange, alignToInterval and expandByWeekNo read
     * them. Those helpers only give meaningful answers while a getOccurrences call is running.
     */
    private DateTime rangeEnd = new DateTime();
    private DateTime rangeStart = new DateTime();
    private DateTime start = new DateTime();
    /**
     * Defaults to DateTime.MaxValue, so any candidate compares as on or before it when no end date
     * has been set.
     */
    private DateTime until = DateTime.MaxValue.Clone();
    private int weekStart =  RecurrenceRuleWeekStartDefault;

    // Returns a string that describes the recurrence rule using natural
    // language.
    public final String getFriendlyText()
    {
        // Rebuilt from the current fields on each call; nothing is cached between calls.
        return buildFriendlyText();
    }

    public final int getWeekStart()
    {
        return weekStart;
    }

    /**
     * No range check is made here. getWeekStartCode handles only 0 through 6, so toRuleString
     * throws if this is set to any other value except the default 1, which toRuleString leaves
     * out.
     */
    public final void setWeekStart(int value)
    {
        weekStart = value;
    }

    // Specifies how often the event is recurring.
    public final int getFrequency()
    {
        return frequency;
    }

    /**
     * Not validated here: getFrequencyName throws for a value outside 1 to 7, while
     * getFrequencyUnit returns an empty string for it.
     */
    public final void setFrequency(int value)
    {
        frequency = value;
    }

    // Specifies an interval at which the event is recurring.
    public final int getInterval()
    {
        return interval;
    }

    /**
     * Zero or a negative value throws AsposeException and leaves the previous interval in place.
     */
    public final void setInterval(int value)
    {
        if (value > 0)
        {
            interval = value;
        }
        else
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }
    }

    // Specifies how the event should end.
    public final int getEndType()
    {
        return endType;
    }

    /**
     * Changing the end type does not clear count or until; isPastEnd reads only the limit that
     * matches the current end type.
     */
    public final void setEndType(int value)
    {
        endType = value;
    }

    // Specifies the number of occurrences.
    public final int getCount()
    {
        return count;
    }

    /**
     * A positive count also switches the end type to after-N-occurrences, so whichever of setCount
     * or setUntil runs last decides how the rule ends. A value of 0 or less throws and changes
     * nothing.
     */
    public final void setCount(int value)
    {
        if (value > 0)
        {
            count = value;
            setEndType (  RecurrenceRuleEndAfterNOccurrences);
        }
        else
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }
    }

    // Specifies the end date of the event.
    public final Date getUntil()
    {
        // Converts the stored DateTime to a java.util.Date on each call.
        return DateTime.toJava(getUntilDateTime());
    }

    DateTime getUntilDateTime()
    {
        return until;
    }

    public final void setUntil(Date value)
    {
        setUntilDateTime(DateTime.fromJava(value));
    }

    /**
     * Copies the value into the existing until object with CloneTo instead of keeping the caller's
     * instance, then marks the rule as ending on that date.
     */
    void setUntilDateTime(DateTime value)
    {
        value.CloneTo(until);
        setEndType (  RecurrenceRuleEndDate);
    }

    // Specifies on which seconds of the minute the event should occur.
    public final ByNumberCollection getBySecond()
    {
        // Created on first access with bounds 0 and 59. The third constructor argument is false
        // here, as it is for minutes, hours and months, and true for set position, month day, year
        // day and week number.
        if (bySecond == null)
        {
            bySecond = new ByNumberCollection(0, 59, false);
        }
        return bySecond;
    }

    // Specifies on which minutes of the hour the event should occur.
    public final ByNumberCollection getByMinute()
    {
        if (byMinute == null)
        {
            byMinute = new ByNumberCollection(0, 59, false);
        }
        return byMinute;
    }

    // Specifies on which hours of the day the event should occur.
    public final ByNumberCollection getByHour()
    {
        if (byHour == null)
        {
            // Hours are bounded 0 to 23, with the same false flag as seconds and minutes.
            byHour = new ByNumberCollection(0, 23, false);
        }
        return byHour;
    }

    // Specifies in which months of the year the event should occur.
    public final ByNumberCollection getByMonth()
    {
        if (byMonth == null)
        {
            // Months are bounded 1 to 12; expandByMonth also normalizes each entry against the
            // months in the candidate's year.
            byMonth = new ByNumberCollection(1, 12, false);
        }
        return byMonth;
    }

    // Specifies on which days of the week, month or year the event should
    // occur.
    public final ByDayCollection getByDay()
    {
        if (byDay == null)
        {
            byDay = new ByDayCollection();
        }
        return byDay;
    }

    // Specifies on which position in the set of occurrences the event should
    // occur e.g. unfiltered set of occurrences, first occurrence or second
    // occurrence of the unfiltered set of occurrence, second last occurrence.
    public final ByNumberCollection getBySetPos()
    {
        if (bySetPos == null)
        {
            // Bounds 1 to 366 with the flag set, the same as getByYearDay; filterBySetPos
            // normalizes each entry against the number of candidates in a period.
            bySetPos = new ByNumberCollection(1, 366, true);
        }
        return bySetPos;
    }

    // Specifies on which days of the month the event should occur.
    public final ByNumberCollection getByMonthDay()
    {
        if (byMonthDay == null)
        {
            // Bounds 1 to 31 with the flag set; expandByMonthDay skips an entry whose normalized
            // day is past the month's length.
            byMonthDay = new ByNumberCollection(1, 31, true);
        }
        return byMonthDay;
    }

    // Specifies on which days of the year the event should occur.
    public final ByNumberCollection getByYearDay()
    {
        if (byYearDay == null)
        {
            byYearDay = new ByNumberCollection(1, 366, true);
        }
        return byYearDay;
    }

    // Specifies on which weeks of the year the event should occur.
    public final ByNumberCollection getByWeekNo()
    {
        if (byWeekNo == null)
        {
            // Bounds 1 to 53 with the flag set; getOccurrences rejects a non-empty list unless the
            // frequency is yearly.
            byWeekNo = new ByNumberCollection(1, 53, true);
        }
        return byWeekNo;
    }

    // Returns a collection of dates representing the occurrences defined by
    // the rule.
    final DateCollection getOccurrences(DateTime dtStart,
        DateTime rangeFrom,
        DateTime rangeTo,
        int limit)
    {
        // Rule-level checks run before any state changes. Week numbers are allowed only with a
        // yearly frequency, a set position needs at least one other BY list to pick from, and
        // weekday entries with an occurrence number are allowed only for monthly or yearly rules.
        if (getByWeekNo().size() > 0 && getFrequency() != RecurrenceRuleYear)
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }
        if (getBySetPos().size() > 0 && getByMinute().size() == 0 && getBySecond().size() == 0 &&
            getByHour().size() == 0 && getByDay().size() == 0 && getByMonthDay().size() == 0 &&
            getByWeekNo().size() == 0 && getByMonth().size() == 0 && getByYearDay().size() == 0)
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }
        if (getFrequency() != RecurrenceRuleYear && getFrequency() != RecurrenceRuleMonth)
        {
            for(ByDay day: getByDay())
            {
                if (day.getNthOccurrence() != 0)
                {
                    throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
                }
            }
        }

        // Copies the series start and requested range into the fields the helpers read. CloneTo
        // writes into the existing objects, so later changes to the arguments are not seen.
        dtStart.CloneTo(start);
        rangeFrom.CloneTo(rangeStart);
        rangeTo.CloneTo(rangeEnd);
        
        DateCollection result = new DateCollection();

        // The first period is seeded only when the series start itself is not already past the end
        // condition or rangeEnd; the result is still empty at this point, so the size passed is 0.
        if (!isPastEnd(start.Clone(), result.size()))
        {
            // While seeding, start is lowered to midnight of dtStart's day so that addCandidate's
            // start check accepts times earlier on that first day than dtStart's own time. The
            // finally block restores start even if a generator throws.
            dtStart.getDate().CloneTo(start);
            try
            {
                // Seeded dates earlier than the later of rangeFrom and dtStart are dropped below.
                DateTime rangeSearchStart = (DateTime.op_GreaterThan(rangeFrom, dtStart)? rangeFrom : dtStart).Clone();
                // Weekly or monthly rules with weekdays, and yearly rules with month days, expand
                // their first period once (count 1) because dtStart need not be one of that
                // period's occurrences. Every other rule takes dtStart itself as its first
                // occurrence.
                if ((getFrequency() == RecurrenceRuleWeekly || getFrequency() == RecurrenceRuleMonth) && getByDay().size() > 0)
                {
                    DateCollection temp = new DateCollection();
                    DateCollection[] arg5 = new DateCollection[]{temp};
                    
                    if (getFrequency() == RecurrenceRuleWeekly) {
                    	generateWeekly(arg5, dtStart.Clone(), 1);
                    }
                    else {
                    	generateMonthly(arg5, dtStart.Clone(), 1);
                    }
                    temp = arg5[0];

                    for(DateTime t : temp)
                    {
                        if (DateTime.op_LessThanOrEqual(rangeSearchStart, t))
                        {
                            result.addItem(t.Clone());
                        }
                    }
                }
                else
                {
                    if (getFrequency() == RecurrenceRuleYear && getByMonthDay().size() > 0)
                    {
                        DateCollection temp = new DateCollection();
                        DateCollection[] arg5 = new DateCollection[]{temp};
                        generateYearly(arg5, dtStart.Clone(), 1);
                        temp = arg5[0];
                        for(DateTime t : temp)
                        {
                            if (DateTime.op_LessThanOrEqual(rangeSearchStart, t))
                            {
                                result.addItem(t.Clone());
                            }
                        }
                    }
                    else
                    {
                        result.addItem(dtStart.Clone());
                    }
                }
            }
            finally
            {
                // Restores the real series start before the main passes, which compare candidates
                // against it.
                dtStart.CloneTo(start);
            }
        }

        // Main generation starts at the later of the series start and the range start, so periods
        // that lie wholly before the range are not walked.
        DateTime rangeStartDate = (DateTime.op_GreaterThan(start, rangeStart)? start : rangeStart).Clone();

        // With an interval above 1, the starting point snaps back onto the interval grid anchored
        // at start. A monthly rule with interval 3 that starts in January, asked for a range
        // starting in August, begins its walk in July: 7 months rounded down to 6.
        if (getInterval() > 1)
        {
            alignToInterval(rangeStartDate.Clone()).CloneTo(rangeStartDate);
        }


        // alignToInterval can return start itself, which keeps its time, but the plain range start
        // may carry a different time of day. In that case the date is kept and dtStart's time is
        // put on it, so a range start at 09:00 with dtStart at 14:30 becomes 14:30 on that day.
        if (TimeSpan.op_Inequality(start.getTimeOfDay(), rangeStartDate.getTimeOfDay()))
        {
            rangeStartDate.getDate().add(dtStart.getTimeOfDay().Clone()).CloneTo(rangeStartDate);
        }

        // For a counted rule, the whole series is first generated from start up to the count. The
        // dates it collects stay in result, and the main pass below only adds dates that are not
        // already there.
        if (getCount() != 0)
        {
            switch(getFrequency()) {
	            case RecurrenceRuleSecondly:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateSecondly(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;
	            }
	            case RecurrenceRuleMinutely:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateMinutely(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;
	            }
	            case RecurrenceRuleHourly:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateHourly(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;
	            }
	            case RecurrenceRuleDaily:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateDaily(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;
	            }
	            case RecurrenceRuleWeekly:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateWeekly(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;                
	            }
	            case RecurrenceRuleMonth:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateMonthly(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;
	            }
	            case RecurrenceRuleYear:
	            {
	                DateCollection[] arg4 = new DateCollection[]{result};
	            	generateYearly(arg4, start.Clone(), getCount());
	            	result = arg4[0];
	            	break;                
	            }
            }
            // The counted pass walks forward in time, so its last date stands for the end of the
            // series. When that date is before the range start, no occurrence can fall in the
            // range and an empty collection is returned.
            if (result.size() > 0 && DateTime.op_LessThan(result.get_Item(result.size() - 1), rangeStart))
            {
                return new DateCollection();
            }
        }
        
        // Main pass: generates from the aligned range start with the caller's limit and appends to
        // the same result. isPastEnd also stops every generator once a candidate passes rangeEnd.
        switch(getFrequency()) {
        case RecurrenceRuleSecondly:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateSecondly(arg4, rangeStartDate.Clone(), limit);
        	result = arg4[0];
        	break;
        }
        case RecurrenceRuleMinutely:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateMinutely(arg4, rangeStartDate.Clone(), limit);  
        	result = arg4[0];
        	break;
        }
        case RecurrenceRuleHourly:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateHourly(arg4, rangeStartDate.Clone(), limit);
        	result = arg4[0];
        	break;
        }
        case RecurrenceRuleDaily:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateDaily(arg4, rangeStartDate.Clone(), limit);
        	result = arg4[0];
        	break;
        }
        case RecurrenceRuleWeekly:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateWeekly(arg4, rangeStartDate.Clone(), limit);
        	result = arg4[0];
        	break;
        }
        case RecurrenceRuleMonth:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateMonthly(arg4, rangeStartDate.Clone(), limit);
        	result = arg4[0];
        	break;
        }
        case RecurrenceRuleYear:
        {
            DateCollection[] arg4 = new DateCollection[]{result};
        	generateYearly(arg4, rangeStartDate.Clone(), limit);
        	result = arg4[0];
        	break;
        }
        }    
        
        // Seeds and the counted pass can hold dates outside the range, so only dates from
        // rangeStart to rangeEnd inclusive are kept. They are then sorted because the passes
        // append in generation order.
        DateCollection rangeResult = new DateCollection();
        for(DateTime t : result)
        {
            if (isInRange(t.Clone()))
            {
            	rangeResult.addItem(t.Clone());
            }
        }

        rangeResult.sort();
        return rangeResult;
    }

    // Returns a string that can be used in iCalendar format.
    final String toRuleString()
    {
        // Fills one format with fourteen values in a fixed order: frequency, week start, count,
        // until, interval, then the number lists with the weekday list among them. Each optional
        // value is an empty string when unset, so only the parts that are present appear.
        return StringExtensions.format(zbit.a(new byte[]{}), new Object[]{
            getFrequencyName(),
            getWeekStartText(),
            getCountText(),
            getUntilText(),
            getIntervalText(),
            buildNumberList(getByMonth(), zbit.a(new byte[]{})),
            buildNumberList(getByWeekNo(), zbit.a(new byte[]{})),
            buildNumberList(getByYearDay(), zbit.a(new byte[]{})),
            buildNumberList(getByMonthDay(), zbit.a(new byte[]{})),
            getByDayText(),
            buildNumberList(getByHour(), zbit.a(new byte[]{})),
            buildNumberList(getByMinute(), zbit.a(new byte[]{})),
            buildNumberList(getBySecond(), zbit.a(new byte[]{})),
            buildNumberList(getBySetPos(), zbit.a(new byte[]{}))});
    }

    /**
     * Null or blank text yields null rather than a rule. Otherwise a fresh rule is filled by
     * parseRule, which throws AsposeException on malformed text.
     */
    static RecurrenceRule parse(String text)
    {
        if (StringExtensions.isNullOrWhiteSpace(text))
        {
            return null;
        }

        RecurrenceRule rule = new RecurrenceRule();
        rule.parseRule(text);
        return rule;
    }

    String getFrequencyName()
    {
        // Maps each of the seven frequency codes to its rule name; any other code throws.
        switch(getFrequency())
        {
            case  RecurrenceRuleSecondly:
                return zbit.a(new byte[]{});
            case  RecurrenceRuleMinutely:
                return zbit.a(new byte[]{});
            case  RecurrenceRuleHourly:
                return zbit.a(new byte[]{});
            case  RecurrenceRuleDaily:
                return zbit.a(new byte[]{});
            case  RecurrenceRuleWeekly:
                return zbit.a(new byte[]{});
            case  RecurrenceRuleMonth:
                return zbit.a(new byte[]{});
            case  RecurrenceRuleYear:
                return zbit.a(new byte[]{});
            default:
                throw new AsposeException(zbit.a(new byte[]{}));
        }
    }

    private String getWeekStartText()
    {
        // Week start 1 is left out of the rule text. Any other day is written as its code, and a
        // value outside 0 to 6 throws from getWeekStartCode.
        return getWeekStart() == RecurrenceRuleWeekStartDefault ? "" : StringExtensions.concat(new String[]{zbit.a(new byte[]{}), getWeekStartCode(getWeekStart())});
    }

    private String getCountText()
    {
        // The count is written only when the end type is after-N-occurrences, so a count left over
        // from an earlier setCount is not written after a later setUntil.
        return getEndType() == RecurrenceRuleEndAfterNOccurrences ? StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), IntegerExtensions.toString(getCount())}) : "";
    }

    private String getUntilText()
    {
        // The until part is written only for an end-date rule, formatting the stored DateTime
        // object directly.
        return getEndType() == RecurrenceRuleEndDate ? StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), getUntilDateTime().Clone()}) : "";
    }

    private String getIntervalText()
    {
        // An interval of 1 is left out, so only intervals of 2 or more appear in the rule text.
        return getInterval() != 1 ? StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), IntegerExtensions.toString(getInterval())}) : "";
    }

    private String buildNumberList(ByNumberCollection list, String prefix)
    {
        // An empty list yields an empty string. Otherwise the text starts from a semicolon, the
        // prefix and an equals sign, and each number is then formatted in with a comma after every
        // one but the last.
        if (list.size() > 0)
        {
            String text = StringExtensions.format(zbit.a(new byte[]{}), new Object[]{";", prefix, "="});
            for (int i = 0; i < list.size(); i ++)
            {
                text = StringExtensions.format(zbit.a(new byte[]{}), new Object[]{text, IntegerExtensions.toString(list.get_Item(i)), i + 1 == list.size() ? "" : ","});
            }

            return text;
        }

        return "";
    }

    private String getByDayText()
    {
        if (getByDay().size() > 0)
        {
            // The builder starts from a fixed text. Each entry writes its occurrence number only
            // when it is non-zero, then its weekday code, then a comma unless it is the last
            // entry.
            TextBuilder builder = new TextBuilder(zbit.a(new byte[]{}));

            for (int i = 0; i < getByDay().size(); i ++)
            {
                builder.append(StringExtensions.concat(new String[]{(getByDay().get_Item(i).getNthOccurrence() == 0 ? "" : IntegerExtensions.toString(getByDay().get_Item(i).getNthOccurrence())), getWeekStartCode(getByDay().get_Item(i).getDayOfWeek()), (i + 1 == getByDay().size() ? "" : ",")}));
            }

            return builder.toString();
        }

        return "";
    }

    static String getWeekStartCode(int dayOfWeek)
    {
        // Maps weekday numbers 0 through 6 to their rule codes. It serves both the week-start part
        // and each weekday entry, and throws for any other number.
        switch(dayOfWeek)
        {
            case  RecurrenceRuleSunday:
                return "";
            case  RecurrenceRuleWeekStartDefault:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case  RecurrenceRuleSaturday:
                return "";
            default:
                throw new AsposeException(zbit.a(new byte[]{}));
        }
    }

    private void parseEnd(String[] keys)
    {
        // Count and until together throw. With neither present, the rule never ends. setCount
        // already sets the end type and throws for 0 or less, and a non-numeric count fails inside
        // IntegerHelper.parseInt32.
        String count = TextHelper.findHeaderValue(keys, zbit.a(new byte[]{}));
        String until = TextHelper.findHeaderValue(keys, zbit.a(new byte[]{}));

        if (until != null && count != null)
        {
            throw new AsposeException(zbit.a(new byte[]{}));
        }

        if (count != null)
        {
            setCount(IntegerHelper.parseInt32(count));
            setEndType (  RecurrenceRuleEndAfterNOccurrences);
        }
        else if (until != null)
        {
            setUntilDateTime(TextHelper.parseDateTime(StringExtensions.concat(until, "", "")).Clone());
            setEndType (  RecurrenceRuleEndDate);
        }
        else
        {
            setEndType (  RecurrenceRuleEndNever);
        }
    }

    private int parseFrequency(String[] keys)
    {
        String frequency = TextHelper.findHeaderValue(keys, zbit.a(new byte[]{}));

        // Name-table positions 0 to 6 hold the frequency names in code order, so position p
        // becomes code p + 1; for example, position 3 gives 4, daily. A missing or unknown name
        // falls to the default branch and throws with the value quoted.
        switch(nameLookup.indexOf(frequency))
        {
            case 0:
                return RecurrenceRuleSecondly;
            case 1:
                return RecurrenceRuleMinutely;
            case 2:
                return RecurrenceRuleHourly;
            case 3:
                return RecurrenceRuleDaily;
            case 4:
                return RecurrenceRuleWeekly;
            case 5:
                return RecurrenceRuleMonth;
            case 6:
                return RecurrenceRuleYear;
            default:
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), frequency, "'"}));
        }
    }

    private int parseWeekStart(String weekStart)
    {
        // Blank means the default week start, 1. Table positions 7 to 13 hold the weekday codes
        // and map to 0 through 6 (position minus 7), and any other value throws. parseNumbers also
        // uses this method for the day code of each weekday entry.
        if (StringExtensions.isNullOrWhiteSpace(weekStart))
        {
            return  RecurrenceRuleWeekStartDefault;
        }

        switch(nameLookup.indexOf(weekStart))
        {
            case 7:
                return  RecurrenceRuleSunday;
            case 8:
                return  RecurrenceRuleWeekStartDefault;
            case 9:
                return 2;
            case 10:
                return 3;
            case 11:
                return 4;
            case 12:
                return 5;
            case 13:
                return  RecurrenceRuleSaturday;
            default:
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), weekStart, "'"}));
        }
    }

    private void parseRule(String rule)
    {
        // The order is: split and validate every part, settle the end condition, then read the
        // frequency, the interval (1 when absent, and setInterval rejects values below 1), the
        // week start, and finally the nine BY lists. parseNumbers appends to the lists, so entries
        // already present are kept.
        String[] keys = splitRule(rule);
        parseEnd(keys);
        setFrequency(parseFrequency(keys));

        String interval = TextHelper.findHeaderValue(keys, zbit.a(new byte[]{}));
        setInterval(interval == null ? 1 : IntegerHelper.parseInt32(interval));
        setWeekStart(parseWeekStart(TextHelper.findHeaderValue(keys, zbit.a(new byte[]{}))));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
        parseNumbers(keys, zbit.a(new byte[]{}));
    }

    private String[] splitRule(String rule)
    {
        // The text must contain a colon and split into exactly two colon-separated pieces, the
        // second of them not blank; a second colon anywhere gives more pieces and throws. The
        // second piece is split on semicolons, and every key=value part is validated before any
        // value is read.
        if (StringExtensions.indexOf(rule, ":") <= -1)
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }

        String[] keys = StringExtensions.split(rule, ':');
        if (keys.length == 2 && !"".equals(StringExtensions.trim(keys[1])))
        {
            keys = StringExtensions.split(keys[1], ';');
            for (String key : keys) {
                validatePart(key);
			}
            return keys;
        }

        throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
    }

    // Validate each part of the recurring rule.
    private static void validatePart(String part)
    {
        // A part must split on the equals sign into exactly two pieces, with a non-empty value and
        // a key listed in validKeys; otherwise AsposeException is thrown.
        String[] keys = StringExtensions.split(part, '=');
        if (keys.length != 2)
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }
        if ("".equals(keys[1]))
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{}));
        }

        if (!validKeys.containsItem(keys[0]))
        {
            throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), StringExtensions.split(part, '=')[0], "'"}));
        }
    }

    private void parseNumbers(String[] keys, String name)
    {
        // An absent name leaves its list untouched. A present value is split on commas and each
        // piece is parsed and added in order, so the first bad piece aborts after the earlier
        // pieces have already been added.
        String item = TextHelper.findHeaderValue(keys, name);
        if (item == null)
        {
            return;
        }

        String[] parts = StringExtensions.split(item, ',');
        for (String part : parts)
        {
            int provider;
            try
            {
                // One list name, the one whose pieces end in a day code, takes the else branch;
                // every other list parses the whole piece as an integer.
                if (!zbit.a(new byte[]{}).equals(name))
                {
                    provider = IntegerHelper.parseInt32(part);
                }
                else
                {
                    // The last two characters hold the day code; what precedes them is the occurrence number.
                    provider = IntegerHelper.parseInt32("".equals(StringExtensions.remove(part, part.length() - 2, 2)) ? "0" : StringExtensions.remove(part, part.length() - 2, 2));
                }
            }
            catch (FormatException ex)
            {
                // A non-numeric piece is reported with the whole name=value text rather than just
                // the bad piece.
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), name, "=", item, "'"}));
            }

            // Built before the add so that a failure in any list can name the exact offending
            // piece.
            String exceptionMessage = StringExtensions.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), name, zbit.a(new byte[]{}), part, "'"});
            try
            {
                // Name-table positions 14 to 22 select the target list, and a name outside them
                // adds nothing. For weekday entries the last two characters are read as a weekday
                // through parseWeekStart, so a piece made of -1 followed by a day code becomes
                // occurrence -1 on that day.
                switch(nameLookup.indexOf(name))
                {
                    case 14:
                        getBySecond().add(provider);
                        break;
                    case 15:
                        getByMinute().add(provider);
                        break;
                    case 16:
                        getByHour().add(provider);
                        break;
                    case 17:
                        getByMonth().add(provider);
                        break;
                    case 18:
                        getBySetPos().add(provider);
                        break;
                    case 19:
                        getByMonthDay().add(provider);
                        break;
                    case 20:
                        getByYearDay().add(provider);
                        break;
                    case 21:
                        getByWeekNo().add(provider);
                        break;
                    case 22:
                        getByDay().add(new ByDay(provider, parseWeekStart(StringExtensions.substring(part, part.length() - 2))));
                        break;
                }
            }
            catch (RuntimeException ex2)
            {
                // Any runtime exception while adding, including parseWeekStart rejecting the day
                // code, is rethrown as AsposeException carrying both its own message and the
                // offending piece.
                throw new AsposeException(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{ex2.getMessage(), exceptionMessage}));
            }
        }
    }

    private void addCandidate(DateCollection[] result, DateTime dateTime)
    {
        // When set positions are present, candidates only need to match every BY list and not
        // repeat. The start, end and range checks wait until filterBySetPos has chosen positions
        // from the whole period.
        if (getBySetPos().size() > 0)
        {
            if (matchesAll(dateTime.Clone()) && !result[0].containsItem(dateTime.Clone()))
            {
                result[0].addItem(dateTime.Clone());
            }

            return;
        }

        // Without set positions, a candidate must also be at or after start and must not be past
        // the end condition, with the current result size counting toward an after-N limit.
        if ((DateTime.op_GreaterThanOrEqual(dateTime, start) && !isPastEnd(dateTime.Clone(), result[0].size())) && matchesAll(dateTime.Clone()) && !result[0].containsItem(dateTime.Clone()))
        {
            result[0].addItem(dateTime.Clone());
        }
    }

    private void addIfMatchesFrequency(DateCollection[] result, DateTime dateTime)
    {
        // Uses the looser frequency-specific match because the expanding BY lists have already
        // fixed those fields. The end check is skipped when set positions are present, for the
        // same reason as in addCandidate.
        if ((!isPastEnd(dateTime.Clone(), result[0].size()) || getBySetPos().size() > 0) && matchesFrequency(dateTime.Clone()) && !result[0].containsItem(dateTime.Clone()))
        {
            result[0].addItem(dateTime.Clone());
        }
    }

    private boolean matchesFrequency(DateTime dateTime)
    {
    	// Checks only the BY lists that filter rather than expand at each frequency. Yearly checks
    	// week number alone. Monthly checks month, week number and year day, and each finer
    	// frequency adds one more list: month day, then weekday, hour and minute. Secondly, or an
    	// unknown frequency, checks everything.
    	switch(getFrequency()) {
    	case RecurrenceRuleYear:
            return matchesWeekNo(dateTime.Clone());
    	case RecurrenceRuleMonth:
            return matchesMonth(dateTime.Clone()) && matchesWeekNo(dateTime.Clone()) && matchesYearDay(dateTime.Clone());
    	case RecurrenceRuleWeekly:
            return matchesMonth(dateTime.Clone()) && matchesWeekNo(dateTime.Clone()) && matchesYearDay(dateTime.Clone()) && matchesMonthDay(dateTime.Clone());
    	case RecurrenceRuleDaily:
            return matchesMonth(dateTime.Clone()) && matchesWeekNo(dateTime.Clone()) && matchesYearDay(dateTime.Clone()) && matchesMonthDay(dateTime.Clone()) && matchesWeekDay(dateTime.Clone());
    	case RecurrenceRuleHourly:
            return matchesMonth(dateTime.Clone()) && matchesWeekNo(dateTime.Clone()) && matchesYearDay(dateTime.Clone()) && matchesMonthDay(dateTime.Clone()) && matchesWeekDay(dateTime.Clone()) && matchesHour(dateTime.Clone());
    	case RecurrenceRuleMinutely:
            return matchesMonth(dateTime.Clone()) && matchesWeekNo(dateTime.Clone()) && matchesYearDay(dateTime.Clone()) && matchesMonthDay(dateTime.Clone()) && matchesWeekDay(dateTime.Clone()) && matchesHour(dateTime.Clone()) && matchesMinute(dateTime.Clone());
    	case RecurrenceRuleSecondly:    	
            return matchesAll(dateTime.Clone());
        default:
            return matchesAll(dateTime.Clone());
    	}
    }

    private DateTime alignToInterval(DateTime candidate)
    {
        // Rounds the distance from start to the candidate down to a multiple of the interval, in
        // the frequency's unit, and adds it back to start. A zero distance returns the start field
        // itself rather than a copy, which is why callers copy the result with CloneTo.
        int candidateDelta = 0;
        switch(getFrequency()) {
        case RecurrenceRuleYear:
        {
            // Yearly: with interval 2 and a candidate 3 years after start, the delta is 3 / 2 * 2
            // = 2 years.
            candidateDelta = (candidate.getYear() - start.getYear()) / getInterval() * getInterval();
            DateTime rangeStartDate = candidateDelta == 0 ? start : start.addYears(candidateDelta);
            return rangeStartDate;
        }
        case RecurrenceRuleMonth:
        {
            candidateDelta = ((candidate.getYear() - start.getYear()) * 12 + (candidate.getMonth() - start.getMonth())) / getInterval() * getInterval();
            DateTime rangeStartDate = candidateDelta == 0 ? start : start.addMonths(candidateDelta);
            return rangeStartDate;
        }
        case RecurrenceRuleWeekly:
        {
            CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();
            // Weekly: the total days are converted to an integer and divided by 7 into whole
            // weeks, then rounded down to the interval; 23 days with interval 2 gives 3 weeks,
            // then 2. Weeks are added with the current culture's calendar.
            candidateDelta = ArrayHelper.toInt32(Double.valueOf(candidate.subtract(start.Clone()).getTotalDays()), 14) / 7 / getInterval() * getInterval();
            DateTime rangeStartDate = candidateDelta == 0 ? start : calendar.addWeeks(start.Clone(), candidateDelta);
            return rangeStartDate;
        }
        case RecurrenceRuleDaily:
            // Daily: with interval 2 and a difference whose day component is 5, the delta is 4, so
            // the result is start plus 4 days.
            candidateDelta = candidate.subtract(start.Clone()).getDays() / getInterval() * getInterval();
            return candidateDelta == 0 ? start :
                start.addDays(candidateDelta);
            
        case RecurrenceRuleHourly:
            // Hourly, minutely and secondly each read the single component of the TimeSpan that
            // their getter returns, then round it down the same way.
            candidateDelta = candidate.subtract(start.Clone()).getHours() / getInterval() * getInterval();
            return candidateDelta == 0 ? start :
                start.addHours(candidateDelta);
            
        case RecurrenceRuleMinutely:
            candidateDelta = candidate.subtract(start.Clone()).getMinutes() / getInterval() * getInterval();
            return candidateDelta == 0 ? start :
                start.addMinutes(candidateDelta);
            
        case RecurrenceRuleSecondly:
            candidateDelta = candidate.subtract(start.Clone()).getSeconds() / getInterval() * getInterval();
            return candidateDelta == 0 ? start :
                start.addSeconds(candidateDelta);
        default:
            return start;
        }

    }

    private void generateSecondly(DateCollection[] result, DateTime candidate, int count)
    {
        // No expansion or set-position pass happens at this frequency: each instant is tested
        // directly by addCandidate. The loop stops at the end condition or once the result holds
        // more than count dates.
        while (!isPastEnd(candidate.Clone(), result[0].size()) && result[0].size() <= count)
        {
            addCandidate(result, candidate.Clone());
            candidate.addSeconds(getInterval()).CloneTo(candidate);
        }
    }

    private void generateMinutely(DateCollection[] result, DateTime candidate, int count)
    {
        // Except for a candidate equal to start, the end check uses the candidate cut back to the
        // start of its minute, so a minute that begins before the end is still expanded even if
        // the candidate's own seconds lie past it.
        while (!isPastEnd((DateTime.op_Inequality(start, candidate)? new DateTime(candidate.getYear(), candidate.getMonth(), candidate.getDay(), candidate.getHour(), candidate.getMinute(), 0) : candidate).Clone(), result[0].size()) && result[0].size() <= count)
        {
            // Each minute's candidates are gathered into a fresh collection, so filterBySetPos
            // counts positions within that minute only.
            DateCollection temp = new DateCollection();
            DateCollection[] arg3 = new DateCollection[]{temp};
            expandBySecond(arg3, candidate.Clone());
            arg3[0] = arg3[0];
            filterBySetPos(result, arg3);
            temp = arg3[0];
            candidate.addMinutes(getInterval()).CloneTo(candidate);
        }
    }

    private void generateHourly(DateCollection[] result, DateTime candidate, int count)
    {
        // Same pattern one level up: the end check uses the start of the hour, and each hour is
        // expanded by minute and then filtered by set position on its own.
        while (!isPastEnd((DateTime.op_Inequality(start, candidate)? new DateTime(candidate.getYear(), candidate.getMonth(), candidate.getDay(), candidate.getHour(), 0, 0) : candidate).Clone(), result[0].size()) && result[0].size() <= count)
        {
            DateCollection temp = new DateCollection();
            DateCollection[] arg3 = new DateCollection[]{temp};

            expandByMinute(arg3, candidate.Clone());
            arg3[0] = arg3[0];
            filterBySetPos(result, arg3);
            temp = arg3[0];
            candidate.addHours(getInterval()).CloneTo(candidate);
        }
    }

    private void generateDaily(DateCollection[] result, DateTime candidate, int count)
    {
        // The end check uses midnight of the candidate's day, and each day is expanded from the
        // hour lists downward.
        while (!isPastEnd((DateTime.op_Inequality(start, candidate)? new DateTime(candidate.getYear(), candidate.getMonth(), candidate.getDay(), 0, 0, 0) : candidate).Clone(), result[0].size()) && result[0].size() <= count)
        {
            DateCollection temp = new DateCollection();
            DateCollection[] arg3 = new DateCollection[]{temp};

            expandByHour(arg3, candidate.Clone());
            arg3[0] = arg3[0];
            filterBySetPos(result, arg3);
            temp = arg3[0];
            candidate.addDays(getInterval()).CloneTo(candidate);
        }
    }

    private void generateWeekly(DateCollection[] result, DateTime candidate, int count)
    {
        // Weeks are stepped with the current culture's calendar. The end check uses the week's
        // first day as DateRecurrenceHelper.getWeekStart computes it from the rule's week start.
        CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();

        while (!isPastEnd((DateTime.op_Inequality(start, candidate) ? DateRecurrenceHelper.getWeekStart(candidate.Clone(), getWeekStart()) : candidate).Clone(), result[0].size()) && result[0].size() <= count)
        {
            DateCollection temp = new DateCollection();
            DateCollection[] arg3 = new DateCollection[]{temp};
            expandByDay(arg3, candidate.Clone());
            arg3[0] = arg3[0];
            filterBySetPos(result, arg3);
            temp = arg3[0];
            calendar.addWeeks(candidate.Clone(), getInterval()).CloneTo(candidate);
        }
    }

    private void generateMonthly(DateCollection[] result, DateTime candidate, int count)
    {
        // The end check uses the first day of the candidate's month, so a month that begins before
        // the end is still expanded.
        while (!isPastEnd((DateTime.op_Inequality(start, candidate) ? new DateTime(candidate.getYear(), candidate.getMonth(), 1, 0, 0, 0) : candidate).Clone(), result[0].size()) && result[0].size() <= count)
        {
            DateCollection temp = new DateCollection();
            DateCollection[] arg3 = new DateCollection[]{temp};

            expandMonthly(arg3, candidate.Clone());
            arg3[0] = arg3[0];
            filterBySetPos(result, arg3);
            temp = arg3[0];

            // When the rule has no month-day, weekday, hour, minute or second lists, the next
            // month is one that keeps start's day of month. With start and candidate on the 31st
            // and interval 1, moving into a 30-day month changes the day, so step grows to 1 and
            // the following 31-day month is used. If any of those lists is present, step stays 0.
            int step;
            for (step = 0; ; step ++)
            {
                if ((candidate.addMonths((getInterval() + step)).getDay() != start.getDay() && getByMonthDay().size() == 0 && getByDay().size() == 0) && getByHour().size() == 0 && getByMinute().size() == 0 && getBySecond().size() == 0)
                {
                    continue;
                }
                break;
            }

            candidate.addMonths(getInterval() + step).CloneTo(candidate);
        }
    }

    private void generateYearly(DateCollection[] result, DateTime candidate, int count)
    {
        // The end check uses the first day of the candidate's year, and each year is expanded
        // through expandYearly.
        while (!isPastEnd((DateTime.op_Inequality(start, candidate) ? new DateTime(candidate.getYear(), 1, 1, 0, 0, 0) : candidate).Clone(), result[0].size()) && result[0].size() <= count)
        {
            DateCollection temp = new DateCollection();
            DateCollection[] arg3 = new DateCollection[]{temp};
            expandYearly(arg3, candidate.Clone());
            arg3[0] = arg3[0];
            filterBySetPos(result, arg3);
            temp = arg3[0];
            candidate.addYears(getInterval()).CloneTo(candidate);
        }
    }

    // True once the rule's end (count, until date or range end) has been passed.
    private boolean isPastEnd(DateTime candidate, int count)
    {
        // Past the end when the candidate is after rangeEnd, or when the end type's own limit is
        // reached. For after-N, that means the count passed in (the result size so far) is at
        // least the rule's count; for an end date, the candidate is after until. A never-ending
        // rule ends only at rangeEnd. An end type outside 0 to 2 makes both limit tests true and
        // counts as past the end.
        return (getEndType() != RecurrenceRuleEndAfterNOccurrences || count >= getCount()) && (getEndType() != RecurrenceRuleEndDate || !DateTime.op_LessThanOrEqual(candidate, getUntilDateTime())) && getEndType() != RecurrenceRuleEndNever || DateTime.op_GreaterThan(candidate, rangeEnd);
    }

    private boolean isInRange(DateTime candidate)
    {
        // Both ends of the range are inclusive.
        return (DateTime.op_GreaterThanOrEqual(candidate, rangeStart) && DateTime.op_LessThanOrEqual(candidate, rangeEnd));
    }

    private boolean matchesMonth(DateTime candidate)
    {
        // An empty month list accepts every month; otherwise the candidate's month number must be
        // listed.
        return getByMonth().size() <= 0 || getByMonth().containsItem(candidate.getMonth());
    }

    private boolean matchesWeekNo(DateTime candidate)
    {
        // Accepts the week number DateRecurrenceHelper returns, or its negative form counted from
        // the year's end. With 52 weeks in the year, week 52 also matches -1 because 52 - 52 - 1 =
        // -1.
        int weekNo = DateRecurrenceHelper.countWeekdaysUntilYearEnd(candidate.Clone(), getWeekStart());

        return getByWeekNo().size() <= 0 ||
            (getByWeekNo().containsItem(weekNo) ||
                getByWeekNo().containsItem(weekNo - DateRecurrenceHelper.getWeeksInYear(candidate.getYear(), getWeekStart()) - 1));
    }

    private boolean matchesYearDay(DateTime candidate)
    {
        CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();
        // The same positive-or-negative test over days of the year: in a 365-day year, day 365
        // matches 365 or -1, and day 364 matches 364 or -2.
        return getByYearDay().size() <= 0 || (getByYearDay().containsItem(calendar.getDayOfYear(candidate.Clone())) || getByYearDay().containsItem(calendar.getDayOfYear(candidate.Clone()) - calendar.getDaysInYear(candidate.getYear()) - 1));
    }

    private boolean matchesMonthDay(DateTime candidate)
    {
        CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();
        // The same test over days of the month: in a 30-day month, day 30 also matches -1 and day
        // 1 matches -30.
        return getByMonthDay().size() <= 0 || (getByMonthDay().containsItem(candidate.getDay()) || getByMonthDay().containsItem(candidate.getDay() - calendar.getDaysInMonth(candidate.getYear(), candidate.getMonth()) - 1));
    }

    private boolean matchesWeekDay(DateTime candidate)
    {
        // For monthly and yearly rules, the weekday is matched together with the number of weeks
        // in that month or year and the candidate's ordinal among its weekday, so entries with an
        // occurrence number can match. For other frequencies both counts stay 0. The comparison
        // itself happens in containsMatchingDay.
        int days = 0;
        int day = 0;
        
        if (getFrequency() == RecurrenceRuleMonth)
        {
            days = DateRecurrenceHelper.countWeeksInMonth(candidate.Clone());
            day = DateRecurrenceHelper.countWeekdayInMonth(candidate.Clone(), candidate.getDayOfWeek());
        }

        if (getFrequency() == RecurrenceRuleYear)
        {
            days = DateRecurrenceHelper.countWeeksInYear(candidate.Clone());
            day = DateRecurrenceHelper.countWeekdayInYear(candidate.Clone(), candidate.getDayOfWeek());
        }

        return getByDay().size() <= 0 || getByDay().containsMatchingDay(new ByDay(days, candidate.getDayOfWeek()), day);
    }

    private boolean matchesHour(DateTime candidate)
    {
        return getByHour().size() <= 0 || getByHour().containsItem(candidate.getHour());
    }

    private boolean matchesMinute(DateTime candidate)
    {
        return getByMinute().size() <= 0 || getByMinute().containsItem(candidate.getMinute());
    }

    private boolean matchesSecond(DateTime candidate)
    {
        return getBySecond().size() <= 0 || getBySecond().containsItem(candidate.getSecond());
    }

    final boolean matchesAll(DateTime candidate)
    {
        // Every BY list must accept the candidate. Empty lists accept anything, so a rule with no
        // BY lists matches every candidate.
        return (matchesMonth(candidate.Clone()) && matchesWeekNo(candidate.Clone()) && matchesYearDay(candidate.Clone()) && (matchesMonthDay(candidate.Clone()) && matchesWeekDay(candidate.Clone()))) && matchesHour(candidate.Clone()) && matchesMinute(candidate.Clone()) && matchesSecond(candidate.Clone());
    }

    private void expandBySecond(DateCollection[] result, DateTime candidate)
    {
        // Innermost expansion: each listed second replaces the candidate's seconds and is checked
        // fully by addCandidate. Without a second list, the candidate itself goes through the
        // looser frequency check.
        if (getBySecond().size() > 0)
        {
            for(int second : getBySecond())
            {
                addCandidate(result, new DateTime(candidate.getYear(), candidate.getMonth(), candidate.getDay(), candidate.getHour(), candidate.getMinute(), second));
            }
            return;
        }

        addIfMatchesFrequency(result, candidate.Clone());
    }

    private void expandByMinute(DateCollection[] result, DateTime candidate)
    {
        // Each listed minute replaces the candidate's minute, keeping its seconds, before second
        // expansion; without a list the candidate passes through unchanged.
        if (getByMinute().size() > 0)
        {
            for(int minute : getByMinute())
            {
                expandBySecond(result, new DateTime(candidate.getYear(), candidate.getMonth(), candidate.getDay(), candidate.getHour(), minute, candidate.getSecond()));
            }

            return;
        }

        expandBySecond(result, candidate.Clone());
    }

    private void expandByHour(DateCollection[] result, DateTime candidate)
    {
        // Each listed hour replaces the candidate's hour, keeping its minute and second, before
        // minute expansion; without a list the candidate passes through unchanged.
        if (getByHour().size() > 0)
        {
            for(int hour : getByHour())
            {
                expandByMinute(result, new DateTime(candidate.getYear(), candidate.getMonth(), candidate.getDay(), hour, candidate.getMinute(), candidate.getSecond()));
            }

            return;
        }

        expandByMinute(result, candidate.Clone());
    }

    private void expandByDay(DateCollection[] result, DateTime candidate)
    {
        if (getByDay().size() > 0)
        {

            for(ByDay day : getByDay())
            {
                 // Moves the candidate within its own week to the listed weekday. The shift is the
                 // difference between the getDaysSinceWeekday values for the target weekday and
                 // for the candidate's weekday, both measured from the rule's week start.
                 expandByHour(result, candidate.addDays(DateRecurrenceHelper.getDaysSinceWeekday(day.getDayOfWeek(), getWeekStart()) - DateRecurrenceHelper.getDaysSinceWeekday(candidate.getDayOfWeek(), getWeekStart())).Clone());
            }
            return;
        }

        expandByHour(result, candidate.Clone());
    }

    private void expandMonthly(DateCollection[] result, DateTime candidate)
    {
        // Collects month-day dates and, unless the rule is yearly, weekday dates for the
        // candidate's month into a scratch list, then expands each by hour into the result. When
        // neither list produced anything, the candidate itself is expanded, so a monthly rule
        // without day lists repeats on the candidate's own day.
        DateCollection temp = new DateCollection();
        DateCollection[] arg2 = new DateCollection[]{temp};
        expandByMonthDay(arg2, candidate.Clone());
        temp = arg2[0];

        // Yearly rules get their weekday dates from expandByYearWeekDay instead, which counts
        // weekdays across the whole year.
        if (getFrequency() != RecurrenceRuleYear)
        {
            arg2[0] = temp;
            expandByWeekDay(arg2, candidate.Clone());
            temp = arg2[0];
        }

        if (temp.size() > 0)
        {
           for(DateTime d : temp) {
                expandByHour(result, d.Clone());
            }

            return;
        }

        expandByHour(result, candidate.Clone());
    }

    private void expandByMonthDay(DateCollection[] result, DateTime candidate)
    {
        CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();
        DateTime elem;
        for(int monthDay : getByMonthDay())
        {
            // Each day number is normalized against this month's length. A result past the month's
            // last day is skipped, so the month contributes nothing for that entry rather than
            // spilling into the next month.
            int clampedDate = DateRecurrenceHelper.normalizeOccurrence(monthDay, calendar.getDaysInMonth(candidate.getYear(), candidate.getMonth()));
            if (clampedDate > calendar.getDaysInMonth(candidate.getYear(), candidate.getMonth()))
            {
                continue;
            }

            elem = new DateTime(candidate.getYear(), candidate.getMonth(), clampedDate, candidate.getHour(), candidate.getMinute(), candidate.getSecond());
            expandByHour(result, elem.Clone());
        }
    }

    ///Iterates over all specified week days and adds them to the supplied result set.
    private void expandByWeekDay(DateCollection[] result, DateTime candidate)
    {
        // An entry without an occurrence number expands to every such weekday in the month, from
        // the first occurrence up to the count DateRecurrenceHelper reports; a numbered entry
        // yields just that one occurrence. candidate is overwritten with each date found, so later
        // lookups receive that date in place of the original.
        for(ByDay day : getByDay())
        {
            if (day.getNthOccurrence() == 0)
            {
                for (int i = 1; i <= DateRecurrenceHelper.countWeekdayInMonth(candidate
                    .Clone(), day.getDayOfWeek()); i ++)
                {
                    DateRecurrenceHelper.getMonthlyByDay(candidate.Clone(), new ByDay(i, day
                        .getDayOfWeek())).CloneTo(candidate);
                    expandByHour(result, candidate.Clone());
                }
            }
            else
            {
                DateRecurrenceHelper.getMonthlyByDay(candidate.Clone(), day).CloneTo(candidate);
                expandByHour(result, candidate.Clone());
            }
        }
    }

    private void expandYearly(DateCollection[] result, DateTime candidate)
    {
        // Month, week-number, year-day and weekday expansions all add into one scratch list. Each
        // date found is then widened by expandMonthly, and when none was found the candidate's own
        // date is used.
        DateCollection temp = new DateCollection();
        DateCollection[] arg2 = new DateCollection[]{temp};

        expandByMonth(arg2, candidate.Clone());
        arg2[0] = arg2[0];
        expandByWeekNo(arg2, candidate.Clone());
        arg2[0] =  arg2[0];
        expandByYearDay(arg2, candidate.Clone());
        arg2[0] =  arg2[0];
        expandByYearWeekDay(arg2, candidate.Clone());
        temp = arg2[0];

        if (temp.size() > 0)
        {
            for(DateTime d : temp)
            {
                expandMonthly(result, d.Clone());
            }
            return;
        }

        expandMonthly(result, candidate.Clone());
    }

    private void expandByMonth(DateCollection[] result, DateTime candidate)
    {
        CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();

        for(int month : getByMonth())
        {
            // Month numbers are normalized against the months in the year, and the candidate's day
            // is clamped to that month's length; for example, a candidate on the 31st with a
            // normalized month of 4 (30 days) becomes the 30th.
            int clampedMonth = DateRecurrenceHelper.normalizeOccurrence(month, calendar.getMonthsInYear(candidate.getYear()));
            int maxDaysInMonth = calendar.getDaysInMonth(candidate.getYear(), clampedMonth);
            int actualDay = candidate.getDay() > maxDaysInMonth ? maxDaysInMonth : candidate.getDay();

            DateTime monthDate = new DateTime(candidate.getYear(), clampedMonth, actualDay, candidate.getHour(), candidate.getMinute(), candidate.getSecond());
            // With month days listed, those days are expanded directly within this month;
            // otherwise the clamped date becomes a single candidate.
            if (getByMonthDay().size() > 0)
            {
                expandByMonthDay(result, monthDate.Clone());
            }
            else
            {
                addIfMatchesFrequency(result, monthDate.Clone());
            }
        }
    }

    private void expandByWeekNo(DateCollection[] result, DateTime candidate)
    {
        for (int index = 0; index < getByWeekNo().size(); index ++)
        {
            // Each listed week number becomes a date in that week of the candidate's year, on the
            // weekday of the series start, and is then given the candidate's time of day.
            DateTime weekNo = DateRecurrenceHelper.getDateOfNthWeekday(candidate
                .getYear(), new ByDay(getByWeekNo().get_Item(index), start.getDayOfWeek()), getWeekStart()).Clone();

            addIfMatchesFrequency(result, new DateTime(weekNo.getYear(), weekNo
                .getMonth(), weekNo.getDay(), candidate.getHour(), candidate
                    .getMinute(), candidate.getSecond()).Clone());
        }
    }

    ///Adds a candidate for each specified day of the year.
    private void expandByYearDay(DateCollection[] result, DateTime candidate)
    {
        CultureCalendar calendar = CultureHelper.getCurrentCulture().getCalendar();
        for(int day : getByYearDay())
        {
            // Counts from the first day of the candidate's year: a normalized day of 1 gives that
            // first day, and 32 gives the first day of the second month. candidate is overwritten
            // each time, but while the normalized day lies within the year its year is unchanged,
            // so later entries count from the same first day.
            new DateTime(candidate.getYear(), 1, 1, candidate.getHour(), candidate.getMinute(), candidate.getSecond()).addDays(DateRecurrenceHelper.normalizeOccurrence(day, calendar.getDaysInYear(candidate.getYear())) - 1).CloneTo(candidate);
            addIfMatchesFrequency(result, candidate.Clone());
        }
    }

    private void expandByYearWeekDay(DateCollection[] result, DateTime candidate)
    {
        // Works like expandByWeekDay but across the whole year: an entry without an occurrence
        // number yields every such weekday of the year, and a numbered entry yields that one
        // occurrence.
        for(ByDay day : getByDay())
        {
            if (day.getNthOccurrence() == 0)
            {
                for (int i = 1; i <= DateRecurrenceHelper.countWeekdayInYear(candidate
                    .Clone(), day.getDayOfWeek()); i ++)
                {
                    DateRecurrenceHelper.getYearlyByDay(candidate.Clone(), new ByDay(i, day
                        .getDayOfWeek())).CloneTo(candidate);
                    addIfMatchesFrequency(result, candidate.Clone());
                }
            }
            else
            {
                DateRecurrenceHelper.getYearlyByDay(candidate.Clone(), day).CloneTo(candidate);
                addIfMatchesFrequency(result, candidate.Clone());
            }
        }
    }

    // Builds a natural-language description of the rule.
    private String buildFriendlyText()
    {
        TextBuilder builder = new TextBuilder();
        // Opens with the interval (left out when 1) and the frequency unit, using a different
        // format for the unit when the interval is above 1, then appends the BY-list phrases and
        // the end condition. A rule that never ends adds nothing for it, and a full stop closes
        // the sentence.
        builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{
        		interval > 1 ? IntegerExtensions.toString(interval) : StringExtensions.EMPTY,
            interval > 1 ? StringExtensions.format(zbit.a(new byte[]{}), new Object[]{getFrequencyUnit(), zbit.a(new byte[]{})}) : getFrequencyUnit()}));
        builder.append(getByRuleText());

        if (getEndType() ==  RecurrenceRuleEndDate)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{until.toString()}));
        }
        else if (getEndType() ==  RecurrenceRuleEndAfterNOccurrences)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{IntegerExtensions.toString(count)}));
        }

        return StringExtensions.concat(new String[]{ builder.toString(), "."});
    }

    private String getFrequencyUnit()
    {
    	// Unknown frequencies give an empty unit rather than throwing, unlike getFrequencyName.
    	switch(frequency) {
    	case RecurrenceRuleSecondly:
    		return zbit.a(new byte[]{});
    	case RecurrenceRuleMinutely:
    		return zbit.a(new byte[]{});
    	case RecurrenceRuleHourly:
    		return zbit.a(new byte[]{});
    	case RecurrenceRuleDaily:
    		return zbit.a(new byte[]{});
    	case RecurrenceRuleWeekly:
    		return zbit.a(new byte[]{});
    	case RecurrenceRuleMonth:
    		return zbit.a(new byte[]{});
    	case RecurrenceRuleYear:
    		return zbit.a(new byte[]{});
    	default:
        return StringExtensions.EMPTY;
    	}
    }

    // Creates a string representation of BY... clauses.
    private String getByRuleText()
    {
        // Appends one phrase for each non-empty list, in the fixed order month, week number, year
        // day, month day, weekday, hour, second and set position. The list helpers leave a
        // trailing comma, which is trimmed per phrase and once more at the end.
        TextBuilder builder = new TextBuilder();
        if (getByMonth().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{toNumberText(getByMonth(), true)}));
        }

        if (getByWeekNo().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toNumberText(getByWeekNo(), false), new char[]{','})}));
        }

        if (getByYearDay().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toNumberText(getByYearDay(), false), new char[]{','})}));
        }

        if (getByMonthDay().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toNumberText(getByMonthDay(), false), new char[]{','})}));
        }

        if (getByDay().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toByDayText(getByDay()), new char[]{','})}));
        }

        if (getByHour().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toNumberText(getByHour(), false), new char[]{','})}));
        }

        if (getBySecond().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toNumberText(getBySecond(), false), new char[]{','})}));
        }

        if (getBySetPos().size() > 0)
        {
            builder.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{StringExtensions.trimEnd(toNumberText(getBySetPos(), false), new char[]{','})}));
        }

        return StringExtensions.trimEnd(builder.toString(), new char[]{','});
    }

    private String toByDayText(ByDayCollection list)
    {
        TextBuilder sb = new TextBuilder();
        // Every item except the next-to-last ends with a comma, including the last item, whose
        // comma callers trim; the next-to-last uses a different separator text. An entry with an
        // occurrence number first writes that number with a suffix chosen by its last digit, so -1
        // takes the same suffix as 1.
        for (int i = 0; i < list.size(); i ++)
        {
            String last = ",";
            if (i == list.size() - 2)
            {
                last = zbit.a(new byte[]{});
            }

            if (!list.get_Item(i).isAllOccurrences())
            {
                sb.append(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i).getNthOccurrence()), new char[]{}));
                
                String substr = "";
                if (StringExtensions.endsWith(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i).getNthOccurrence()), new char[]{}), "1")) 
                {
                    substr = "";
                }
                else if (StringExtensions.endsWith(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i).getNthOccurrence()), new char[]{}), "2")) 
                {
                    substr = "";
                }
                else if (StringExtensions.endsWith(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i).getNthOccurrence()), new char[]{}), "3")) 
                {
                    substr = "";
                }
                
                // Positive occurrence numbers append the suffix directly, while negative ones wrap
                // it in a format, then every entry ends with its DayOfWeek name and separator.
                if (list.get_Item(i).getNthOccurrence() > 0)
                {
                	sb.append(substr);
                }
                else
                {
                	sb.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{substr}));
                }
            }

            sb.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{EnumExtensions.toString(DayOfWeek.class, list.get_Item(i).getDayOfWeek()), last}));
        }

        return sb.toString();
    }

    private String toNumberText(ByNumberCollection list, boolean areMonthNames)
    {
        TextBuilder sb = new TextBuilder();
        // Uses the same separator scheme as toByDayText. Month lists are written as month names,
        // and other lists as numbers with a suffix chosen by the last digit, so 21 and 1 take the
        // same suffix. Positive and negative numbers use different formats.
        for (int i = 0; i < list.size(); i ++)
        {
            String last = ",";
            if (i == list.size() - 2)
            {
                last = zbit.a(new byte[]{});
            }

            if (areMonthNames)
            {
            	sb.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{getMonthName(list.get_Item(i)), last}));
            }
            else
            {
               String substr = "";
               sb.append(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i)), new char[]{}));
               
               if (StringExtensions.endsWith(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i)), new char[]{}), "1")) 
               {
                   substr = "";
               }
               else if (StringExtensions.endsWith(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i)), new char[]{}), "2")) 
               {
                   substr = "";
               }
               else if (StringExtensions.endsWith(StringExtensions.trimStart(IntegerExtensions.toString(list.get_Item(i)), new char[]{}), "3")) 
               {
                   substr = "";
               }
                if (list.get_Item(i) > 0)
                {
                  sb.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{substr, last}));
                }
                else
                {
                  sb.append(StringExtensions.format(zbit.a(new byte[]{}), new Object[]{substr, last}));
                }
            }
        }

        return sb.toString();
    }

    private String getMonthName(int month)
    {
        // Month numbers 1 to 12 map to names; anything else throws ArgumentOutOfRangeException.
        switch(month)
        {
            case 1:
                return zbit.a(new byte[]{});
            case 2:
                return zbit.a(new byte[]{});
            case 3:
                return zbit.a(new byte[]{});
            case 4:
                return zbit.a(new byte[]{});
            case 5:
                return zbit.a(new byte[]{});
            case 6:
                return zbit.a(new byte[]{});
            case 7:
                return zbit.a(new byte[]{});
            case 8:
                return zbit.a(new byte[]{});
            case 9:
                return zbit.a(new byte[]{});
            case 10:
                return zbit.a(new byte[]{});
            case 11:
                return zbit.a(new byte[]{});
            case 12:
                return zbit.a(new byte[]{});
            default:
                throw new ArgumentOutOfRangeException(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
        }
    }

    private void filterBySetPos(DateCollection[] result, DateCollection[] newCandidates)
    {
        // Sorts the period's candidates and turns each set position into a zero-based index by
        // normalizing it against the candidate count; a normalized 1 gives index 0. The date at
        // each index is added if the index is within bounds and the date is not past the end, not
        // already present, at or after start and inside the range.
        newCandidates[0].sort();

        ArrayList occurrences = new ArrayList();
        // An empty period adds nothing, whatever the set positions are.
        if (newCandidates[0].size() <= 0)
        {
            return;
        }

        for (int setPos : getBySetPos())
        {
            occurrences.addItem(DateRecurrenceHelper.normalizeOccurrence(setPos, newCandidates[0].size()) - 1);
        }

        if (occurrences.size() > 0)
        {
            // Sorting the indexes makes dates enter in time order, which matters because the
            // after-N end test counts the result size as it goes.
            occurrences.sort();
            for(Object occurence:occurrences)
            {
            	int index = (Integer) occurence;
                if (index < newCandidates[0].size() && index >= 0 &&
                    (!isPastEnd(newCandidates[0].getDateAt(index).Clone(), result[0].size()) &&
                         !result[0].containsItem(newCandidates[0].getDateAt(index).Clone()) &&
                        DateTime.op_GreaterThanOrEqual(newCandidates[0].getDateAt(index), start) &&
                        isInRange(newCandidates[0].getDateAt(index).Clone())))
                {
                    result[0].addItem(newCandidates[0].getDateAt(index).Clone());
                }
            }
            return;
        }

        // Without set positions, every candidate goes through addCandidate's ordinary start and
        // end checks.
        for(DateTime t : newCandidates[0])
        {
            addCandidate(result, t.Clone());
        }
    }

    public boolean equals(RecurrenceRule other)
    {
        if (ObjectEquality.referenceEquals(null, other))
        {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, other))
        {
            return true;
        }

        // Compares every field through the getters, which create missing lists on first call. A
        // list never created is therefore compared as a freshly created empty one, and calling
        // equals may create lists on both rules.
        return
        		ObjectEquality.areEqual(other.getWeekStart(), getWeekStart()) &&
                        ObjectEquality.areEqual(other.getFrequency(), getFrequency()) &&
                            ObjectEquality.areEqual(other.getUntilDateTime().Clone(), getUntilDateTime().Clone()) &&
                                ObjectEquality.areEqual(other.getCount(), getCount()) &&
                                    ObjectEquality.areEqual(other.getInterval(), getInterval()) &&
                                        ObjectEquality.areEqual(other.getEndType(), getEndType()) &&
                                            ObjectEquality.areEqual(other.getBySecond(), getBySecond()) &&
                                                ObjectEquality.areEqual(other.getByMinute(), getByMinute()) &&
                                                    ObjectEquality.areEqual(other.getByHour(), getByHour()) &&
                                                        ObjectEquality.areEqual(other.getByMonth(), getByMonth()) &&
                                                            ObjectEquality.areEqual(other.getBySetPos(), getBySetPos()) &&
                                                                ObjectEquality.areEqual(other.getByDay(), getByDay()) &&
                                                                    ObjectEquality.areEqual(other.getByMonthDay(), getByMonthDay()) &&
                                                                        ObjectEquality.areEqual(other.getByYearDay(), getByYearDay()) &&
                                                                            ObjectEquality.areEqual(other.getByWeekNo(), getByWeekNo());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }

        // Requires the exact runtime type, so an instance of a subclass never equals a
        // RecurrenceRule.
        if (ObjectEquality.getType(obj) != ArrayHelper.typeOf(RecurrenceRule.class))
        {
            return false;
        }

        return equals((RecurrenceRule) obj);
    }

    @Override
    public int hashCode()
    {
        // Folds the same fields that equals compares, in a fixed order, by multiplying by 397 and
        // then applying xor. Like equals it goes through the getters and may create empty lists.
        // Overflow wraps around in int arithmetic.
        return (((((((((((((getByDay().hashCode() * 397 ^ getByHour().hashCode()) * 397 ^ getByMinute().hashCode()) * 397 ^ getByMonth().hashCode()) * 397 ^ getByMonthDay().hashCode()) * 397 ^ getBySecond().hashCode()) * 397 ^ getBySetPos().hashCode()) * 397 ^ getByWeekNo().hashCode()) * 397 ^ getByYearDay().hashCode()) * 397 ^ getCount()) * 397 ^ getEndType()) * 397 ^ getFrequency()) * 397 ^ getInterval()) * 397 ^ getUntilDateTime().hashCode()) * 397 ^ getWeekStart();
    }
    
    /**
     * Positions matter: 0 to 6 are the frequency names in code order, 7 to 13 the weekday codes
     * starting from Sunday, and 14 to 22 the BY-list names in the order parseNumbers switches on.
     * Inserting or reordering entries shifts every mapping.
     */
    private static final NameTable nameLookup = new NameTable(zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        "",
    	        "",
    	        "",
    	        "",
    	        "",
    	        "",
    	        "",
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{}),
    	        zbit.a(new byte[]{})
    	);
}
