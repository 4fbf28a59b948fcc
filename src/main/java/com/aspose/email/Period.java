/*
 * Holds a time period as a start plus either an explicit end or a duration, parsed from
 * "start/end" or "start/duration" text. Each accessor derives whichever half was not stored: the
 * duration from the two times, or the end by adding the duration to start. The UTC flag and time
 * zone are pushed onto start and onto a stored end. Periods order by start, then end, then
 * duration.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

class Period implements Comparable
{
    private final DateTimeWithZone start;
    /**
     * The constructor sets end when the text after '/' parses as a date-time; otherwise it sets
     * duration, so normally only one of end and duration is non-null.
     */
    private DateTimeWithZone end;
    private TextValue4 duration;

    public TextValue4 getDuration()
    {
        if (end != null)
        {
            // Passes clones because TextValue4's date constructor may swap its two arguments in
            // place when start is after end.
            return new TextValue4(start.getDateTime().Clone(), end.getDateTime().Clone());
        }
        else
        {
            return duration;
        }
    }

    public DateTimeWithZone getEnd()
    {
        if (end == null)
        {
            // A derived end is a new object on every call, with its adjusted flag copied from
            // start, so changes made to the returned object are not kept.
            DateTimeWithZone paramValue = new DateTimeWithZone(duration.addTo(start.getDateTime().Clone()).Clone());
            paramValue.setAdjusted(start.isAdjusted());
            return paramValue;
        }
        else
        {
            return end;
        }
    }

    public DateTimeWithZone getStart()
    {
        return start;
    }

    public void setUtc(boolean value)
    {
        start.setAdjusted(value);
        if (end != null)
        {
            // With a stored end, getEnd returns that same object, so the flag sticks; a derived
            // end picks up start's flag on its next computation instead.
            getEnd().setAdjusted(value);
        }
    }

    public void setParameters(IdentityInfo value)
    {
        // A local time zone takes the period out of UTC, so adjusted is cleared before the zone is
        // set on each time.
        start.setAdjusted(false);
        start.setTimeZone(value);
        if (end != null)
        {
            getEnd().setAdjusted(false);
            getEnd().setTimeZone(value);
        }
    }

    // The part after '/' is either an end time or a duration
    public Period(String text)
    {
        ArgumentValidator.requireNonNull(text, MessageDecoder.decode(new byte[] {}));
        // Everything before the first '/' is the start; for "20240101T000000Z/PT1H" the start text
        // is "20240101T000000Z".
        start = new DateTimeWithZone(StringHelper.substring(text, 0, StringHelper.indexOf(text, '/') - 0));
        try
        {
            // The end is tried first; a FormatException from DateTimeWithZone sends the same text
            // to the duration parser.
            end = new DateTimeWithZone(StringHelper.substring(text, StringHelper.indexOf(text, '/') + 1));
        }
        catch (FormatException ex)
        {
            duration = new TextValue4(StringHelper.substring(text, StringHelper.indexOf(text, '/') + 1));
        }

    }

    @Override
    public String toString()
    {
        TextBuilder sb = new TextBuilder();
        sb.append(start);
        sb.append('/');
        if (end != null)
        {
            sb.append(end);
        }
        else
        {
            sb.append(duration);
        }

        return sb.toString();
    }

    public final int compareValue(Period p)
    {
        if (p == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        int delta;
        // Later starts sort after earlier ones; only equal starts fall through to the end and
        // duration checks.
        delta = getStart().getDateTime().compareTo(p.getStart().getDateTime().Clone());
        if (delta != 0)
        {
            return delta;
        }

        if (end != null)
        {
            // p.getEnd() may be derived from p's duration, so a period with an end can still be
            // compared with one that has only a duration.
            delta = end.getDateTime().compareTo(p.getEnd().getDateTime().Clone());
            if (delta != 0)
            {
                return delta;
            }
        }

        // Reached on equal start and end, or when this period stores no end; the durations are
        // then compared, computed from the times where an end exists.
        return getDuration().compareWith(p.getDuration());
    }

    @Override
    public int compareTo(Object paramArgs0)
    {
        return compareValue((Period)paramArgs0);
    }

}
