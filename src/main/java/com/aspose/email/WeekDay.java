package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * A day of the week as a recurrence rule names it (the BYDAY and WKST parts): a two-letter day code,
 * optionally preceded by the ordinal of the day within the month or year ("MO", "2TU", "-1FR").
 * Several codes joined by commas stand for a set of days (every day, the weekdays, the weekend days).
 */
class WeekDay
{
    /**
     * These stand for every such day in the period, since their ordinal is 0.
     */
    static final WeekDay DAY_1 = new WeekDay("MO", 0);
    static final WeekDay DAY_2 = new WeekDay("TU", 0);
    static final WeekDay DAY_3 = new WeekDay("WE", 0);
    static final WeekDay DAY_4 = new WeekDay("TH", 0);
    static final WeekDay DAY_5 = new WeekDay("FR", 0);
    static final WeekDay DAY_6 = new WeekDay("SA", 0);
    static final WeekDay DAY_7 = new WeekDay("SU", 0);

    /**
     * Aliases of the DAY_n instances rather than new objects, so MONDAY == DAY_1 holds.
     */
    static final WeekDay MONDAY = DAY_1;
    static final WeekDay TUESDAY = DAY_2;
    static final WeekDay WEDNESDAY = DAY_3;
    static final WeekDay THURSDAY = DAY_4;
    static final WeekDay FRIDAY = DAY_5;
    static final WeekDay SATURDAY = DAY_6;
    static final WeekDay SUNDAY = DAY_7;

    // the day codes in the order of the CalendarDay values Monday (1) to Sunday (7)
    private static final String[] CODES = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};

    private final String code;
    private final int ordinal;

    WeekDay(String code, int ordinal)
    {
        // Null becomes the empty code; trimming and upper-casing make "mo " equal "MO".
        this.code = code == null ? "" : code.trim().toUpperCase();
        this.ordinal = ordinal;
    }

    WeekDay(WeekDay day, int ordinal)
    {
        // day must not be null; only its code is kept.
        this(day.code, ordinal);
    }

    /**
     * Parses a day as written in a recurrence rule, such as "MO", "+2TU" or "-1FR".
     */
    WeekDay(String value)
    {
        String text = value == null ? "" : value.trim();
        int i = 0;
        while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '+' || text.charAt(i) == '-'))
        {
            i++;
        }
        int number = 0;
        if (i > 0)
        {
            String digits = text.substring(0, i);
            if (digits.startsWith("+"))
            {
                digits = digits.substring(1);
            }
            // The sign and digit run must parse as one int: "+2TU" gives 2, "-1FR" gives -1, but
            // "-MO" throws NumberFormatException.
            number = Integer.parseInt(digits);
        }
        this.code = text.substring(i).toUpperCase();
        this.ordinal = number;
    }

    /**
     * The day code, without the ordinal.
     */
    String getCode()
    {
        return this.code;
    }

    /**
     * The ordinal of the day within the month or year; 0 where every such day is meant.
     */
    int getOrdinal()
    {
        return this.ordinal;
    }

    /**
     * The code as a recurrence rule writes it, without the ordinal (the WKST part).
     */
    String toInternal()
    {
        return this.code;
    }

    /**
     * The CalendarDay value of the day: Monday (1) to Sunday (7); Day (8) for all seven days,
     * WeekDay (9) for Monday to Friday, WeekendDay (10) for Saturday and Sunday; None (0) otherwise.
     */
    int getDayValue()
    {
        // A comma list such as "SA,SU" is a set of days; an empty code gives None.
        String[] parts = StringHelper.isNullOrEmpty(this.code) ? new String[0] : this.code.split(",");
        boolean[] days = new boolean[7];
        int count = 0;
        for (String part : parts)
        {
            // A part's ordinal is ignored; one unknown part makes the whole result None.
            int index = indexOfCode(part.trim());
            if (index < 0)
            {
                return CalendarDay.None;
            }
            // Repeats count once, so "MO,MO" gives Monday (1).
            if (!days[index])
            {
                days[index] = true;
                count++;
            }
        }
        if (count == 1)
        {
            for (int i = 0; i < 7; i++)
            {
                if (days[i])
                {
                    // CODES index i maps to CalendarDay value i + 1.
                    return i + 1;
                }
            }
        }
        if (count == 7)
        {
            return CalendarDay.Day;
        }
        // Exactly Monday to Friday; "MO,TU,WE,TH,FR,SA" has count 6 and gives None.
        if (count == 5 && !days[5] && !days[6])
        {
            return CalendarDay.WeekDay;
        }
        if (count == 2 && days[5] && days[6])
        {
            return CalendarDay.WeekendDay;
        }
        return CalendarDay.None;
    }

    private static int indexOfCode(String code)
    {
        String text = code;
        int i = 0;
        while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '+' || text.charAt(i) == '-'))
        {
            i++;
        }
        text = text.substring(i).toUpperCase();
        for (int j = 0; j < CODES.length; j++)
        {
            if (CODES[j].equals(text))
            {
                return j;
            }
        }
        return -1;
    }

    @Override
    public String toString()
    {
        // A positive ordinal prints without "+", so "+2TU" parses back to "2TU".
        return this.ordinal == 0 ? this.code : Integer.toString(this.ordinal) + this.code;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof WeekDay))
        {
            return false;
        }
        WeekDay other = (WeekDay) obj;
        // Ordinal counts too, so "2TU" differs from "TU"; hashCode uses the same fields.
        return other.ordinal == this.ordinal && other.code.equals(this.code);
    }

    @Override
    public int hashCode()
    {
        return this.code.hashCode() * 31 + this.ordinal;
    }
}
